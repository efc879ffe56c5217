/*
 * Static forwarders to the shared OkHttpClientManager. post passes the caller's tag through and
 * does not use context. get uses the context itself as the tag, so cancelTag(context) cancels that
 * screen's gets.
 */
package com.welnevia.app.veterinary.http;

import android.content.Context;

import java.util.Map;

/**
 * The calls the screens make to the backend and to WeChat.
 */
public class PostUtil {

    public static void post(Context context, String url, Map<String, String> params,
                            OkHttpClientManager.ResultCallback<String> callback, Object tag) {
        OkHttpClientManager.getInstance().postAsyn(url, params, callback, tag);
    }

    public static void get(Context context, String url, Map<String, String> params,
                           OkHttpClientManager.ResultCallback<String> callback) {
        OkHttpClientManager.getInstance().getAsyn(url, params, callback, context);
    }
}
