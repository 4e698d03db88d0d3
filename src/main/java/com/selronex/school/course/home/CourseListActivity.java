/*
 * Shows either all courses or all articles, chosen by the "TYPE" intent extra, with a horizontal
 * row of tags above that filters the list. setupViews reads the type, requests the tags (the tag
 * row is built when they arrive), and sets up the main list with an empty adapter before calling
 * loadData. Each load wraps the results as CourseListItem rows and replaces the adapter's contents
 * in place. selectedTagId is the only filter state: tapping tags changes it and reloads.
 */
package com.selronex.school.course.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.course.home.adapter.CourseAdapter;
import com.selronex.school.course.home.adapter.CourseKeyAdapter;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.login.bean.PoiEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyFirstItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.http.ApiRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends ToolbarActivity {
    /**
     * Marks int parameters meant to carry one of the TYPE_ values below; it is kept in source
     * only.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ListType {
    }

    /**
     * Values for the "TYPE" extra. Any value other than TYPE_COURSE is handled as the article list
     * by setupViews and loadData.
     */
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_ARTICLE = 16;

    @BindView(R.id.rc_key)
    RecyclerView mRcKey;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;

    /**
     * Null means unfiltered; otherwise it holds the id of the single checked tag.
     */
    private Long selectedTagId = null;
    private int listType;

    /**
     * The type goes into the "TYPE" extra that setupViews reads back.
     */
    public static Intent newIntent(Context context, @ListType int type) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra("TYPE", type);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        setupViews();
    }

    private void setupViews() {
        // If the extra is missing, the course list is shown; 16 shows articles, and so would any
        // value other than 1.
        listType = getIntent().getIntExtra("TYPE", TYPE_COURSE);
        mTvTitle.setText(listType == TYPE_COURSE ? R.string.all_course : R.string.all_article);
        mRcKey.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRcKey.addItemDecoration(new EmptyFirstItemDecoration(0));
        mRcKey.setTag(R.id.emd_id, -1);

        // The tag request and the first list load are sent independently, so either may finish
        // first; until the tags arrive, mRcKey has no adapter.
        ApiRequest.getPoiList(new BaseObserver<List<PoiEntity>>(this) {
            @Override
            protected void onDataReceived(List<PoiEntity> data) {
                setupKeyList(data);
            }
        });

        mRcList.setLayoutManager(new LinearLayoutManager(this));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        mRcList.addItemDecoration(new EmptyFirstItemDecoration());
        // This single adapter stays for the activity's life; updateList refills its data instead
        // of replacing it.
        CourseAdapter adapter = new CourseAdapter(new ArrayList<>());
        // The no-data layout shows whenever a load returns an empty list.
        adapter.setEmptyView(R.layout.item_no_data, mRcList);
        AppUtils.bindCourseClick(this, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_chain) {
                    // Look up the course's on-chain record and open its transaction page
                    CourseListItem item = (CourseListItem) adapter.getData().get(position);
                    ApiRequest.getChainHash(String.valueOf(item.getCourse().getCourseId())
                            , 5
                            , new BaseObserver(CourseListActivity.this, false) {
                                @Override
                                protected void onDataReceived(Object data) {
                                    // The payload is cast straight to String, so it must arrive as
                                    // text.
                                    openTransaction((String) data);
                                }

                                protected void openTransaction(String msg) {
                                    // An empty result or the literal text "null" counts as "not
                                    // ready yet": a toast tells the user to wait, and no page
                                    // opens.
                                    if (TextUtils.isEmpty(msg) || "null".equals(msg)) {
                                        ToastUtils.showShortText(CourseListActivity.this, "链上信息处理中,请稍后");
                                    } else {
                                        startActivity(IntentRouter.getWebIntent(CourseListActivity.this, AppConstants.chainUrl(msg)));
                                    }
                                }
                            });
                }
            }
        });
        mRcList.setAdapter(adapter);

        loadData();
    }

    private void setupKeyList(List<PoiEntity> tags) {
        CourseKeyAdapter adapter = new CourseKeyAdapter(tags);
        mRcKey.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PoiEntity> data = adapter.getData();
                // Works as single selection with toggle. For example, with tags A, B, C and B
                // checked, tapping C checks C, unchecks B and filters by C's id; tapping C again
                // unchecks it and clears the filter. loadData runs once per tap, only at the
                // tapped index.
                for (int i = 0, size = data.size(); i < size; i++) {
                    PoiEntity entity = data.get(i);
                    if (i == position) {
                        if (entity.isCheck()) {
                            entity.setCheck(false);
                            selectedTagId = null;
                            loadData();
                        } else {
                            entity.setCheck(true);
                            // The id is parsed from its string form, so it must print as a valid
                            // long, or parseLong throws NumberFormatException.
                            selectedTagId = Long.parseLong(String.valueOf(entity.getTagId()));
                            loadData();
                        }
                    } else {
                        entity.setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The request is chosen by listType, and both requests pass null first plus the current tag
     * filter, so a tag change reloads the same kind of list.
     */
    private void loadData() {
        if (listType == TYPE_COURSE) {
            ApiRequest.getCourseList(null, selectedTagId, new BaseObserver<List<CourseEntity>>(this) {
                @Override
                protected void onDataReceived(List<CourseEntity> data) {
                    List<CourseListItem> items = new ArrayList<>();
                    for (CourseEntity entity : data) {
                        // Wrapping each entity as a typed row lets the shared CourseAdapter pick a
                        // layout for each row.
                        CourseListItem item = new CourseListItem(CourseListItem.TYPE_COURSE);
                        item.setCourse(entity);
                        items.add(item);
                    }
                    updateList(items);
                }
            });
        } else {
            ApiRequest.getArticleList(null, selectedTagId, new BaseObserver<List<ArticleEntity>>(this) {
                @Override
                protected void onDataReceived(List<ArticleEntity> data) {
                    List<CourseListItem> items = new ArrayList<>();
                    for (ArticleEntity entity : data) {
                        // This uses CourseListItem's row type (4), not this activity's
                        // TYPE_ARTICLE (16).
                        CourseListItem item = new CourseListItem(CourseListItem.TYPE_ARTICLE);
                        item.setArticle(entity);
                        items.add(item);
                    }
                    updateList(items);
                }
            });
        }
    }

    /**
     * Edits the list the adapter returns from getData and then notifies, so the adapter, its empty
     * view and its click handlers stay in place across reloads.
     */
    private void updateList(List<CourseListItem> items) {
        CourseAdapter adapter = (CourseAdapter) mRcList.getAdapter();
        List<CourseListItem> data = adapter.getData();
        data.clear();
        data.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }
}
