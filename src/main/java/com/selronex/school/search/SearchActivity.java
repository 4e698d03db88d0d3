/*
 * Searches content by keyword and shows the results as one grouped list. On start it focuses the
 * input after a delay, loads hot tags into a flow layout and prepares the result list. Typing
 * switches the right button between cancel and search. A tag click, the Enter key or that button
 * calls search, which swaps the hot panel for the result panel and hands the server's map to
 * showSearchResult to build header and entity rows. Row clicks open a screen chosen by item type,
 * while child clicks like, share, remove or follow, each changing the row's entity and notifying
 * the adapter at that position.
 */
package com.selronex.school.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.BaseActivity;
import com.selronex.school.course.content.bean.HomeCompanyEntity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.home.bean.HomeInfoEntity;
import com.selronex.school.home.bean.WiKiContentEntity;
import com.selronex.school.login.bean.PoiEntity;
import com.selronex.school.user.collect.CollectAdapter;
import com.selronex.school.user.collect.CollectItem;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.http.callback.DataObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareListener;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SearchActivity extends BaseActivity {

    /**
     * Holds the flat list of header rows and result rows; the like, share, remove and follow
     * handlers read their entity from it by adapter position.
     */
    private CollectAdapter mAdapter;
    @BindView(R.id.tv_right)
    TextView     mTvRight;
    @BindView(R.id.et_key)
    EditText     mEtKey;
    @BindView(R.id.iv_close)
    ImageView    mIvClose;
    /**
     * Hot-tag panel, shown while the key is empty; mLlResult is shown in its place once a
     * non-empty key is searched.
     */
    @BindView(R.id.ll_hot)
    LinearLayout mLlHot;
    @BindView(R.id.fl_tag)
    TagFlowLayout   mFlTag;
    @BindView(R.id.rc_list)
    RecyclerView    mRcList;
    @BindString(R.string.policy)
    String       mPolicy;
    /**
     * onViewClicked compares the right button's text with this string, so the text watcher must
     * keep that label equal to mCancel exactly while the input is empty.
     */
    @BindString(R.string.cancel)
    String       mCancel;
    @BindString(R.string.search)
    String       mSearch;
    @BindView(R.id.ll_result)
    LinearLayout mLlResult;
    /**
     * Section titles set on header rows in showSearchResult; mPolicy titles both the news group
     * and the policy group.
     */
    @BindString(R.string.article)
    String       mArticle;
    @BindString(R.string.info)
    String       mInfo;
    @BindString(R.string.mentor)
    String       mMentor;
    @BindString(R.string.company)
    String       mCompany;
    @BindString(R.string.course)
    String       mCourse;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        focusSearchInput();
        initResultList();
        initListeners();
    }

    private void focusSearchInput() {
        setImmersive(true);
        // Focus the search field and show the soft keyboard after a short delay
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The field is made focusable in touch mode before requestFocus so the
                        // keyboard has a focused view to attach to.
                        mEtKey.setFocusable(true);
                        mEtKey.setFocusableInTouchMode(true);
                        mEtKey.requestFocus();
                        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        manager.showSoftInput(mEtKey, 0);
                    }
                });
    }

    private void initResultList() {

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.cancel);
        final List<PoiEntity> poiList = new ArrayList<>();
        mFlTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag's name is read from the flow adapter's item, written into the field with
                // the cursor at its end, and searched right away.
                String name = ((PoiEntity) mFlTag.getAdapter().getItem(position)).getTagName();
                Logger.d("onTagClick: " + name, new Object[0]);
                mEtKey.setText(name);
                mEtKey.setSelection(name.length());
                search(mEtKey.getText().toString());
                hideKeyboard();
                return false;
            }
        });
        // Hot tags are fetched once when the screen starts; each tag inflates its own text view
        // from the flow key layout without attaching it, and the flow layout adds it.
        ApiRequest.getPoiList(new BaseObserver<List<PoiEntity>>(this, false) {
            @Override
            protected void onDataReceived(List<PoiEntity> dataList) {
                TagAdapter adapter = new TagAdapter<PoiEntity>(dataList) {
                    @Override
                    public View getView(FlowLayout parent, int position, PoiEntity poiEntity) {
                        TextView tvTag = (TextView) LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.iten_flow_key, mFlTag, false);
                        tvTag.setText(poiEntity.getTagName());
                        return tvTag;
                    }
                };
                mFlTag.setAdapter(adapter);
            }
        });

        mRcList.setLayoutManager(new LinearLayoutManager(this));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        mAdapter = new CollectAdapter(new ArrayList<>());
        AppUtils.setNoDataView(mAdapter, mRcList);
        mRcList.setAdapter(mAdapter);
    }

    private void initListeners() {
        mEtKey.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Matching only ACTION_UP runs one search per Enter press instead of one for key
                // down and one for key up; returning false leaves the key to the field's own
                // handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    search(mEtKey.getText().toString());
                }
                return false;
            }
        });
        mEtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input shows the cancel label and hides the clear icon; any text shows the
                // search label and the clear icon.
                if (TextUtils.isEmpty(s)) {
                    mTvRight.setText(mCancel);
                    mIvClose.setVisibility(View.GONE);
                } else {
                    mTvRight.setText(mSearch);
                    mIvClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows and result rows share this list, so the action is chosen by the
                // row's item type; a type with no case opens nothing.
                CollectItem collectItem = (CollectItem) adapter.getData().get(position);
                switch (collectItem.getItemType()) {
                    case CollectItem.TYPE_COURSE:
                        CourseEntity course = collectItem.getCourse();
                        startActivity(IntentRouter.getCourseDetailsIntent(SearchActivity.this,
                                course.getCourseId(), course.getCourseType()));
                        break;
                    case CollectItem.TYPE_COMPANY:
                        HomeCompanyEntity company = collectItem.getCompany();
                        startActivity(IntentRouter.getCompanyIntent(SearchActivity.this, company.getCompanyId()));
                        break;
                    case CollectItem.TYPE_TEACHER:
                        TeacherEntity teacher = collectItem.getTeacher();
                        startActivity(IntentRouter.getTeacherIntent(SearchActivity.this, teacher.getLecturerId()));
                        break;
                    // Both home-info item types hold a HomeInfoEntity: this type opens its file
                    // URL in a web page, while TYPE_HOME_INFO opens the policy news screen by info
                    // id.
                    case CollectItem.TYPE_HOME_INFO_ALT:
                        HomeInfoEntity school = collectItem.getHomeInfo();
                        startActivity(IntentRouter.getWebIntent(SearchActivity.this,
                                school.getFileUrl()));
                        break;
                    case CollectItem.TYPE_HOME_INFO:
                        HomeInfoEntity policy = collectItem.getHomeInfo();
                        startActivity(IntentRouter.getPolicyNewsIntent(SearchActivity.this, policy.getInfoId()));
                        break;
                    case CollectItem.TYPE_ARTICLE:
                        ArticleEntity article = collectItem.getArticle();
                        startActivity(IntentRouter.getCourseArticleIntent(SearchActivity.this, article.getArticleId(),
                                article.getArticleText()));
                        break;
                    case CollectItem.TYPE_WIKI_CONTENT:
                        WiKiContentEntity content = collectItem.getWikiContent();
                        startActivity(IntentRouter.getEntryContentIntent(SearchActivity.this,
                                content.getContentId()));
                        break;
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The ids are child views inside a row; each handler reads the entity it needs
                // from the row at this position.
                switch (view.getId()) {
                    case R.id.ll_collect:
                        cancelCollect(position);
                        break;
                    case R.id.ll_like:
                        toggleLike(position);
                        break;
                    case R.id.ll_share:
                        shareItem(position);
                        break;
                    case R.id.tv_follow:
                        toggleFollow(position);
                        break;
                }
            }
        });
    }

    private void toggleLike(final int position) {
        final HomeInfoEntity info = mAdapter.getData().get(position).getHomeInfo();
        // The request carries the wanted new state, the inverse of isYouLike; the local entity
        // changes only after a successful response, so a failed call leaves the row as it was.
        ApiRequest.likeNews(info.getInfoId(), !info.isYouLike(), new BaseObserver(this, false) {
            @Override
            protected void onDataReceived(Object o) {
                applyLikeChange((String) o);
            }

            protected void applyLikeChange(String data) {
                info.setYouLike(!info.isYouLike());
                // The count follows the flag after it was flipped: a liked item with 5 likes
                // becomes not liked, and 5 plus -1 gives 4; an unliked one with 5 becomes liked
                // with 6.
                info.setLikeNum(info.getLikeNum() + (!info.isYouLike() ? -1 : 1));
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    private void shareItem(final int position) {
        final HomeInfoEntity info = mAdapter.getData().get(position).getHomeInfo();
        final String infoId = info.getInfoId();
        String url = info.getFileUrl();
        String imgUrl = "";
        // Only the first comma-separated image is shared: "a.png,b.png" gives "a.png". The length
        // check matters for a value such as ",", which splits into an empty array and leaves
        // imgUrl empty.
        if (!TextUtils.isEmpty(info.getShowImgs())) {
            String[] imgUrls = info.getShowImgs().split(",");
            if (imgUrls.length > 0) {
                imgUrl = imgUrls[0];
            }
        }
        AppUtils.shareWeb(this, info.getInfoTitle(), info.getInfoIntro(), imgUrl, url, new UMShareListener() {
            @Override
            public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
                // The share count is raised and the row redrawn as soon as sharing starts, whether
                // or not the share later succeeds, fails or is cancelled.
                info.setShareNum(info.getShareNum() + 1);
                mAdapter.notifyItemChanged(position);
                // infoId is captured as a final local so this listener can pass it to the request
                // when sharing starts.
                ApiRequest.getStringY(infoId, new DataObserver<>(SearchActivity.this, false));
            }

            @Override
            public void onResult(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

            }
        });
    }

    private void cancelCollect(final int position) {
        final CollectItem item = mAdapter.getData().get(position);
        final HomeInfoEntity info = item.getHomeInfo();
        // The request sends the inverse of isYouCollect, and on success the row is taken out of
        // this list instead of having its flag flipped.
        ApiRequest.collectNews(info.getInfoId(), !info.isYouCollect(), new BaseObserver(this, false) {
            @Override
            protected void onDataReceived(Object o) {
                removeCollectItem((String) o);
            }

            protected void removeCollectItem(String data) {
                // The row is looked up again by its item, since the list may have shifted since
                // the click.
                int index = mAdapter.getData().indexOf(item);
                if (index < 0) {
                    return;
                }
                mAdapter.getData().remove(index);
                mAdapter.notifyItemRemoved(index);
            }
        });
    }

    private void toggleFollow(final int position) {
        final TeacherEntity teacher = mAdapter.getData().get(position).getTeacher();
        // As with likes, the wanted follow state is sent and the local entity changes only after a
        // successful response.
        ApiRequest.followLecturer(teacher.getLecturerId(), !teacher.isYouFollow(),
                new BaseObserver(this, false) {
                    @Override
                    protected void onDataReceived(Object o) {
                        applyFollowChange((String) o);
                    }

                    protected void applyFollowChange(String data) {
                        // The count is adjusted before the flag flips: a followed mentor with 10
                        // followers goes to 9 and becomes unfollowed; an unfollowed one with 10
                        // goes to 11.
                        teacher.setFollowNum(teacher.getFollowNum()
                                + (teacher.isYouFollow() ? -1 : 1));
                        teacher.setYouFollow(!teacher.isYouFollow());
                        mAdapter.notifyItemChanged(position);
                    }
                });
    }

    @OnClick(R.id.iv_close)
    public void onCleanInput() {
        // Clearing the text fires the text watcher, which restores the cancel label and hides the
        // clear icon.
        mEtKey.setText("");
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // The label itself tells which action is meant: it reads cancel only while the field is
        // empty, so the screen closes; otherwise the current text is searched.
        String leftStr = mTvRight.getText().toString();
        if (leftStr.equals(mCancel)) {
            onBack();
        } else {
            search(mEtKey.getText().toString());
        }
    }

    @Override
    protected boolean shouldInterceptBack() {
        onBackPressed();
        return true;
    }

    private void search(String key) {
        // Trimming makes whitespace-only input count as empty: "  " becomes "", which shows the
        // hot panel and a prompt instead of sending a request.
        key = key.trim();
        mLlHot.setVisibility(TextUtils.isEmpty(key) ? View.VISIBLE : View.GONE);
        mLlResult.setVisibility(TextUtils.isEmpty(key) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(key)) {
            ApiRequest.searchV2(key, new BaseObserver<Map<String, String>>(this) {
                @Override
                protected void onDataReceived(Map<String, String> resultMap) {
                    showSearchResult(resultMap);
                }
            });
        } else {
            mLlHot.setVisibility(View.VISIBLE);
            mLlResult.setVisibility(View.GONE);
            // Clearing the field also switches the right button back to the cancel label through
            // the text watcher.
            mEtKey.setText("");
            ToastUtils.showShortText(this, getString(R.string.please_input_search_content));
        }
    }

    /**
     * Builds the rows in a fixed order: courses, articles, wiki contents, news, policies,
     * companies, mentors. Each group is read from its key as a JSON array; a group whose parsed
     * list is null or empty adds nothing, not even a header. For example, two courses and nothing
     * else give three rows: the course header and two course rows.
     */
    public void showSearchResult(Map<String, String> resultMap) {
        List<CollectItem> searchResult = new ArrayList<>();
        List<CourseEntity> courses = JSON.parseArray(resultMap.get("courseList"), CourseEntity.class);
        if (courses != null && courses.size() != 0) {
            // The header row carries only the section title and goes just before the group's
            // entity rows.
            CollectItem item = new CollectItem();
            item.setText(mCourse);
            searchResult.add(item);
            for (CourseEntity data : courses) {
                CollectItem collectItem = new CollectItem();
                collectItem.setCourse(data);
                searchResult.add(collectItem);
            }
        }

        List<ArticleEntity> articles = JSON.parseArray(resultMap.get("articleList"), ArticleEntity.class);
        if (articles != null && articles.size() != 0) {
            CollectItem item = new CollectItem();
            item.setText(mArticle);
            searchResult.add(item);
            for (ArticleEntity data : articles) {
                CollectItem collectItem = new CollectItem();
                collectItem.setArticle(data);
                searchResult.add(collectItem);
            }
        }

        List<WiKiContentEntity> infos = JSON.parseArray(resultMap.get("contents"), WiKiContentEntity.class);
        if (infos != null && infos.size() != 0) {
            CollectItem item = new CollectItem();
            item.setText(mInfo);
            searchResult.add(item);
            for (WiKiContentEntity data : infos) {
                CollectItem collectItem = new CollectItem();
                collectItem.setWikiContent(data);
                searchResult.add(collectItem);
            }
        }

        // News and policies both produce HomeInfoEntity rows under the same mPolicy title, so
        // matching results can show two sections with that title.
        List<HomeInfoEntity> schools = JSON.parseArray(resultMap.get("news"), HomeInfoEntity.class);
        if (schools != null && schools.size() != 0) {
            CollectItem item = new CollectItem();
            item.setText(mPolicy);
            searchResult.add(item);
            for (HomeInfoEntity data : schools) {
                CollectItem collectItem = new CollectItem();
                collectItem.setHomeInfo(data);
                searchResult.add(collectItem);
            }
        }

        List<HomeInfoEntity> policys = JSON.parseArray(resultMap.get("policys"), HomeInfoEntity.class);
        if (policys != null && policys.size() != 0) {
            CollectItem item = new CollectItem();
            item.setText(mPolicy);
            searchResult.add(item);
            for (HomeInfoEntity data : policys) {
                CollectItem collectItem = new CollectItem();
                collectItem.setHomeInfo(data);
                searchResult.add(collectItem);
            }
        }

        List<HomeCompanyEntity> companys = JSON.parseArray(resultMap.get("companys"), HomeCompanyEntity.class);
        if (companys != null && companys.size() != 0) {
            CollectItem item = new CollectItem();
            item.setText(mCompany);
            searchResult.add(item);
            for (HomeCompanyEntity data : companys) {
                CollectItem collectItem = new CollectItem();
                collectItem.setCompany(data);
                searchResult.add(collectItem);
            }
        }

        List<TeacherEntity> teachers = JSON.parseArray(resultMap.get("bosses"), TeacherEntity.class);
        if (teachers != null && teachers.size() != 0) {
            CollectItem item = new CollectItem();
            item.setText(mMentor);
            searchResult.add(item);
            for (TeacherEntity data : teachers) {
                CollectItem collectItem = new CollectItem();
                collectItem.setTeacher(data);
                searchResult.add(collectItem);
            }
        }

        // The new rows replace any earlier result list in full, so positions held by earlier click
        // handlers no longer point at the same rows.
        mAdapter.setNewData(searchResult);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }
}
