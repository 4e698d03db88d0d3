/*
 * Shows one day of a course as a list of section headers, each followed by its video or article
 * points. createIntent packs the course, the day type (trial or full) and a share flag; initData
 * reads them back, sets the title and purchase button, then fetches the day from the server.
 * Tapping a video records its id, and a later RefreshEvent uses that id to look up the point in
 * pointMap and mark it studied. Event-bus subscribers handle sharing, buying and payment results;
 * a successful payment switches to the full type and reloads. While the activity is resumed, it
 * can ask the server whether to offer a share dialog.
 */
package com.selronex.school.course.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.course.content.adapter.CourseDayAdapter;
import com.selronex.school.course.content.bean.BuyConfirmEntity;
import com.selronex.school.course.content.bean.CourseDayEntity;
import com.selronex.school.course.content.bean.CourseHoursEntity;
import com.selronex.school.course.content.bean.CoursePointEntity;
import com.selronex.school.course.content.bean.LearnEntity;
import com.selronex.school.course.content.bean.VideoEntity;
import com.selronex.school.course.content.event.ShareClickEvent;
import com.selronex.school.course.content.item.SectionItem;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.event.PayResult;
import com.selronex.school.utils.event.RefreshEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.http.callback.DataObserver;
import com.selronex.school.utils.view.LearnShareDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDayActivity extends ToolbarActivity implements UMShareListener {
    /**
     * Sent as the day type in getCourseDay; TYPE_FULL is also compared against UserManager's state
     * in onLearn.
     */
    public static final int TYPE_TRY = 1;
    public static final int TYPE_FULL = 16;

    @IntDef({TYPE_TRY, TYPE_FULL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DayType {
    }

    @BindString(R.string.title_try)
    String mTry;
    @BindString(R.string.today_knowledge)
    String mPoint;
    @BindView(R.id.bt_purchase)
    Button mBtPurchase;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubTitle;

    /**
     * Starts from the TYPE extra and is changed by onPayEvent(PayResult); every reload sends its
     * current value.
     */
    private @DayType int type;
    /**
     * Read from the KEY2 extra; when true, each onResume schedules a share check.
     */
    private boolean needShare;

    /**
     * Id of the last tapped video; onLearn uses it as the pointMap key.
     */
    private String videoId;
    private BuyConfirmEntity courseEntity;
    private String courseTitle;

    /**
     * Filled by showCourseDay with video points only, keyed by video id. It is never cleared, so a
     * reload overwrites entries with the same id and keeps the others.
     */
    private Map<String, CoursePointEntity> pointMap = new HashMap<>();

    /**
     * True from onResume until onStop; read in the share-check callback, which may arrive after
     * the activity has stopped.
     */
    private volatile boolean resumed;

    /**
     * The extra keys here must match the ones read in initDayViews.
     */
    public static Intent createIntent(@DayType int daytype, BuyConfirmEntity courseEntity, boolean needShare,
                                      Context context) {
        Intent intent = new Intent(context, CourseDayActivity.class);
        intent.putExtra("KEY1", courseEntity);
        intent.putExtra("TYPE", daytype);
        intent.putExtra("KEY2", needShare);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        // Must run before loadCourseDay, which reads the type and courseEntity set here.
        initDayViews();
        loadCourseDay();
    }

    private void initDayViews() {
        mRcList.setLayoutManager(new LinearLayoutManager(this));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        Intent intent = getIntent();
        needShare = intent.getBooleanExtra("KEY2", false);
        courseEntity = intent.getParcelableExtra("KEY1");
        //noinspection ResourceType
        type = intent.getIntExtra("TYPE", TYPE_FULL);
        courseTitle = courseEntity.getCourseTitle();
        // For TYPE_TRY the title is the course title followed by mTry and the purchase button
        // shows; for TYPE_FULL it is the bare title and the button is gone.
        String subtitles = type == TYPE_FULL ? "" : mTry;
        mBtPurchase.setVisibility(type == TYPE_FULL ? View.GONE : View.VISIBLE);
        mTvTitle.setText(courseTitle + subtitles);
    }

    private void loadCourseDay() {
        ApiRequest.getCourseDay(type, courseEntity.getCourseId(), courseEntity.getCourseDayId(),
                new BaseObserver<CourseDayEntity>(this) {
                    @Override
                    protected void onDataReceived(CourseDayEntity data) {
                        showCourseDay(data);
                    }
                });
    }

    private void showCourseDay(CourseDayEntity data) {
        // Wraps the day's sort number, converted by AppUtils.toChineseNumber, in fixed text and
        // appends mPoint.
        mTvSubTitle.setText("第" + AppUtils.toChineseNumber(data.getSort()) + "课时" + mPoint);
        // Each hours entity adds one header row, then one row per point, so adapter positions
        // index straight into this list.
        List<SectionItem> items = new ArrayList<>();
        for (CourseHoursEntity entity : data.getHoursList()) {
            items.add(new SectionItem(true, entity.getPointName()));
            for (CoursePointEntity point : entity.getPointList()) {
                // content type 2 is a video, anything else is an article
                boolean isVideo = point.getContentType() == 2;
                if (isVideo) {
                    pointMap.put(point.getVideo().getVideoId(), point);
                }
                items.add(new SectionItem(isVideo ? point.getVideo() : point.getArticle()));
            }
        }
        // Each load builds a new adapter, replacing the previous list.
        CourseDayAdapter adapter = new CourseDayAdapter(items);
        mRcList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows are ignored; content rows open the video or article screen depending
                // on the entity's class.
                SectionItem item = (SectionItem) adapter.getData().get(position);
                if (!item.isHeader) {
                    if (item.t instanceof VideoEntity) {
                        // Stored before launching so a later RefreshEvent can find this point in
                        // pointMap.
                        videoId = ((VideoEntity) item.t).getVideoId();
                        startActivity(IntentRouter.getCourseVideoIntent(view.getContext(), videoId));
                    } else if (item.t instanceof ArticleEntity) {
                        startActivity(IntentRouter.getCourseArticleIntent(view.getContext(),
                                ((ArticleEntity) item.t).getArticleId(), ((ArticleEntity) item.t).getArticleText()));
                    }
                }
            }
        });
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }

    @OnClick(R.id.bt_purchase)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_purchase) {
            // Opens the buy-confirm dialog for the course entity this page was opened with.
            AppUtils.showBuyConfirmDialog(courseEntity, getSupportFragmentManager());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(ShareClickEvent event) {
        // Passes this activity as the share listener, so onStart below reports the share to the
        // server.
        AppUtils.shareWebWithThumbRes(this, "http://course.example",
                UserManager.getInstance().getUser().getNickName() + "强烈推荐: 学习助手APP",
                "我今天完成了" + courseTitle + "的学习,小伙伴一起来学习吧～"
                , R.mipmap.ic_launcher, AppConstants.shareMediaChannels, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayResult result) {
        Logger.d("onPayEvent: " + result.getSuccess());
        // A failed payment drops to TYPE_TRY without reloading; a successful one sets TYPE_FULL
        // and reloads so the full content replaces the trial.
        type = result.getSuccess() ? CourseDayActivity.TYPE_FULL : CourseDayActivity.TYPE_TRY;
        if (result.getSuccess()) {
            loadCourseDay();
        }
    }

    @Subscribe
    public void toPay(BuyConfirmEntity entity) {
        IntentRouter.launch(this, IntentRouter.getPayIntent(this, 1, entity.getCourseTitle(),
                String.valueOf(entity.getCourseId())));
    }

    @Subscribe
    public void onLearn(RefreshEvent event) {
        // Relies on videoId having been set by an earlier tap; the point comes from the most
        // recent load.
        CoursePointEntity point = pointMap.get(videoId);
        LearnEntity entity = point.getStudyContent();
        // Missing study content or a status of 0 counts as unlearned; the study sign-in is sent
        // only when the user's state also equals TYPE_FULL.
        boolean unLearn = entity == null || entity.getStudyStatus() == 0;
        boolean isFull = UserManager.getInstance().getState() == CourseDayActivity.TYPE_FULL;
        if (unLearn && isFull) {
            ApiRequest.signStudy(String.valueOf(point.getContentId()), new DataObserver(this));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_day;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (needShare) {
            // Emits once after the timer delay, then runs checkShowShare on the main thread.
            Observable.timer(1000, TimeUnit.MICROSECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            checkShowShare();
                        }
                    });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared in onStop rather than onPause, so the dialog can still appear while the activity
        // is only partly hidden.
        resumed = false;
    }

    private void checkShowShare() {
        ApiRequest.canShareHour(courseEntity.getCourseDayId(), new BaseObserver<Boolean>(this, false) {
            @Override
            protected void onDataReceived(Boolean data) {
                // Shows the dialog only if the server allows it and the activity is still resumed
                // when the answer arrives.
                if (data && resumed) {
                    new LearnShareDialog().show(CourseDayActivity.this.getSupportFragmentManager(), "KEY4");
                }
            }

            @Override
            protected void showErrorHint(String message) {

            }
        });
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // A refresh reloads the day with the current type.
        loadCourseDay();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // The share is reported when it starts, not when it succeeds; the remaining share
        // callbacks do nothing.
        ApiRequest.shareHour(courseEntity.getCourseDayId(),
                new DataObserver(this, false));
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share API, whose share flows complete through onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
