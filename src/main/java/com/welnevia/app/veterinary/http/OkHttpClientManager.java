/*
 * Wraps one shared OkHttpClient behind a lazily created singleton and turns form posts and gets
 * into asynchronous calls. deliver enqueues each call on OkHttp's dispatcher threads and reads the
 * body there. It then posts onResponse or onError to the main looper through one Handler, so
 * callbacks can touch views. Each request carries the caller's tag, which cancelTag matches
 * against queued and running calls; a call that fails because it was canceled reports nothing.
 */
package com.welnevia.app.veterinary.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One OkHttp client for the app: asynchronous form posts and gets whose results reach the
 * callback on the main thread, tagged so a closing screen can cancel its own requests.
 */
public class OkHttpClientManager {
    private static OkHttpClientManager instance;
    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OkHttpClientManager() {
        // Connecting times out after 10 s and each read after 20 s; a timeout reaches the callback
        // as onError.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * synchronized so two threads calling for the first time at once still share one client and
     * its connection pool.
     */
    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    public void postAsyn(String url, Map<String, String> params, ResultCallback<String> callback, Object tag) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values are sent as empty fields, so {name=null} posts name=.
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        deliver(new Request.Builder().url(url).post(body.build()).tag(tag).build(), callback);
    }

    public void getAsyn(String url, Map<String, String> params, ResultCallback<String> callback, Object tag) {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, on the calling thread
        // and before anything is enqueued.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        deliver(new Request.Builder().url(builder.build()).tag(tag).build(), callback);
    }

    private void deliver(final Request request, final ResultCallback<String> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A canceled call stays silent, so a screen that called cancelTag while closing
                // gets no callback.
                if (!call.isCanceled()) {
                    handler.post(() -> callback.onError(request, e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status such as 404 goes to onError as an IOException with the
                        // text HTTP 404.
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body is read here on the dispatcher thread, and only the finished string
                    // is handed to the main thread.
                    final String body = response.body().string();
                    handler.post(() -> callback.onResponse(body));
                } catch (final IOException e) {
                    handler.post(() -> callback.onError(request, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Cancels the queued and running requests made with this tag.
     */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
