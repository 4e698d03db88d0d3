/*
 * Shows one circle post: a header with author, text, images and like, comment and share counts,
 * followed by its comments and an input line for new comments or replies. initData builds the
 * header inside the comment list, then starts the detail request, then wires the listeners;
 * bindDetail fills everything from the response. Taps on the header, the send button and the
 * toolbar's follow action all go through onViewClicked. Like, follow and comment requests change
 * local state only after the server answers, then post a LoginEvent.
 */
package com.selronex.school.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.home.bean.OtherEntity;
import com.selronex.school.social.adapter.CommentAdapter;
import com.selronex.school.social.adapter.SocialImageAdapter;
import com.selronex.school.social.bean.CommentEntity;
import com.selronex.school.social.bean.SocialCircleEntry;
import com.selronex.school.social.bean.SocialContentEntry;
import com.selronex.school.social.bean.SocialImgEntity;
import com.selronex.school.user.UserManager;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyGridItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 介绍圈子头信息，详情
 * Activity
 */

public class SocialContentActivity extends ToolbarActivity implements UMShareListener {

    /**
     * The id is stored under "KEY1", the same key loadContent reads back.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, SocialContentActivity.class);
        intent.putExtra("KEY1", id);
        return intent;
    }

    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.iv_input)
    ImageView mIvInput;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.bt_send)
    Button mBtSend;
    @BindString(R.string.jump_key)
    String mJumpString;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initHeader();
        loadContent();
        bindListeners();
    }

    /**
     * Its single header view holds the whole post, so the post scrolls together with its comments.
     */
    private CommentAdapter commentAdapter;

    /**
     * Views of the header layout, found once in initHeader and filled later in bindDetail.
     */
    CircleImageView headView;
    TextView circleView;
    ImageView likeIcon;
    TextView likeCountView;
    LinearLayout likeLayout;
    ImageView commentIcon;
    TextView commentCountView;
    LinearLayout commentLayout;
    TextView contentView;
    ImageView shareIcon;
    TextView shareCountView;
    TextView nameView;
    TextView desView;
    TextView articleTitleView;
    RecyclerView imageList;
    TextView timeView;
    LinearLayout shareLayout;
    View articleLine;

    /**
     * Must run before loadContent, because bindDetail writes into the header views found here.
     */
    private void initHeader() {
        initToolbar(true);
        mRcList.setLayoutManager(new LinearLayoutManager(this));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        commentAdapter = new CommentAdapter(new ArrayList<>());
        // The local named headView is the whole header layout; the field of the same name is set
        // just below to its avatar image. Passing mRcList with attach false gives the header
        // RecyclerView layout params without adding it to the list.
        View headView = LayoutInflater.from(this).inflate(R.layout.social_content_head, mRcList, false);
        this.headView = headView.findViewById(R.id.iv_head);
        circleView = headView.findViewById(R.id.tv_circle);
        likeIcon = headView.findViewById(R.id.iv_like);
        likeCountView = headView.findViewById(R.id.tv_like);
        likeLayout = headView.findViewById(R.id.ll_like);
        commentIcon = headView.findViewById(R.id.iv_comment);
        commentCountView = headView.findViewById(R.id.tv_comment);
        commentLayout = headView.findViewById(R.id.ll_comment);
        contentView = headView.findViewById(R.id.tv_content);
        shareIcon = headView.findViewById(R.id.iv_share);
        shareCountView = headView.findViewById(R.id.tv_share);
        nameView = headView.findViewById(R.id.tv_name);
        desView = headView.findViewById(R.id.tv_des);
        shareLayout = headView.findViewById(R.id.ll_share);
        articleTitleView = headView.findViewById(R.id.tv_article_title);
        articleLine = headView.findViewById(R.id.tv_article_line);
        imageList = headView.findViewById(R.id.rc_img);
        timeView = headView.findViewById(R.id.tv_time);
        commentAdapter.addHeaderView(headView);
        mRcList.setAdapter(commentAdapter);
    }

    private String contentId;

    /**
     * Re-reads the id from the intent on every call, so refreshData can simply call this again.
     */
    private void loadContent() {
        contentId = getIntent().getStringExtra("KEY1");
        ApiRequest.getGroupContentDetail(contentId, new BaseObserver<Map<String, String>>(this, false) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                bindDetail(data);
            }
        });
    }

    /**
     * Runs after initHeader, since the item click listener goes on commentAdapter.
     */
    private void bindListeners() {
        mEtInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The input icon shows only while the field lacks focus.
                mIvInput.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            }
        });
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is enabled whenever the field holds at least one character,
                // including only spaces.
                mBtSend.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Scroll the list along when the input line moves, e.g. when the keyboard opens
        mLine.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // lastLineY stays 0 until a layout reports a non-zero position, so the first such
                // layout only records it.
                int y = (int) mLine.getY();
                if (lastLineY == 0) {
                    lastLineY = y;
                } else if (y != lastLineY) {
                    int x = (int) mRcList.getX();
                    // Example: the line moves from 1800 to 1200 with scrollY 0, so dy = 0 + 1800 -
                    // 1200 = 600 and the list scrolls 600 pixels further down its content.
                    int dy = mRcList.getScrollY() + lastLineY - y;
                    // X-->from left to right positive  Y-->from top to bottom positive
                    mRcList.scrollBy(x, dy);
                    lastLineY = y;
                }
            }
        });
        // A tap on someone else's comment makes it the reply target and opens the keyboard; a tap
        // on one's own comment does nothing.
        commentAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            CommentEntity comment = (CommentEntity) adapter.getData().get(position);
            if (!comment.getUserId().equals(String.valueOf(UserManager.getInstance().getUser().getUserId()))) {
                replyUserId = comment.getUserId();
                replyCommentId = comment.getCommentId();
                replyName = comment.getName();
                focusInput(mEtInput);
            }
        });
    }

    /**
     * Both are set by bindDetail and stay null until the detail arrives; onViewClicked and
     * onCreateOptionsMenu read them.
     */
    private String groupId;
    private String authorId;

    /**
     * The map holds three JSON strings, "group", "content" and "comments", each parsed on its own,
     * so any of them may be missing.
     */
    private void bindDetail(Map<String, String> data) {
        SocialCircleEntry group = JSON.parseObject(data.get("group"), SocialCircleEntry.class);
        if (group != null) {
            mTvTitle.setText(group.getGroupName());
            following = group.isYouFollow();
            groupId = group.getGroupId();
            // The action bar rebuilds the toolbar's menu through onCreateOptionsMenu, so a menu
            // inflated straight into the toolbar would be cleared there.
            invalidateOptionsMenu();
            circleView.setText("#" + group.getGroupName());
            circleView.setOnClickListener(v -> startActivity(IntentRouter.getCircleIntent(this, groupId)));
        } else {
            // With no circle, groupId stays null and no follow menu is shown.
            circleView.setVisibility(View.GONE);
        }

        SocialContentEntry content = JSON.parseObject(data.get("content"), SocialContentEntry.class);
        if (content != null) {
            timeView.setText(AppUtils.formatTimeAgo(content.getCreateTime()));
            OtherEntity author = content.getAuthor();
            if (author != null) {
                authorId = author.getUserId();
                ImageLoader.loadImage(author.getUserHeadImg(), headView);
                headView.setOnClickListener(v -> startActivity(IntentRouter.getOtherUserIntent(this, authorId)));
                nameView.setText(author.getNickName());
                desView.setText(author.getUserDes());
            }
            contentView.setText(content.getArticleContent());
            // These three header rows reach onViewClicked through these listeners; the comment row
            // has no case there and falls to the default, which focuses the input.
            commentLayout.setOnClickListener(this::onViewClicked);
            likeLayout.setOnClickListener(this::onViewClicked);
            shareLayout.setOnClickListener(this::onViewClicked);
            // Like state and counts come from the server here and are then changed locally by
            // onViewClicked and sendComment.
            liked = content.isYouLike();
            likeCount = content.getLikeNum();
            updateLikeState();
            commentCount = content.getCommentNum();
            commentCountView.setText("" + commentCount);
            // Content type 1 shows the image grid; any other type hides it and shows the article
            // title.
            if (content.getContentType() == 1) {
                bindImages(content);
            } else {
                imageList.setVisibility(View.GONE);
                articleTitleView.setText(content.getArticleTitle());
            }
        }
        List<CommentEntity> comments = JSON.parseArray(data.get("comments"), CommentEntity.class);
        // An empty or missing list leaves the adapter as it was, so a refresh that returns no
        // comments keeps the old ones.
        if (comments != null && comments.size() != 0) {
            commentAdapter.setNewData(comments);
        }
    }

    /**
     * Set only for image posts that have images; otherwise it stays null and sharing passes null
     * as the image.
     */
    private String firstImageUrl;

    private void bindImages(SocialContentEntry content) {
        articleLine.setVisibility(View.GONE);
        articleTitleView.setVisibility(View.GONE);
        List<SocialImgEntity> images = content.getImgs();
        if (images != null && images.size() != 0) {
            firstImageUrl = images.get(0).getImgUrl();
            // Three images per row.
            imageList.setLayoutManager(new GridLayoutManager(this, 3));
            imageList.addItemDecoration(new EmptyGridItemDecoration());
            SocialImageAdapter adapter = new SocialImageAdapter(images);
            // Any child click opens the image viewer at that position with the URLs of all images
            // in the grid.
            adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (BaseQuickAdapter adapter1, View view, int position) -> {
                List<SocialImgEntity> imgs = adapter1.getData();
                ArrayList<String> imgUrls = new ArrayList<>();
                for (SocialImgEntity img : imgs) {
                    imgUrls.add(img.getImgUrl());
                }
                IntentRouter.startImageTransition(this, position, mJumpString, view, imgUrls, 16);
            });
            imageList.setAdapter(adapter);
        }
    }

    /**
     * Follow state of the circle, set by bindDetail and flipped by toggleFollow after the server
     * answers.
     */
    private boolean following;

    /**
     * The circle's follow button, once bindDetail has a circle.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // groupId is null until bindDetail runs, so the first menu is empty; invalidateOptionsMenu
        // in bindDetail calls this again with the circle known.
        if (groupId != null) {
            getMenuInflater().inflate(R.menu.circle_focus, menu);
            updateFocusMenu();
        }
        return true;
    }

    /**
     * Expects the circle_focus menu to be inflated already: getItem(0) fails on an empty menu.
     * Call it only after onCreateOptionsMenu inflates it.
     */
    private void updateFocusMenu() {
        MenuItem item = mToolbar.getMenu().getItem(0);
        item.getActionView().setOnClickListener(this::onViewClicked);
        AppUtils.setFocusState(this, item.getActionView().findViewById(R.id.tv_focus), following);
    }

    /**
     * Flag 1 is InputMethodManager.SHOW_IMPLICIT.
     */
    public void focusInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 1);
    }

    /**
     * Draws liked and likeCount, e.g. liked with 6 likes shows the selected icon and "6次".
     */
    private void updateLikeState() {
        likeIcon.setImageResource(liked ? R.mipmap.wiki_like_select : R.mipmap.wiki_like);
        int textColor = liked ? R.color.home_text_select : R.color.wiki_icon;
        likeCountView.setTextColor(getColor(textColor));
        likeCountView.setText(likeCount + "次");
    }

    /**
     * ButterKnife binds only the send button here; the other cases are reached through listeners
     * set in bindDetail and updateFocusMenu.
     */
    @OnClick(R.id.bt_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_send:
                sendComment();
                break;
            case R.id.iv_head:
                startActivity(IntentRouter.getOtherUserIntent(this, authorId));
                break;
            case R.id.ll_focus:
                toggleFollow();
                break;
            case R.id.ll_like:
                // The request asks for the opposite of the current state. Example: not liked with
                // 5 likes sends true, and on success becomes liked with 6.
                ApiRequest.likeGroupContent(contentId, !liked, new BaseObserver(this, false) {
                    @Override
                    protected void onDataReceived(Object data) {
                        applyLike((String) data);
                    }

                    protected void applyLike(String data) {
                        liked = !liked;
                        likeCount += liked ? 1 : -1;
                        updateLikeState();
                        // This activity also receives LoginEvent, so its own like marks it for
                        // reload.
                        EventBus.getDefault().post(new LoginEvent());
                    }
                });
                break;
            case R.id.ll_share:
                UserEntity user = UserManager.getInstance().getUser();
                // The link carries the post id and the current user's nickname; the share title
                // uses the author name already shown in the header.
                String shareUrl = String.format("http://share.example/edu-h5/circleShare.html?id=%1$s&nickName=%2$s",
                        contentId, user.getNickName());
                AppUtils.shareWeb(this, "分享一条" + nameView.getText().toString() + "的圈子动态",
                        contentView.getText().toString(), firstImageUrl, shareUrl, this);
                break;
            case R.id.tv_circle:
                startActivity(IntentRouter.getCircleIntent(this, groupId));
                break;
            // Any id without a case, such as the comment row, opens the keyboard on the input
            // field.
            default:
                focusInput(mEtInput);
                break;
        }
    }

    /**
     * Does nothing before bindDetail has found a circle; on success flips following and redraws
     * the menu button.
     */
    private void toggleFollow() {
        if (groupId != null) {
            ApiRequest.followGroup(groupId, !following, new BaseObserver(this, false) {
                @Override
                protected void onDataReceived(Object data) {
                    applyFollow((String) data);
                }

                protected void applyFollow(String data) {
                    following = !following;
                    updateFocusMenu();
                    EventBus.getDefault().post(new LoginEvent());
                }
            });
        }
    }

    /**
     * Any LoginEvent, including those this activity posts after likes, follows and comments, sets
     * needReload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent messageEvent) {
        needReload = true;
    }

    /**
     * loadContent reads the id from the intent again and rebinds the whole page.
     */
    @Override
    protected void refreshData() {
        super.refreshData();
        loadContent();
    }

    /**
     * A reply target equal to the current user is dropped first, so the comment is sent as a
     * top-level one.
     */
    private void sendComment() {
        String currentUserId = String.valueOf(UserManager.getInstance().getUser().getUserId());
        if (currentUserId.equals(replyUserId)) {
            clearReplyTarget();
        }
        String content = mEtInput.getText().toString().trim();
        // The text is trimmed and the field cleared before the request; the captured content is
        // reused in the callback.
        mEtInput.setText("");
        ApiRequest.addGroupComment(contentId,
                replyCommentId,
                content,
                new BaseObserver(this, false) {
                    @Override
                    protected void onDataReceived(Object data) {
                        applyComment((String) data);
                    }

                    // Reads the reply fields when the answer arrives, so they are cleared only
                    // after the entry is built.
                    protected void applyComment(String data) {
                        SocialCommentEntry comment = new CommentEntity();
                        comment.setName(UserManager.getInstance().getUser().getNickName());
                        comment.setUserId(currentUserId);
                        comment.setReplyName(replyName);
                        comment.setReplyId(replyUserId);
                        comment.setComment(content);
                        commentCount++;
                        commentCountView.setText("" + commentCount);
                        commentAdapter.addData(comment);
                        commentAdapter.notifyDataSetChanged();
                        // The header sits at adapter position 0, so the newest comment is at the
                        // data size.
                        mRcList.scrollToPosition(commentAdapter.getData().size());
                        clearReplyTarget();
                        EventBus.getDefault().post(new LoginEvent());
                    }
                });
    }

    /**
     * Empty strings mean no reply target; sendComment and the reply fields' defaults use the same
     * convention.
     */
    private void clearReplyTarget() {
        replyUserId = "";
        replyName = "";
        replyCommentId = "";
    }

    /**
     * replyCommentId starts as null, while the other two start as empty strings.
     */
    private String replyUserId = "";
    private String replyCommentId;
    private String replyName = "";

    private int likeCount;
    private int commentCount;

    /**
     * Last y position of the input line seen by the layout listener; 0 means not recorded yet.
     */
    private int lastLineY;
    private boolean liked;

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_content;
    }

    /**
     * The share callbacks that follow have empty bodies.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
