/*
 * Copies the order's seven JSON fields into a WeChat PayReq, checks that WeChat is installed, then
 * registers the order's app id and sends the request.
 */
package com.welnevia.app.veterinary.utils;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welnevia.app.veterinary.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands a decrypted WeChat order to WeChat for payment; the result comes back to WXPayEntryActivity.
 */
public class PayUtils {

    /**
     * Any missing key makes getString throw JSONException before WeChat is contacted, so the
     * caller has to handle it.
     */
    public static void weiXinPay(Activity activity, String order) throws JSONException {
        JSONObject json = new JSONObject(order);
        PayReq req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
        // Without WeChat installed, the user sees only a long toast and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, R.string.toast_no_wechat, Toast.LENGTH_LONG).show();
            return;
        }
        // The app id is registered from the order itself, right before sendReq.
        api.registerApp(req.appId);
        api.sendReq(req);
    }
}
