package com.mitaza.runpaybus.net;

import android.text.TextUtils;

/**
 * Goods pictures at a given size: the picture's full URL with OSS's image-processing resize.
 */
public class ImageUrls {

    public static String buildUrl(String key, int width, int height) {
        if (TextUtils.isEmpty(key)) {
            return key;
        }
        String url = OssPaths.fullUrl(key);
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,m_fill,w_" + width + ",h_" + height;
    }
}
