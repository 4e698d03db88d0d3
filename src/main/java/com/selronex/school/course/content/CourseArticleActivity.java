/*
 * Shows one course article: a WebView page loaded from the article's H5 address, its title, age
 * and question count, and a paged list of questions under it. initData builds the views, requests
 * the article details, then attaches listeners. The detail response fills the article, the
 * collected flag and the first batch of questions through showArticle. Later pages come from
 * loadQuestions through the adapter's load-more callback, with page as the shared cursor that
 * refreshData resets to 1. Share and collect clicks do nothing until a detail response has set
 * article. Posting a question, liking one or toggling collection change local state only after the
 * server replies.
 */
package com.selronex.school.course.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.course.comment.QuestionAdapter;
import com.selronex.school.course.comment.bean.QuestionEntity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.user.UserManager;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyFirstItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程文章界面
 */
public class CourseArticleActivity extends ToolbarActivity implements UMShareListener {

    /**
     * 是否公开
     */
    private static final String PUBLIC_VALUE = "1";
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_h1)
    TextView mTvH1;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.rl_share)
    RelativeLayout mRlShare;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.rl_quest)
    RelativeLayout mRlQuest;
    @BindView(R.id.et_input)
    EditText mEtInput;

    @BindView(R.id.bt_send)
    Button mBtSend;
    @BindView(R.id.web_view)
    WebView mWebView;
    //文章id
    private String articleId;
    /**
     * Starts empty in setupViews; showArticle replaces its data and loadQuestions appends to it.
     */
    private QuestionAdapter questionAdapter;
    /**
     * Number of the last question page requested. Questions that come with the detail response
     * count as page 1, so the first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * 收藏？
     */
    private boolean collected;
    /**
     * 文章实体
     */
    private ArticleEntity article;
    /**
     * 公开？
     */
    private boolean publicEnabled;
    @BindColor(R.color.white)
    int mTitleColor;
    @BindString(R.string.this_article_related_courses)
    String mCourseTitle;

    /**
     * The article id is stored under the TYPE extra, which setupViews reads back into articleId;
     * the course id goes under KEY1.
     */
    public static Intent createIntent(Context context, String articleId, String courseId) {
        Intent intent = new Intent(context, CourseArticleActivity.class);
        intent.putExtra("TYPE", articleId);
        intent.putExtra("KEY1", courseId);
        return intent;
    }

    /**
     * setupViews must run first: it reads articleId for the detail request and creates
     * questionAdapter, which setListeners and the detail callback both use.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setupViews();
        loadArticle();
        setListeners();
    }

    private void setupViews() {
        setImmersive(true);
        articleId = getIntent().getStringExtra("TYPE");
        // TITLE
        mTvTitle.setText(R.string.article);
        mTvTitle.setTextColor(getResources().getColor(R.color.new_title));

        // web view
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A wide viewport with overview mode scales the page to fit the screen width; JavaScript
        // and DOM storage are turned on for the page's scripts.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        //list
        questionAdapter = new QuestionAdapter(new ArrayList<>());
        mRcList.setLayoutManager(new LinearLayoutManager(this));
        mRcList.addItemDecoration(new EmptyFirstItemDecoration());
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        mRcList.setAdapter(questionAdapter);
        AppUtils.setNoDataView(questionAdapter, mRcList);
    }

    private void loadArticle() {
        // Each value in the response map is its own JSON string, so every part is parsed
        // separately into its bean type.
        ApiRequest.getArticleDetails(articleId, new BaseObserver<Map<String, String>>(this) {
            @Override
            protected void onDataReceived(Map<String, String> dataMap) {
                ArticleEntity articleObj = JSON.parseObject(dataMap.get("articleObj"), ArticleEntity.class);
                TeacherEntity lecturerObj = JSON.parseObject(dataMap.get("lecturerObj"), TeacherEntity.class);
                CourseEntity courseObj = JSON.parseObject(dataMap.get("courseObj"), CourseEntity.class);
                List<QuestionEntity> questions = JSON.parseArray(dataMap.get("questions"), QuestionEntity.class);
                collected = JSON.parseObject(dataMap.get("isCollect"), Boolean.class);
                showArticle(articleObj, lecturerObj, courseObj, questions);
            }
        });
    }

    private void setListeners() {
        questionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the question at the clicked position from the adapter's current data, so
                // it matches what the row shows.
                QuestionEntity question = (QuestionEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_head:
                        startActivity(IntentRouter.getOtherUserIntent(CourseArticleActivity.this, question.getUserId()));
                        break;
                    case R.id.iv_star:
                        // Sends the opposite of the current like state; the local flag and count
                        // change only in the success callback.
                        ApiRequest.likeQuestion(question.getQuestionId(), !question.isYouLike(), new BaseObserver<String>(CourseArticleActivity.this, false) {

                            @Override
                            protected void onDataReceived(String dataString) {
                                onLikeSuccess(dataString);
                            }

                            protected void onLikeSuccess(String dataString) {
                                question.setYouLike(!question.isYouLike());
                                // The flag is already flipped here, so a new like adds one and an
                                // unlike subtracts one; for example 3 likes on an unliked question
                                // become 4.
                                question.setLikeNum(question.getLikeNum() + (question.isYouLike() ? 1 : -1));
                                adapter.notifyItemChanged(position);
                            }
                        });
                        break;
                }
            }
        });
        // Advances the cursor before loading; if the request fails, loadQuestions steps it back so
        // a retry asks for the same page.
        questionAdapter.setOnLoadMoreListener(() -> {
            page += 1;
            loadQuestions();
        }, mRcList);
        mEtInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                // The share entry shows only when the input is unfocused and the article is
                // public; while typing, the send button replaces the collect star.
                mRlShare.setVisibility(focused || !publicEnabled ? View.GONE : View.VISIBLE);
                mBtSend.setVisibility(focused ? View.VISIBLE : View.GONE);
                mIvCollect.setVisibility(focused ? View.GONE : View.VISIBLE);
            }
        });
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled only for non-empty text, so clearing the field after a post
                // disables it again.
                mBtSend.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void loadQuestions() {
        ApiRequest.getQuestionList(2, articleId, page, new BaseObserver<List<QuestionEntity>>(this, false) {
            @Override
            protected void onDataReceived(List<QuestionEntity> data) {
                // A null or empty page ends load-more, so the adapter stops asking for further
                // pages.
                if (data == null || data.size() == 0) {
                    questionAdapter.loadMoreEnd();
                } else {
                    // the Collection overload appends to the existing list
                    questionAdapter.addData((Collection<QuestionEntity>) data);
                    questionAdapter.notifyDataSetChanged();
                    questionAdapter.loadMoreComplete();
                    questionAdapter.setEnableLoadMore(true);
                }
            }

            @Override
            protected void showErrorHint(String message) {
                super.showErrorHint(message);
                // Only load-more requests have page above 1. Stepping back undoes the increment
                // made by the load-more listener, and loadMoreFail lets the adapter offer a retry.
                if (page > 1) {
                    page -= 1;
                    questionAdapter.loadMoreFail();
                }
            }
        });
    }

    private void showArticle(ArticleEntity article, TeacherEntity teacher, CourseEntity course, List<QuestionEntity> questions) {
        this.article = article;
        // Stores the article first so later clicks and question-count updates can use it; the page
        // body itself comes from the article's H5 address.
        mWebView.loadUrl(article.getH5Url());
        mTvH1.setText(article.getArticleTile());
        mTvTime.setText(AppUtils.formatTimeAgo(article.getReleaseTime()));
        // Comparing from the constant means a null public status gives false instead of throwing.
        publicEnabled = PUBLIC_VALUE.equals(article.getPublicStatus());
        mRlShare.setVisibility(publicEnabled ? View.VISIBLE : View.GONE);
        updateCollectIcon();
        // setNewData replaces the whole list, so after refreshData the first batch takes the place
        // of any pages loaded earlier.
        questionAdapter.setNewData(questions);
        updateQuestionNum();
    }

    /**
     * 更新问题数量
     */
    private void updateQuestionNum() {
        // The count is wrapped in full-width brackets with a unit suffix; a count of 5 shows as
        // "（5条）".
        mTvNumber.setText("（" + article.getQuestionNum() + "条）");
    }

    /**
     * 更新收藏图标
     */
    private void updateCollectIcon() {
        mIvCollect.setImageResource(collected ? R.mipmap.policy_selected_star : R.mipmap.policy_not_star);
    }

    @OnClick({R.id.iv_collect, R.id.rl_share, R.id.bt_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_send:
                // The text is read once here so the success callback builds the new question from
                // what was actually sent.
                String content = mEtInput.getText().toString();
                ApiRequest.addQuestion(2, articleId, articleId, content,
                        new BaseObserver<String>(this, false) {

                            @Override
                            protected void onDataReceived(String data) {
                                onSubmitSuccess(data);
                            }

                            protected void onSubmitSuccess(String data) {
                                // Builds a local question from the returned id, the sent text, the
                                // current time and the signed-in user's profile, so it shows
                                // without reloading the list.
                                UserEntity user = UserManager.getInstance().getUser();
                                QuestionEntity question = new QuestionEntity();
                                question.setQuestionId(data);
                                question.setQuestionContent(content);
                                question.setCreateTime(System.currentTimeMillis());
                                QuestionEntity.UserBean userBean = new QuestionEntity.UserBean();
                                userBean.setNickName(user.getNickName());
                                userBean.setUserHeadImg(user.getUserHeadImg());
                                userBean.setUserId(String.valueOf(user.getUserId()));
                                question.setUser(userBean);
                                // Inserted at index 0 so the new question appears at the top of
                                // the list.
                                questionAdapter.addData(0, question);
                                questionAdapter.notifyDataSetChanged();
                                // Increments the article's count locally to keep the header in
                                // step with the inserted row.
                                article.setQuestionNum(article.getQuestionNum() + 1);
                                updateQuestionNum();
                                // Clearing the text fires onTextChanged with an empty string,
                                // which disables the send button.
                                mEtInput.setText("");
                            }
                        });
                break;
            case R.id.rl_share:
                if (article == null){
                    return;
                }
                UserEntity user = UserManager.getInstance().getUser();
                // With no signed-in user, the nickname part of the share link is empty.
                String nick = user != null ? user.getNickName() : "";
                // The share link combines the article id and the nickname; the title, text and
                // launcher icon fill the share card, and this activity receives the share
                // callbacks.
                AppUtils.shareWebWithThumbRes(this, String.format("http://app.school-share.example/edu-h5/article.html?id=%1$s&nickName=%2$s",
                        article.getArticleId(), nick), article.getArticleTile(),
                        article.getArticleText(), R.mipmap.ic_launcher, AppConstants.shareMediaChannels, this);
                break;
            case R.id.iv_collect:
                if (article == null){
                    return;
                }
                // Requests the opposite of the current state; collected flips only in the success
                // callback.
                ApiRequest.collectCourse("1", article.getArticleId(), !collected, new BaseObserver<Map<String, String>>(this, false) {
                    @Override
                    protected void onDataReceived(Map<String, String> data) {
                        collected = !collected;
                        updateCollectIcon();
                        // Posts a LoginEvent, which this activity also handles in onMessageEvent.
                        EventBus.getDefault().post(new LoginEvent());
                    }
                });
                break;
        }
    }

    @Override
    protected int getNavStyle() {
        return NAV_GRAY_BACK;
    }

    @Override
    protected boolean shouldInterceptBack() {
        // Back first walks the WebView's own page history and reports the back press as handled;
        // only when there is no history does it return false.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Handles LoginEvent on the main thread by setting the inherited needReload flag.
        needReload = true;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Resets the cursor so the questions from the fresh detail response count as page 1 again.
        page = 1;
        loadArticle();
    }

    /**
     * The share listener callbacks have empty bodies, so a share's outcome changes nothing on this
     * screen.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // 分享
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // 分享结果
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // 分享错误
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // 分享取消
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each activity result on to the share SDK, which needs it to complete shares
        // started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the base class finishes its own teardown.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_article;
    }
}
