/*
 * Runs a merchant's first steps against the backend in order: an SMS code is requested, read back
 * from the backend's store and used to log in, then onboarding details are sent, a WeChat
 * earnest-money payment is started, and the certification info is read. The store is the state the
 * steps share.
 */
package stubs.backend;

import com.google.gson.JsonObject;
import com.mitaza.runpaybus.TestBackend;

import org.junit.Rule;
import org.junit.Test;

import java.io.IOException;

import static com.mitaza.runpaybus.TestBackend.call;
import static org.junit.Assert.assertEquals;

/** The merchant's backend methods over HTTP: a login by SMS code, onboarding sent and paid for, its status read back. */
public class MerchantApiTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void loginSubmitOnboardingAndReadStatusBack() throws IOException {
        String phone = "13912345678";
        assertEquals(200, call("sandSmsCode", "phone", phone, "templateType", "login").get("code").getAsInt());
        // The code is not in the call's answer; it is read from the store under smsCodes, keyed by
        // phone and then by template type.
        String code = backend.store().data.getAsJsonObject("smsCodes").getAsJsonObject(phone).get("login").getAsString();
        JsonObject login = call("busAppRegLogin", "phone", phone, "checkCode", code, "clientSource", "app").getAsJsonObject("data");
        assertEquals(0, login.get("isNewUser").getAsInt());
        // This businessId keys every later call.
        String id = login.get("businessId").getAsString();

        assertEquals(200, call("addUpdateBusIfo", "businessId", id, "businessName", "小王面馆", "companyName", "小王餐饮",
                "personName", "王芳", "companyPhone", "057100000000", "businessType", "101;10102", "typeName", "餐饮美食;快餐小吃",
                "earnestMoney", "1.00").get("code").getAsInt());
        // payWay "wx" asks for a WeChat pay order; nothing here completes it.
        JsonObject pay = call("busPay", "businessId", id, "payMoney", "1.00", "payWay", "wx").getAsJsonObject("data");
        assertEquals("Sign=WXPay", pay.get("package").getAsString());

        // the pay order stays unpaid, so the merchant waits for the earnest money (4) with what it sent
        JsonObject cert = call("getBusCertInfo", "businessId", id).getAsJsonObject("data");
        assertEquals(4, cert.get("certificationStatus").getAsInt());
        assertEquals("小王面馆", cert.get("businessName").getAsString());
        assertEquals("unpaid", backend.store().list("payOrders").get(0).getAsJsonObject().get("state").getAsString());
    }
}
