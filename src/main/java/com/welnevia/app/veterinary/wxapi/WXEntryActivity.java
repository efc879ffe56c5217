/*
 * Receives the result of a WeChat authorization request and turns it into an app login. onCreate
 * hands the launching intent to the shared IWXAPI, which calls onResp. On success, the returned
 * code is exchanged for an access token, the token fetches the WeChat profile, and the profile is
 * posted to the app's login endpoint. Each step starts the next from its network callback, so the
 * chain runs strictly in order. Every failure or finished login shows a toast and closes the
 * activity without a transition animation, and a successful login stores the session in SpUtils
 * and announces it over EventBus.
 */
package com.welnevia.app.veterinary.wxapi;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.base.MyApplication;
import com.welnevia.app.veterinary.constants.Url;
import com.welnevia.app.veterinary.http.OkHttpClientManager;
import com.welnevia.app.veterinary.http.PostUtil;
import com.welnevia.app.veterinary.mode.AccessToken;
import com.welnevia.app.veterinary.mode.LoginSuccessInfo;
import com.welnevia.app.veterinary.mode.User;
import com.welnevia.app.veterinary.mode.WXUserInfo;
import com.welnevia.app.veterinary.utils.JsonUtils;
import com.welnevia.app.veterinary.utils.MD5Utils;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the IWXAPI held by MyApplication; handleIntent parses the intent and calls back
        // onReq or onResp on this activity.
        iwxapi = MyApplication.getInstance().getWxApi();
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 分享消息的回调
        if (resp.getType() == 2) {
            finish();
            return;
        }
        // Responses that are not shares are handled by error code: only ERR_OK continues the login
        // chain, and every other code, listed or not, shows the same failure toast and closes.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:

                // On ERR_OK the response is treated as an authorization response, and the code it
                // carries is passed to getAccessToken to be exchanged for a token.
                SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                String code = sendAuthResp.code;
                getAccessToken(code);
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                // Passing 0, 0 turns off the exit animation, so the activity closes without a
                // visible transition.
                overridePendingTransition(0, 0);
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;

            case BaseResp.ErrCode.ERR_UNSUPPORT:
                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
            default:
                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }

    private void getAccessToken(String code) {
        final String appId = "YOUR_WX_APP_ID";
        final String secret = "YOUR_WX_APP_SECRET";
        // First step: a GET to the WeChat OAuth token endpoint with appid, secret, the received
        // code and grant_type authorization_code.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token";
        HashMap<String, String> params = new HashMap();
        params.put("appid", appId);
        params.put("secret", secret);
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        PostUtil.get(this, url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onResponse(String response) {
                // The parsed AccessToken supplies both the token and the openid that getUserInfo
                // needs; the activity stays open while the chain continues.
                AccessToken accessToken = JsonUtils.getJson(response, AccessToken.class);
                getUserInfo(accessToken.getAccess_token(), accessToken.getOpenid());
            }
        });
    }

    /**
     * Second step: fetches the WeChat profile for the given token and openid; on a network error
     * it closes like the other failures.
     */
    private void getUserInfo(String accessToken, String openId) {
        String url = "https://api.weixin.qq.com/sns/userinfo";
        HashMap<String, String> params = new HashMap();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        PostUtil.get(this, url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onResponse(String response) {
                WXUserInfo mWXUserInfo = JsonUtils.getJson(response, WXUserInfo.class);
                wxLogin(mWXUserInfo);
            }
        });
    }

    /**
     * 微信登录接口
     */
    public void wxLogin(final WXUserInfo mWXUserInfo) {
        HashMap<String, String> params = new HashMap();
        // The nickname is sent under "habit" and the unionid under "phone".
        params.put("habit", mWXUserInfo.getNickname());
        params.put("phone", mWXUserInfo.getUnionid());
        // Without a unionid there is nothing to send as phone or to derive the password from, so
        // the login stops with a failure toast before any request is made.
        if (TextUtils.isEmpty(mWXUserInfo.getUnionid())) {
            Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        // The password is the MD5 of the unionid, so the same WeChat account always produces the
        // same password.
        params.put("password", MD5Utils.getMd5(mWXUserInfo.getUnionid()));
        params.put("userImg", mWXUserInfo.getHeadimgurl());
        params.put("type", String.valueOf(16));
        PostUtil.post(this, Url.WX_LOGIN_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                // Only status 1 counts as success; any other status shows the
                // register-with-account message and closes without saving anything.
                if (status == 1) {
                    //保存登陆状态
                    SpUtils.saveLoginState(true, WXEntryActivity.this);
                    //保存微信头像
                    SpUtils.saveWeChatHeadPortrait(mWXUserInfo.getHeadimgurl(), WXEntryActivity.this);
                    //保存微信账号
                    SpUtils.saveWeChatUserName(mWXUserInfo.getNickname(), WXEntryActivity.this);
                    // The "data" part of the response is both parsed into User and saved whole
                    // through saveUserInfo.
                    String data = JsonUtils.getData(response);
                    User user = JsonUtils.getJson(data, User.class);
                    String token = user.getToken();
                    String phone = user.getPhone();
                    int isPay = user.getIsPay();
                    boolean isVip;
                    // An isPay of 1 marks a VIP; any other value, including 0, stores false.
                    if (isPay == 1) {
                        isVip = true;
                    } else {
                        isVip = false;
                    }
                    SpUtils.saveUserInfo(data, WXEntryActivity.this);
                    SpUtils.savePhone(phone, WXEntryActivity.this);
                    SpUtils.saveToken(token, WXEntryActivity.this);
                    SpUtils.saveIsVip(isVip, WXEntryActivity.this);
                    // LoginSuccessInfo(true) is posted after all preferences are written, so
                    // subscribers that read SpUtils see the new token and VIP flag.
                    EventBus.getDefault().post(new LoginSuccessInfo(true));
                    Toast.makeText(WXEntryActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(WXEntryActivity.this, "登录失败，请使用账号注册登录！", Toast.LENGTH_SHORT).show();
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        }, this);
    }
}
