/*
 * Calls the mall's backend methods over HTTP through TestBackend.call, passing parameters as
 * name-value pairs the way the app does, and checks the JSON replies, where code is 200 on success
 * and data holds the result. Where a step needs a particular balance, the test changes the seeded
 * merchant record directly through backend.store(). The order test takes one order through submit,
 * pay and receive, checking after each step which state tab of the order list shows it. The other
 * tests add a default address and add and then remove a favourite.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.TestBackend;
import com.mitaza.runpaybus.security.Md5Hasher;

import org.junit.Rule;
import org.junit.Test;

import java.io.IOException;

import static com.mitaza.runpaybus.TestBackend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mall's backend methods over HTTP, as the app sends them: an order paid and received, a default address, a favourite. */
public class MallApiTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void orderSubmittedPaidFromBalanceAndReceivedIsListedUnderItsState() throws IOException {
        // seed merchant 1001 (pay password 123456, address A1) buys the yoga mat: 39.90 + 6.00 freight
        JsonObject submit = call("submitGoodsOrder", "clientId", "1001", "freight", "6.00", "goodsId", "5003", "imagePath", "goods/5003_1.jpg",
                "receiptAddress", "A1", "remark", "", "spec", "紫色", "taskId", "", "totalPrice", "45.90");
        // The data field of the submit reply is the new order's id, as a string.
        String orderId = submit.get("data").getAsString();
        // A new order shows once under state 1, before payment.
        assertEquals(1, listed("1", orderId));

        // The pay password is sent as its MD5 hash; a wrong one is answered with 2001.
        String md5 = Md5Hasher.getInstance().md5("123456");
        assertEquals(2001, pay(orderId, Md5Hasher.getInstance().md5("654321")).get("code").getAsInt());
        account().addProperty("surplusMoney", "10.00");
        // With 10.00 against the 45.90 total, the balance is short, the reply is 3017 and nothing
        // is charged.
        assertEquals(3017, pay(orderId, md5).get("code").getAsInt());
        account().addProperty("surplusMoney", "100.00");
        assertEquals(200, pay(orderId, md5).get("code").getAsInt());
        // 100.00 minus 45.90 leaves 54.10, and the paid order moves to state 3.
        assertEquals("54.10", account().get("surplusMoney").getAsString());
        assertEquals(1, listed("3", orderId));

        // Setting state 5 moves the order out of tab 3 and into tab 5; the details keep the chosen
        // spec as saleValue.
        assertEquals(200, call("updateGoodsOrder", "userId", "1001", "orderId", orderId, "state", "5").get("code").getAsInt());
        assertEquals(0, listed("3", orderId));
        assertEquals(1, listed("5", orderId));
        JsonObject details = call("getByGoodsOrderDetails", "orderId", orderId).getAsJsonObject("data");
        assertEquals(5, details.get("state").getAsInt());
        assertEquals("紫色", details.get("saleValue").getAsString());
    }

    @Test
    public void addressAddedAsDefaultBecomesTheDefault() throws IOException {
        assertEquals(200, call("addClientAddress", "clientId", "1001", "clientAddress", "南门大街 5 号", "clientPhone", "13811112222",
                "contacts", "王芳", "isdefault", "1", "label", "家", "location", "浙江省-宁波市-海曙区-南门街道",
                "province", "浙江省", "provinceCode", "33", "city", "宁波市", "cityCode", "3302", "county", "海曙区", "countyCode", "330203",
                "town", "南门街道", "townCode", "330203001").get("code").getAsInt());
        JsonObject def = call("getDefaultAddress", "clientId", "1001").getAsJsonObject("data");
        assertEquals("南门大街 5 号", def.get("clientAddress").getAsString());
        for (JsonElement e : call("getclientAddress", "clientId", "1001").getAsJsonArray("data")) {
            JsonObject a = e.getAsJsonObject();
            // Only the new default address has isdefault 1; every other address of the client
            // reads 2.
            assertEquals(a.get("addressId").equals(def.get("addressId")) ? 1 : 2, a.get("isdefault").getAsInt());
        }
        // a region path not in the tree is refused
        assertTrue(call("addClientAddress", "clientId", "1001", "clientAddress", "x", "clientPhone", "13811112222", "contacts", "王芳",
                "isdefault", "2", "province", "浙江省", "provinceCode", "33", "city", "上海市", "cityCode", "3101", "county", "徐汇区",
                "countyCode", "310104", "town", "徐家汇街道", "townCode", "310104001").get("code").getAsInt() != 200);
    }

    @Test
    public void collectedGoodsShowsInTheFavourites() throws IOException {
        assertEquals(200, call("addCollect", "clientId", "1001", "goodsId", "5001", "goodsName", "运动蓝牙耳机", "pictureUrl", "goods/5001_1.jpg",
                "price", "99.0", "sku", "sku").get("code").getAsInt());
        // Once collected, the goods details for this client report collect as the string 1.
        assertEquals("1", call("getGoodsDetails", "id", "5001", "clientId", "1001", "area", "13_1000_4277_0").getAsJsonObject("data").get("collect").getAsString());
        JsonArray list = call("getAllCollectList", "clientId", "1001", "currentPage", "1", "pageSize", "30").getAsJsonArray("data");
        String id = null;
        // delCollect takes the favourite's own id, not the goods id, so that id is looked up in
        // the list first.
        for (JsonElement e : list) {
            if ("5001".equals(e.getAsJsonObject().get("goodsId").getAsString())) {
                id = e.getAsJsonObject().get("id").getAsString();
            }
        }
        assertTrue(id != null);
        assertEquals(200, call("delCollect", "id", id).get("code").getAsInt());
        // After deletion, the goods id no longer appears anywhere in the list's JSON text.
        assertFalse(call("getAllCollectList", "clientId", "1001", "currentPage", "1", "pageSize", "30").getAsJsonArray("data").toString().contains("\"5001\""));
    }

    private JsonObject account() {
        return backend.store().merchant("1001");
    }

    private static JsonObject pay(String orderId, String payPass) throws IOException {
        // Every pay call uses payMode 3 and the same 45.90 total; only the order id and the
        // password change.
        return call("goodsConfirmPay", "orderId", orderId, "payMode", "3", "payPass", payPass, "totalPrice", "45.90");
    }

    /** How often the order shows in the order list tab of that state. */
    private static int listed(String state, String orderId) throws IOException {
        int n = 0;
        // Matches are counted rather than just found, so a duplicate listing would show as 2; only
        // the first page of 30 is read.
        for (JsonElement e : call("getGoodsOrderList", "clientId", "1001", "currentPage", "1", "pageSize", "30", "state", state).getAsJsonArray("data")) {
            n += orderId.equals(e.getAsJsonObject().get("orderId").getAsString()) ? 1 : 0;
        }
        return n;
    }
}
