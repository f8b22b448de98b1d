/*
 * Turns a text into a lower-case MD5 hex string through one shared, stateless instance.
 */
package com.mitaza.runpaybus.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text (its UTF-8 bytes) as 32 lower-case hex digits. Pay passwords are sent this way.
 */
public class Md5Hasher {

    private static final Md5Hasher INSTANCE = new Md5Hasher();

    public static Md5Hasher getInstance() {
        return INSTANCE;
    }

    public String md5(String text) {
        try {
            // The digest is always 16 bytes, which gives exactly 32 hex digits.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                // The high nibble goes first, then the low one, so byte 0xA3 becomes "a3". The
                // masks keep the sign of negative bytes out.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must supply MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
