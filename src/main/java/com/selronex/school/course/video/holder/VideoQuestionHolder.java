/*
 * Shows a video's question list with paging, likes and a box for posting new questions. The
 * constructor copies the first batch of questions, and init then builds the list, asks for the
 * next page and wires the listeners, in that order because the listeners attach to the adapter
 * that setupList creates. The page field is shared by the load-more listener and the error
 * handler: it is raised before each request and lowered again when one fails. Likes and new
 * questions change the adapter's data in place after the server answers, without reloading the
 * list.
 */
package com.selronex.school.course.video.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.course.comment.QuestionAdapter;
import com.selronex.school.course.comment.bean.QuestionEntity;
import com.selronex.school.user.UserManager;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoQuestionHolder extends BindableView {
  @BindView(R.id.et_input) EditText mEtInput;
  @BindView(R.id.bt_send) Button mBtSend;
  @BindView(R.id.rc_list) RecyclerView mRcList;
  QuestionAdapter adapter;
  /**
   * A list owned by this holder and handed to QuestionAdapter in setupList, so that adding to or
   * removing from the caller's list later does not affect it.
   */
  private List<QuestionEntity> questions = new ArrayList<>();
  private String videoId;
  // next page to request
  private int page = 2;

  public VideoQuestionHolder(List<QuestionEntity> questions, String videoId) {
    // A null list leaves the question list empty instead of failing.
    if (questions != null) this.questions.addAll(questions);
    this.videoId = videoId;
  }

  @Override
  protected View createView(ViewGroup container) {
    return LayoutInflater.from(context).inflate(R.layout.video_question_list, container, false);
  }

  @Override
  protected void init() {
    setupList();
    // Requests page 2 straight after setup, on top of the questions given to the constructor.
    loadQuestions();
    setupListeners();
  }

  private void setupList() {
    mRcList.setLayoutManager(new LinearLayoutManager(context));
    adapter = new QuestionAdapter(questions);
    mRcList.setAdapter(adapter);
    AppUtils.setNoDataView(adapter, mRcList);
  }

  private void loadQuestions() {
    ApiRequest.getQuestionList(
        1,
        videoId,
        page,
        new BaseObserver<List<QuestionEntity>>(context, false) {
          @Override
          protected void onDataReceived(List<QuestionEntity> val) {
            // A null or empty result marks the end of paging through loadMoreEnd, while a
            // non-empty one is appended and load-more stays on.
            if (val != null && val.size() != 0) {
              adapter.addData(val);
              adapter.notifyDataSetChanged();
              adapter.loadMoreComplete();
              adapter.setEnableLoadMore(true);
            } else {
              adapter.loadMoreEnd();
            }
          }

          @Override
          protected void showErrorHint(String message) {
            super.showErrorHint(message);
            // Example: a failed request for page 3 sets page back to 2, so the next load-more asks
            // for 3 again; if the first request for page 2 fails, page drops to 1 and the next
            // load-more asks for 2.
            if (page > 1) {
              page--;
              adapter.loadMoreFail();
            }
          }
        });
  }

  private void setupListeners() {
    mEtInput.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Send is enabled only while the box holds text, so clearing the box after posting
            // disables it again.
            mBtSend.setEnabled(s.length() > 0);
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
    adapter.setOnLoadMoreListener(
        new BaseQuickAdapter.RequestLoadMoreListener() {
          @Override
          public void onLoadMoreRequested() {
            // Moves to the next page before the request; a failed request moves it back, so that
            // page is asked for again.
            page++;
            loadQuestions();
          }
        },
        mRcList);
    adapter.setOnItemChildClickListener(
        new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
            // Final so that the like callback below can update this same item after the request
            // returns.
            final QuestionEntity question =
                (QuestionEntity) adapter.getData().get(position);
            switch (view.getId()) {
              case R.id.iv_head:
                context.startActivity(
                    IntentRouter.getOtherUserIntent(context, question.getUserId()));
                break;
              case R.id.iv_star:
                // Sends the wanted state, which is the opposite of the current one; the local flag
                // and count change only once the server answers.
                ApiRequest.likeQuestion(
                    question.getQuestionId(),
                    !question.isYouLike(),
                    new BaseObserver(context, false) {
                      @Override
                      protected void onDataReceived(Object obj) {
                        toggleLike((String) obj);
                      }

                      protected void toggleLike(String result) {
                        // Example: an unliked question with 5 likes becomes liked with 6, and a
                        // liked one with 6 becomes unliked with 5, because the sign follows the
                        // new flag.
                        question.setYouLike(!question.isYouLike());
                        question.setLikeNum(
                            question.getLikeNum() + (!question.isYouLike() ? -1 : 1));
                        adapter.notifyItemChanged(position);
                      }
                    });
                break;
            }
          }
        });
  }

  @OnClick(R.id.bt_send)
  public void onViewClicked(View view) {
    // Final so that the success callback can build the new item from the same text that was sent.
    final String content = mEtInput.getText().toString();
    String videoId = this.videoId;
    ApiRequest.addQuestion(
        1,
        videoId,
        videoId,
        content,
        new BaseObserver(context, false) {
          @Override
          protected void onDataReceived(Object obj) {
            addQuestion((String) obj);
          }

          protected void addQuestion(String questionId) {
            // Builds the item locally from the returned id and the signed-in user, so that it
            // appears without fetching the list again.
            UserEntity user = UserManager.getInstance().getUser();
            QuestionEntity question = new QuestionEntity();
            question.setQuestionId(questionId);
            question.setQuestionContent(content);
            question.setCreateTime(System.currentTimeMillis());
            QuestionEntity.UserBean userBean = new QuestionEntity.UserBean();
            userBean.setNickName(user.getNickName());
            userBean.setUserHeadImg(user.getUserHeadImg());
            userBean.setUserId(String.valueOf(user.getUserId()));
            question.setUser(userBean);
            // Inserted at the top of the list, and clearing the input then disables the send
            // button through the text watcher.
            adapter.addData(0, question);
            mEtInput.setText("");
          }
        });
  }
}
