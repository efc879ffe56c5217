package com.welnevia.app.veterinary.mode;


/**
 * WeChat's answer to an OAuth code.
 */
public class AccessToken {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
