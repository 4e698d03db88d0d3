/*
 * Settings screen. On creation, and again on each onRestart, it shows a fixed version label, sets
 * the push switch from JPush's stopped state, and shows the notification hint only when the system
 * has the app's notifications turned off. Toggling the switch resumes or stops JPush at once, so
 * the switch follows the push state from then on. A single click handler routes taps on the bound
 * rows: logout with an ExitEvent posted on EventBus, a Bugly upgrade check, the agreement and
 * privacy web pages, the about screen, the phone dialer, and the system notification settings.
 */
package com.selronex.school.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.event.ExitEvent;
import com.suke.widget.SwitchButton;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends ToolbarActivity {

    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.sw_push)
    SwitchButton mSwPush;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindString(R.string.the_latest_version)
    String mVersionHint;

    @Override
    protected void setupTitle(TextView tvTitle) {
        // The title is a fixed string set in code, not read from a string resource.
        tvTitle.setText("设置");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initToolbar(true);
        // updateStatus runs before bindPushSwitch, so the first setChecked happens while no
        // listener is attached and makes no resumePush or stopPush call.
        updateStatus();
        bindPushSwitch();
    }

    private void updateStatus() {
        mTvVersion.setText("0.5.5");
        // The switch shows the inverse of isPushStopped: checked means JPush is running.
        mSwPush.setChecked(!JPushInterface.isPushStopped(this));
        boolean notificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // The hint is visible only when notifications are blocked at the system level. Tapping it
        // opens openNotificationSettings, and onRestart re-checks the state when the user comes
        // back.
        mTvHint.setVisibility(notificationEnabled ? View.GONE : View.VISIBLE);
    }

    private void bindPushSwitch() {
        mSwPush.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    JPushInterface.resumePush(SettingActivity.this);
                } else {
                    JPushInterface.stopPush(SettingActivity.this);
                }
            }
        });
    }

    @OnClick({R.id.tv_version, R.id.tv_hint, R.id.rl_user, R.id.rl_privacy, R.id.bt_out,
            R.id.rl_version, R.id.rl_about, R.id.rl_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_out:
                // Local logout comes first, then the ExitEvent goes to every EventBus subscriber
                // of that type, and only then does the login screen open.
                UserManager.getInstance().logout(this);
                EventBus.getDefault().post(new ExitEvent());
                startActivity(IntentRouter.getWxLoginIntent(this));
                break;
            case R.id.rl_version:
                UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
                // Bugly's upgrade flow starts only when Bugly already holds upgrade info whose
                // versionCode is above 27. With null info or a lower code, the "latest version"
                // toast is shown instead. For example, versionCode 28 calls checkUpgrade, while 27
                // shows the toast.
                if (upgradeInfo != null && upgradeInfo.versionCode > 27) {
                    Beta.checkUpgrade(true, false);
                } else {
                    ToastUtils.showShortText(this, mVersionHint);
                }
                break;
            case R.id.rl_user:
                IntentRouter.launch(this,
                        IntentRouter.getWebIntent(this, "http://app.service.example/h5/userAgreement2.html"));
                break;
            case R.id.rl_privacy:
                IntentRouter.launch(this,
                        IntentRouter.getWebIntent(this, "http://app.service.example/h5/privacyPolicy2.html"));
                break;
            case R.id.rl_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.rl_service:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:00000000000"));
                // The dial intent carries FLAG_ACTIVITY_NEW_TASK, so the dialer opens in its own
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_hint:
                openNotificationSettings();
                break;
            default:
                break;
        }
    }

    /**
     * The settings intent depends on the API level. On O and up it uses the app notification
     * settings action with a package extra. On M through N it attaches only the package and uid
     * extras. Any exception thrown while building or starting it is caught, and the app details
     * settings screen for this package opens instead. The fallback's own startActivity is not
     * inside the try.
     */
    public void openNotificationSettings() {
        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to the app details screen
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reading status here lets a change made in system settings update the hint and switch
        // when the user returns.
        updateStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }
}
