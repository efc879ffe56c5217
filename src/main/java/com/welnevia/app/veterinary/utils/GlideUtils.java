package com.welnevia.app.veterinary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welnevia.app.veterinary.constants.Url;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    /**
     * A path the backend returns, made absolute against its address.
     */
    public static String getImageUrl(String path) {
        return path.startsWith("http") ? path : Url.BASE_URL + path;
    }

    public static void into(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
