/*
 * Handles logging in with a phone number, or binding a phone number in TYPE_BIND mode; the mode
 * passed to newIntent decides which controls are shown. sendCode requests an SMS code and starts a
 * 60-second countdown on the code button. doLogin validates the inputs and posts them through
 * ApiRequest.userLogin with the JPush registration id, plus the stored WxInfoEntity tokens in bind
 * mode. The isSendingCode and isLoggingIn flags block repeat requests while one is in flight.
 * Agreement state is shared between the check icon and BooleanEvent messages.
 */
package com.selronex.school.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.selronex.school.R;
import com.selronex.school.base.BaseActivity;
import com.selronex.school.login.bean.WxInfoEntity;
import com.selronex.school.user.UserManager;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.event.BooleanEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.ApiSubscriber;
import com.selronex.school.utils.http.callback.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneActivity extends BaseActivity {
    /**
     * These modes are accepted by newIntent and read back from the "TYPE" extra; a missing extra
     * falls back to TYPE_LOGIN.
     */
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_BIND = 2;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.bt_skip)
    Button mBtSkip;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.bt_next)
    Button mBtNext;
    @BindView(R.id.tv_wx)
    TextView mTvWx;
    @BindView(R.id.tv_auth)
    TextView mTvAuth;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.iv_check)
    ImageView mIvCheck;
    @BindString(R.string.verification_code_sent_successfully)
    String mSendCode;
    @BindString(R.string.please_enter_correct_phone_number)
    String mPhoneHint;
    @BindString(R.string.please_enter_the_correct_verification_code)
    String mInputCode;
    /**
     * Raised before a code request and cleared when its loading ends or the countdown completes;
     * while it is true, sendCode returns at once.
     */
    private boolean isSendingCode;
    /**
     * Guards doLogin against repeat taps. It is cleared on each early return and in the login
     * observer's dismissLoading.
     */
    private boolean isLoggingIn;
    private int type;

    /**
     * The mode is stored as an int extra under "TYPE", which initData reads back.
     */
    public static Intent newIntent(Context context, @PhoneMode int mode) {
        Intent intent = new Intent(context, PhoneActivity.class);
        intent.putExtra("TYPE", mode);
        return intent;
    }

    /**
     * Captured in doOnSubscribe so that onDestroy can stop the timer before it touches a destroyed
     * view.
     */
    private Disposable timerDisposable;
    /**
     * Starts out agreed. It is toggled by the check icon and overwritten by BooleanEvent messages,
     * and doLogin refuses to proceed while it is false.
     */
    private boolean isAgreed = true;

    @OnClick({R.id.bt_next, R.id.bt_skip, R.id.ll_back, R.id.tv_wx, R.id.iv_check, R.id.tv_auth, R.id.tv_describe, R.id.tv_aware})
    public void onViewClicked(View view) {
        // Only the navigation cases set an intent. A non-null intent both starts the target and
        // finishes this screen.
        Intent intent = null;
        switch (view.getId()) {
            // Back and the wx link share one target, so either leaves this screen for the wx login
            // screen.
            case R.id.ll_back:
            case R.id.tv_wx:
                intent = IntentRouter.getWxLoginIntent(this);
                break;
            case R.id.bt_skip:
                // Skipping records state 1 on the user manager before going home.
                UserManager.getInstance().setState(1);
                intent = IntentRouter.getHomeIntent(this);
                break;
            case R.id.bt_next:
                doLogin();
                break;
            case R.id.iv_check:
                isAgreed = !isAgreed;
                updateCheckIcon();
                break;
            case R.id.tv_describe:
            case R.id.tv_aware:
                AppUtils.showAgreementDialog(getSupportFragmentManager());
                break;
            case R.id.tv_auth:
                sendCode();
                break;
        }

        if (intent != null) {
            startActivity(intent);
            finish();
        }
    }

    private void updateCheckIcon() {
        mIvCheck.setImageResource(isAgreed ? R.mipmap.login_check : R.mipmap.login_normal);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        type = getIntent().getIntExtra("TYPE", TYPE_LOGIN);
        applyType(type);
    }

    private void applyType(int type) {
        // Bind mode shows back and a bind title. Login mode shows the wx link, and offers skip
        // only while the user manager reports it is not initialized.
        if (type == TYPE_BIND) {
            mLlBack.setVisibility(View.VISIBLE);
            mTvTitle.setText(R.string.bind_phone);
        } else {
            if (!UserManager.getInstance().isInitialized()) {
                mBtSkip.setVisibility(View.VISIBLE);
            }
            mTvTitle.setText(R.string.login_more_exciting);
            mTvWx.setVisibility(View.VISIBLE);
        }
    }

    private void doLogin() {
        // Returns silently while a login is pending; an unchecked agreement opens the agreement
        // dialog instead.
        if (isLoggingIn) return;
        if (!isAgreed) {
            AppUtils.showAgreementDialog(getSupportFragmentManager());
            return;
        }
        isLoggingIn = true;
        String phone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();

        // Keeps only the last 11 characters, so a pasted 8613812345678 becomes 13812345678. The
        // result is written back with the cursor at the end.
        if (phone.length() > 11) {
            phone = phone.substring(phone.length() - 11, phone.length());
            mEtPhone.setText(phone);
            mEtPhone.setSelection(phone.length());
        }

        // Any message is left to isValidPhone, which receives the hint text. The flag is reset on
        // each early return so the next tap can try again.
        if (!AppUtils.isValidPhone(this, mPhoneHint, phone)) {
            isLoggingIn = false;
            return;
        }

        // The code is only checked for emptiness here.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortText(this, mInputCode);
            isLoggingIn = false;
            return;
        }

        // The wx fields stay empty strings and expiresIn stays -1 unless the mode is bind and wx
        // info is stored.
        String regId = JPushInterface.getRegistrationID(this);
        String openid = "", refreshToken = "", accessToken = "";
        int expiresIn = -1;
        if (type == TYPE_BIND) {
            WxInfoEntity wxInfo = UserManager.getInstance().getWxInfo();
            if (wxInfo != null) {
                openid = wxInfo.getOpenid();
                accessToken = wxInfo.getAccessToken();
                refreshToken = wxInfo.getRefreshToken();
                expiresIn = wxInfo.getExpiresIn();
            }
        }

        // On success the user is passed to UserManager.login and this screen closes.
        // dismissLoading reopens doLogin for another attempt.
        ApiRequest.userLogin(phone, regId, openid, code, accessToken, refreshToken,
                expiresIn,
                new BaseObserver<UserEntity>(this) {

                    @Override
                    protected void onDataReceived(UserEntity o) {
                        UserManager.getInstance().login(PhoneActivity.this, o);
                        PhoneActivity.this.finish();
                    }

                    @Override
                    protected void dismissLoading() {
                        super.dismissLoading();
                        isLoggingIn = false;
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BooleanEvent event) {
        // Mirrors the event value into isAgreed and the icon on the main thread.
        isAgreed = event.getValue();
        updateCheckIcon();
    }

    private void sendCode() {
        if (isSendingCode) return;
        // Matches only exactly 11 digits: a leading 1, a second and third digit from the listed
        // groups, then eight more digits.
        String regex = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(16[6-7])|(17[0,3,5-8])|(18[0-9])|(19[1,8-9]))\\d{8}$";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        String phone = mEtPhone.getText().toString();
        if (phone.length() > 11) {
            phone = phone.substring(phone.length() - 11, phone.length());
            mEtPhone.setText(phone);
            mEtPhone.setSelection(phone.length());
        }
        // The check runs after trimming, so 8613812345678 is tested as 13812345678.
        if (!pattern.matcher(phone).matches()) {
            ToastUtils.showShortText(this, getString(R.string.please_enter_correct_phone_number));
            return;
        }
        // The flag is raised before the isValidPhone gate and dropped again if that gate fails.
        isSendingCode = true;

        if (!AppUtils.isValidPhone(this, mPhoneHint, phone)) {
            isSendingCode = false;
            return;
        }
        // On success a toast is shown with the application context and the countdown starts. After
        // dismissLoading clears the flag, the disabled code button keeps new requests away until
        // the countdown ends.
        ApiRequest.getVerificationCode(phone, new BaseObserver<String>(this) {
            @Override
            protected void onDataReceived(String s) {
                ToastUtils.showShortText(PhoneActivity.this.getApplication(), mSendCode);
                startCountdown();
            }

            @Override
            protected void dismissLoading() {
                isSendingCode = false;
                super.dismissLoading();
            }
        });
    }

    private void startCountdown() {
        // The button is disabled and labelled 60s at once, before the first tick arrives.
        mTvAuth.setEnabled(false);
        mTvAuth.setText("60s");
        // Emits 0 to 59, one value per second starting immediately, and delivers them on the main
        // thread so the view can be updated.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        timerDisposable = d;
                    }
                })
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        updateCountdown((Long) o);
                    }

                    public void updateCountdown(Long o) {
                        // The subtraction runs before the string concatenation, so tick 0 shows
                        // 60s and the last tick, 59, shows 1s.
                        String msg = 60L - o + "s";
                        mTvAuth.setText(msg);
                    }

                    @Override
                    public void onComplete() {
                        // After the 60th tick the label resets, the button is enabled again and a
                        // new code may be requested.
                        mTvAuth.setText(R.string.get_auth);
                        mTvAuth.setEnabled(true);
                        isSendingCode = false;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone;
    }

    /**
     * Restricts newIntent's mode argument to the two constants at compile time; it is not kept at
     * run time.
     */
    @IntDef({TYPE_LOGIN, TYPE_BIND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PhoneMode {

    }

}
