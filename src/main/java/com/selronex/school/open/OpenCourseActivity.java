/*
 * Shows one open course. The course id comes from the launching intent, and one request fetches
 * the course. The reply fills the header texts and gives the player a cover and a source before
 * autoplay starts. newIntent and initData share the "KEY1" extra name, so they must change
 * together. getPlayerView hands the same player view to BaseVideoActivity.
 */
package com.selronex.school.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.selronex.school.R;
import com.selronex.school.base.BaseVideoActivity;
import com.selronex.school.home.bean.OpenCourseEntity;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One open course: its details and its video. A recording plays through its auth info, a live
 * course from its class url.
 */
public class OpenCourseActivity extends BaseVideoActivity {
    private Toolbar mToolbar;
    private TextView mTvTitle;
    private AliyunVodPlayerView mVideo;
    private TextView mTvName;
    private TextView mTvTime;
    private TextView mTvInfo;
    /**
     * Set in initData from the intent. It is null when the screen was started without newIntent.
     */
    private String openId;

    public static Intent newIntent(Context context, String openId) {
        Intent intent = new Intent(context, OpenCourseActivity.class);
        intent.putExtra("KEY1", openId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_course;
    }

    @Override
    public AliyunVodPlayerView getPlayerView() {
        return mVideo;
    }

    @Override
    protected void initViews() {
        // The super call runs first, then the views are looked up. initData later uses mToolbar
        // and mVideo, so it must run after this.
        super.initViews();
        mToolbar = findViewById(R.id.toolbar);
        mTvTitle = findViewById(R.id.tv_title);
        mVideo = findViewById(R.id.video);
        mTvName = findViewById(R.id.tv_name);
        mTvTime = findViewById(R.id.tv_time);
        mTvInfo = findViewById(R.id.tv_info);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initWindow(true);
        setSupportActionBar(mToolbar);
        // The empty action bar title leaves mTvTitle as the only visible title.
        getSupportActionBar().setTitle("");
        mToolbar.setNavigationIcon(R.mipmap.black_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Keeps the display awake while this player view is shown.
        mVideo.setKeepScreenOn(true);
        openId = getIntent().getStringExtra("KEY1");
        loadCourse();
    }

    private void loadCourse() {
        // The request is sent once per initData. Only a successful reply reaches showCourse.
        ApiRequest.getOpenCourse(openId, new BaseObserver<OpenCourseEntity>(this) {
            @Override
            protected void onDataReceived(OpenCourseEntity course) {
                showCourse(course);
            }
        });
    }

    private void showCourse(OpenCourseEntity course) {
        mTvTitle.setText(course.getTitle());
        mTvName.setText(course.getAnchor());
        // classTime is read as milliseconds since the epoch and shown in the device's default time
        // zone as year-month-day hour:minute.
        mTvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(course.getClassTime())));
        // The number shown is the course's pv count followed by a participants label.
        mTvInfo.setText(course.getPv() + "人参与");
        mVideo.setCoverUri(course.getCoverUrl());
        // Auth info wins when the course is marked as auth video and has auth data. If there is
        // neither auth data nor a class url, no source is set and only the cover is shown.
        if (course.isAuthVideo() && course.getPlayAuthObj() != null) {
            mVideo.setAuthInfo(course.getPlayAuthObj());
        } else if (!TextUtils.isEmpty(course.getClassUrl())) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(course.getClassUrl());
            mVideo.setLocalSource(urlSource);
        }
        // Autoplay is switched on after the source is chosen, whichever branch ran.
        mVideo.setAutoPlay(true);
    }
}
