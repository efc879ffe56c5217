/*
 * Read-only holder of a WeChat user's nickname, headimgurl and unionid; with no setters, a
 * reflective JSON mapper fills it.
 */
package com.welnevia.app.veterinary.mode;


/**
 * WeChat's user info.
 */
public class WXUserInfo {
    private String nickname;
    private String headimgurl;
    private String unionid;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
