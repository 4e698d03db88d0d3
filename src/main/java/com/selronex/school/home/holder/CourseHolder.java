/*
 * Shows a course block: a header with a link to all courses and a three-column grid of courses.
 * The list stored by setCourses seeds the adapter made in init, and updateCourses later replaces
 * the grid's data. Tapping a course opens its details. Tapping its chain icon asks the server for
 * a hash and opens a web page built from it. The header link opens the full course list.
 */
package com.selronex.school.home.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.course.home.CourseListActivity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.home.adapter.CourseItemAdapter;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 精品课
 */
public class CourseHolder extends BindableView {

    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;

    /**
     * The adapter is created in init, so updateCourses only works after init has run.
     */
    private CourseItemAdapter adapter;
    /**
     * Read only once, when init creates the adapter.
     */
    private List<CourseEntity> courses;

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.wiki_home_course, parent, false);
    }

    /**
     * This only stores the list for init to use. Called after init, it does not change the items
     * shown.
     */
    public void setCourses(List<CourseEntity> courses) {
        this.courses = courses;
    }

    /**
     * Replaces the grid's whole list rather than appending to it.
     */
    public void updateCourses(List<CourseEntity> courses) {
        adapter.setNewData(courses);
    }

    @Override
    protected void init() {
        mTvLeft.setText(R.string.recommended_course);
        mTvRight.setText(R.string.all_course);
        mTvRight.setVisibility(View.VISIBLE);
        mIvArrow.setVisibility(View.VISIBLE);
        // Three columns; the item layout comes from CourseItemAdapter.
        mRcList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new CourseItemAdapter(courses);
        mRcList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // CourseItemAdapter.convert registers iv_chain as a child click, so it reaches
                // this check. The course id is sent as a string together with 5.
                if (view.getId() == R.id.iv_chain) {
                    CourseEntity item = ((CourseEntity) baseQuickAdapter.getData().get(i));
                    // The response is cast to a String and passed to AppConstants.chainUrl to
                    // build the page address.
                    ApiRequest.getChainHash(String.valueOf(item.getCourseId()), 5, new BaseObserver(context, false) {
                        @Override
                        protected void onDataReceived(Object o) {
                            handleResponse((String) o);
                        }

                        protected void handleResponse(String s) {
                            context.startActivity(IntentRouter.getWebIntent(context, AppConstants.chainUrl(s)));
                        }
                    });
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Details are opened with both the course id and the course type.
                CourseEntity item = (CourseEntity) baseQuickAdapter.getData().get(i);
                IntentRouter.launch(context, IntentRouter.getCourseDetailsIntent(context, item.getCourseId(), item.getCourseType()));
            }
        });
    }

    /**
     * Bound to the rl_all header row; opens the list with CourseListActivity.TYPE_COURSE.
     */
    @OnClick(R.id.rl_all)
    public void onViewClicked() {
        IntentRouter.launch(context, IntentRouter.getCourseListIntent(context, CourseListActivity.TYPE_COURSE));
    }
}
