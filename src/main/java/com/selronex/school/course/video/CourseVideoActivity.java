/*
 * Plays a course video and, in portrait, shows two tabs below it: a poster page and a question
 * area. initData first prepares the window and orientation layout, then reads the course id from
 * the intent and requests the video detail. When the response arrives, the play auth goes to the
 * player and the pager is built from the video id, questions and poster. The views below the
 * player are shown only in portrait and are re-evaluated on every orientation adjustment. When the
 * activity is destroyed, a RefreshEvent is posted if the player's current position is greater than
 * 75.
 */
package com.selronex.school.course.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.selronex.school.R;
import com.selronex.school.base.BaseVideoActivity;
import com.selronex.school.course.comment.bean.QuestionEntity;
import com.selronex.school.course.content.bean.VideoAuthEntity;
import com.selronex.school.course.content.bean.VideoEntity;
import com.selronex.school.course.video.holder.VideoPostersHolder;
import com.selronex.school.course.video.holder.VideoQuestionHolder;
import com.selronex.school.utils.event.RefreshEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

public class CourseVideoActivity extends BaseVideoActivity implements CancelAdapt {


    @BindView(R.id.video)
    AliyunVodPlayerView mVideo;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;
    @BindView(R.id.line)
    View mLine;
    /**
     * Set in loadVideo from the "KEY1" extra and passed to the detail request.
     */
    private String courseId;
    /**
     * Stays null until the detail response arrives, and is replaced on each later response.
     */
    private CoursePagerAdapter pagerAdapter;

    public static Intent createIntent(Context context, String itemId) {
        Intent intent = new Intent(context, CourseVideoActivity.class);
        // Written under "KEY1", the same key loadVideo reads back.
        intent.putExtra("KEY1", itemId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_video;
    }

    @Override
    public AliyunVodPlayerView getPlayerView() {
        return mVideo;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The request is asynchronous, so the window and layout setup and the more-menu listener
        // are both in place before any data comes back.
        setupPlayerView();
        loadVideo();
        setupListeners();
    }

    private void setupPlayerView() {
        initWindow(true);
        adjustLayoutForOrientation();
        mVideo.setTheme(AliyunVodPlayerView.Theme.Green);
        // Runs on the first global layout only. It grows mView by the gap between the window's
        // visible frame top and the content view's top, for example 24 and 80 give 56. The
        // listener then removes itself so the height is added once and does not grow on every
        // layout pass.
        mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                Window window = CourseVideoActivity.this.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(r);

                int top = r.top;
                int height = window.findViewById(android.R.id.content).getTop();
                int titleBarHeight = height - top;
                // Math.abs makes the gap always add height, even if the content top lies above the
                // frame top.
                CourseVideoActivity.this.mView.getLayoutParams().height = CourseVideoActivity.this.mView.getLayoutParams().height + Math.abs(titleBarHeight);

                CourseVideoActivity.this.mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void loadVideo() {
        // Null if the intent lacks the extra.
        courseId = getIntent().getStringExtra("KEY1");

        mVideo.changeScreenMode(AliyunScreenMode.Small, false);
        updateLayoutVisibility();

        // Each value in the response map is a JSON string that is parsed on its own: videoPlayAuth
        // as an object, videoObj as an object, and questions as an array.
        ApiRequest.getVideoDetail(courseId, new BaseObserver<Map<String, String>>(this) {
            @Override
            protected void onDataReceived(Map<String, String> map) {

                String sign = map.get("videoPlayAuth");
                VideoAuthEntity videoAuth = JSON.parseObject(sign, VideoAuthEntity.class);
                VideoEntity courseDetail = JSON.parseObject(map.get("videoObj"), VideoEntity.class);
                List<QuestionEntity> questions = JSON.parseArray(map.get("questions"), QuestionEntity.class);
                String poster = map.get("poster");
                // Playback is configured before the pager. showContent calls getVideoId on
                // courseDetail, so the response must contain videoObj.
                setupPlayback(videoAuth);
                showContent(courseDetail, questions, poster);

            }
        });
    }

    private void setupListeners() {
        mVideo.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                showMoreMenu(CourseVideoActivity.this);
            }
        });
    }

    private void setupPlayback(VideoAuthEntity videoAuth) {
        videoAuth.setQuality("SD", false);
        // Autoplay is enabled before the auth info is set on the player.
        mVideo.setAutoPlay(true);
        mVideo.setAuthInfo(videoAuth);
    }

    private void showContent(VideoEntity courseDetail, List<QuestionEntity> questions, String poster) {


        pagerAdapter = new CoursePagerAdapter(questions, courseDetail.getVideoId(), poster);
        mVpPager.setAdapter(pagerAdapter);
        // The tabs take their labels from getPageTitle and follow page changes.
        mTabLayout.setupWithViewPager(mVpPager);
    }



    private void updateLayoutVisibility() {
        int orientation = getResources().getConfiguration().orientation;

        // Four views share one test: VISIBLE only in portrait, GONE for every other orientation
        // value.
        mTabLayout.setVisibility(orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
        mLine.setVisibility(orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
        mVpPager.setVisibility(orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
        mView.setVisibility(orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
    }

    @Override
    public void adjustLayoutForOrientation() {
        super.adjustLayoutForOrientation();
        // Visibility is re-applied after the base class has done its orientation adjustment.
        updateLayoutVisibility();
    }

    @Override
    protected void onDestroy() {
        // Checked before super.onDestroy, while the player view is still referenced. Only a value
        // strictly above 75 triggers the event.
        if (mVideo.getVideoCurrent() > 75) {
            //  通知刷新
            EventBus.getDefault().post(new RefreshEvent());
        }
        super.onDestroy();
    }

    /**
     * Always exactly two pages. Position 0 is the poster page, and any other position is the
     * question page.
     */
    class CoursePagerAdapter extends PagerAdapter {

        private List<QuestionEntity> questions;
        private String videoId;
        private String poster;

        /**
         * Only the most recently created holder of each kind is kept, because each instantiateItem
         * overwrites the field.
         */
        private VideoPostersHolder postersHolder;
        private VideoQuestionHolder questionHolder;



        public CoursePagerAdapter(List<QuestionEntity> questions, String videoId, String poster) {
            this.questions = questions;
            this.videoId = videoId;
            this.poster = poster;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            if (position == 0) {
                postersHolder = new VideoPostersHolder(poster);
                postersHolder.attach(container);
                // The holder's view is added to the container and returned as the page key.
                // isViewFromObject matches the key by identity.
                container.addView(postersHolder.getView());
                return postersHolder.getView();
            }

            questionHolder = new VideoQuestionHolder(questions, videoId);
            questionHolder.attach(container);
            container.addView(questionHolder.getView());
            return questionHolder.getView();
        }



        @Override
        public int getCount() {
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the course-introduction title, and every other position gets the
            // question-area title.
            return position == 0 ? "课程简介" : "提问区";
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return o == view;
        }
    }

}
