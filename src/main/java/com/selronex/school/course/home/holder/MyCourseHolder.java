/*
 * Builds a home-screen section that shows the user's courses in a horizontal list and opens course
 * screens on taps. The course list given to the constructor is stored and handed to a
 * MyCourseAdapter when init runs, so mRcList must already be bound by then. Tapping a course opens
 * a CourseListItem of type 2 that carries that course. Tapping either add view opens an expanded
 * CourseListItem of type 1 with no course set.
 */
package com.selronex.school.course.home.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.course.home.CourseListItem;
import com.selronex.school.course.home.adapter.MyCourseAdapter;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyCourseHolder extends BindableView {


    /**
     * The holder keeps the reference it is given and reads it only once, in init.
     */
    private List<CourseEntity> courses;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;


    public MyCourseHolder(List<CourseEntity> courses) {

        this.courses = courses;

    }


    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_my_course_list, parent, false);
    }

    @Override
    protected void init() {
        // Scrolls horizontally with normal (not reversed) order.
        mRcList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRcList.addItemDecoration(new EmptyLastItemDecoration(0));
        MyCourseAdapter courseAdapter = new MyCourseAdapter(courses);
        mRcList.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CourseListItem item = new CourseListItem(2);
                // The course is read from the adapter's data at click time, at the tapped position
                // i, not from the constructor's list reference.
                item.setCourse((CourseEntity) baseQuickAdapter.getData().get(i));
                IntentRouter.openCourseItem(context, item);
            }
        });
    }

    /**
     * Both add views share this handler, and the clicked view is ignored, so they behave
     * identically.
     */
    @OnClick({R.id.iv_add, R.id.tv_add})
    public void onViewClicked(View view) {

        // No course is attached here, unlike the item tap, which sets one on a type 2 item.
        CourseListItem item = new CourseListItem(1);
        item.setExpanded(true);
        IntentRouter.openCourseItem(context, item);
    }
}
