/*
 * Shows the first open course of a list as a card with cover, weekday and time, title, viewer
 * count, anchor and a live badge, plus a link to the full list. init and setCourses both redraw
 * through updateView, and taps on the card or the more link open the matching screen. release
 * drops the context and empties and nulls the list, so neither updateView nor onViewClicked may
 * run after it.
 */
package com.selronex.school.home.holder.wiki;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.home.bean.OpenCourseEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeOpenCourseHolder extends BindableView {
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_live)
    TextView mTvLive;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_name)
    TextView mTvName;

    private List<OpenCourseEntity> openCourses;
    private Activity activity;

    public HomeOpenCourseHolder(List<OpenCourseEntity> openCourses) {
        this.openCourses = openCourses;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.wiki_open_course, parent, false);
    }

    @Override
    protected void init() {
        updateView();
    }

    public void setCourses(List<OpenCourseEntity> openCourses) {
        this.openCourses = openCourses;
        updateView();
    }

    private void updateView() {
        // An empty list leaves the views unchanged, and a course tap then opens nothing.
        if (openCourses.size() > 0) {
            OpenCourseEntity data = openCourses.get(0);
            ImageLoader.loadImage(data.getCoverUrl(), mIvImg);
            long classTime = data.getClassTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(classTime);
            // Calendar's DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and AppUtils maps
            // that number to the shown name.
            String week = AppUtils.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK));
            // "aa KK:mm" puts the AM/PM marker first and uses hours 0 to 11, so 14:05 prints as
            // "PM 02:05".
            String time = new SimpleDateFormat("aa KK:mm", Locale.ENGLISH).format(new Date(classTime));
            mTvTime.setText("直播·" + week + " " + time);
            mTvTitle.setText(data.getTitle());
            long curTime = System.currentTimeMillis();
            long sinceStart = curTime - data.getClassTime();
            // Live means the class started within the last two hours, 7,200,000 ms. A class that
            // began 30 minutes ago gives 1,800,000 and shows the badge, while one not yet started
            // gives a negative value and hides it.
            boolean isLiving = sinceStart > 0 && sinceStart < 1000 * 60 * 60 * 2;
            mTvInfo.setText(data.getPv() + "人参与");
            mTvName.setText(data.getAnchor());
            mTvLive.setVisibility(isLiving ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.rl_course, R.id.rl_more})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_course:
                if (openCourses.size() > 0) {
                    intent = IntentRouter.getOpenCourseIntent(context, openCourses.get(0).getOpenId());
                }
                break;
            case R.id.rl_more:
                intent = IntentRouter.getOpenCourseListIntent(context);
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void release() {
        super.release();
        this.context = null;
        this.activity = null;
        // openCourses is the list reference passed in, stored without a copy, so clear empties the
        // caller's list as well.
        this.openCourses.clear();
        this.openCourses = null;
    }
}
