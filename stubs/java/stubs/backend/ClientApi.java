/*
 * Stand-in for the shopper part of the app's backend, part 2 (continued from MallApi, where the state
 * layout is described): addresses and the region tree, nearby shops and favourite shops, tasks and
 * sport, referrals and the wallet. Tables used here:
 *  addresses         [{addressId, clientId, contacts, clientPhone, province, city, county, town, provinceCode,
 *                    cityCode, countyCode, townCode, clientAddress, label, isdefault (1 yes, 2 no), createDate, updateDate}]
 *  regions           [{code, parentId (0 = top), name}]: province, city, county, town
 *  shopSearchHistory [{historyId, historyName, clientId, createDate, updateDate}]
 *  dailyTasks        [{taskId, taskType, taskTypeSub, taskName, taskTarget, taskBonus, taskRemark}]: each day's
 *                    tasks, measured from that day's sports, shares, invites, paid goods orders and shop pays
 *  taskDays          {clientId: ["yyyy-MM-dd", ...]}: days whose tasks a client has been shown
 *  inviteBonus       {client, business, twoLevel}: reward per invited client / approved shop / second level
 *  cashoutRule       {first (a free first withdrawal), amounts, feeRate}; cashouts [{cashoutId, clientId,
 *                    money, fee, payWay, thirdPartyId, state, createDate}]
 *  bonusGrants       [{amount: bonus}]: a first bonus recharge is granted its own amount
 * and MerchantApi's merchants, clients, shopCollects, shopPays, appraises, messages, shares, payOrders.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

import static stubs.backend.BackendServer.ok;
import static stubs.backend.MallApi.copies;
import static stubs.backend.MallApi.filter;
import static stubs.backend.MallApi.find;
import static stubs.backend.MallApi.num;
import static stubs.backend.MallApi.page;
import static stubs.backend.MerchantApi.account;
import static stubs.backend.MerchantApi.money;
import static stubs.backend.MerchantApi.str;

/** Address, shop, task, referral and wallet methods of the replacement backend (see BackendServer). */
class ClientApi {

    private static final String[] LEVELS = {"province", "city", "county", "town"};
    private static final double NEAR_METERS = 50000;

    static void register(BackendServer server) {
        server.register("getclientAddress", (c, s) -> {
            String client = str(account(s, c), "clientId");
            List<JsonObject> list = filter(s, "addresses", r -> client.equals(str(r, "clientId")));
            list.sort(Comparator.comparingInt((JsonObject r) -> num(r, "isdefault")).thenComparing(r -> str(r, "createDate"), Comparator.reverseOrder()));
            return ok(copies(list));
        });
        server.register("getDefaultAddress", (c, s) -> {
            String client = str(account(s, c), "clientId");
            List<JsonObject> list = filter(s, "addresses", r -> client.equals(str(r, "clientId")) && num(r, "isdefault") == 1);
            return ok(list.isEmpty() ? null : list.get(0).deepCopy());
        });
        server.register("delClientAddress", (c, s) -> {
            s.list("addresses").remove(address(s, c.need("addressId")));
            return ok(null);
        });
        server.register("addClientAddress", (c, s) -> {
            if (!c.params.containsKey("clientId") && c.params.containsKey("addressId")) {
                // the list's "set as default" sends only the address and isdefault
                JsonObject a = address(s, c.need("addressId"));
                if (c.optInt("isdefault", 0) != 1) {
                    throw new ApiError(1002, "参数有误 isdefault");
                }
                makeDefault(s, a);
                return ok(null);
            }
            JsonObject a = new JsonObject();
            a.addProperty("addressId", "A" + s.nextId());
            a.addProperty("clientId", str(account(s, c), "clientId"));
            a.addProperty("createDate", Store.now());
            saveAddress(c, s, a);
            s.list("addresses").add(a);
            return ok(new JsonPrimitive(str(a, "addressId")));
        });
        server.register("updateClientAddress", (c, s) -> {
            JsonObject a = address(s, c.need("addressId"));
            if (!str(account(s, c), "clientId").equals(str(a, "clientId"))) {
                throw new ApiError(1003, "收货地址不存在");
            }
            saveAddress(c, s, a);
            return ok(null);
        });
        server.register("getParentIdAddress", (c, s) -> {
            int parent = c.optInt("parentId", -1);
            if (parent != 0 && filter(s, "regions", r -> num(r, "code") == parent).isEmpty()) {
                throw new ApiError(1003, "地区不存在");
            }
            JsonArray out = new JsonArray();
            for (JsonObject r : filter(s, "regions", r -> num(r, "parentId") == parent)) {
                JsonObject row = new JsonObject();
                row.addProperty("name", str(r, "name"));
                row.addProperty("addreCode", str(r, "code"));
                out.add(row);
            }
            return ok(out);
        });

        server.register("searchBusinessNearList", ClientApi::nearShops);
        server.register("getBusinessNearSearchHistory", (c, s) -> {
            String client = str(account(s, c), "clientId");
            List<JsonObject> list = filter(s, "shopSearchHistory", r -> client.equals(str(r, "clientId")));
            list.sort(Comparator.comparing((JsonObject r) -> str(r, "updateDate")).reversed());
            return ok(copies(list.subList(0, Math.min(10, list.size()))));
        });
        server.register("getBusinessNearCollectList", (c, s) -> {
            String client = str(account(s, c), "clientId");
            double lat = coord(c, "lat", 90);
            double lng = coord(c, "lng", 180);
            List<JsonObject> list = MerchantApi.rows(s, "shopCollects", "clientId", client);
            list.sort(Comparator.comparingLong((JsonObject r) -> r.get("createDate").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject r : page(list, c)) {
                JsonObject m = s.merchant(str(r, "businessId"));
                if (m != null) {
                    out.add(shopRow(s, m, lat, lng));
                }
            }
            return ok(out);
        });
        server.register("cancelBusinessNearType", (c, s) -> {
            String client = str(account(s, c), "clientId");
            String shop = c.need("businessId");
            s.list("shopCollects").remove(find(s, "shopCollects", r -> client.equals(str(r, "clientId")) && shop.equals(str(r, "businessId")), "未收藏该商家"));
            return ok(null);
        });
        server.register("businessNearPay", ClientApi::shopPay);
        server.register("publishAppraises", ClientApi::appraise);

        server.register("taskData", (c, s) -> {
            String client = str(account(s, c), "clientId");
            JsonArray days = taskDays(s, client);
            List<String> sorted = new ArrayList<>();
            days.forEach(d -> sorted.add(d.getAsString()));
            sorted.sort(Comparator.reverseOrder());
            JsonArray list = new JsonArray();
            int done = 0;
            for (String day : sorted) {
                JsonObject dt = new JsonObject();
                dt.addProperty("time", day);
                JsonArray tasks = tasks(s, client, day, null);
                for (JsonElement t : tasks) {
                    done += "2".equals(str(t.getAsJsonObject(), "taskStatus")) ? 1 : 0;
                }
                dt.add("data", tasks);
                list.add(dt);
            }
            JsonObject d = new JsonObject();
            d.addProperty("taskCount", done);
            d.add("taskList", list);
            return ok(d);
        });
        server.register("sportData", (c, s) -> {
            String client = str(account(s, c), "clientId");
            String today = day(System.currentTimeMillis());
            taskDays(s, client);
            int minutes = 0;
            for (JsonObject r : filter(s, "sports", r -> client.equals(str(r, "clientId")) && today.equals(day(r.get("createDate").getAsLong())))) {
                minutes += num(r, "time");
            }
            JsonObject d = new JsonObject();
            d.addProperty("dayRunTotal", measure(s, client, today, "run"));
            d.addProperty("dayWalkTotal", measure(s, client, today, "walk"));
            d.addProperty("appSportTime", minutes);
            d.add("dayRunTaskList", tasks(s, client, today, "run"));
            d.add("dayWalkTaskList", tasks(s, client, today, "walk"));
            return ok(d);
        });

        server.register("getInviteClientRegisterLink", (c, s) -> ok(share("邀请你一起边跑边省钱",
                "inviteRegister?inviteCode=" + str(account(s, c), "inviteCode"), "注册即得红包，完成运动任务商品还能降价")));
        server.register("getInviteBusinessSettledLink", (c, s) -> ok(share("邀请你的店铺入驻",
                "businessSettled?inviteCode=" + str(account(s, c), "inviteCode"), "入驻后附近的跑友都能找到你的店")));
        server.register("getShareIncomeMoney", ClientApi::shareIncome);
        server.register("getClientListByClientId", (c, s) -> ok(shareUsers(s, invited(s, "clients", str(account(s, c), "clientId")), "client")));
        server.register("getClientListByClientIdTwoLevel", (c, s) -> ok(shareUsers(s, invited(s, "clients", str(account(s, c), "clientId")), "twoLevel")));
        server.register("getBusinessListByClientId", (c, s) -> {
            String id = str(account(s, c), "clientId");
            JsonArray d = new JsonArray();
            d.add(shareUsers(s, invited(s, "merchants", id), "business"));
            d.add(shareUsers(s, levelTwoShops(s, id), "twoLevel"));
            return ok(d);
        });

        server.register("getMoney", (c, s) -> {
            JsonObject a = account(s, c);
            JsonObject d = new JsonObject();
            d.addProperty("surplusMoney", money(str(a, "surplusMoney")).toPlainString());
            d.addProperty("bonusMoney", money(str(a, "bonusMoney")).toPlainString());
            return ok(d);
        });
        server.register("getClientCashoutRule", (c, s) -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, String> e : cashoutFees(s, account(s, c)).entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty(e.getKey(), e.getValue());
                out.add(o);
            }
            return ok(out);
        });
        server.register("cashoutAliPay", (c, s) -> {
            cashout(c, s, "zfb", "");
            // the withdrawal screen takes 4000 as "application accepted"
            return BackendServer.fail(4000, "提现申请已提交");
        });
        server.register("cashoutWeChatPay", (c, s) -> ok(cashout(c, s, "wx", c.need("thirdPartyId"))));
        server.register("investSurplusAliPay", (c, s) -> invest(c, s, "surplus", "zfb"));
        server.register("investSurplusWeChatPay", (c, s) -> invest(c, s, "surplus", "wx"));
        server.register("investBonusAliPay", (c, s) -> invest(c, s, "bonus", "zfb"));
        server.register("investBonusWeChatPay", (c, s) -> invest(c, s, "bonus", "wx"));
        server.register("checkBonusInvestIsFirst", (c, s) -> {
            boolean byId = c.params.containsKey("id");
            JsonObject a = byId ? s.account(c.need("id")) : account(s, c);
            if (a == null) {
                throw new ApiError(1003, "用户不存在");
            }
            Map<String, String> grants = grants(s, a);
            if (byId) {
                JsonArray out = new JsonArray();
                grants.forEach((k, v) -> {
                    JsonObject o = new JsonObject();
                    o.addProperty(k, v);
                    out.add(o);
                });
                return ok(out);
            }
            // the help screen reads the rules as one text
            StringBuilder text = new StringBuilder();
            grants.forEach((k, v) -> text.append("充值").append(k).append("元送").append(v).append("元；"));
            return ok(new JsonPrimitive(text.append(first(s, a) ? "首次充值送等额红包。" : "每个账号仅首充享双倍。").toString()));
        });
    }

    // ---- addresses

    private static JsonObject address(Store s, String id) {
        return find(s, "addresses", r -> id.equals(str(r, "addressId")), "收货地址不存在");
    }

    /** Fills the address from the form; the four region names and codes must be a path of the region tree. */
    private static void saveAddress(Call c, Store s, JsonObject a) {
        a.addProperty("contacts", c.need("contacts").trim());
        String phone = c.need("clientPhone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(1002, "手机号码格式有误");
        }
        a.addProperty("clientPhone", phone);
        a.addProperty("clientAddress", c.need("clientAddress").trim());
        int parent = 0;
        for (String lv : LEVELS) {
            int code = c.optInt(lv + "Code", -1);
            int up = parent;
            String name = c.need(lv);
            find(s, "regions", r -> num(r, "code") == code && num(r, "parentId") == up && name.equals(str(r, "name")), "所在地区有误");
            a.addProperty(lv, name);
            a.addProperty(lv + "Code", code);
            parent = code;
        }
        a.addProperty("label", c.opt("label", ""));
        int isDefault = c.optInt("isdefault", 2);
        if (isDefault != 1 && isDefault != 2) {
            throw new ApiError(1002, "参数有误 isdefault");
        }
        a.addProperty("isdefault", 2);
        if (isDefault == 1) {
            makeDefault(s, a);
        }
        a.addProperty("updateDate", Store.now());
    }

    private static void makeDefault(Store s, JsonObject a) {
        for (JsonObject r : MerchantApi.rows(s, "addresses", "clientId", str(a, "clientId"))) {
            r.addProperty("isdefault", r == a ? 1 : 2);
        }
        a.addProperty("isdefault", 1);
    }

    // ---- shops

    /** Approved shops within 50 km of the point, nearest first; a key matches the shop's name or category. */
    private static JsonObject nearShops(Call c, Store s) {
        String client = str(account(s, c), "clientId");
        double lat = coord(c, "lat", 90);
        double lng = coord(c, "lng", 180);
        String key = c.opt("key", "").trim();
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : s.table("merchants").entrySet()) {
            JsonObject m = e.getValue().getAsJsonObject();
            if (num(m, "certificationStatus") == 2 && m.has("latitude")
                    && (String.valueOf(str(m, "businessName")).contains(key) || String.valueOf(str(m, "typeName")).contains(key))) {
                JsonObject row = shopRow(s, m, lat, lng);
                if (row.get("dis").getAsDouble() <= NEAR_METERS) {
                    list.add(row);
                }
            }
        }
        list.sort(Comparator.comparingDouble(r -> r.get("dis").getAsDouble()));
        if (!key.isEmpty()) {
            List<JsonObject> seen = filter(s, "shopSearchHistory", r -> client.equals(str(r, "clientId")) && key.equals(str(r, "historyName")));
            JsonObject h = seen.isEmpty() ? new JsonObject() : seen.get(0);
            if (seen.isEmpty()) {
                h.addProperty("historyId", "H" + s.nextId());
                h.addProperty("historyName", key);
                h.addProperty("clientId", client);
                h.addProperty("createDate", Store.now());
                s.list("shopSearchHistory").add(h);
            }
            h.addProperty("updateDate", Store.now());
        }
        JsonArray out = new JsonArray();
        page(list, c).forEach(out::add);
        return ok(out);
    }

    private static JsonObject shopRow(Store s, JsonObject m, double lat, double lng) {
        double mLat = Double.parseDouble(str(m, "latitude"));
        double mLng = Double.parseDouble(str(m, "longitude"));
        // great-circle distance in metres
        double dLat = Math.toRadians(mLat - lat);
        double dLng = Math.toRadians(mLng - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(mLat)) * Math.pow(Math.sin(dLng / 2), 2);
        double dis = Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        long monthAgo = System.currentTimeMillis() - 30L * 24 * 3600 * 1000;
        String type = String.valueOf(str(m, "typeName"));
        JsonObject row = MallApi.copy(m, new JsonObject(), "businessId", "businessName", "businessIcon");
        row.addProperty("businessType", type.substring(type.indexOf(';') + 1));
        row.addProperty("latitude", mLat);
        row.addProperty("longitude", mLng);
        row.addProperty("dis", dis);
        row.addProperty("orderCount", filter(s, "shopPays", p -> str(m, "businessId").equals(str(p, "businessId")) && p.get("createDate").getAsLong() >= monthAgo).size());
        // minutes of running there at 10 km/h
        row.addProperty("runTime", (int) Math.ceil(dis / 1000 / 10 * 60));
        return row;
    }

    private static double coord(Call c, String name, double limit) {
        try {
            double v = Double.parseDouble(c.need(name));
            if (Math.abs(v) <= limit) {
                return v;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiError(1002, "位置有误");
    }

    /** A client pays a shop from the balance; the shop's balance and takings grow and it gets a message. */
    private static JsonObject shopPay(Call c, Store s) {
        JsonObject shop = s.merchant(c.need("businessId"));
        if (shop == null || num(shop, "certificationStatus") != 2) {
            throw new ApiError(1003, "商家不存在");
        }
        JsonObject a = account(s, c);
        if (a == shop) {
            throw new ApiError(1002, "不能向自己的店铺付款");
        }
        BigDecimal amount = money(c.need("payMoney"));
        if (amount.signum() <= 0) {
            throw new ApiError(1002, "支付金额有误");
        }
        MallApi.pay(a, c.need("payPass"), amount);
        shop.addProperty("surplusMoney", money(str(shop, "surplusMoney")).add(amount).toPlainString());
        long now = System.currentTimeMillis();
        JsonObject p = new JsonObject();
        p.addProperty("payId", "S" + s.nextId());
        p.addProperty("businessId", str(shop, "businessId"));
        p.addProperty("clientId", str(a, "clientId"));
        p.addProperty("payMoney", amount.toPlainString());
        p.addProperty("createDate", now);
        s.list("shopPays").add(p);
        JsonObject msg = new JsonObject();
        msg.addProperty("messageId", "M" + s.nextId());
        msg.addProperty("receiveClientId", str(shop, "businessId"));
        msg.addProperty("messageType", "balance");
        msg.addProperty("title", "收款到账");
        msg.addProperty("content", "顾客" + name(a) + "向您付款 " + amount.toPlainString() + " 元。");
        msg.addProperty("img", "");
        msg.addProperty("createDate", now);
        msg.addProperty("isread", 0);
        s.list("messages").add(msg);
        JsonObject d = new JsonObject();
        d.addProperty("payId", str(p, "payId"));
        return ok(d);
    }

    /** Reviews one of the client's shop payments, once. */
    private static JsonObject appraise(Call c, Store s) {
        String client = str(account(s, c), "clientId");
        String orderId = c.need("orderId");
        JsonObject p = find(s, "shopPays", r -> orderId.equals(str(r, "payId")) && client.equals(str(r, "clientId")), "订单不存在");
        if (!MerchantApi.rows(s, "appraises", "orderId", orderId).isEmpty()) {
            throw new ApiError(1005, "该订单已评价");
        }
        int score = c.optInt("appraises", 0);
        if (score < 1 || score > 5) {
            throw new ApiError(1002, "评分有误");
        }
        JsonObject a = new JsonObject();
        a.addProperty("appraisesId", "A" + s.nextId());
        a.addProperty("businessId", str(p, "businessId"));
        a.addProperty("clientId", client);
        a.addProperty("orderId", orderId);
        a.addProperty("appraises", score);
        a.addProperty("content", c.opt("content", ""));
        a.addProperty("images", c.opt("images", ""));
        a.addProperty("createDate", System.currentTimeMillis());
        s.list("appraises").add(a);
        return ok(null);
    }

    // ---- tasks and sport

    /** The client's task days, today added. */
    private static JsonArray taskDays(Store s, String client) {
        JsonObject all = s.table("taskDays");
        if (!all.has(client)) {
            all.add(client, new JsonArray());
        }
        JsonArray days = all.getAsJsonArray(client);
        JsonPrimitive today = new JsonPrimitive(day(System.currentTimeMillis()));
        if (!days.contains(today)) {
            days.add(today);
        }
        return days;
    }

    /** The day's tasks (of one sub type when given) with their progress: 1 open, 2 done, 4 missed. */
    private static JsonArray tasks(Store s, String client, String day, String sub) {
        JsonArray out = new JsonArray();
        boolean today = day.equals(day(System.currentTimeMillis()));
        for (JsonElement e : s.list("dailyTasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            if (sub != null && !sub.equals(str(t, "taskTypeSub"))) {
                continue;
            }
            long value = measure(s, client, day, str(t, "taskTypeSub"));
            long progress = Math.min(100, value * 100 / Math.max(1, Long.parseLong(str(t, "taskTarget"))));
            t.addProperty("clientId", client);
            t.addProperty("taskTotal", String.valueOf(value));
            t.addProperty("taskProgress", String.valueOf(progress));
            t.addProperty("taskStatus", progress >= 100 ? "2" : today ? "1" : "4");
            t.addProperty("createDate", day + " 00:00:00");
            out.add(t);
        }
        return out;
    }

    /** What the client did on the day for a task type: metres run, steps walked, or a count. */
    private static long measure(Store s, String client, String day, String sub) {
        switch (sub) {
            case "run":
            case "walk":
                long sum = 0;
                for (JsonObject r : filter(s, "sports", r -> client.equals(str(r, "clientId")) && sub.equals(str(r, "sportType"))
                        && day.equals(day(r.get("createDate").getAsLong())))) {
                    sum += (long) Double.parseDouble(str(r, "total"));
                }
                return sum;
            case "shareFriends":
                return onDay(s, "shares", "clientId", client, "createDate", day);
            case "shoppingConsume":
                return onDay(s, "goodsOrders", "clientId", client, "payDate", day);
            case "businessConsume":
                return onDay(s, "shopPays", "clientId", client, "createDate", day);
            case "inviteRegister":
                long n = 0;
                for (String table : new String[]{"merchants", "clients"}) {
                    for (JsonObject a : invited(s, table, client)) {
                        n += String.valueOf(str(a, "inviteDate")).startsWith(day) ? 1 : 0;
                    }
                }
                return n;
            default:
                return 0;
        }
    }

    private static long onDay(Store s, String table, String field, String value, String timeField, String day) {
        return filter(s, table, r -> value.equals(str(r, field)) && r.has(timeField) && day.equals(day(r.get(timeField).getAsLong()))).size();
    }

    // ---- referrals

    static JsonObject share(String title, String page, String content) {
        JsonObject d = new JsonObject();
        d.addProperty("title", title);
        d.addProperty("link", "http://www.app.example/webApp/#/" + page);
        d.addProperty("content", content);
        return d;
    }

    private static List<JsonObject> invited(Store s, String table, String inviterId) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : s.table(table).entrySet()) {
            if (inviterId.equals(str(e.getValue().getAsJsonObject(), "inviterId"))) {
                out.add(e.getValue().getAsJsonObject());
            }
        }
        out.sort(Comparator.comparing((JsonObject a) -> String.valueOf(str(a, "inviteDate"))).reversed());
        return out;
    }

    /** Shops invited by the accounts (clients and shops) that the client invited. */
    private static List<JsonObject> levelTwoShops(Store s, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (String table : new String[]{"clients", "merchants"}) {
            for (JsonObject a : invited(s, table, id)) {
                out.addAll(invited(s, "merchants", str(a, "clientId")));
            }
        }
        return out;
    }

    private static JsonArray shareUsers(Store s, List<JsonObject> accounts, String bonusKind) {
        JsonArray out = new JsonArray();
        for (JsonObject a : accounts) {
            JsonObject u = new JsonObject();
            u.addProperty("clientIcon", icon(a));
            u.addProperty("clientName", name(a));
            u.addProperty("coverClientId", str(a, "clientId"));
            u.addProperty("sortDate", millis(str(a, "inviteDate")));
            u.addProperty("taskBonus", str(s.data.getAsJsonObject("inviteBonus"), bonusKind));
            out.add(u);
        }
        return out;
    }

    /** Rewards for invited clients (both levels) and approved shops; rewards of shops not yet approved are lost so far. */
    private static JsonObject shareIncome(Call c, Store s) {
        String id = str(account(s, c), "clientId");
        JsonObject bonus = s.data.getAsJsonObject("inviteBonus");
        BigDecimal two = money(str(bonus, "twoLevel"));
        BigDecimal clients = money(str(bonus, "client")).multiply(BigDecimal.valueOf(invited(s, "clients", id).size()));
        for (JsonObject a : invited(s, "clients", id)) {
            clients = clients.add(two.multiply(BigDecimal.valueOf(invited(s, "clients", str(a, "clientId")).size())));
        }
        BigDecimal shops = BigDecimal.ZERO;
        BigDecimal lost = BigDecimal.ZERO;
        for (int level = 1; level <= 2; level++) {
            BigDecimal each = level == 1 ? money(str(bonus, "business")) : two;
            for (JsonObject m : level == 1 ? invited(s, "merchants", id) : levelTwoShops(s, id)) {
                if (num(m, "certificationStatus") == 2) {
                    shops = shops.add(each);
                } else {
                    lost = lost.add(each);
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("allIncomeMoney", clients.add(shops).setScale(2, RoundingMode.HALF_UP).toPlainString());
        d.addProperty("clientIncomeMoney", clients.setScale(2, RoundingMode.HALF_UP).toPlainString());
        d.addProperty("businessIncomeMoney", shops.setScale(2, RoundingMode.HALF_UP).toPlainString());
        d.addProperty("loseMoney", lost.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return ok(d);
    }

    static String name(JsonObject a) {
        String n = str(a, "businessName") != null ? str(a, "businessName") : str(a, "clientName");
        return n == null ? String.valueOf(str(a, "accPhone")) : n;
    }

    static String icon(JsonObject a) {
        String i = str(a, "businessIcon") != null ? str(a, "businessIcon") : str(a, "clientIcon");
        return i == null ? "" : i;
    }

    // ---- wallet

    /** Withdrawal amounts with their fee: the first withdrawal of a client also offers a free small one. */
    private static Map<String, String> cashoutFees(Store s, JsonObject a) {
        JsonObject rule = s.data.getAsJsonObject("cashoutRule");
        Map<String, String> fees = new java.util.LinkedHashMap<>();
        if (MerchantApi.rows(s, "cashouts", "clientId", str(a, "clientId")).isEmpty()) {
            fees.put(str(rule, "first"), "0");
        }
        BigDecimal rate = new BigDecimal(str(rule, "feeRate"));
        for (JsonElement e : rule.getAsJsonArray("amounts")) {
            fees.put(e.getAsString(), money(e.getAsString()).multiply(rate).setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        return fees;
    }

    private static JsonObject cashout(Call c, Store s, String payWay, String thirdPartyId) {
        JsonObject a = account(s, c);
        BigDecimal amount = money(c.need("cashOutMoney"));
        String fee = null;
        for (Map.Entry<String, String> e : cashoutFees(s, a).entrySet()) {
            fee = money(e.getKey()).compareTo(amount) == 0 ? e.getValue() : fee;
        }
        if (fee == null) {
            throw new ApiError(1002, "提现金额有误");
        }
        MallApi.pay(a, c.need("payPass"), amount);
        JsonObject r = new JsonObject();
        r.addProperty("cashoutId", "W" + s.nextId());
        r.addProperty("clientId", str(a, "clientId"));
        r.addProperty("money", amount.toPlainString());
        r.addProperty("fee", fee);
        r.addProperty("payWay", payWay);
        r.addProperty("thirdPartyId", thirdPartyId);
        r.addProperty("state", "applied");
        r.addProperty("createDate", Store.now());
        s.list("cashouts").add(r);
        return MallApi.copy(r, new JsonObject(), "cashoutId", "money", "fee");
    }

    /** A recharge of the balance ("surplus") or of bonus money ("bonus", one of the granted amounts): an unpaid pay order. */
    private static JsonObject invest(Call c, Store s, String kind, String payWay) {
        JsonObject a = account(s, c);
        BigDecimal amount = money(c.need("investMoney"));
        if ("bonus".equals(kind) && grants(s, a).keySet().stream().noneMatch(k -> money(k).compareTo(amount) == 0)) {
            throw new ApiError(1002, "充值金额有误");
        }
        return ok(MerchantApi.payData(s, str(a, "clientId"), kind, payWay, amount.toPlainString()));
    }

    private static Map<String, String> grants(Store s, JsonObject a) {
        boolean first = first(s, a);
        Map<String, String> out = new java.util.LinkedHashMap<>();
        for (JsonElement e : s.list("bonusGrants")) {
            Map.Entry<String, JsonElement> g = e.getAsJsonObject().entrySet().iterator().next();
            out.put(g.getKey(), first ? g.getKey() : g.getValue().getAsString());
        }
        return out;
    }

    private static boolean first(Store s, JsonObject a) {
        return filter(s, "payOrders", p -> str(a, "clientId").equals(str(p, "payerId")) && "bonus".equals(str(p, "kind")) && "paid".equals(str(p, "state"))).isEmpty();
    }

    // ---- dates

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    private static long millis(String date) {
        try {
            return date == null ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
