/*
 * Pays for one order: it creates the order from the intent's extras, shows its name and total,
 * lets the user pick "tenpay" or "alipay", and starts the matching payment. loadOrder parses the
 * server's "orderObj" JSON into an OrderEntity. showOrder stores the order id and whether the
 * total is zero, which pay uses to choose between the free-order request and a signed payment. The
 * payByAlipay result comes back as a PayResult event handled by onPayEvent, which shows a toast
 * and finishes the screen. refreshData runs loadOrder again.
 */
package com.selronex.school.utils.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.course.content.bean.OrderEntity;
import com.selronex.school.course.content.bean.PayEntity;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.event.PayResult;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.ApiSubscriber;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.http.callback.PayObserver;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付页
 */
public class PayActivity extends ToolbarActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.iv_wx)
    ImageView mIvWx;
    @BindView(R.id.iv_ali)
    ImageView mIvAli;
    @BindView(R.id.rl_ali)
    RelativeLayout mRlAli;

    /**
     * Defaults to "tenpay", so that option shows as selected until the user taps another.
     */
    String payType = "tenpay";
    /**
     * Holds the result of comparing 0.00 with the order total; it starts at 1, so a pay tap before
     * the order loads never takes the free path.
     */
    int amountCompare = 1;
    private long orderId;

    /**
     * The order id is put as an int under KEY3, and loadOrder reads it back with getIntExtra,
     * using -1 when it is absent.
     */
    public static Intent createIntent(Context context, int orderId,
                                      String orderName,
                                      String param) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("KEY1", orderName);
        intent.putExtra("KEY2", param);
        intent.putExtra("KEY3", orderId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        initView();
        loadOrder();
    }

    private void initView() {
        updatePayIcons(payType);
        mTvTitle.setText(R.string.payment_order);
        String name = getIntent().getStringExtra("KEY1");
        mTvName.setText(name);
    }

    private void loadOrder() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("KEY1");
        mTvName.setText(name);
        String param = intent.getStringExtra("KEY2");
        int orderId = intent.getIntExtra("KEY3", -1);
        // The reply is a map whose "orderObj" entry holds the order as a JSON string.
        ApiRequest.addOrder(param, orderId, new BaseObserver<Map<String, String>>(this) {
            @Override
            protected void onDataReceived(Map<String, String> map) {
                OrderEntity entity = JSON.parseObject(map.get("orderObj"), OrderEntity.class);
                showOrder(entity);
            }
        });
    }

    private void showOrder(OrderEntity entity) {
        // This id, not the one from the intent, is the one the payment requests use.
        orderId = entity.getOrderId();
        mTvMoney.setText(entity.getTotalFee());
        BigDecimal bigDecimal = new BigDecimal(entity.getTotalFee());
        // compareTo ignores scale, so totals of "0" and "0.00" both give 0 and mark a free order;
        // "12.50" gives -1 and marks a paid one.
        amountCompare = new BigDecimal("0.00").compareTo(bigDecimal);
    }

    private void updatePayIcons(String payType) {
        // Any value other than "tenpay" marks the second icon as selected.
        boolean isWx = "tenpay".equals(payType);
        mIvWx.setImageResource(isWx ? R.mipmap.select_pay : R.mipmap.normal_pay);
        mIvAli.setImageResource(isWx ? R.mipmap.normal_pay : R.mipmap.select_pay);
    }

    @OnClick({R.id.rl_wx, R.id.rl_ali, R.id.bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                payType = "tenpay";
                updatePayIcons(payType);
                break;
            case R.id.rl_ali:
                payType = "alipay";
                updatePayIcons(payType);
                break;
            case R.id.bt_pay:
                pay();
                break;
        }
    }

    private void pay() {
        // A zero total skips payment signing and asks the server to settle the order for free.
        if (amountCompare == 0) {
            ApiRequest.payFree(String.valueOf(orderId),
                    new BaseObserver<String>(this) {
                        @Override
                        protected void onDataReceived(String s) {
                            onPayDone(s);
                        }

                        protected void onPayDone(String result) {
                            // Success marks the user as initialized and shows a toast; unlike
                            // onPayEvent, this path does not finish the screen.
                            UserManager.getInstance().setInitialized(true);
                            ToastUtils.showShortRes(PayActivity.this, R.string.pay_success);

                        }
                    });
        } else {
            // The chosen payType and the stored order id go into the sign request; PayObserver
            // decides which of its two callbacks receives the PayEntity.
            ApiRequest.getPaySign(payType, orderId, new PayObserver(this) {
                        @Override
                        protected void onPaySuccess(PayEntity payEntity) {
                            AppUtils.payByWechat(PayActivity.this, payEntity, new ApiSubscriber());
                        }

                        @Override
                        protected void onPayRequired(PayEntity payEntity) {
                            AppUtils.payByAlipay(PayActivity.this, payEntity, new ApiSubscriber() {
                                @Override
                                public void onNext(Object o) {
                                    // The raw result is cast to a string map and wrapped in a
                                    // PayResult, so onPayEvent handles it on the main thread.
                                    handleAliResult((Map<String, String>) o);
                                }

                                public void handleAliResult(Map<String, String> result) {
                                    EventBus.getDefault().post(new PayResult(result));
                                }
                            });
                        }
                    });
        }
    }


    @Override
    protected void refreshData() {
        super.refreshData();
        loadOrder();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayResult result) {
        // Success and failure both end with finish(), so the screen closes after any reported
        // result.
        if (result.getSuccess()) {
            UserManager.getInstance().setInitialized(true);
            ToastUtils.showShortRes(this, R.string.pay_success);
        } else {
            ToastUtils.showShortRes(this, R.string.pay_failed);
        }
        finish();
    }
}
