package com.mitaza.runpaybus.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mitaza.runpaybus.TestBackend;
import com.mitaza.runpaybus.security.Md5Hasher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The helpers behind image addresses, uploads and pay passwords give their callers what they read. */
@RunWith(RobolectricTestRunner.class)
public class OssHelpersTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void keyBecomesFullUrl() {
        assertEquals(OssPaths.HOST + "comment/13800000000/a.jpg",
                OssPaths.fullUrl(OssPaths.commentKey("13800000000", OssPaths.fileName("/sdcard/DCIM/a.jpg"))));
        assertEquals("https://img.example/x.jpg", OssPaths.fullUrl("https://img.example/x.jpg"));
        assertTrue(ImageUrls.buildUrl("goods/1.jpg", 248, 248).startsWith(OssPaths.HOST + "goods/1.jpg?"));
    }

    @Test
    public void payPasswordHashedAsMd5Hex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Hasher.getInstance().md5("123456"));
    }

    @Test
    public void uploadedFileIsReadableAtItsUrl() throws Exception {
        File file = File.createTempFile("shop", ".jpg");
        byte[] bytes = "picture bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        String key = OssPaths.businessLicenseKey("42", OssPaths.fileName(file.getPath()));
        String[] result = new String[2];
        OssUploader.uploadFile(key, file.getPath(), new OssUploader.UploadCallback() {
            @Override
            public void onSuccess2(String url) {
                result[0] = url;
            }

            @Override
            public void onFailure2(String msg) {
                result[1] = msg;
            }
        });
        for (long end = System.currentTimeMillis() + 10000; result[0] == null && result[1] == null
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(key, result[0]);
        try (InputStream in = new URL(HttpRequester.hostUrl(OssPaths.fullUrl(result[0]))).openStream()) {
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            in.transferTo(got);
            assertArrayEquals(bytes, got.toByteArray());
        }
    }
}
