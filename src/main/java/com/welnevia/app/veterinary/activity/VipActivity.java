/*
 * Shows the membership status for members, and otherwise a purchase screen for choosing a plan and
 * starting a WeChat payment. initView decides once which panel is visible. A plan tap records its
 * choice in buyType through switchView, and pay_go posts an order with the user's phone, title, a
 * fixed type and buyType. The reply is a comma-separated byte list, which is decrypted and handed
 * to PayUtils.weiXinPay. The payment result comes back as a WxPaySuccess event on the EventBus,
 * registered in onCreate and unregistered in onDestroy; on success the member flag is saved and
 * the screen closes.
 */
package com.welnevia.app.veterinary.activity;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.constants.Url;
import com.welnevia.app.veterinary.http.OkHttpClientManager;
import com.welnevia.app.veterinary.http.PostUtil;
import com.welnevia.app.veterinary.mode.WxPaySuccess;
import com.welnevia.app.veterinary.utils.JsonUtils;
import com.welnevia.app.veterinary.utils.PayUtils;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.utils.rsa.RSAUtils;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.vip_out_date)
    TextView vipOutDate;
    @BindView(R.id.pay_one_image)
    ImageView payOneImage;
    @BindView(R.id.pay_two_image)
    ImageView payTwoImage;
    @BindView(R.id.pay_three_image)
    ImageView payThreeImage;
    @BindView(R.id.pay_one)
    RelativeLayout payOne;
    @BindView(R.id.pay_two)
    RelativeLayout payTwo;
    @BindView(R.id.pay_three)
    RelativeLayout payThree;
    @BindView(R.id.liner_pay)
    LinearLayout linerPay;
    @BindView(R.id.liner_vip)
    LinearLayout linerVip;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.pay_tv_one)
    TextView payTvOne;
    @BindView(R.id.pay_tv_two)
    TextView payTvTwo;
    @BindView(R.id.pay_tv_three)
    TextView payTvThree;
    @BindView(R.id.pay_money)
    TextView payMoney;

    /**
     * Defaults to 2, so an order placed without tapping a plan uses plan 2; switchView overwrites
     * it.
     */
    private int buyType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so payment events reach only a live
        // instance.
        EventBus.getDefault().register(this);
        initView();
    }

    @OnClick({R.id.back, R.id.pay_go, R.id.pay_one, R.id.pay_three, R.id.pay_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pay_go:
                getWeChatOrderInfo(getString(R.string.app_name));
                break;
            case R.id.pay_one:
                switchView(1);
                break;
            case R.id.pay_three:
                switchView(3);
                break;
            case R.id.pay_two:
                switchView(2);
                break;
        }
    }

    private void initView() {
        // Decided once, in onCreate; the screen closes after a successful payment instead of
        // switching panels.
        if (SpUtils.getVip(this)) {
            linerPay.setVisibility(View.GONE);
            linerVip.setVisibility(View.VISIBLE);
            // Status bar colouring through the window is available only from API 21, so older
            // devices keep the default colour.
            if (Build.VERSION.SDK_INT >= 21)
                setStatusBarColor(VipActivity.this, R.color.theme);
            relHead.setBackgroundColor(getResources().getColor(R.color.theme));
            titleText.setText(getString(R.string.vip));
            imgBack.setImageResource(R.mipmap.back_white);
            titleText.setTextColor(getResources().getColor(R.color.white));
            vipOutDate.setText(getString(R.string.vip_time) + SpUtils.getExpirationDate(this));
        } else {
            linerPay.setVisibility(View.VISIBLE);
            linerVip.setVisibility(View.GONE);
            titleText.setText(getString(R.string.pay));
            // setFlags replaces all paint flags with strike-through plus anti-alias, so these
            // labels render as crossed-out prices.
            payTvOne.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            payTvTwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            payTvThree.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

    }

    /**
     * 1 and 2 highlight those plans, and any other value highlights plan three; buyType keeps the
     * raw value, and that value is what the order sends.
     */
    public void switchView(int vip) {
        this.buyType = vip;
        if (vip == 1) {
            payMoney.setText(getString(R.string.money_one));
            payOne.setBackgroundResource(R.drawable.shape_vip_true);
            payTwo.setBackgroundResource(R.drawable.shape_vip_false);
            payThree.setBackgroundResource(R.drawable.shape_vip_false);
            payOneImage.setVisibility(View.VISIBLE);
            payTwoImage.setVisibility(View.GONE);
            payThreeImage.setVisibility(View.GONE);
        } else if (vip == 2) {
            payMoney.setText(getString(R.string.money_two));
            payOne.setBackgroundResource(R.drawable.shape_vip_false);
            payTwo.setBackgroundResource(R.drawable.shape_vip_true);
            payThree.setBackgroundResource(R.drawable.shape_vip_false);
            payOneImage.setVisibility(View.GONE);
            payTwoImage.setVisibility(View.VISIBLE);
            payThreeImage.setVisibility(View.GONE);
        } else {
            payMoney.setText(getString(R.string.money_three));
            payOne.setBackgroundResource(R.drawable.shape_vip_false);
            payTwo.setBackgroundResource(R.drawable.shape_vip_false);
            payThree.setBackgroundResource(R.drawable.shape_vip_true);
            payOneImage.setVisibility(View.GONE);
            payTwoImage.setVisibility(View.GONE);
            payThreeImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called with the app name as the order title; the loading view is hidden on every outcome
     * below.
     */
    public void getWeChatOrderInfo(String title) {
        showloading(getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SpUtils.getPhone(this));
        map.put("title", title);
        // The type field is always 16, and buyType is sent as its decimal string, for example "2".
        map.put("type", String.valueOf(16));
        map.put("buyType", buyType + "");
        PostUtil.post(this, Url.CREATE_WX_ORDER_URL, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                showtoast(getString(R.string.toast_not_net));
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // A status of 1 means an order was created; any other status, like a decrypt
                // failure, ends with the order_fail toast.
                if (JsonUtils.getStatus(response) == 1) {
                    try {
                        // the order data arrives as comma-separated encrypted bytes
                        String[] arr = JsonUtils.getData(response).split(",");
                        // Each token is parsed as a signed byte: "12,-5" becomes {12, -5}. A token
                        // outside -128 to 127, or one that is not a number, throws and is caught
                        // below.
                        byte[] b = new byte[arr.length];
                        for (int i = 0; i < arr.length; i++) {
                            b[i] = Byte.parseByte(arr[i]);
                        }
                        // The decrypted bytes are turned into a string using the platform default
                        // charset and passed on as the payment request.
                        String str = new String(RSAUtils.decryptByPrivateKey2(b, "YOUR_RSA_PRIVATE_KEY"));
                        hideloading();
                        // Loading is hidden before the payment SDK takes over, so it is not left
                        // showing behind the payment UI.
                        PayUtils.weiXinPay(VipActivity.this, str);
                    } catch (Exception e) {
                        hideloading();
                        e.printStackTrace();
                        showtoast(getString(R.string.order_fail));
                    }
                } else {
                    hideloading();
                    showtoast(getString(R.string.order_fail));
                }
            }
        }, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPaySuccess event) {
        if (event.isPaySuccess()) {
            SpUtils.saveIsVip(true, this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
