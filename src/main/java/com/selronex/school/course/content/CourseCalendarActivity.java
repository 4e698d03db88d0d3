/*
 * Shows a user's study calendar for one course. loadData reads the course id and title from the
 * intent, shows the signed-in user's avatar and nickname, and requests the course calendar. The
 * response supplies summary counts, shown as finished and clocked day totals, and a list of study
 * days passed to showCalendar. showCalendar limits the calendar to the months spanned by the first
 * and last entries and files each day's date key under its status code. It then adds one highlight
 * decorator per status with its own background, plus one decorator over all listed days. The date
 * listeners it sets only log or do nothing.
 */
package com.selronex.school.course.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.course.content.bean.CourseLearnDayEntity;
import com.selronex.school.course.content.bean.CourseLearnEntity;
import com.selronex.school.course.content.decorator.DisabledDayDecorator;
import com.selronex.school.course.content.decorator.HighlightDecorator;
import com.selronex.school.user.UserManager;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.image.ImageLoader;
import com.orhanobut.logger.Logger;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateLongClickListener;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.threeten.bp.LocalDate;

/**
 * 课程学习的日历
 */
public class CourseCalendarActivity extends ToolbarActivity {

    @BindView(R.id.cd_view)
    MaterialCalendarView mCdView;
    @BindView(R.id.tv_clock)
    TextView mTvClock;
    @BindView(R.id.tv_learning)
    TextView mTvLearning;
    @BindColor(R.color.white)
    int mTitleColor;

    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindDrawable(R.drawable.bg_calendar_day)
    Drawable mDrawable;
    @BindDrawable(R.drawable.bg_calendar_not_learn)
    Drawable mNotLearn;
    @BindDrawable(R.drawable.bg_calendar_has_learn)
    Drawable mHasLearn;
    @BindDrawable(R.drawable.bg_calendar_has_clock)
    Drawable mHasClock;
    @BindDrawable(R.drawable.bg_calendar_for_learn)
    Drawable mForLearn;
    @BindDrawable(R.drawable.bg_calendar_undone)
    Drawable mUndone;

    /**
     * The course id travels as a long under KEY1 and the title under KEY2; loadData reads both
     * back.
     */
    public static Intent createIntent(Context context, String title, long id) {
        Intent intent = new Intent(context, CourseCalendarActivity.class);
        intent.putExtra("KEY1", id);
        intent.putExtra("KEY2", title);
        return intent;
    }

    @Override
    protected int getNavStyle() {
        return NAV_WHITE_BACK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_calendar;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initToolbar();
        loadData();
    }

    private void initToolbar() {
        mToolbar.setTitle("");
    }

    private void loadData() {
        Intent intent = getIntent();
        // A missing id falls back to -1, and that value is still sent to the calendar request.
        long courseId = intent.getLongExtra("KEY1", -1);
        mTvTitle.setText(intent.getStringExtra("KEY2"));
        mTvTitle.setTextColor(mTitleColor);
        //显示用户数据
        UserEntity user = UserManager.getInstance().getUser();
        ImageLoader.loadHeadImage(this, user.getUserHeadImg(), mIvHead);
        mTvName.setText(user.getNickName());
        ApiRequest.getCourseCalendar(courseId, new BaseObserver<Map<String, String>>(this) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                showStudyStats(data);
            }
        });
    }

    private void showStudyStats(Map<String, String> data) {
        CourseLearnEntity studyCourseObj = JSON.parseObject(data.get("studyCourseObj"), CourseLearnEntity.class);
        // One day-count format string is used for both counts, each filled with a different field
        // of the study summary.
        String string = AppUtils.getString(this, R.string.number_day);
        mTvLearning.setText(String.format(string, studyCourseObj.getFinishDays()));
        mTvClock.setText(String.format(string, studyCourseObj.getClockDays()));
        List<CourseLearnDayEntity> days = JSON.parseArray(data.get("studyHoursList"), CourseLearnDayEntity.class);
        showCalendar(days);
    }

    private void showCalendar(List<CourseLearnDayEntity> days) {
        // With no days, the method returns before any range, decorator or listener is set, so the
        // calendar keeps its default state.
        if (days == null || days.size() == 0) {
            return;
        }
        // The range comes from the first and last entries only, so the list is expected to be in
        // date order.
        CourseLearnDayEntity firstDay = days.get(0);
        CourseLearnDayEntity lastDay = days.get(days.size() - 1);
        Calendar firstCalendar = Calendar.getInstance();
        firstCalendar.setTimeInMillis(firstDay.getStudyDate());
        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTimeInMillis(lastDay.getStudyDate());
        // Calendar.MONTH counts from 0, hence the +1; a last entry in March gives month 3, and the
        // calendar opens on the 1st of that month.
        int currentYear = lastCalendar.get(Calendar.YEAR);
        int currentMonth = lastCalendar.get(Calendar.MONTH) + 1;
        mCdView.setCurrentDate(LocalDate.of(currentYear, currentMonth, 1));
        // The range runs from the 1st of the first entry's month to the real last day of the last
        // entry's month; February 2024 ends on day 29.
        mCdView.state().edit()
                .setMinimumDate(CalendarDay.from(firstCalendar.get(Calendar.YEAR), firstCalendar.get(Calendar.MONTH) + 1, 1))
                .setMaximumDate(CalendarDay.from(lastCalendar.get(Calendar.YEAR), lastCalendar.get(Calendar.MONTH) + 1, lastCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
                .commit();
        // One list of date keys per status code, plus statusAll, which holds every day in the
        // response.
        List<String> statusN = new ArrayList<>();
        List<String> statusY = new ArrayList<>();
        List<String> statusD = new ArrayList<>();
        List<String> statusL = new ArrayList<>();
        List<String> statusUn = new ArrayList<>();
        List<String> statusAll = new ArrayList<>();
        for (CourseLearnDayEntity day : days) {
            Calendar calendar = Calendar.getInstance();
            // The date is read in the device's default time zone, so each key reflects the local
            // calendar day of the timestamp.
            calendar.setTimeInMillis(day.getStudyDate());
            // The key joins year, two-digit month and two-digit day, so 2024-03-05 becomes
            // "20240305". Any decorator matching these keys must build them the same way.
            String value = String.format(Locale.US, "%d%02d%02d", calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
            // Codes 1 to 5 each go to their own list; any other code lands only in statusAll.
            switch (day.getStudyStatus()) {
                case 1:
                    statusN.add(value);
                    break;
                case 2:
                    statusY.add(value);
                    break;
                case 3:
                    statusD.add(value);
                    break;
                case 4:
                    statusL.add(value);
                    break;
                case 5:
                    statusUn.add(value);
                    break;
            }
            statusAll.add(value);
        }
        // One white text span is shared by all five highlight decorators, and each gets its own
        // background drawable.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
        // Statuses map to backgrounds as follows: 1 not learned, 2 has learned, 3 has clocked, 4
        // for learn, 5 undone.
        mCdView.addDecorator(new HighlightDecorator(colorSpan, mNotLearn, statusN));
        mCdView.addDecorator(new HighlightDecorator(colorSpan, mHasLearn, statusY));
        mCdView.addDecorator(new HighlightDecorator(colorSpan, mHasClock, statusD));
        mCdView.addDecorator(new HighlightDecorator(colorSpan, mForLearn, statusL));
        mCdView.addDecorator(new HighlightDecorator(colorSpan, mUndone, statusUn));
        // This decorator receives every listed day's key together with the plain day background.
        mCdView.addDecorator(new DisabledDayDecorator(mDrawable, statusAll));
        // The range, long-click and date-selected listeners only write debug logs, and month
        // changes do nothing.
        mCdView.setOnRangeSelectedListener(new OnRangeSelectedListener() {
            @Override
            public void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates) {
                Logger.d("onRangeSelected: " + widget.getCurrentDate(), new Object[0]);
            }
        });
        mCdView.setOnDateLongClickListener(new OnDateLongClickListener() {
            @Override
            public void onDateLongClick(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date) {
                Logger.d("onDateLongClick: ", new Object[0]);
            }
        });
        mCdView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Logger.d("onDateSelected: ", new Object[0]);
            }
        });
        mCdView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // 月份改变
            }
        });
    }
}
