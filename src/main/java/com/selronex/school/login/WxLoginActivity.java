/*
 * Drives sign-in through the WeChat open SDK. initData registers the app id and hands the
 * launching intent to the SDK. The WeChat button sends an authorization request, and the answer
 * reaches onResp either here or through onNewIntent. A successful code goes to ApiRequest.wxLogin
 * along with the JPush registration id. onDataReceived then either logs the user in, or stores the
 * WeChat info and opens the phone screen in bind mode.
 */
package com.selronex.school.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.selronex.school.R;
import com.selronex.school.base.BaseActivity;
import com.selronex.school.login.bean.WxLoginEntity;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sign-in through WeChat, or on to the phone login. A WeChat code is exchanged with the server: a
 * bound account logs in at once, an unbound one goes on to bind a phone number.
 */
public class WxLoginActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        // registerApp has to run before sendReq so the SDK ties requests to this app id; both
        // calls read the wx_app_id resource.
        api.registerApp(getString(R.string.wx_app_id));
        // Passing the starting intent to the SDK lets an authorization result that launched this
        // activity reach onResp.
        api.handleIntent(getIntent(), this);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        findViewById(R.id.bt_wx).setOnClickListener(listener);
        findViewById(R.id.tv_phone).setOnClickListener(listener);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_wx:
                // Without the WeChat app installed, no request is sent; a toast explains why and
                // the click handling ends.
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showShortRes(this, R.string.wx_not_installed);
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = getPackageName();
                api.sendReq(req);
                break;
            case R.id.tv_phone:
                // The phone screen opens in login mode, and this screen finishes so Back does not
                // return to it.
                startActivity(IntentRouter.getPhoneIntent(this, PhoneActivity.TYPE_LOGIN));
                finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before the SDK parses it for a
        // result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only an authorization response with ERR_OK carries a usable code. Any other response
        // type or error code, such as a user cancel, shows the failure toast.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            wxLogin(((SendAuth.Resp) baseResp).code);
        } else {
            ToastUtils.showShortRes(this, R.string.wx_login_failed);
        }
    }

    private void wxLogin(String code) {
        ApiRequest.wxLogin(code, JPushInterface.getRegistrationID(this), new BaseObserver<WxLoginEntity>(this) {
            @Override
            protected void onDataReceived(WxLoginEntity entity) {
                // A non-null user logs in at once. A null user means the account is not yet bound,
                // so the WeChat info is kept in UserManager for the bind step on the phone screen.
                if (entity.getUser() != null) {
                    UserManager.getInstance().login(WxLoginActivity.this, entity.getUser());
                } else {
                    UserManager.getInstance().setWxInfo(entity.getWxInfo());
                    startActivity(IntentRouter.getPhoneIntent(WxLoginActivity.this, PhoneActivity.TYPE_BIND));
                }
                // This screen finishes on both branches once the server has answered.
                finish();
            }
        });
    }
}
