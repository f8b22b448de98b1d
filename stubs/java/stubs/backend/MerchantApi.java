/*
 * Stand-in for the merchant part of the app's backend (login, account, shop onboarding and
 * certification, dashboard, messages), for the ID-card check service (idcardcert.market.alicloudapi.com,
 * method idCardCert) and for WeChat's sns/oauth2 service (access_token, shareWeChatMoments): one handler
 * per API method, each answer computed from the request and the state in Store.
 *
 * State (Store.data, top-level keys; seed stubs/data/merchant.json). Money is text with two decimals,
 * times of rows in a list are millis, dates of accounts are "yyyy-MM-dd HH:mm:ss".
 *  merchants    {businessId: row}: the entity.User fields (businessId, id = certification record id,
 *               certificationStatus, businessName, businessIcon, businessPic (OSS keys joined by ','),
 *               businessType/typeName ("101;10101" / "餐饮美食;火锅"), procProp, companyName, companyPhone,
 *               personName, idcardaNum, idcardaPic, idcardbPic, licensePic, latitude, longitude, province, city,
 *               county, town, clientAddress, weeks, timeSlot, timeSlot2, earnestMoney, createDate, updateDate)
 *               + clientId (= businessId: the app sends the same LOGIN_USERID as clientId), accPhone, tokenCode,
 *               payPass (MD5 hex, absent until set), surplusMoney (wallet balance), inviteCode, inviterId,
 *               earnestPaid, rejectReason, qqOpenid, autonym {realName, certNumber, certType, sex, birthDate,
 *               positiveIdKey, backIdKey}, the updateClient columns (clientIcon, city, clientHeight,
 *               clientWeight, clientLabel; a merchant's clientName and clientSign are kept as the businessName
 *               and clientAddress that getBusCertInfo hands back).
 *               certificationStatus (= login's isNewUser): 0 nothing sent, 4 shop data sent and earnest money
 *               unpaid, 1 paid and under review, 2 approved, 3 rejected, 5 closed.
 *  clients      {clientId: row}: shoppers: clientId, clientName, clientIcon, phone, inviteCode, inviterId,
 *               surplusMoney, payPass, createDate. Store.account(id) finds a merchant or a client.
 *  smsCodes     {phone: {templateType ("login" / "payPass"): code}}
 *  payOrders    [{orderNo, payerId, kind ("earnest"), payWay ("wx" / "zfb"), money, state ("unpaid"), createDate}]
 *  busCats      [{catId, parentId ("0" = top), level (1 / 2), name, procProp, pictureUrl}]
 *  goodsCats    [{catId, businessId, catName, createDate}]
 *  labels       [{id, dictType, dictName, details, createDate, updateDate}]
 *  versions     [{versionNumber, lastForce ("是" / "否"), updateUrl, createDate}], oldest first
 *  appraises    [{appraisesId, businessId, clientId, orderId, appraises (1..5), content, images, createDate}]
 *  shopCollects [{clientId, businessId, createDate}]
 *  shopPays     [{payId, businessId, clientId, payMoney, createDate}]: clients' payments to a merchant
 *  messages     [{messageId, receiveClientId, messageType (authority / logistics / balance), title, content,
 *               img, orderId, waybillNo, createDate, isread (0 / 1), readDate}]
 *  feedbacks    [{feedbackId, clientId, clientPhone, deviceInfo, feedbackDesc, feedbackType, feedbackUrl, versionType, createDate}]
 *  idcards      {idCard: name}: persons the ID-card check knows
 *  wxCodes      {code: openid}: WeChat authorization codes already exchanged
 *  shares       [{clientId, channel, createDate}]
 *  payConfig    {wxAppId, wxPartnerId, aliAppId, signKey}
 * For MallApi: merchant(store, call), account(store, call), payData(store, payerId, kind, payWay, money),
 * money(text), str(row, key), checkCode(store, phone, templateType, code, consume).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

import static stubs.backend.BackendServer.ok;
import static stubs.backend.MallApi.filter;
import static stubs.backend.MallApi.num;

/** The merchant's API methods of the replacement backend (see BackendServer). */
class MerchantApi {

    private static final Random RANDOM = new Random();
    private static final List<String> MSG_TYPES = Arrays.asList("authority", "logistics", "balance");
    private static final List<String> PROFILE_COLUMNS = Arrays.asList("clientName", "clientSign", "clientIcon", "city",
            "clientHeight", "clientWeight", "clientLabel");
    private static final Map<String, String> MERCHANT_COLUMNS = Map.of("clientName", "businessName", "clientSign", "clientAddress");
    private static final String[] REGISTER_FIELDS = {"businessIcon", "businessPic", "businessName", "businessType",
            "companyName", "companyPhone", "idcardaPic", "idcardbPic", "licensePic", "idcardaNum", "typeName", "latitude",
            "longitude", "personName", "clientAddress", "procProp", "province", "city", "county", "town"};

    static void register(BackendServer server) {
        server.register("sandSmsCode", (c, s) -> sendCode(s, c.need("phone"), c.opt("templateType", "login")));
        server.register("busAppRegLogin", MerchantApi::login);
        server.register("thirdPartyAuth", MerchantApi::thirdPartyAuth);
        server.register("logOut", MerchantApi::logOut);
        server.register("logout", MerchantApi::closeAccount);
        server.register("getAccountsSecurity", MerchantApi::accountsSecurity);
        server.register("modifyPayPassSandSmsCode", (c, s) -> sendCode(s, str(merchant(s, c), "accPhone"), c.opt("templateType", "payPass")));
        server.register("checkPhoneCode", (c, s) -> {
            checkCode(s, c.need("phone"), "payPass", c.need("checkCode"), false);
            return ok(null);
        });
        server.register("updatePayPass", MerchantApi::updatePayPass);
        server.register("checkClientIsSettingPayPass", (c, s) -> {
            if (str(account(s, c), "payPass") == null) {
                throw new ApiError(2002, "支付密码未设置");
            }
            return ok(null);
        });
        server.register("getBusCertInfo", (c, s) -> ok(certInfo(merchant(s, c))));
        server.register("addUpdateBusIfo", (c, s) -> ok(certState(saveRegister(s, c))));
        server.register("queryBusCatList", MerchantApi::busCats);
        server.register("busPay", MerchantApi::busPay);
        server.register("payEarnestMoneyWeChatPay", (c, s) -> payEarnest(s, c, "wx"));
        server.register("payEarnestMoneyAliPay", (c, s) -> payEarnest(s, c, "zfb"));
        server.register("submitCerification", MerchantApi::submitCertification);
        server.register("idCardCert", (c, s) -> idCardCert(s, c.opt("name", ""), c.opt("idCard", "")));
        server.register("getBusHomeData", MerchantApi::homeData);
        server.register("getVersion", MerchantApi::version);
        server.register("getSurplusMoney", (c, s) -> {
            JsonObject d = new JsonObject();
            d.addProperty("surplusMoney", money(str(merchant(s, c), "surplusMoney")).toPlainString());
            return ok(d);
        });
        server.register("createBusQRCode", MerchantApi::qrCode);
        server.register("getBusAppraises", MerchantApi::appraises);
        server.register("addBusFeedback", MerchantApi::feedback);
        server.register("addBusGoodsCat", MerchantApi::addGoodsCat);
        server.register("addInviteCode", MerchantApi::addInviteCode);
        server.register("queryLabelList", (c, s) -> {
            String type = c.need("dictType");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("labels")) {
                if (type.equals(str(e.getAsJsonObject(), "dictType"))) {
                    out.add(e.deepCopy());
                }
            }
            return ok(out);
        });
        server.register("updateClient", MerchantApi::updateClient);
        server.register("getByUnreadMsgList", MerchantApi::unreadMessages);
        server.register("setAllMessageIsRead", (c, s) -> {
            String id = str(merchant(s, c), "businessId");
            int n = 0;
            for (JsonObject m : rows(s, "messages", "receiveClientId", id)) {
                if (num(m, "isread") == 0) {
                    markRead(m);
                    n++;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("count", n);
            return ok(d);
        });
        server.register("getByMsgTypeList", MerchantApi::messagesOfType);
        server.register("access_token", MerchantApi::wechatToken);
        server.register("shareWeChatMoments", (c, s) -> {
            String id = str(account(s, c), "clientId");
            JsonObject row = new JsonObject();
            row.addProperty("clientId", id);
            row.addProperty("channel", "wechatMoments");
            row.addProperty("createDate", System.currentTimeMillis());
            s.list("shares").add(row);
            JsonObject d = new JsonObject();
            d.addProperty("shareNum", count(s, "shares", "clientId", id, todayStart()));
            return ok(d);
        });
    }

    // ---- login and account

    static JsonObject sendCode(Store s, String phone, String templateType) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError(1002, "手机号码格式有误");
        }
        if (!"login".equals(templateType) && !"payPass".equals(templateType)) {
            throw new ApiError(1002, "短信模板有误");
        }
        JsonObject codes = s.table("smsCodes").getAsJsonObject(phone);
        if (codes == null) {
            codes = new JsonObject();
            s.table("smsCodes").add(phone, codes);
        }
        codes.addProperty(templateType, String.format("%06d", RANDOM.nextInt(1000000)));
        return ok(null);
    }

    /** Checks the last code sent to the phone for the template; a used code is dropped when consume is set. */
    static void checkCode(Store s, String phone, String templateType, String code, boolean consume) {
        JsonObject codes = s.table("smsCodes").getAsJsonObject(phone);
        if (codes == null || !code.equals(str(codes, templateType))) {
            throw new ApiError(1004, "验证码错误");
        }
        if (consume) {
            codes.remove(templateType);
        }
    }

    private static JsonObject login(Call c, Store s) {
        String phone = c.need("phone");
        checkCode(s, phone, "login", c.need("checkCode"), true);
        JsonObject m = null;
        for (Map.Entry<String, JsonElement> e : s.table("merchants").entrySet()) {
            if (phone.equals(str(e.getValue().getAsJsonObject(), "accPhone"))) {
                m = e.getValue().getAsJsonObject();
            }
        }
        if (m == null) {
            String id = String.valueOf(s.nextId());
            m = new JsonObject();
            m.addProperty("businessId", id);
            m.addProperty("clientId", id);
            m.addProperty("accPhone", phone);
            m.addProperty("certificationStatus", 0);
            m.addProperty("earnestPaid", false);
            m.addProperty("surplusMoney", "0.00");
            m.addProperty("inviteCode", "RP" + id);
            m.addProperty("createDate", Store.now());
            s.table("merchants").add(id, m);
        }
        return ok(session(m, c));
    }

    private static JsonObject thirdPartyAuth(Call c, Store s) {
        String openid = c.need("wxOpenid");
        String field = "QQ".equals(c.opt("clientSource", "")) ? "qqOpenid" : "wxOpenid";
        for (Map.Entry<String, JsonElement> e : s.table("merchants").entrySet()) {
            if (openid.equals(str(e.getValue().getAsJsonObject(), field))) {
                return ok(session(e.getValue().getAsJsonObject(), c));
            }
        }
        throw new ApiError(1003, "该账号未绑定手机号，请使用手机号登录");
    }

    private static JsonObject session(JsonObject m, Call c) {
        if (status(m) == 5) {
            throw new ApiError(1005, "商户已关闭");
        }
        m.addProperty("tokenCode", UUID.randomUUID().toString().replace("-", ""));
        m.addProperty("deviceInfo", c.opt("deviceInfo", ""));
        JsonObject d = new JsonObject();
        d.addProperty("businessId", str(m, "businessId"));
        d.addProperty("accPhone", str(m, "accPhone"));
        d.addProperty("tokenCode", str(m, "tokenCode"));
        d.addProperty("isNewUser", status(m));
        return d;
    }

    private static JsonObject logOut(Call c, Store s) {
        JsonObject m = merchant(s, c);
        String phone = c.opt("accPhone", null);
        if (phone != null && !phone.equals(str(m, "accPhone"))) {
            throw new ApiError(1002, "手机号与账号不符");
        }
        m.remove("tokenCode");
        return ok(null);
    }

    /** Cancels the account: the merchant row goes, so the phone logs in as a new merchant afterwards. */
    private static JsonObject closeAccount(Call c, Store s) {
        JsonObject m = merchant(s, c);
        s.table("merchants").remove(str(m, "businessId"));
        return ok(null);
    }

    private static JsonObject accountsSecurity(Call c, Store s) {
        JsonObject m = merchant(s, c);
        JsonObject d = new JsonObject();
        d.addProperty("accPhone", str(m, "accPhone"));
        d.addProperty("payPass", str(m, "payPass") == null ? "0" : "1");
        String created = str(m, "createDate");
        d.addProperty("days", created == null ? 0 : ChronoUnit.DAYS.between(LocalDate.parse(created.substring(0, 10)), LocalDate.now()));
        return ok(d);
    }

    private static JsonObject updatePayPass(Call c, Store s) {
        JsonObject m = merchant(s, c);
        String phone = c.need("phone");
        if (!phone.equals(str(m, "accPhone"))) {
            throw new ApiError(1002, "手机号与账号不符");
        }
        String pass = c.need("payPass");
        if (!pass.matches("[0-9a-fA-F]{32}")) {
            throw new ApiError(1002, "支付密码格式有误");
        }
        checkCode(s, phone, "payPass", c.need("checkCode"), true);
        m.addProperty("payPass", pass.toLowerCase());
        return ok(null);
    }

    // ---- onboarding and certification

    private static JsonObject certInfo(JsonObject m) {
        JsonObject d = m.deepCopy();
        d.remove("payPass");
        d.remove("tokenCode");
        return d;
    }

    private static JsonObject certState(JsonObject m) {
        JsonObject d = new JsonObject();
        d.addProperty("id", str(m, "id"));
        d.addProperty("certificationStatus", status(m));
        return d;
    }

    /** Stores the shop data sent (shopRegisterParams); it waits for the earnest money (4) or, paid, for review (1). */
    private static JsonObject saveRegister(Store s, Call c) {
        JsonObject m = merchant(s, c);
        if (status(m) == 5) {
            throw new ApiError(1005, "商户已关闭");
        }
        String id = c.opt("id", null);
        if (id != null && m.has("id") && !id.equals(str(m, "id"))) {
            throw new ApiError(1003, "认证信息不存在");
        }
        c.need("businessName");
        for (String f : REGISTER_FIELDS) {
            String v = c.params.get(f);
            if (v != null && !v.isEmpty() && !"null".equals(v)) {
                m.addProperty(f, v);
            }
        }
        boolean paid = paid(m);
        if (!paid) {
            m.addProperty("earnestMoney", money(c.opt("earnestMoney", "1.00")).toPlainString());
        }
        if (!m.has("id")) {
            m.addProperty("id", "C" + s.nextId());
        }
        m.addProperty("certificationStatus", paid ? 1 : 4);
        m.remove("rejectReason");
        m.addProperty("updateDate", Store.now());
        return m;
    }

    /**
     * Children of a category; parentId "0" gives the top level. The shop category screen asks "1" and
     * "2" for the whole first and second level, so those two, when no category has that id, pick a level.
     */
    private static JsonObject busCats(Call c, Store s) {
        String parent = c.need("parentId");
        boolean known = "0".equals(parent);
        for (JsonElement e : s.list("busCats")) {
            known |= parent.equals(str(e.getAsJsonObject(), "catId"));
        }
        boolean byLevel = !known && ("1".equals(parent) || "2".equals(parent));
        if (!known && !byLevel) {
            throw new ApiError(1003, "类目不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("busCats")) {
            JsonObject cat = e.getAsJsonObject();
            if (byLevel ? parent.equals(str(cat, "level")) : parent.equals(str(cat, "parentId"))) {
                out.add(cat.deepCopy());
            }
        }
        return ok(out);
    }

    private static void checkEarnestDue(JsonObject m) {
        if (paid(m)) {
            throw new ApiError(1005, "保证金已缴纳");
        }
    }

    private static JsonObject busPay(Call c, Store s) {
        JsonObject m = merchant(s, c);
        checkEarnestDue(m);
        if (status(m) != 4) {
            throw new ApiError(1005, "请先提交店铺资料");
        }
        if (money(c.need("payMoney")).compareTo(money(str(m, "earnestMoney"))) != 0) {
            throw new ApiError(1002, "支付金额有误");
        }
        return ok(payData(s, str(m, "businessId"), "earnest", c.need("payWay"), str(m, "earnestMoney")));
    }

    private static JsonObject payEarnest(Store s, Call c, String payWay) {
        checkEarnestDue(merchant(s, c));
        JsonObject m = saveRegister(s, c);
        return ok(payData(s, str(m, "businessId"), "earnest", payWay, str(m, "earnestMoney")));
    }

    /**
     * Opens an unpaid pay order and answers what the app hands to the pay SDK: for "wx" the PayReq fields
     * (appid, partnerid, prepayid, package, noncestr, timestamp, sign), for "zfb" the Alipay order string
     * under "sign". The order stays unpaid: only a real payment would settle it.
     */
    static JsonObject payData(Store s, String payerId, String kind, String payWay, String money) {
        BigDecimal amount = money(money);
        if (amount.signum() <= 0) {
            throw new ApiError(1002, "支付金额有误");
        }
        if (!"wx".equals(payWay) && !"zfb".equals(payWay)) {
            throw new ApiError(1002, "支付方式有误");
        }
        JsonObject cfg = s.data.getAsJsonObject("payConfig");
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("payerId", payerId);
        order.addProperty("kind", kind);
        order.addProperty("payWay", payWay);
        order.addProperty("money", amount.toPlainString());
        order.addProperty("state", "unpaid");
        order.addProperty("createDate", Store.now());
        s.list("payOrders").add(order);
        Map<String, String> p = new TreeMap<>();
        JsonObject d = new JsonObject();
        if ("wx".equals(payWay)) {
            p.put("appid", str(cfg, "wxAppId"));
            p.put("partnerid", str(cfg, "wxPartnerId"));
            // The prepayid is built locally from the order number. WeChat Pay hands out prepay ids
            // from its own order-creation call, so this one is not known to WeChat.
            p.put("prepayid", "wx" + orderNo);
            p.put("package", "Sign=WXPay");
            p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.put("sign", sign(p, str(cfg, "signKey")));
            p.forEach(d::addProperty);
        } else {
            p.put("app_id", str(cfg, "aliAppId"));
            p.put("biz_content", "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + amount.toPlainString()
                    + "\",\"subject\":\"" + ("earnest".equals(kind) ? "店铺保证金" : kind) + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
            p.put("charset", "utf-8");
            p.put("method", "alipay.trade.app.pay");
            // This stub signs the Alipay order string with MD5 and the shared key from payConfig.
            // Alipay's alipay.trade.app.pay expects an RSA or RSA2 signature made with the app's
            // private key.
            p.put("sign_type", "MD5");
            p.put("timestamp", Store.now());
            p.put("version", "1.0");
            StringBuilder orderString = new StringBuilder();
            p.forEach((k, v) -> orderString.append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&'));
            d.addProperty("sign", orderString + "sign=" + sign(p, str(cfg, "signKey")));
        }
        d.addProperty("orderNo", orderNo);
        return d;
    }

    /** The pay platforms' MD5 signature: sorted k=v pairs joined by '&', then "&key=", upper-case hex. */
    static String sign(Map<String, String> sorted, String key) {
        StringBuilder b = new StringBuilder();
        sorted.forEach((k, v) -> b.append(k).append('=').append(v).append('&'));
        return md5(b + "key=" + key).toUpperCase();
    }

    private static JsonObject submitCertification(Call c, Store s) {
        JsonObject m = merchant(s, c);
        JsonObject check = idCardCert(s, c.need("realName"), c.need("certNumber"));
        if (!"01".equals(str(check, "status"))) {
            throw new ApiError(1002, str(check, "msg"));
        }
        JsonObject a = new JsonObject();
        for (String k : new String[]{"realName", "certNumber", "certType", "sex", "birthDate", "positiveIdKey", "backIdKey"}) {
            a.addProperty(k, c.need(k));
        }
        a.addProperty("createDate", Store.now());
        m.add("autonym", a);
        return ok(null);
    }

    /** The ID-card check's own answer: status "01" match, "02" mismatch, "204" bad name, "205" bad number. */
    static JsonObject idCardCert(Store s, String name, String idCard) {
        JsonObject r = new JsonObject();
        String number = idCard.trim().toUpperCase();
        r.addProperty("name", name);
        r.addProperty("idCard", number);
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) {
            r.addProperty("status", "204");
            r.addProperty("msg", "姓名格式不正确");
            return r;
        }
        LocalDate birth = null;
        if (number.matches("\\d{17}[\\dX]")) {
            int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (number.charAt(i) - '0') * w[i];
            }
            try {
                birth = "10X98765432".charAt(sum % 11) == number.charAt(17)
                        ? LocalDate.of(Integer.parseInt(number.substring(6, 10)), Integer.parseInt(number.substring(10, 12)), Integer.parseInt(number.substring(12, 14)))
                        : null;
            } catch (java.time.DateTimeException e) {
                birth = null;
            }
        }
        if (birth == null) {
            r.addProperty("status", "205");
            r.addProperty("msg", "身份证号码格式不正确");
            return r;
        }
        String known = str(s.table("idcards"), number);
        // A number that the idcards table does not hold counts as a match. Any valid name with a
        // number whose check digit and date are valid then gets "01". The real check service
        // compares the name with the holder registered for the number.
        boolean match = known == null || known.equals(name);
        r.addProperty("status", match ? "01" : "02");
        r.addProperty("msg", match ? "实名认证通过" : "实名认证不通过：姓名与身份证号不一致");
        r.addProperty("sex", (number.charAt(16) - '0') % 2 == 1 ? "男" : "女");
        r.addProperty("birthday", birth.toString());
        return r;
    }

    // ---- dashboard and my tab

    private static JsonObject homeData(Call c, Store s) {
        JsonObject m = merchant(s, c);
        String id = str(m, "businessId");
        BigDecimal today = BigDecimal.ZERO.setScale(2);
        for (JsonObject p : rows(s, "shopPays", "businessId", id)) {
            if (p.get("createDate").getAsLong() >= todayStart()) {
                today = today.add(money(str(p, "payMoney")));
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("appraisesNum", rows(s, "appraises", "businessId", id).size());
        d.addProperty("collectNum", rows(s, "shopCollects", "businessId", id).size());
        d.addProperty("dayOrderMoney", today.toPlainString());
        d.addProperty("businessName", str(m, "businessName") == null ? "" : str(m, "businessName"));
        // unset hours go out as the text "null", which the dashboard shows as "-"
        for (String k : new String[]{"weeks", "timeSlot", "timeSlot2"}) {
            d.addProperty(k, String.valueOf(str(m, k)));
        }
        return ok(d);
    }

    /** 200 with isNewVersion 1 (newest) or 2 (a newer one exists; lastForce "是" if any newer one is forced); an unknown version 4000. */
    private static JsonObject version(Call c, Store s) {
        String v = c.need("versionNumber");
        JsonArray versions = s.list("versions");
        int at = -1;
        for (int i = 0; i < versions.size(); i++) {
            if (v.equals(str(versions.get(i).getAsJsonObject(), "versionNumber"))) {
                at = i;
            }
        }
        if (at < 0) {
            throw new ApiError(4000, "版本号不存在");
        }
        String force = "否";
        for (int i = at + 1; i < versions.size(); i++) {
            if ("是".equals(str(versions.get(i).getAsJsonObject(), "lastForce"))) {
                force = "是";
            }
        }
        JsonObject latest = versions.get(versions.size() - 1).getAsJsonObject();
        JsonObject d = new JsonObject();
        d.addProperty("versionNumber", str(latest, "versionNumber"));
        d.addProperty("isNewVersion", at == versions.size() - 1 ? 1 : 2);
        d.addProperty("lastForce", force);
        d.addProperty("updateUrl", str(latest, "updateUrl"));
        return ok(d);
    }

    private static JsonObject qrCode(Call c, Store s) {
        JsonObject m = merchant(s, c);
        if (status(m) != 2) {
            throw new ApiError(1005, "店铺未通过审核");
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"accPhone", "businessIcon", "businessId", "businessName", "clientAddress"}) {
            d.addProperty(k, str(m, k) == null ? "" : str(m, k));
        }
        d.addProperty("location", str(m, "longitude") + "," + str(m, "latitude"));
        return ok(d);
    }

    private static JsonObject appraises(Call c, Store s) {
        JsonObject m = merchant(s, c);
        List<JsonObject> list = rows(s, "appraises", "businessId", str(m, "businessId"));
        list.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
        JsonArray out = new JsonArray();
        int sum = 0;
        for (JsonObject a : list) {
            sum += a.get("appraises").getAsInt();
        }
        for (JsonObject a : MallApi.page(list, c)) {
            JsonObject row = a.deepCopy();
            JsonObject client = s.account(str(a, "clientId"));
            row.addProperty("clientName", client == null ? "" : str(client, "clientName"));
            row.addProperty("clientIcon", client == null ? "" : str(client, "clientIcon"));
            row.addProperty("businessName", str(m, "businessName"));
            row.addProperty("businessIcon", str(m, "businessIcon"));
            row.addProperty("businessType", str(m, "businessType"));
            out.add(row);
        }
        JsonObject d = new JsonObject();
        d.addProperty("businessIcon", str(m, "businessIcon") == null ? "" : str(m, "businessIcon"));
        d.addProperty("businessName", str(m, "businessName") == null ? "" : str(m, "businessName"));
        d.addProperty("busScore", list.isEmpty() ? "0.0"
                : BigDecimal.valueOf(sum).divide(BigDecimal.valueOf(list.size()), 1, RoundingMode.HALF_UP).toPlainString());
        d.add("appraisesList", out);
        return ok(d);
    }

    private static JsonObject feedback(Call c, Store s) {
        JsonObject row = new JsonObject();
        row.addProperty("feedbackId", "F" + s.nextId());
        row.addProperty("clientId", str(account(s, c), "clientId"));
        c.need("feedbackDesc");
        c.need("feedbackType");
        for (String k : new String[]{"clientPhone", "deviceInfo", "feedbackDesc", "feedbackType", "feedbackUrl", "versionType"}) {
            row.addProperty(k, c.opt(k, ""));
        }
        row.addProperty("createDate", Store.now());
        s.list("feedbacks").add(row);
        return ok(null);
    }

    private static JsonObject addGoodsCat(Call c, Store s) {
        String id = str(merchant(s, c), "businessId");
        String name = c.need("catName").trim();
        for (JsonObject g : rows(s, "goodsCats", "businessId", id)) {
            if (name.equals(str(g, "catName"))) {
                throw new ApiError(1005, "该分类已存在");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("catId", String.valueOf(s.nextId()));
        row.addProperty("businessId", id);
        row.addProperty("catName", name);
        row.addProperty("createDate", Store.now());
        s.list("goodsCats").add(row);
        return ok(row.deepCopy());
    }

    private static JsonObject addInviteCode(Call c, Store s) {
        JsonObject a = account(s, c);
        String code = c.need("inviteCode").trim();
        JsonObject inviter = null;
        for (String table : new String[]{"merchants", "clients"}) {
            for (Map.Entry<String, JsonElement> e : s.table(table).entrySet()) {
                if (code.equalsIgnoreCase(String.valueOf(str(e.getValue().getAsJsonObject(), "inviteCode")))) {
                    inviter = e.getValue().getAsJsonObject();
                }
            }
        }
        if (inviter == null) {
            throw new ApiError(1003, "邀请码不存在");
        }
        if (inviter == a) {
            throw new ApiError(1002, "不能填写自己的邀请码");
        }
        if (a.has("inviterId")) {
            throw new ApiError(1005, "已填写过邀请码");
        }
        a.addProperty("inviterId", str(inviter, "clientId"));
        a.addProperty("inviteDate", Store.now());
        return ok(null);
    }

    private static JsonObject updateClient(Call c, Store s) {
        JsonObject a = account(s, c);
        boolean merchant = a.has("businessId");
        int changed = 0;
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            if (!e.getKey().equals("clientId")) {
                if (!PROFILE_COLUMNS.contains(e.getKey())) {
                    throw new ApiError(1002, "不支持修改的字段 " + e.getKey());
                }
                a.addProperty(merchant ? MERCHANT_COLUMNS.getOrDefault(e.getKey(), e.getKey()) : e.getKey(), e.getValue());
                changed++;
            }
        }
        if (changed == 0) {
            throw new ApiError(1001, "缺少要修改的字段");
        }
        a.addProperty("updateDate", Store.now());
        return ok(null);
    }

    // ---- messages

    private static JsonObject unreadMessages(Call c, Store s) {
        Map<String, JsonObject> byType = new LinkedHashMap<>();
        String id = str(merchant(s, c), "businessId");
        for (String t : MSG_TYPES) {
            for (JsonObject m : rows(s, "messages", "receiveClientId", id)) {
                if (!t.equals(str(m, "messageType"))) {
                    continue;
                }
                JsonObject type = byType.get(t);
                if (type == null) {
                    type = new JsonObject();
                    type.addProperty("messageType", t);
                    type.addProperty("unreadNum", 0);
                    type.addProperty("createDate", 0L);
                    byType.put(t, type);
                }
                if (num(m, "isread") == 0) {
                    type.addProperty("unreadNum", type.get("unreadNum").getAsInt() + 1);
                }
                if (m.get("createDate").getAsLong() >= type.get("createDate").getAsLong()) {
                    type.addProperty("createDate", m.get("createDate").getAsLong());
                    type.addProperty("title", str(m, "title"));
                }
            }
        }
        JsonArray out = new JsonArray();
        byType.values().forEach(out::add);
        return ok(out);
    }

    /** One page of a type, newest first; the messages handed out count as read. */
    private static JsonObject messagesOfType(Call c, Store s) {
        String id = str(merchant(s, c), "businessId");
        String type = c.need("messageType");
        if (!MSG_TYPES.contains(type)) {
            throw new ApiError(1002, "消息类型有误");
        }
        int page = Math.max(1, c.optInt("currentPage", 1));
        int size = Math.max(1, c.optInt("pageSize", 30));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : rows(s, "messages", "receiveClientId", id)) {
            if (type.equals(str(m, "messageType"))) {
                list.add(m);
            }
        }
        list.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            out.add(list.get(i).deepCopy());
            if (num(list.get(i), "isread") == 0) {
                markRead(list.get(i));
            }
        }
        return ok(out);
    }

    private static void markRead(JsonObject m) {
        m.addProperty("isread", 1);
        m.addProperty("readDate", Store.now());
    }

    // ---- WeChat

    /** WeChat's sns/oauth2/access_token: a code for the app id becomes an openid, once; errors in WeChat's errcode shape. */
    private static JsonObject wechatToken(Call c, Store s) {
        String appid = c.opt("appid", "");
        String code = c.opt("code", "");
        JsonObject r = new JsonObject();
        int err = !"authorization_code".equals(c.opt("grant_type", "")) ? 40002
                : !appid.equals(str(s.data.getAsJsonObject("payConfig"), "wxAppId")) ? 40013
                : c.opt("secret", "").isEmpty() ? 40125 : code.isEmpty() ? 41008 : s.table("wxCodes").has(code) ? 40163 : 0;
        if (err != 0) {
            r.addProperty("errcode", err);
            r.addProperty("errmsg", err == 40002 ? "invalid grant_type" : err == 40013 ? "invalid appid"
                    : err == 40125 ? "invalid appsecret" : err == 41008 ? "missing code" : "code been used");
            return r;
        }
        // The openid is worked out from the app id and the code, so two codes from one WeChat user
        // give two different openids here. WeChat gives one user the same openid for the same app
        // every time.
        String openid = "o" + md5(appid + code).substring(0, 27);
        s.table("wxCodes").addProperty(code, openid);
        r.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        r.addProperty("expires_in", 7200);
        r.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        r.addProperty("openid", openid);
        r.addProperty("scope", "snsapi_userinfo");
        return r;
    }

    // ---- helpers

    /** The merchant named by businessId (or clientId); missing or unknown: an error answer. */
    static JsonObject merchant(Store s, Call c) {
        JsonObject m = s.merchant(firstParam(c, "businessId", "clientId"));
        if (m == null) {
            throw new ApiError(1003, "商户不存在");
        }
        return m;
    }

    /** The merchant or client named by clientId (or businessId); missing or unknown: an error answer. */
    static JsonObject account(Store s, Call c) {
        JsonObject a = s.account(firstParam(c, "clientId", "businessId"));
        if (a == null) {
            throw new ApiError(1003, "用户不存在");
        }
        return a;
    }

    private static String firstParam(Call c, String... names) {
        for (String n : names) {
            String v = c.params.get(n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        throw new ApiError(1001, "缺少参数 " + names[0]);
    }

    /** Rows of a list table whose field equals the value. */
    static List<JsonObject> rows(Store s, String table, String field, String value) {
        return filter(s, table, o -> value != null && value.equals(str(o, field)));
    }

    private static int count(Store s, String table, String field, String value, long since) {
        int n = 0;
        for (JsonObject o : rows(s, table, field, value)) {
            n += o.get("createDate").getAsLong() >= since ? 1 : 0;
        }
        return n;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int status(JsonObject m) {
        return num(m, "certificationStatus");
    }

    private static boolean paid(JsonObject m) {
        return m.has("earnestPaid") && m.get("earnestPaid").getAsBoolean();
    }

    /** A money text as a two-decimal amount (none: 0.00); not a number: an error answer. */
    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text == null || text.isEmpty() ? "0" : text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new ApiError(1002, "金额有误");
        }
    }

    private static long todayStart() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
