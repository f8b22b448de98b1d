/*
 * Builds the string-to-string parameter maps that the app sends with its server requests, with one
 * static factory for each request shape. Every factory makes a fresh HashMap, puts fixed keys with
 * the caller's values or constants, and then passes the map through logParams. logParams writes a
 * masked JSON copy to Logcat under the "RunPay" tag and returns the same map. Paged builders fix
 * pageSize at "30" and pass the page number through as given, without checking it. The only
 * outside state read is the cached province preference in clientAddressQueryParams, so the
 * factories can be called in any order and from any thread that may log.
 */
package com.mitaza.runpaybus.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.mitaza.runpaybus.entity.ShopRegister;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static factory methods and has no fields, so there is nothing to construct or
 * initialise before calling it. Each call returns a new mutable map that belongs to the caller.
 */
public class ApiParams {

    /**
     * Builds an authorization-code exchange request with a fixed grant_type. The secret key goes
     * into the returned map unmasked, and only the logged copy has it replaced by logParams.
     */
    public static Map<String, String> wechatAuthParams(String wechatCode) {
        Map<String, String> params = new HashMap<>();
        params.put("code", wechatCode);
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("secret", "YOUR_WECHAT_APP_SECRET");
        params.put("grant_type", "authorization_code");
        return logParams(params);
    }


    /**
     * Puts the token argument under the clientId key. The map has the same shape as
     * clientIdOnlyParams, clientQueryParams and the other single-clientId builders.
     */
    public static Map<String, String> clientParams(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", token);
        return logParams(params);
    }

    public static Map<String, String> clientIdOnlyParams(String clientId) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        return logParams(params);

    }

    public static Map<String, String> clientQueryParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", id);
        return logParams(params);
    }

    /**
     * Has the same single-key shape as businessIdParams, businessIdOnlyParams and
     * businessWalletParams. Each of them sends the id as given, and a null id gives a null value
     * under businessId.
     */
    public static Map<String, String> businessQueryParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", id);
        return logParams(params);
    }

    public static Map<String, String> businessIdParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", id);
        return logParams(params);
    }

    public static Map<String, String> idParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return logParams(params);
    }

    /**
     * The fixed templateType "login" is the only difference from a plain phone map.
     * businessPayPassParams uses the same key with a different constant.
     */
    public static Map<String, String> loginCodeParams(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("templateType", "login");
        return logParams(params);
    }

    /**
     * Pairs the phone with the code the user received under checkCode. registerParams sends the
     * same two keys plus device and source fields.
     */
    public static Map<String, String> phoneCheckParams(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("checkCode", code);
        return logParams(params);
    }

    public static Map<String, String> clientInfoParams(String clientId) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        return logParams(params);
    }

    /**
     * Both detail and addressCode must split on "-" into at least four parts, and null for either
     * throws NullPointerException. For example, "A-B-C-D" with "1-2-3-4" gives province A/1, city
     * B/2, county C/3 and town D/4. String.split drops trailing empty parts, so "A-B-C-" yields
     * only three and index 3 throws ArrayIndexOutOfBoundsException. Parts after the fourth are
     * ignored, but location still carries the whole detail string.
     */
    public static Map<String, String> clientAddressParams(String clientId, String address,
                                                          String addressCode, String contact, String phone, String gender, String addressName,
                                                          String detail) {
        // Splitting happens before the map exists, so a malformed string fails the call before
        // anything is logged.
        String[] detailArray = detail.split("-");
        String[] codeArray = addressCode.split("-");
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("clientAddress", address);
        params.put("clientPhone", contact);
        params.put("contacts", phone);
        params.put("isdefault", gender);
        params.put("label", addressName);
        params.put("location", detail);
        // Names and codes are paired by position, so both strings must list their levels in the
        // same order: province, city, county, town.
        params.put("province", detailArray[0]);
        params.put("provinceCode", codeArray[0]);
        params.put("city", detailArray[1]);
        params.put("cityCode", codeArray[1]);
        params.put("county", detailArray[2]);
        params.put("countyCode", codeArray[2]);
        params.put("town", detailArray[3]);
        params.put("townCode", codeArray[3]);
        return logParams(params);
    }

    public static Map<String, String> addressIdParams(String addressId) {
        Map<String, String> params = new HashMap<>();
        params.put("addressId", addressId);
        return logParams(params);
    }


    /**
     * Builds the same fields and applies the same four-part rule as clientAddressParams, plus
     * addressId, which identifies the record to change. Fewer than four "-" parts in detail or
     * addressCode throws before logging.
     */
    public static Map<String, String> updateAddressParams(String addressId, String clientId,
                                                          String address, String addressCode, String contact, String phone, String gender,
                                                          String addressName, String detail) {
        String[] detailArray = detail.split("-");
        String[] codeArray = addressCode.split("-");
        Map<String, String> params = new HashMap<>();
        params.put("addressId", addressId);
        params.put("clientId", clientId);
        params.put("clientAddress", address);
        params.put("clientPhone", contact);
        params.put("contacts", phone);
        params.put("isdefault", gender);
        params.put("label", addressName);
        params.put("location", detail);
        params.put("province", detailArray[0]);
        params.put("provinceCode", codeArray[0]);
        params.put("city", detailArray[1]);
        params.put("cityCode", codeArray[1]);
        params.put("county", detailArray[2]);
        params.put("countyCode", codeArray[2]);
        params.put("town", detailArray[3]);
        params.put("townCode", codeArray[3]);

        return logParams(params);
    }

    /**
     * Sends only the address id with isdefault fixed to "1". It does not send clientId.
     */
    public static Map<String, String> defaultAddressParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("addressId", id);
        params.put("isdefault", "1");
        return logParams(params);

    }

    /**
     * Reads cache_province from the "CACHE" preferences on every call, so the area follows
     * whatever was stored last. TextUtils.isEmpty treats both null and "" as missing.
     */
    public static Map<String, String> clientAddressQueryParams(String id,
                                                               String clientId) {
        String cacheProvince = PrefsUtils.getString2("CACHE", "cache_province");
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("clientId", clientId);
        // falls back to the default area when none is cached
        params.put("area", TextUtils.isEmpty(cacheProvince) ? "13_1000_4277_0" : cacheProvince);
        return logParams(params);
    }

    /**
     * The page string goes through as given, such as "1" or "2", and the page size is always "30".
     * pagedListParams and pageSizeOnlyParams build exactly the same map.
     */
    public static Map<String, String> pageOnlyParams(String currentPage) {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("pageSize", "30");
        return logParams(params);
    }


    public static Map<String, String> pagedListParams(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", page);
        params.put("pageSize", "30");
        return logParams(params);
    }


    /**
     * When type is null or empty, the type key is left out entirely rather than sent empty. For
     * example, type "" gives only goodsId, currentPage and pageSize.
     */
    public static Map<String, String> goodsCommentParams(String id, String type, String currentPage) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", id);
        if (!TextUtils.isEmpty(type))
            params.put("type", type);
        params.put("currentPage", currentPage);
        params.put("pageSize", "30");
        return logParams(params);
    }


    /**
     * Asks for page "1" with pageSize "1", so at most one record comes back for the goods id.
     */
    public static Map<String, String> goodsFirstPageParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", id);
        params.put("currentPage", "1");
        params.put("pageSize", "1");
        return logParams(params);
    }

    /**
     * Has the same shape as categoryListParams: a category id with a caller-given page and a fixed
     * size of 30.
     */
    public static Map<String, String> categoryPagedParams(String catId, String page) {
        Map<String, String> params = new HashMap<>();
        params.put("catId", catId);
        params.put("currentPage", page);
        params.put("pageSize", "30");
        return logParams(params);
    }

    public static Map<String, String> categoryListParams(String catId, String page) {
        Map<String, String> params = new HashMap<>();
        params.put("catId", catId);
        params.put("currentPage", page);
        params.put("pageSize", "30");
        return logParams(params);
    }

    /**
     * The search text goes through unchanged. Any trimming or empty check is the caller's job.
     */
    public static Map<String, String> nameSearchParams(String name, String page) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("currentPage", page);
        params.put("pageSize", "30");
        return logParams(params);
    }

    /**
     * Always sends price "0.00", and the caller controls only the page.
     */
    public static Map<String, String> pricePagedParams(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("price", "0.00");
        params.put("currentPage", page);
        params.put("pageSize", "30");
        return logParams(params);
    }


    /**
     * Pages a client's records 30 at a time.
     */
    public static Map<String, String> clientPagedParams(String clientId, String page) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("currentPage", page);
        params.put("pageSize", "30");
        return logParams(params);

    }

    /**
     * Pairs a client with one goods id and nothing else.
     */
    public static Map<String, String> clientGoodsParams(String clientId, String goodsId) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("goodsId", goodsId);
        return logParams(params);

    }

    /**
     * The spec argument is sent under the sku key, and the picture URL under pictureUrl.
     */
    public static Map<String, String> goodsCartParams(String clientId, String goodsId,
                                                      String name, String url, String price, String spec) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("goodsId", goodsId);
        params.put("goodsName", name);
        params.put("pictureUrl", url);
        params.put("price", price);
        params.put("sku", spec);
        return logParams(params);
    }

    /**
     * Always sends state, even "0". This differs from clientStatePagedParams, which leaves "0"
     * out.
     */
    public static Map<String, String> statePagedParams(String page, String state) {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", page);
        params.put("pageSize", "30");
        params.put("state", state);
        return logParams(params);
    }

    /**
     * A state of "0" leaves the state key out, so the request carries no state filter. For
     * example, state "2" sends state=2, and "0" sends only clientId and paging. A null state fails
     * the "0".equals check and is put as a null value.
     */
    public static Map<String, String> clientStatePagedParams(String clientId, String state,
                                                             String page) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("currentPage", page);
        params.put("pageSize", "30");
        if (!"0".equals(state))
            params.put("state", state);
        return logParams(params);
    }

    /**
     * Maps the arguments to server keys: iconUrl goes to clientIcon, comment to content, orderId
     * to goodsOrderId, urlId to ossKey and star to score.
     */
    public static Map<String, String> commentParams(String iconUrl, String clientId,
                                                    String clientName, String comment, String goodsId, String orderId,
                                                    String urlId, String star) {
        Map<String, String> params = new HashMap<>();
        params.put("clientIcon", iconUrl);
        params.put("clientId", clientId);
        params.put("clientName", clientName);
        params.put("content", comment);
        params.put("goodsId", goodsId);
        params.put("goodsOrderId", orderId);
        params.put("ossKey", urlId);
        params.put("score", star);
        return logParams(params);
    }

    /**
     * Always adds versionType "android". ossKey is sent as feedbackUrl and phoneInfo as
     * deviceInfo.
     */
    public static Map<String, String> feedbackParams(String id, String phone,
                                                     String phoneInfo, String content, String type, String ossKey) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", id);
        params.put("clientPhone", phone);
        params.put("deviceInfo", phoneInfo);
        params.put("feedbackDesc", content);
        params.put("feedbackType", type);
        params.put("feedbackUrl", ossKey);
        params.put("versionType", "android");
        return logParams(params);
    }

    /**
     * The argument names do not match the keys. goodsPrice is sent as freight, order as remark,
     * skuIds as spec, goodsName as taskId and goodsPrice2 as totalPrice, so check the key, not the
     * parameter name, when changing a call.
     */
    public static Map<String, String> orderSubmitParams(String clientId,
                                                        String goodsPrice, String goodsId, String goodsPic, String goodsAddress, String order,
                                                        String skuIds, String goodsName, String goodsPrice2) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("freight", goodsPrice);
        params.put("goodsId", goodsId);
        params.put("imagePath", goodsPic);
        params.put("receiptAddress", goodsAddress);
        params.put("remark", order);
        params.put("spec", skuIds);
        params.put("taskId", goodsName);
        params.put("totalPrice", goodsPrice2);
        return logParams(params);
    }

    /**
     * Pairs a client id with one order id.
     */
    public static Map<String, String> clientOrderParams(String clientId, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("orderId", orderId);
        return logParams(params);
    }

    public static Map<String, String> clientDeleteParams(String clientId) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        return logParams(params);

    }

    public static Map<String, String> clientLogoutParams(String clientId) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        return logParams(params);

    }

    /**
     * The caller picks the second key. It is put after clientId, so passing key "clientId"
     * replaces the id with value and the map keeps a single entry.
     */
    public static Map<String, String> clientExtraParams(String clientId, String key,
                                                        String value) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put(key, value);
        return logParams(params);
    }

    /**
     * Sends only orderId, which is the same shape as orderIdParams and orderQueryParams.
     */
    public static Map<String, String> orderCancelParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", id);
        return logParams(params);
    }

    /**
     * The argument is sent under versionNumber unchanged.
     */
    public static Map<String, String> versionParams(String pkgName) {
        Map<String, String> params = new HashMap<>();
        params.put("versionNumber", pkgName);
        return logParams(params);

    }

    /**
     * number is always "1", so each refund request covers one item. goodsPicName is sent as
     * goodsName, goodsPic as imagePath, causesText as applyReason and requestType as type.
     */
    public static Map<String, String> refundApplyParams(String causesText,
                                                        String clientId, String goodsId, String goodsPicName, String goodsPic, String orderId,
                                                        String goodsPrice, String reasonImagePath, String sku, String spec, String takeAddress,
                                                        String takeDate, String totalPrice, String requestType) {
        Map<String, String> params = new HashMap<>();
        params.put("applyReason", causesText);
        params.put("clientId", clientId);
        params.put("goodsId", goodsId);
        params.put("goodsName", goodsPicName);
        params.put("imagePath", goodsPic);

        params.put("number", "1");
        params.put("orderId", orderId);
        params.put("price", goodsPrice);
        params.put("reasonImagePath", reasonImagePath);
        params.put("sku", sku);
        params.put("spec", spec);
        params.put("takeAddress", takeAddress);
        params.put("takeDate", takeDate);
        params.put("totalPrice", totalPrice);
        params.put("type", requestType);
        return logParams(params);
    }

    public static Map<String, String> pageSizeOnlyParams(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", page);
        params.put("pageSize", "30");
        return logParams(params);
    }

    /**
     * Builds the same single clientId map as the other client id builders.
     */
    public static Map<String, String> clientIdParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", id);
        return logParams(params);

    }

    public static Map<String, String> orderIdParams(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        return logParams(params);
    }

    /**
     * Sends only parentId, the same shape as childCategoryParams.
     */
    public static Map<String, String> parentIdParams(String parentId) {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", parentId);
        return logParams(params);
    }

    /**
     * payPass goes into the returned map as given, and only the logged copy shows "***". The
     * amount is sent under payMoney exactly as the caller formatted it.
     */
    public static Map<String, String> businessPayParams(String businessId, String clientId,
                                                        String money, String payPass) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", businessId);
        params.put("clientId", clientId);
        params.put("payMoney", money);
        params.put("payPass", payPass);
        return logParams(params);
    }

    /**
     * Both price fields are strings as the caller formatted them, and payPass is masked only in
     * the log.
     */
    public static Map<String, String> discountPayParams(String discountPrice, String orderId,
                                                        String payPass, String reducedPrice) {
        Map<String, String> params = new HashMap<>();
        params.put("discountPrice", discountPrice);
        params.put("orderId", orderId);
        params.put("payPass", payPass);
        params.put("reducedPrice", reducedPrice);
        return logParams(params);
    }

    /**
     * payMoney is always "1.00" whatever the caller passes. Only businessId and payWay vary.
     */
    public static Map<String, String> payMoneyParams(String businessId, String payMode) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", businessId);
        params.put("payMoney", "1.00");
        params.put("payWay", payMode);
        return logParams(params);
    }

    /**
     * The uuid is sent under the wxOpenid key with clientSource fixed to "QQ".
     */
    public static Map<String, String> qqLoginParams(String deviceInfo, String uuid) {
        Map<String, String> params = new HashMap<>();
        params.put("clientSource", "QQ");
        params.put("deviceInfo", deviceInfo);
        params.put("wxOpenid", uuid);
        return logParams(params);
    }

    /**
     * clientSource is fixed to "app", which separates this request from the QQ login map, where it
     * is "QQ".
     */
    public static Map<String, String> registerParams(String phone, String code, String phoneInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("checkCode", code);
        params.put("deviceInfo", phoneInfo);
        params.put("clientSource", "app");
        return logParams(params);

    }


    /**
     * Pairs the client id with the invite code under inviteCode.
     */
    public static Map<String, String> inviteParams(String id, String inviteCode) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", id);
        params.put("inviteCode", inviteCode);
        return logParams(params);
    }

    /**
     * The int rating becomes a string through String.valueOf, so 5 is sent as appraises "5".
     * images is passed through as one string.
     */
    public static Map<String, String> appraiseParams(String clientId, int star, String content, String images,
                                                     String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("appraises", String.valueOf(star));
        params.put("content", content);
        params.put("images", images);
        params.put("orderId", orderId);
        return logParams(params);
    }

    /**
     * payPass is masked only in the log. totalPrice is sent as the caller formatted it.
     */
    public static Map<String, String> orderPayParams(String orderId, String payMode, String payPass, String totalPrice) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payMode", payMode);
        params.put("payPass", payPass);
        params.put("totalPrice", totalPrice);
        return logParams(params);
    }

    /**
     * This two-argument overload sends name and idCard. The one-argument identityParams sends only
     * clientId, and the overload is chosen at compile time by the number of arguments.
     */
    public static Map<String, String> identityParams(String name, String idCard) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("idCard", idCard);
        return logParams(params);
    }

    /**
     * Sends only clientId.
     */
    public static Map<String, String> clientBalanceParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", id);
        return logParams(params);
    }

    public static Map<String, String> businessWalletParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", id);
        return logParams(params);
    }

    /**
     * payPass is masked in the log, while checkCode and phone are logged as given.
     */
    public static Map<String, String> payPassResetParams(String id, String code, String payPass, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", id);
        params.put("checkCode", code);
        params.put("payPass", payPass);
        params.put("phone", phone);
        return logParams(params);
    }


    /**
     * Builds the same map as investAmountParams: clientId plus the amount under investMoney.
     */
    public static Map<String, String> investParams(String id, String money) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", id);
        params.put("investMoney", money);
        return logParams(params);
    }

    /**
     * Uses currPage rather than currentPage, unlike the other paged builders. lat and lng are
     * strings passed through untouched, and pageSize stays "30".
     */
    public static Map<String, String> nearbyParams(String id, String currentPage, String key, String latitude, String longitude) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", id);
        params.put("currPage", currentPage);
        params.put("key", key);
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("pageSize", "30");
        return logParams(params);
    }

    /**
     * Builds the same map as nearbyParams without the key entry.
     */
    public static Map<String, String> nearbyPagedParams(String id, String currentPage, String latitude, String longitude) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", id);
        params.put("currPage", currentPage);
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("pageSize", "30");
        return logParams(params);
    }

    public static Map<String, String> investAmountParams(String id, String money) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", id);
        params.put("investMoney", money);
        return logParams(params);
    }

    /**
     * The category name is sent under catName.
     */
    public static Map<String, String> businessCategoryParams(String id, String category) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", id);
        params.put("catName", category);
        return logParams(params);
    }

    /**
     * The phone is sent under accPhone.
     */
    public static Map<String, String> businessAccountPhoneParams(String id, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", id);
        params.put("accPhone", phone);

        return logParams(params);

    }

    /**
     * aliPayAccount is sent under thirdPartyId alongside the amount in cashOutMoney. payPass is
     * masked only in the log.
     */
    public static Map<String, String> thirdPartyCashOutParams(String id, String money, String payPass, String aliPayAccount) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", id);
        params.put("payPass", payPass);
        params.put("cashOutMoney", money);
        params.put("thirdPartyId", aliPayAccount);
        return logParams(params);
    }

    /**
     * Builds the thirdPartyCashOutParams map without thirdPartyId.
     */
    public static Map<String, String> cashOutParams(String id, String money, String payPass) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", id);
        params.put("payPass", payPass);
        params.put("cashOutMoney", money);
        return logParams(params);
    }

    /**
     * Uses userId rather than clientId for the caller's id, and the state string goes through as
     * given.
     */
    public static Map<String, String> orderStateParams(String userId, String orderId, String state) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("orderId", orderId);
        params.put("state", state);
        return logParams(params);
    }

    public static Map<String, String> businessIdOnlyParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", id);
        return logParams(params);
    }

    /**
     * Pages a business's records 30 at a time.
     */
    public static Map<String, String> businessPagedParams(String id, String page) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", id);
        params.put("currentPage", page);
        params.put("pageSize", "30");
        return logParams(params);
    }

    /**
     * register must be non-null, because every getter is called on it. earnestMoney is fixed at
     * "1.00" and town at "0". latitude and longitude go through String.valueOf, so whatever the
     * getters return is turned into text.
     */
    public static Map<String, String> shopRegisterParams(String businessId, ShopRegister register) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", businessId);
        params.put("businessIcon", register.getBusinessIcon());
        params.put("businessPic", register.getBusinessPic());
        params.put("businessName", register.getBusinessName());
        params.put("businessType", register.getBusinessType());
        params.put("companyName", register.getCompanyName());
        params.put("companyPhone", register.getCompanyPhone());
        params.put("idcardaPic", register.getIdcardaPic());
        params.put("idcardbPic", register.getIdcardbPic());
        params.put("licensePic", register.getLicensePic());
        params.put("idcardaNum", register.getIdcardaNum());
        params.put("earnestMoney", "1.00");
        params.put("typeName", register.getTypeName());
        params.put("latitude", String.valueOf(register.getLatitude()));
        params.put("longitude", String.valueOf(register.getLongitude()));
        params.put("personName", register.getPersonName());
        params.put("clientAddress", register.getClientAddress());
        params.put("procProp", register.getProcProp());
        params.put("province", register.getProvince());
        params.put("city", register.getCity());
        params.put("county", register.getCounty());
        params.put("town", "0");
        // certificationStatus is sent only when it is above 0.
        if (register.getCertificationStatus() > 0) {
            params.put("certificationStatus", "" + register.getCertificationStatus());
        }
        // The id needs a non-empty value and a positive status. For example, status 2 with id
        // "abc" sends both keys, status 2 with an empty id sends only certificationStatus, and
        // status 0 sends neither.
        if (!TextUtils.isEmpty(register.getId()) && register.getCertificationStatus() > 0) {
            params.put("id", register.getId());
        }
        return logParams(params);
    }

    /**
     * Sends only businessId.
     */
    public static Map<String, String> businessShopParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", id);
        return logParams(params);

    }

    /**
     * The int page is turned into text by concatenation, so 3 becomes "3".
     */
    public static Map<String, String> messageListParams(String id, String type, int currentPage) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", id);
        params.put("messageType", type);
        params.put("pageSize", "30");
        params.put("currentPage", currentPage + "");
        return logParams(params);
    }

    /**
     * The constant "payPass" is the value of templateType, not a payPass key, so logParams does
     * not mask it.
     */
    public static Map<String, String> businessPayPassParams(String businessId) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", businessId);
        params.put("templateType", "payPass");
        return logParams(params);

    }

    /**
     * Sends only businessId.
     */
    public static Map<String, String> businessCouponParams(String businessId) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", businessId);
        return logParams(params);

    }

    public static Map<String, String> orderQueryParams(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        return logParams(params);
    }

    /**
     * Sends only clientId.
     */
    public static Map<String, String> clientDetailParams(String clientId) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        return logParams(params);
    }


    public static Map<String, String> childCategoryParams(String parentId) {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", parentId);
        return logParams(params);
    }

    /**
     * Pairs a business id with a client id.
     */
    public static Map<String, String> businessClientParams(String businessId, String clientId) {
        Map<String, String> params = new HashMap<>();
        params.put("businessId", businessId);
        params.put("clientId", clientId);
        return logParams(params);
    }

    /**
     * Sends coordinates as lat and lng strings, matching the key names used by nearbyParams.
     */
    public static Map<String, String> businessLocationParams(String clientId, String businessId,
                                                             String lat, String lng) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("businessId", businessId);
        params.put("lat", lat);
        params.put("lng", lng);
        return logParams(params);
    }

    /**
     * certType is always the fixed literal. sex is "2" only when gender equals the literal "男";
     * any other value, including null, gives "1". birthday must be non-null. Every "-" in it
     * becomes "/", so "A-B-C" is sent as "A/B/C".
     */
    public static Map<String, String> identityVerifyParams(String clientId,
                                                           String certFrontUrlId, String certBehindUrlId, String realName,
                                                           String certNumber, String gender, String birthday) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("positiveIdKey", certFrontUrlId);
        params.put("backIdKey", certBehindUrlId);
        params.put("certType", "身份证");
        params.put("realName", realName);
        params.put("sex", "男".equals(gender) ? "2" : "1");
        params.put("certNumber", certNumber);
        params.put("birthDate", birthday.replace("-", "/"));
        return logParams(params);
    }

    /**
     * Has the same single-key shape as clientSessionParams.
     */
    public static Map<String, String> clientStatusParams(String clientId) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        return logParams(params);
    }

    public static Map<String, String> clientSessionParams(String clientId) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        return logParams(params);
    }

    public static Map<String, String> identityParams(String clientId) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        return logParams(params);
    }

    /**
     * Takes no input and always requests dictType "clientLabel".
     */
    public static Map<String, String> clientLabelParams() {
        Map<String, String> params = new HashMap<>();
        params.put("dictType", "clientLabel");
        return logParams(params);
    }

    /**
     * Puts the token under clientId, the same as clientTokenParams and clientParams.
     */
    public static Map<String, String> clientBindParams(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", token);
        return logParams(params);

    }

    public static Map<String, String> clientTokenParams(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", token);
        return logParams(params);

    }

    /**
     * Copies the map before masking, so replacing payPass or secret with "***" changes only the
     * logged text and never the map that is sent. Only those two keys are masked. A null map logs
     * Gson's "null" and returns null.
     */
    public static Map<String, String> logParams(Map<String, String> params) {
        // payment password and app secret are masked in the log copy only
        Map<String, String> logged = params == null ? null : new HashMap<>(params);
        if (logged != null) {
            if (logged.containsKey("payPass")) {
                logged.put("payPass", "***");
            }
            if (logged.containsKey("secret")) {
                logged.put("secret", "***");
            }
        }
        // A new Gson is made on each call, and nothing is cached between builders.
        Gson gson = new Gson();
        String value = gson.toJson(logged);
        Log.i("RunPay", value);
        // Returns the original map, not the masked copy, so callers send the real values.
        return params;
    }
}
