/*
 * Shows recommended courses two per swipe page in a ViewPager2, with a row of dots under it that
 * follows the current page. init builds the adapter and the dots, fills the data, then binds the
 * card-click and page-change listeners. This order matters because the later steps use the adapter
 * created in initPoints. setCourses later replaces the data through refreshCourses only, so the
 * dot row stays as it was built at init.
 */
package com.selronex.school.home.holder.wiki;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeCourseHolder extends BindableView {
    @BindView(R.id.ll_point)
    LinearLayout mLlPoint;
    @BindView(R.id.vp_pager)
    ViewPager2 mVpPager;

    private List<CourseEntity> courses;
    private CourseAdapter2 adapter;

    public HomeCourseHolder(List<CourseEntity> courses) {
        this.courses = courses;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.wiki_recommend_course, parent, false);
    }

    public void setCourses(List<CourseEntity> courses) {
        this.courses = courses;
        refreshCourses();
    }

    @Override
    protected void init() {
        initPoints();
        refreshCourses();
        bindListeners();
    }

    private void initPoints() {
        adapter = new CourseAdapter2(courses);
        // Dots count pages, not courses: 7 courses give 3 dots, and the first dot starts in the
        // selected style.
        int pointSize = adapter.getItemCount();
        for (int i = 0; i < pointSize; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.wiki_recommend_course_point, mLlPoint, false);
            Drawable background = context.getResources().getDrawable(i == 0 ? R.drawable.bg_course_point_selected :
                    R.drawable.bg_course_point_normal);
            view.setBackground(background);
            mLlPoint.addView(view);
        }
        mVpPager.setAdapter(adapter);
    }

    private void refreshCourses() {
        // setNewData swaps the list behind the pages, and getItemCount halves its size.
        adapter.setNewData(courses);
        adapter.notifyDataSetChanged();
    }

    private void bindListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = null;
                CourseEntity data;
                switch (view.getId()) {
                    case R.id.rl_one:
                        // position is the page index, so on page 1 the left card is course 2 and
                        // the right card, below, is course 3.
                        data = HomeCourseHolder.this.adapter.getData().get(position * 2);
                        intent = IntentRouter.getCourseDetailsIntent(context, data.getCourseId(), data.getCourseType());
                        break;
                    case R.id.rl_two:
                        data = HomeCourseHolder.this.adapter.getData().get(position * 2 + 1);
                        intent = IntentRouter.getCourseDetailsIntent(context, data.getCourseId(), data.getCourseType());
                        break;
                }
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        });
        mVpPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Every dot is restyled on each page change so only the dot at position looks
                // selected.
                int childCount = mLlPoint.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = mLlPoint.getChildAt(i);
                    Drawable background = context.getResources().getDrawable(position == i ? R.drawable.bg_course_point_selected :
                            R.drawable.bg_course_point_normal);
                    childAt.setBackground(background);
                }
            }
        });
    }

    class CourseAdapter2 extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {

        public CourseAdapter2(@Nullable List<CourseEntity> data) {
            super(R.layout.wiki_recommend_course_pager, data);
        }

        // Each page shows two courses
        @Override
        public int getItemCount() {
            // Integer division drops an odd last course: 5 courses give 2 pages, and the course at
            // index 4 never shows.
            return getData().size() / 2;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CourseEntity item) {
            helper.addOnClickListener(new int[]{R.id.rl_one, R.id.rl_two});
            // item is the course at the page's own position, so indexOf turns it back into the
            // page index, returning the first match if an entity repeats. index*2 and index*2+1
            // are then that page's pair; page 2, for example, shows courses 4 and 5.
            int index = getData().indexOf(item);
            CourseEntity data = getData().get(index * 2);
            AppUtils.setCourseTag(helper.getView(R.id.tv_tag_one), data.getTagName());
            helper.setText(R.id.tv_title_one, data.getCourseTitle());
            helper.setText(R.id.tv_des_one, data.getCourseDes());
            // Joins the sign-up and follow counts, e.g. 8 and 20 give "8报名  ·  20关注".
            helper.setText(R.id.tv_like_one, data.getOrderNum() + "报名  ·  " + data.getCollectionNum() + "关注");
            ImageLoader.loadImage(data.getCourseCoverImg(), helper.getView(R.id.iv_img_one));
            data = getData().get(index * 2 + 1);
            AppUtils.setCourseTag(helper.getView(R.id.tv_tag_two), data.getTagName());
            helper.setText(R.id.tv_title_two, data.getCourseTitle());
            helper.setText(R.id.tv_des_two, data.getCourseDes());
            helper.setText(R.id.tv_like_two, data.getOrderNum() + "报名  ·  " + data.getCollectionNum() + "关注");
            ImageLoader.loadImage(data.getCourseCoverImg(), helper.getView(R.id.iv_img_two));
        }
    }
}
