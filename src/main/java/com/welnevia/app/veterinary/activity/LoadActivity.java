/*
 * Acts as the launch screen. On the first run it shows an agreement dialog. Its left button
 * records that the first run is over, registers the WeChat API, hands that API to the application
 * object and continues. Its right button closes this screen. Later runs skip the dialog. Either
 * way, runApp waits one second on a new thread, then opens MainActivity and finishes this screen.
 */
package com.welnevia.app.veterinary.activity;

import android.os.Bundle;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.base.MyApplication;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.view.FirstDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoadActivity extends BaseActivity {

    private FirstDialog firstDialog;//第一次进入阅读协议页面
    private IWXAPI msgApi;//微信

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_load);
        if (SpUtils.getFirstEnter(this)) { //第一次进入需要阅读协议
            firstDialog = new FirstDialog(this);
            firstDialog.show();
            firstDialog.setOnDialogListener(new FirstDialog.DialogListener() {
                @Override
                public void onLeftButton() {
                    // The first-run flag is cleared only on acceptance, so declining shows the
                    // dialog again on the next launch.
                    SpUtils.saveIsFristEnter(false, LoadActivity.this);
                    msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    MyApplication.getInstance().setMsgApi(msgApi);
                    runApp();
                }

                @Override
                public void onRightButton() {
                    finish();
                }
            });
        } else {
            runApp();
        }
    }

    private void runApp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The one-second pause keeps the launch layout visible; an interrupt only cuts
                    // the wait short, and navigation still happens.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                goToActivity(MainActivity.class);
                finish();
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity, for example when the right
        // button finishes it.
        if (firstDialog != null) {
            firstDialog.dismiss();
            firstDialog = null;
        }
    }
}
