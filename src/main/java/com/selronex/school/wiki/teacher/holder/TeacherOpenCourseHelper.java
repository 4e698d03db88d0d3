/*
 * Drives the open-course list inside a teacher content row, with an optional search keyword. The
 * entity's preloaded open courses fill page 1. Later pages come from requests built from the page
 * number and the keyword, which defaults to an empty string. Unlike the other helpers, page is
 * reset in showOpenCourses, so the constructor and both setters start from page 1. A captured
 * entity reference drops replies meant for a previous binding.
 */
package com.selronex.school.wiki.teacher.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selronex.school.R;
import com.selronex.school.home.bean.OpenCourseEntity;
import com.selronex.school.open.OpenCourseAdapter;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.teacher.MasterItemDecoration;
import com.selronex.school.wiki.teacher.bean.TeacherContentEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TeacherOpenCourseHelper {

    private RecyclerView recyclerView;

    private BaseViewHolder holder;

    private TeacherContentEntity entity;

    private OpenCourseAdapter adapter;

    private int page;

    /**
     * Sent with every later-page request. It is "" unless a keyword is passed to the
     * three-argument constructor or to setEntityWithKeyword.
     */
    private String keyword;

    public TeacherOpenCourseHelper(BaseViewHolder holder, TeacherContentEntity entity) {
        this(holder, entity, "");
    }

    public TeacherOpenCourseHelper(BaseViewHolder holder, TeacherContentEntity entity, String keyword) {
        this.keyword = keyword;
        this.holder = holder;
        this.entity = entity;
        initViews();
        showOpenCourses();
        bindListeners();
    }

    public void setEntity(TeacherContentEntity entity) {
        // Rebinding through this method clears any keyword set earlier, so later pages are
        // requested with "".
        setEntityWithKeyword(entity, "");
    }

    public void setEntityWithKeyword(TeacherContentEntity entity, String keyword) {
        this.entity = entity;
        this.keyword = keyword;
        showOpenCourses();
    }

    private void initViews() {
        recyclerView = holder.getView(R.id.rc_list);
        adapter = new OpenCourseAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        recyclerView.addItemDecoration(new MasterItemDecoration(1, 8));
    }

    private void showOpenCourses() {
        // Resetting here makes every call replace the list. initViews does not set page, so the
        // constructor depends on this line too.
        page = 1;
        setOpenCourses(entity.getOpenEntity());
    }

    private void requestOpenCourses() {
        // The request itself uses only page and keyword. The captured entity serves only to drop
        // replies that arrive after the helper is rebound.
        final TeacherContentEntity requestedEntity = entity;
        ApiRequest.getOpenCourseListByString(page, keyword,
                new BaseObserver<List<OpenCourseEntity>>(holder.itemView.getContext(), false) {
                    @Override
                    protected void onDataReceived(List<OpenCourseEntity> nt) {
                        if (requestedEntity != entity) {
                            return;
                        }
                        setOpenCourses(nt);
                    }

                    @Override
                    protected void showErrorHint(String message) {
                        super.showErrorHint(message);
                        // Undoes the increment made by load-more, so a failed page 2 sets page
                        // back to 1 and the next scroll requests page 2 again.
                        if (requestedEntity == entity && page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void setOpenCourses(List<OpenCourseEntity> list) {
        // Page 1 replaces the data with the preloaded list. A later page is appended if it has
        // items; otherwise load-more is marked as ended.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            if (null == list || list.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData((Collection<OpenCourseEntity>) list);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(true);
            }
        }
        // The adapter and its no-data view are attached only when none is set yet, on the first
        // call.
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
                // Opens the open course by the id of the clicked item, read from this helper's
                // adapter data.
                context.startActivity(IntentRouter.getOpenCourseIntent(context,
                        TeacherOpenCourseHelper.this.adapter.getData().get(position).getOpenId()));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before requestOpenCourses runs, so each scroll to the end asks for
                // the next page with the current keyword.
                page++;
                requestOpenCourses();
            }
        }, recyclerView);
    }
}
