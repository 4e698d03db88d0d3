/*
 * Shows a course's lessons in a vertical list and opens the lesson that is tapped. createIntent
 * packs a course id and a type into the launch intent. initData reads them back in setupViews,
 * requests the lessons with both, and builds the click-handling adapter; showLessons replaces that
 * adapter's contents when the observer delivers data. The course type picks the toolbar title,
 * while each lesson's own type decides what a tap opens.
 */
package com.selronex.school.course.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.course.content.bean.LessonEntity;
import com.selronex.school.course.content.fragment.LiveAdapter;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SchoolLiveActivity extends PaddingToolbarActivity {

    /**
     * Shared codes for the course type carried by the intent and for each lesson's type checked on
     * click.
     */
    public static final int LIVE_TYPE = 1;
    public static final int RECORDED_TYPE = 2;

    @BindView(R.id.rc_list)
    RecyclerView mRcList;

    /**
     * Source-retention marker for the type argument of createIntent; it is discarded at compile
     * time and adds no check at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CourseType {
    }

    private int courseType;
    private String courseId;
    private LiveAdapter adapter;

    public static Intent createIntent(Context context, String courseId, @CourseType int type) {
        Intent intent = new Intent(context, SchoolLiveActivity.class);
        // These keys must match the ones read back in setupViews.
        intent.putExtra("KEY1", type);
        intent.putExtra("KEY2", courseId);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setupViews();
        loadLessons();
        setupAdapter();
    }

    private void setupViews() {
        setImmersive(true);
        Intent intent = getIntent();
        // An intent without a type falls back to LIVE_TYPE.
        courseType = intent.getIntExtra("KEY1", LIVE_TYPE);
        courseId = intent.getStringExtra("KEY2");
        // Any value other than LIVE_TYPE, not just RECORDED_TYPE, gets the recorded title.
        mTvTitle.setText(courseType == LIVE_TYPE ? R.string.live_course : R.string.recorded_course);
        mRcList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadLessons() {
        ApiRequest.getLessonList(courseId, courseType, new BaseObserver<List<LessonEntity>>(this) {
            @Override
            protected void onDataReceived(List<LessonEntity> entities) {
                SchoolLiveActivity.this.showLessons(entities);
            }
        });
    }

    private void setupAdapter() {
        adapter = new LiveAdapter(new ArrayList<>());
        mRcList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener receives the raw adapter, so the row is cast back to LessonEntity.
                LessonEntity entity = (LessonEntity) adapter.getData().get(position);
                // Live lessons open a web page by lesson id and recorded ones open a video by
                // video id; any other lesson type does nothing.
                if (entity.getLessonType() == LIVE_TYPE) {
                    startActivity(IntentRouter.getShareWebIntent(SchoolLiveActivity.this, entity.getId()));
                } else if (entity.getLessonType() == RECORDED_TYPE) {
                    startActivity(IntentRouter.getCourseVideoIntent(SchoolLiveActivity.this, entity.getVideoId()));
                }

            }
        });

    }

    private void showLessons(List<LessonEntity> entities) {
        // Replaces the whole list rather than appending to it.
        adapter.setNewData(entities);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_live;
    }

    @Override
    protected int getPaddingMode() {
        return MODE_TOOLBAR_HEIGHT;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }
}
