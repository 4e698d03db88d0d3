/*
 * Drives the course list inside a teacher content row. Courses preloaded on the entity fill page
 * 1, and course list requests keyed by the entity id add later pages as the user scrolls. The
 * constructor order matters: initViews creates the RecyclerView and adapter that showCourses and
 * bindListeners use. setEntity rebinds the helper to another entity. A captured entity reference
 * lets late responses for the previous entity be discarded.
 */
package com.selronex.school.wiki.teacher.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selronex.school.R;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.teacher.MasterItemDecoration;
import com.selronex.school.wiki.teacher.bean.TeacherContentEntity;
import com.selronex.school.wiki.teacher.holder.adapter.TeacherCourseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TeacherCourseHelper {

    private RecyclerView recyclerView;

    private BaseViewHolder holder;

    private TeacherContentEntity entity;

    private TeacherCourseAdapter adapter;

    /**
     * The current page. 1 means the preloaded courses are shown; each load-more raises it by one
     * before the request is sent.
     */
    private int page;

    public TeacherCourseHelper(BaseViewHolder holder, TeacherContentEntity entity) {
        this.holder = holder;
        this.entity = entity;
        initViews();
        showCourses();
        bindListeners();
    }

    /**
     * page is reset here, so after load-more a new entity's courses replace the old list.
     */
    public void setEntity(TeacherContentEntity entity) {
        this.entity = entity;
        page = 1;
        showCourses();
    }

    private void initViews() {
        recyclerView = holder.getView(R.id.rc_list);
        adapter = new TeacherCourseAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        // Adds item spacing through MasterItemDecoration, which the article list does not use.
        recyclerView.addItemDecoration(new MasterItemDecoration(1, 8));
        page = 1;
    }

    private void showCourses() {
        setCourses(entity.getCourseEntity());
    }

    private void requestCourses() {
        // Kept so that onDataReceived and showErrorHint ignore a reply once setEntity has moved
        // the helper to another entity.
        final TeacherContentEntity requestedEntity = entity;
        ApiRequest.getCourseList(entity.getId(), page,
                new BaseObserver<List<CourseEntity>>(holder.itemView.getContext(), false) {
                    @Override
                    protected void onDataReceived(List<CourseEntity> nt) {
                        if (requestedEntity != entity) {
                            return;
                        }
                        setCourses(nt);
                    }

                    @Override
                    protected void showErrorHint(String message) {
                        super.showErrorHint(message);
                        // A failed later page lowers the counter again, so scrolling retries that
                        // page: a failed page 2 resets page to 1, and the next load-more requests
                        // 2 again.
                        if (requestedEntity == entity && page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void setCourses(List<CourseEntity> list) {
        // Chooses the update from the page number. Page 1 swaps in the whole list. A later
        // non-empty page is appended and load-more is re-enabled. A later null or empty page ends
        // load-more.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            if (null == list || list.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData((Collection<CourseEntity>) list);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(true);
            }
        }
        // The first call attaches the adapter and sets up its no-data view; later calls only
        // change the data.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
            AppUtils.setNoDataContentView(adapter, recyclerView);
        }
    }

    private void bindListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Context context = holder.itemView.getContext();
                // Course details need both the course id and the course type, taken from the
                // clicked item in this helper's adapter.
                CourseEntity item = TeacherCourseHelper.this.adapter.getData().get(position);
                context.startActivity(IntentRouter.getCourseDetailsIntent(context,
                        item.getCourseId(), item.getCourseType()));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before requestCourses reads it, so the first scroll after the preloaded
                // list fetches page 2.
                page++;
                requestCourses();
            }
        }, recyclerView);
    }
}
