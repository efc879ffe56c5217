/*
 * Shows the payment result screen and receives WeChat Pay responses through IWXAPIEventHandler.
 * The intent is passed to an IWXAPI created here, both on first launch and on any later intent.
 * onResp either posts a WxPaySuccess event or shows a cancel or failure toast, then closes.
 */
package com.welnevia.app.veterinary.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.mode.WxPaySuccess;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {

    private IWXAPI api;
    @BindView(R.id.title_text)
    TextView tvTitle;
    @BindView(R.id.back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_vip)
    RelativeLayout mRlVip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        ButterKnife.bind(this);
        tvTitle.setText("支付结果");
        rlBack.setOnClickListener(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it, then handles it the same way
        // onCreate does.
        setIntent(intent);
        api.handleIntent(intent, this);

    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // The response is cast to PayResp. Code 0 posts WxPaySuccess(true), -2 shows the cancel
        // toast and -1 shows the failure toast. Any other code matches no case, so the activity
        // stays open until the back button is tapped.
        int errCode = ((PayResp) resp).errCode;
        switch (errCode) {
            case 0:
                EventBus.getDefault().post(new WxPaySuccess(true));
                finish();
                break;
            case -2:
                showtoast("支付取消");
                mRlVip.setVisibility(View.GONE);
                this.finish();
                break;
            case -1:
                showtoast("支付失败");
                mRlVip.setVisibility(View.GONE);
                this.finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        this.finish();
    }
}
