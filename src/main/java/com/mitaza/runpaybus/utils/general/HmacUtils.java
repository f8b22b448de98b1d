/*
 * Computes HMAC-SHA1 with a new javax.crypto Mac per call. It returns null for a null or empty
 * value or key, and when the algorithm or key is rejected.
 */
package com.mitaza.runpaybus.utils.general;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtils {
    public static byte[] hmacSha1(byte[] value, byte[] key) {
        return HmacUtils.computeHmac(value, key, "HmacSHA1");
    }

    /**
     * Both checks come before SecretKeySpec, which throws IllegalArgumentException on an empty
     * key. Null input therefore gives null instead of an exception.
     */
    private static byte[] computeHmac(byte[] value, byte[] key, String algorithm) {
        if (value == null || value.length == 0) {
            return null;
        }
        if (key == null || key.length == 0) {
            return null;
        }

        try {
            SecretKeySpec signingKey = new SecretKeySpec(key, algorithm);
            Mac mac = Mac.getInstance(algorithm);
            mac.init(signingKey);
            // For HmacSHA1 the result is always 20 bytes.
            return mac.doFinal(value);
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }
}
