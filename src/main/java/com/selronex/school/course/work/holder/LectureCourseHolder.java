/*
 * Loads the home data in one request and shows it as a refreshable list of recommended courses and
 * articles, with a header when the user is in one particular state. init sets up the list and runs
 * the first load with a loading indicator; pull-to-refresh reloads without one. showData rebuilds
 * both section items and the header on every response. It creates and attaches the adapter the
 * first time, and later swaps the header and replaces the data on the same adapter. Tapping a
 * course's chain icon fetches a hash and opens it in a web page.
 */
package com.selronex.school.course.work.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.course.home.adapter.CourseAdapter;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.course.home.bean.HomeEntity;
import com.selronex.school.course.home.CourseListItem;
import com.selronex.school.course.home.holder.MyCourseHolder;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.decoration.EmptyFirstItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LectureCourseHolder extends BindableView {

    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindString(R.string.recommended_course)
    String mCourseTitle;
    @BindString(R.string.recommended_article)
    String mArticleTitle;

    private CourseAdapter adapter;

    @Override
    protected View createView(ViewGroup parent) {

        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refresh_list, parent, false);
    }

    @Override
    protected void init() {

        setupViews();
        // true shows the observer's loading indicator for this first load only. Refreshes pass
        // false and rely on the swipe spinner.
        loadData(true);
    }

    private void setupViews() {

        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        mRcList.addItemDecoration(new EmptyFirstItemDecoration());
        mRcList.setLayoutManager(new LinearLayoutManager(context));

        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });
    }

    private void loadData(boolean showLoading) {

        ApiRequest.getHome(new BaseObserver<HomeEntity>(context, showLoading) {
            @Override
            protected void onDataReceived(HomeEntity data) {
                showData(data);
            }

            @Override
            protected void dismissLoading() {
                super.dismissLoading();
                mSwRefresh.setRefreshing(false);
            }
        });
    }

    private void showData(HomeEntity data) {

        //课程Item
        List<CourseEntity> commendCourses = data.getCourseList();
        CourseListItem courseItem = new CourseListItem(1);
        courseItem.setName(mCourseTitle);
        courseItem.setExpanded(true);

        // 文章Item
        List<ArticleEntity> commendArticles = data.getArticleList();
        CourseListItem articleItem = new CourseListItem(3);
        articleItem.setName(mArticleTitle);
        articleItem.setExpanded(true);

        View header = null;
        List<CourseEntity> haveCourses = data.getHaveCourse();
        int state = UserManager.getInstance().getState();
        // Only state 16 gets a header. Which header is chosen depends on the owned course
        // list, and the header itself shows the owned courses.
        if (state == 16) {
            // A null owned-course list counts as owning none.
            if (haveCourses == null || haveCourses.size() == 0) {
                header = LayoutInflater.from(context).inflate(R.layout.item_home_no_couse, mRcList, false);
            } else {
                MyCourseHolder myCourseHolder = new MyCourseHolder(haveCourses);
                myCourseHolder.attach(mRcList);
                header = myCourseHolder.getView();
            }
        }

        // AppUtils.buildHomeItems combines the two section items and their course and article
        // lists into the item list the adapter shows.
        List<CourseListItem> listItems = AppUtils.buildHomeItems(courseItem, commendCourses, articleItem, commendArticles);

        // Runs on the first response only: the adapter is created, given the header, wired for
        // course clicks, attached to the list and given the chain-icon listener. None of these
        // steps repeat on later loads.
        if (adapter == null) {
            adapter = new CourseAdapter(listItems);
            if (header != null) {
                adapter.addHeaderView(header);
            }
            AppUtils.bindCourseClick(context, adapter);
            mRcList.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    //点击链
                    switch (view.getId()) {
                        case R.id.iv_chain:
                            // The tapped row is cast to CourseListItem. Its course id is sent as a
                            // string together with the fixed value 5.
                            CourseListItem item = (CourseListItem) adapter.getData().get(position);
                            CourseEntity course = item.getCourse();
                            ApiRequest.getChainHash(String.valueOf(course.getCourseId()), 5,
                                    new BaseObserver<String>(context, false) {
                                        @Override
                                        protected void onDataReceived(String data) {
                                            openTransaction(data);
                                        }

                                        protected void openTransaction(String data) {
                                            // An empty reply or the literal text "null" means the
                                            // chain data is not ready yet. In that case a toast is
                                            // shown instead of opening the web page.
                                            if (TextUtils.isEmpty(data) || "null".equals(data)) {
                                                ToastUtils.showShortText(context, "链上信息处理中,请稍后");
                                            } else {
                                                context.startActivity(IntentRouter.getWebIntent(context, AppConstants.chainUrl(data)));
                                            }
                                        }
                                    });
                            break;
                    }
                }
            });
        } else {
            // On a reload the old header is removed first, so the header always matches the
            // current state and owned courses. When no header applies, the list ends up with none.
            adapter.removeAllHeaderView();
            if (header != null) {
                adapter.addHeaderView(header);
            }
            adapter.setNewData(listItems);
        }
    }
}
