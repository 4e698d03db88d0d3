/*
 * Drives the article list inside a teacher content row. The first page is the entity's preloaded
 * articles, and later pages are fetched by article list requests as the user scrolls. The
 * constructor must call initViews before showArticles and bindListeners, since both use the
 * adapter and RecyclerView it creates. The page field is shared state: load-more increments it,
 * setArticles reads it to choose between replacing and appending, and a failed later page
 * decrements it.
 */
package com.selronex.school.wiki.teacher.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selronex.school.R;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.teacher.bean.TeacherContentEntity;
import com.selronex.school.wiki.teacher.holder.adapter.TeacherArticleAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TeacherArticleHelper {

    private RecyclerView recyclerView;

    private BaseViewHolder holder;

    private TeacherContentEntity entity;

    private TeacherArticleAdapter adapter;

    /**
     * The page number last requested or shown; 1 means the list holds the entity's preloaded
     * articles.
     */
    private int page;

    public TeacherArticleHelper(BaseViewHolder holder, TeacherContentEntity entity) {
        this.holder = holder;
        this.entity = entity;
        initViews();
        showArticles();
        bindListeners();
    }

    /**
     * Rebinding reuses the adapter and resets page to 1, so a new entity's list replaces the
     * current one.
     */
    public void setEntity(TeacherContentEntity entity) {
        this.entity = entity;
        page = 1;
        showArticles();
    }

    private void initViews() {
        recyclerView = holder.getView(R.id.rc_list);
        adapter = new TeacherArticleAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        page = 1;
    }

    private void showArticles() {
        setArticles(entity.getArticleEntity());
    }

    private void requestArticles() {
        // Captured so that a response arriving after setEntity has switched entities is dropped
        // rather than mixed into the new entity's list.
        final TeacherContentEntity requestedEntity = entity;
        ApiRequest.getArticleList(entity.getId(), page,
                new BaseObserver<List<ArticleEntity>>(holder.itemView.getContext(), false) {
                    @Override
                    protected void onDataReceived(List<ArticleEntity> nt) {
                        if (requestedEntity != entity) {
                            return;
                        }
                        setArticles(nt);
                    }

                    @Override
                    protected void showErrorHint(String message) {
                        super.showErrorHint(message);
                        // Rolls the counter back so the next load-more asks for the same page
                        // again. For example, a failed page 3 leaves page at 2, and the next
                        // scroll requests 3 again. The page > 1 check keeps the counter from going
                        // below 1.
                        if (requestedEntity == entity && page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }


    private void setArticles(List<ArticleEntity> list) {
        // Page 1 replaces the whole list; this is how the constructor and setEntity show preloaded
        // articles. Later pages are appended, and a null or empty later page tells the adapter
        // that nothing more can be loaded.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            if (null == list || list.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData((Collection<ArticleEntity>) list);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(true);
            }
        }
        // The adapter is attached, and its no-data view set up, only on the first call.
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
                // The position indexes the helper's own adapter data, not the callback's adapter
                // parameter.
                context.startActivity(IntentRouter.getCourseArticleIntent(context,
                        TeacherArticleHelper.this.adapter.getData().get(position)
                                .getArticleId()));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so requestArticles sends the next page number,
                // for example 2 right after the preloaded page.
                page++;
                requestArticles();
            }
        }, recyclerView);
    }
}
