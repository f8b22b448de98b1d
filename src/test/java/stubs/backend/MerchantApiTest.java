package stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitaza.runpaybus.TestBackend;

import org.junit.Rule;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The merchant's backend methods over HTTP: login by SMS code, onboarding read back, an upload served back. */
public class MerchantApiTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void loginSubmitOnboardingAndReadStatusBack() throws IOException {
        String phone = "13912345678";
        assertEquals(200, call("sandSmsCode", "phone", phone, "templateType", "login").get("code").getAsInt());
        String code = backend.store().data.getAsJsonObject("smsCodes").getAsJsonObject(phone).get("login").getAsString();

        JsonObject wrong = call("busAppRegLogin", "phone", phone, "checkCode", code.equals("000000") ? "111111" : "000000", "clientSource", "app");
        assertEquals(1004, wrong.get("code").getAsInt());
        assertEquals("验证码错误", wrong.get("msg").getAsString());

        JsonObject login = call("busAppRegLogin", "phone", phone, "checkCode", code, "clientSource", "app").getAsJsonObject("data");
        assertEquals(0, login.get("isNewUser").getAsInt());
        String id = login.get("businessId").getAsString();

        assertEquals(200, call("addUpdateBusIfo", "businessId", id, "businessName", "小王面馆", "companyName", "小王餐饮",
                "personName", "王芳", "companyPhone", "057100000000", "businessType", "101;10102", "typeName", "餐饮美食;快餐小吃",
                "earnestMoney", "1.00").get("code").getAsInt());
        JsonObject pay = call("busPay", "businessId", id, "payMoney", "1.00", "payWay", "wx").getAsJsonObject("data");
        assertEquals("Sign=WXPay", pay.get("package").getAsString());

        // the pay order stays unpaid, so the merchant waits for the earnest money (4) with what it sent
        JsonObject cert = call("getBusCertInfo", "businessId", id).getAsJsonObject("data");
        assertEquals(4, cert.get("certificationStatus").getAsInt());
        assertEquals("小王面馆", cert.get("businessName").getAsString());
        assertEquals("unpaid", backend.store().list("payOrders").get(0).getAsJsonObject().get("state").getAsString());
    }

    @Test
    public void uploadedFileIsServedAtItsUrl() throws IOException {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        HttpURLConnection put = (HttpURLConnection) new URL(host() + "/merchant/1001/icon.png").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(png);
        }
        assertEquals(200, put.getResponseCode());
        HttpURLConnection get = (HttpURLConnection) new URL(host() + "/merchant/1001/icon.png").openConnection();
        assertEquals("image/png", get.getContentType());
        assertArrayEquals(png, readAll(get.getInputStream()));
    }

    private static String host() {
        return System.getProperty("runpaybus.host");
    }

    private static JsonObject call(String method, String... kv) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(host() + "/api/" + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getContentType().startsWith("application/json"));
        return JsonParser.parseString(new String(readAll(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
