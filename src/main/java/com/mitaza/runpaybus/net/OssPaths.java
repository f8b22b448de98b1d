package com.mitaza.runpaybus.net;

import android.text.TextUtils;

/**
 * Object keys on the OSS file host, and the public URL of a key.
 */
public class OssPaths {

    /** The OSS bucket's public address (a placeholder: the code names none). */
    public static final String HOST = "https://runpaybus-oss.example/";

    /**
     * The public URL of a stored key. A key that already is a URL, and an empty one, come back
     * unchanged.
     */
    public static String fullUrl(String key) {
        if (TextUtils.isEmpty(key) || key.startsWith("http://") || key.startsWith("https://")) {
            return key;
        }
        return HOST + (key.startsWith("/") ? key.substring(1) : key);
    }

    /** The last segment of a local path, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg". */
    public static String fileName(String localPath) {
        return localPath.substring(localPath.lastIndexOf('/') + 1);
    }

    /** Comment and after-sale pictures of one user. */
    public static String commentKey(String phone, String fileName) {
        return "comment/" + phone + "/" + fileName;
    }

    /** Shop registration pictures (licence, ID card) of one user. */
    public static String businessLicenseKey(String userId, String fileName) {
        return "businessLicense/" + userId + "/" + fileName;
    }

    public static String shopIconKey(String fileName) {
        return "shopIcon/" + fileName;
    }
}
