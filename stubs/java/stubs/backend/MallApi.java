/*
 * Stand-in for the shopper part of the app's backend, part 2: the goods mall, goods orders and their
 * price-cut tasks, after-sale (this file); addresses, nearby shops and favourites, tasks and sport,
 * referrals and the wallet (ClientApi). One handler per API method, each answer computed from the
 * request and the state in Store. Accounts (merchants / clients), balances (surplusMoney) and pay
 * passwords (payPass, MD5 hex) are MerchantApi's tables.
 *
 * State (seed stubs/data/mall.json; mallMerchants / mallClients are merged into merchants / clients):
 *  mallCats       [{catId, parentId, name, pictureUrl, catClass (0 top, 1 sub)}]
 *  goods          [{id, name, catId, price, origPrice, freight, stock, sold, sku, taskId, imagePath,
 *                 rotationImage, introduction, isShelf, createDate}]
 *  goodsTasks     {taskId: {taskName, taskRemark, taskTypeSub (run / walk), taskTarget (m / steps),
 *                 totalFre (most cuts), reducePrice (per cut)}}
 *  goodsOrders    [{orderId, orderNumber, clientId, goodsId, goodsName, labelImagePath, saleValue, sku,
 *                 number, price, freight, totalPrice, remark, taskId, receiptAddress (addressId), address,
 *                 contacts, clientPhone, state, createDate, payDate, payMode, deliverDate, dealDate (text),
 *                 jdOrderId (waybill), reducedPrice}]. state: 1 unpaid (cancelled after 30 min), 2 paid with
 *                 a price-cut task running, 3 paid awaiting shipment, 4 shipped, 5 received (to review),
 *                 6 reviewed, 7 cancelled. goodsConfirmPay takes totalPrice from the balance; each sport
 *                 row of the order reaching the task target is a cut, refunded when the task ends (all
 *                 cuts done, or advancePayment settles at the price reached so far).
 *  sports         [{sportId, clientId, orderId (a price-cut help), taskId, sportType, total, time (min),
 *                 energy, pace, status, createDate}]
 *  goodsEvaluates [{evaluateId, goodsId, goodsOrderId, clientId, clientName, clientIcon, content, score,
 *                 ossKey, createDate}]
 *  goodsCollects  [{id, clientId, goodsId, goodsName, price, sku, pictureUrl, createDate, updateDate}]
 *  aftersales     [{id, orderId, clientId, goodsId, goodsName, imagePath, number, price, totalPrice, sku,
 *                 spec, type (1 repair, 2 exchange, 3 return, 4, 5), state (1 open, 2 done), approval,
 *                 applyReason, reasonImagePath, takeAddress, takeDate, receiptAddress, createDate, updateDate}]
 *  addresses, regions, shopSearchHistory, dailyTasks, taskDays, inviteBonus, cashoutRule, bonusGrants,
 *  cashouts: see ClientApi. Times of rows are millis unless named as text.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

import static stubs.backend.BackendServer.ok;
import static stubs.backend.MerchantApi.money;
import static stubs.backend.MerchantApi.str;

/** The mall, order and after-sale methods of the replacement backend (see BackendServer). */
class MallApi {

    private static final long PAY_WINDOW = 30 * 60 * 1000L;

    static void register(BackendServer server) {
        for (String[] t : new String[][]{{"mallMerchants", "merchants"}, {"mallClients", "clients"}}) {
            JsonElement extra = server.store().data.remove(t[0]);
            if (extra != null) {
                extra.getAsJsonObject().entrySet().forEach(e -> {
                    if (!server.store().table(t[1]).has(e.getKey())) {
                        server.store().table(t[1]).add(e.getKey(), e.getValue());
                    }
                });
            }
        }
        server.register("getAllCatClass", (c, s) -> {
            int cls = c.optInt("catClass", -1);
            if (cls != 0 && cls != 1) {
                throw new ApiError(1002, "分类级别有误");
            }
            return ok(copies(filter(s, "mallCats", r -> num(r, "catClass") == cls)));
        });
        server.register("getHomeGoods", MallApi::homeGoods);
        server.register("getCountHotSale", (c, s) -> {
            String cat = c.opt("catId", "-1");
            List<JsonObject> list = shelf(s, cat.startsWith("-") ? null : cat);
            list.sort(Comparator.comparingInt((JsonObject g) -> num(g, "sold")).reversed());
            return ok(goodsRows(page(list, c)));
        });
        server.register("getGoodsDetails", MallApi::goodsDetails);
        server.register("selectByAllEvaluate", MallApi::evaluates);
        server.register("addCollect", MallApi::addCollect);
        server.register("delCollect", (c, s) -> {
            String id = c.opt("id", null);
            String client = id == null ? MerchantApi.account(s, c).get("clientId").getAsString() : null;
            String goodsId = id == null ? c.need("goodsId") : null;
            s.list("goodsCollects").remove(find(s, "goodsCollects", r -> id != null ? id.equals(str(r, "id"))
                    : client.equals(str(r, "clientId")) && goodsId.equals(str(r, "goodsId")), "收藏不存在"));
            return ok(null);
        });
        server.register("getAllCollectList", (c, s) -> {
            String client = str(MerchantApi.account(s, c), "clientId");
            List<JsonObject> list = filter(s, "goodsCollects", r -> client.equals(str(r, "clientId")));
            list.sort(Comparator.comparing((JsonObject r) -> str(r, "createDate")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject r : page(list, c)) {
                JsonObject row = r.deepCopy();
                row.addProperty("price", money(str(r, "price")));
                JsonObject g = goodsOrNull(s, str(r, "goodsId"));
                row.addProperty("isShelf", g == null ? 0 : num(g, "isShelf"));
                out.add(row);
            }
            return ok(out);
        });
        server.register("submitGoodsOrder", MallApi::submitOrder);
        server.register("goodsConfirmPay", MallApi::confirmPay);
        server.register("updateGoodsOrder", MallApi::updateOrder);
        server.register("getGoodsOrderTaskProgress", (c, s) -> ok(progress(s, order(s, c.need("orderId")))));
        server.register("getManyPeopleSportLink", (c, s) -> {
            JsonObject o = ownOrder(s, c.need("orderId"), str(MerchantApi.account(s, c), "clientId"));
            if (num(o, "state") != 2) {
                throw new ApiError(1005, "订单没有进行中的任务");
            }
            JsonObject task = task(s, o);
            return ok(ClientApi.share("帮我跑一跑，" + str(o, "goodsName") + "就能降价", "manyPeopleSport?orderId=" + str(o, "orderId")
                    + "&inviteCode=" + str(MerchantApi.account(s, c), "inviteCode"), str(task, "taskRemark")));
        });
        server.register("advancePayment", MallApi::advancePayment);
        server.register("getGoodsOrderList", (c, s) -> {
            String client = str(MerchantApi.account(s, c), "clientId");
            int state = c.optInt("state", 0);
            if (state < 0 || state > 7) {
                throw new ApiError(1002, "订单状态有误");
            }
            return ok(orderRows(page(orders(s, client, o -> state == 0 || num(o, "state") == state || state == 3 && num(o, "state") == 4), c)));
        });
        server.register("getByGoodsOrderDetails", (c, s) -> ok(details(s, order(s, c.need("orderId")))));
        server.register("getLogisticsInfo", MallApi::logistics);
        server.register("addEvaluate", MallApi::addEvaluate);
        server.register("selectByGoodsOrderPaid", (c, s) -> ok(orderRows(page(orders(s, str(MerchantApi.account(s, c), "clientId"),
                o -> num(o, "state") >= 2 && num(o, "state") <= 6), c))));
        server.register("selectByOrderApplyRecordList", (c, s) -> {
            String client = str(MerchantApi.account(s, c), "clientId");
            int state = c.optInt("state", 0);
            if (state != 1 && state != 2) {
                throw new ApiError(1002, "售后状态有误");
            }
            List<JsonObject> list = filter(s, "aftersales", r -> client.equals(str(r, "clientId")) && num(r, "state") == state);
            list.sort(Comparator.comparing((JsonObject r) -> str(r, "createDate")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject r : page(list, c)) {
                // rows in the order-list shape; state stays out so the list shows stateMsg
                JsonObject row = copy(r, new JsonObject(), "id", "orderId", "goodsId", "goodsName", "sku", "price", "totalPrice", "number");
                row.addProperty("labelImagePath", str(r, "imagePath"));
                row.addProperty("saleValue", str(r, "spec"));
                row.addProperty("stateMsg", afterState(r));
                out.add(row);
            }
            return ok(out);
        });
        server.register("addGoodsOrderAftersales", MallApi::addAftersale);
        server.register("getGoodsOrderAftersalesDetails", (c, s) -> {
            String id = c.need("salesId");
            JsonObject r = find(s, "aftersales", a -> id.equals(str(a, "id")), "售后记录不存在").deepCopy();
            for (String k : new String[]{"price", "totalPrice"}) {
                r.addProperty(k, money(str(r, k)));
            }
            return ok(r);
        });
    }

    // ---- goods

    /** By name, by category, by price (from the price sent, cheapest first), else newest first. */
    private static JsonObject homeGoods(Call c, Store s) {
        String name = c.opt("name", null);
        String price = c.opt("price", null);
        List<JsonObject> list = shelf(s, c.opt("catId", null));
        if (name != null) {
            list.removeIf(g -> !str(g, "name").contains(name.trim()));
        }
        if (price != null) {
            BigDecimal from = money(price);
            list.removeIf(g -> money(str(g, "price")).compareTo(from) < 0);
            list.sort(Comparator.comparing((JsonObject g) -> money(str(g, "price"))));
        } else {
            list.sort(Comparator.comparingLong((JsonObject g) -> g.get("createDate").getAsLong()).reversed());
        }
        return ok(goodsRows(page(list, c)));
    }

    /** Goods on the shelf, of a category (a top category takes its sub categories) when one is given. */
    private static List<JsonObject> shelf(Store s, String catId) {
        if (catId != null && filter(s, "mallCats", r -> catId.equals(str(r, "catId"))).isEmpty()) {
            throw new ApiError(1003, "分类不存在");
        }
        return filter(s, "goods", g -> num(g, "isShelf") == 1 && (catId == null || catId.equals(str(g, "catId"))
                || !filter(s, "mallCats", r -> str(g, "catId").equals(str(r, "catId")) && catId.equals(str(r, "parentId"))).isEmpty()));
    }

    private static JsonArray goodsRows(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject g : list) {
            out.add(copy(g, new JsonObject(), "id", "name", "imagePath", "price"));
        }
        return out;
    }

    private static JsonObject goodsDetails(Call c, Store s) {
        JsonObject g = goods(s, c.need("id"));
        String client = c.opt("clientId", "");
        JsonObject d = g.deepCopy();
        for (String k : new String[]{"price", "origPrice", "freight"}) {
            d.addProperty(k, money(str(g, k)));
        }
        d.addProperty("stock", str(g, "stock"));
        d.addProperty("sold", str(g, "sold"));
        d.addProperty("state", String.valueOf(num(g, "isShelf")));
        d.addProperty("isJd", 0);
        d.addProperty("collect", filter(s, "goodsCollects", r -> client.equals(str(r, "clientId")) && str(g, "id").equals(str(r, "goodsId"))).isEmpty() ? "0" : "1");
        String taskId = str(g, "taskId");
        if (taskId != null && !taskId.isEmpty()) {
            copy(s.table("goodsTasks").getAsJsonObject(taskId), d, "taskName", "taskRemark", "taskTypeSub");
        }
        return ok(d);
    }

    /** Reviews of a goods, newest first: all, "new" (last 30 days), "good" (4-5), "middle" (3), "diff" (1-2). */
    private static JsonObject evaluates(Call c, Store s) {
        String goodsId = str(goods(s, c.need("goodsId")), "id");
        String type = c.opt("type", "all");
        long monthAgo = System.currentTimeMillis() - 30L * 24 * 3600 * 1000;
        Predicate<JsonObject> f;
        switch (type) {
            case "all": f = r -> true; break;
            case "new": f = r -> r.get("createDate").getAsLong() >= monthAgo; break;
            case "good": f = r -> num(r, "score") >= 4; break;
            case "middle": f = r -> num(r, "score") == 3; break;
            case "diff": f = r -> num(r, "score") <= 2; break;
            default: throw new ApiError(1002, "评价类型有误");
        }
        List<JsonObject> list = filter(s, "goodsEvaluates", r -> goodsId.equals(str(r, "goodsId")) && f.test(r));
        list.sort(Comparator.comparingLong((JsonObject r) -> r.get("createDate").getAsLong()).reversed());
        JsonObject d = new JsonObject();
        d.add("evaluateList", copies(page(list, c)));
        return ok(d);
    }

    private static JsonObject addCollect(Call c, Store s) {
        String client = str(MerchantApi.account(s, c), "clientId");
        JsonObject g = goods(s, c.need("goodsId"));
        if (!filter(s, "goodsCollects", r -> client.equals(str(r, "clientId")) && str(g, "id").equals(str(r, "goodsId"))).isEmpty()) {
            throw new ApiError(1005, "已收藏该商品");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", "C" + s.nextId());
        row.addProperty("clientId", client);
        copy(g, row, "goodsId:id", "goodsName:name", "price", "sku", "pictureUrl:imagePath");
        row.addProperty("createDate", Store.now());
        row.addProperty("updateDate", Store.now());
        s.list("goodsCollects").add(row);
        return ok(null);
    }

    // ---- orders

    private static JsonObject submitOrder(Call c, Store s) {
        JsonObject a = MerchantApi.account(s, c);
        String client = str(a, "clientId");
        JsonObject g = goods(s, c.need("goodsId"));
        if (num(g, "isShelf") != 1) {
            throw new ApiError(1005, "商品已下架");
        }
        if (num(g, "stock") <= 0) {
            throw new ApiError(1005, "商品库存不足");
        }
        String addressId = c.need("receiptAddress");
        JsonObject addr = find(s, "addresses", r -> addressId.equals(str(r, "addressId")) && client.equals(str(r, "clientId")), "收货地址不存在");
        BigDecimal freight = money(str(g, "freight"));
        if (money(c.need("freight")).compareTo(freight) != 0
                || money(c.need("totalPrice")).compareTo(money(str(g, "price")).add(freight)) != 0) {
            throw new ApiError(1002, "订单金额有误");
        }
        String taskId = str(g, "taskId");
        if (!c.opt("taskId", taskId).equals(taskId)) {
            throw new ApiError(1002, "任务有误");
        }
        long id = s.nextId();
        JsonObject o = new JsonObject();
        o.addProperty("orderId", "G" + id);
        o.addProperty("orderNumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        o.addProperty("clientId", client);
        copy(g, o, "goodsId:id", "goodsName:name", "labelImagePath:imagePath", "sku", "price", "freight", "taskId");
        o.addProperty("labelImagePath", c.opt("imagePath", str(g, "imagePath")));
        o.addProperty("saleValue", c.opt("spec", ""));
        o.addProperty("number", "1");
        o.addProperty("totalPrice", money(str(g, "price")).add(freight).toPlainString());
        o.addProperty("remark", c.opt("remark", ""));
        o.addProperty("receiptAddress", addressId);
        o.addProperty("address", str(addr, "province") + str(addr, "city") + str(addr, "county") + str(addr, "town") + " " + str(addr, "clientAddress"));
        copy(addr, o, "contacts", "clientPhone");
        o.addProperty("state", 1);
        o.addProperty("createDate", System.currentTimeMillis());
        g.addProperty("stock", num(g, "stock") - 1);
        s.list("goodsOrders").add(o);
        return ok(o.get("orderId"));
    }

    /** Pays an unpaid order from the balance: a task goods then runs its task (2), any other waits for shipment (3). */
    private static JsonObject confirmPay(Call c, Store s) {
        JsonObject o = order(s, c.need("orderId"));
        if (num(o, "state") != 1) {
            throw new ApiError(1005, num(o, "state") == 7 ? "订单已取消" : "订单已支付");
        }
        BigDecimal total = money(str(o, "totalPrice"));
        if (money(c.need("totalPrice")).compareTo(total) != 0) {
            throw new ApiError(1002, "支付金额有误");
        }
        pay(s.account(str(o, "clientId")), c.need("payPass"), total);
        o.addProperty("payDate", System.currentTimeMillis());
        o.addProperty("payMode", c.opt("payMode", "3"));
        JsonObject g = goodsOrNull(s, str(o, "goodsId"));
        if (g != null) {
            g.addProperty("sold", num(g, "sold") + 1);
        }
        if (task(s, o) != null) {
            o.addProperty("state", 2);
        } else {
            toShipment(o);
        }
        return ok(null);
    }

    /** Cancels an unpaid order (7) or confirms receipt of a shipped one (5). */
    private static JsonObject updateOrder(Call c, Store s) {
        JsonObject o = ownOrder(s, c.need("orderId"), c.need("userId"));
        int to = c.optInt("state", 0);
        int state = num(o, "state");
        if (to == 7 && state == 1) {
            o.addProperty("state", 7);
            JsonObject g = goodsOrNull(s, str(o, "goodsId"));
            if (g != null) {
                g.addProperty("stock", num(g, "stock") + 1);
            }
        } else if (to == 5 && (state == 3 || state == 4)) {
            o.addProperty("state", 5);
            o.addProperty("dealDate", Store.now());
        } else {
            throw new ApiError(1005, "订单状态有误");
        }
        return ok(null);
    }

    /** Ends the task early: the order goes at the price reached, the cuts so far are refunded. */
    private static JsonObject advancePayment(Call c, Store s) {
        JsonObject o = order(s, c.need("orderId"));
        if (num(o, "state") != 2) {
            throw new ApiError(1005, "订单没有进行中的任务");
        }
        JsonObject p = progress(s, o);
        if (money(c.need("discountPrice")).compareTo(money(str(p, "discountPrice"))) != 0
                || money(c.need("reducedPrice")).compareTo(money(str(p, "reducedPrice"))) != 0) {
            throw new ApiError(1002, "价格已变化，请刷新");
        }
        JsonObject a = s.account(str(o, "clientId"));
        pay(a, c.need("payPass"), BigDecimal.ZERO);
        endTask(a, o, money(str(p, "reducedPrice")));
        return ok(null);
    }

    private static JsonObject progress(Store s, JsonObject o) {
        JsonObject task = task(s, o);
        if (task == null) {
            throw new ApiError(1005, "该订单没有降价任务");
        }
        List<JsonObject> cuts = cuts(s, o, task);
        BigDecimal reduced = money(str(task, "reducePrice")).multiply(BigDecimal.valueOf(cuts.size()));
        JsonObject g = goodsOrNull(s, str(o, "goodsId"));
        JsonObject d = copy(o, new JsonObject(), "clientId", "orderId", "goodsName", "price", "taskId", "imagePath:labelImagePath");
        copy(task, d, "taskName", "taskRemark", "taskTypeSub", "totalFre");
        d.addProperty("origPrice", g == null ? str(o, "price") : str(g, "origPrice"));
        d.addProperty("reducedNum", cuts.size());
        d.addProperty("reducedPrice", reduced);
        d.addProperty("discountPrice", money(str(o, "price")).subtract(reduced).toPlainString());
        JsonArray helps = new JsonArray();
        for (JsonObject r : cuts) {
            JsonObject who = s.account(str(r, "clientId"));
            JsonObject h = copy(task, new JsonObject(), "taskId", "taskName", "taskTarget", "taskTypeSub");
            h.addProperty("clientId", str(r, "clientId"));
            h.addProperty("clientName", who == null ? "" : ClientApi.name(who));
            h.addProperty("clientIcon", who == null ? "" : ClientApi.icon(who));
            h.addProperty("goodsTaskId", str(r, "sportId"));
            h.addProperty("taskBonus", money(str(task, "reducePrice")));
            helps.add(h);
        }
        d.add("shoppTaskList", helps);
        return d;
    }

    /** The order's sport rows that reached the task target, at most totalFre of them, oldest first. */
    private static List<JsonObject> cuts(Store s, JsonObject o, JsonObject task) {
        long target = Long.parseLong(str(task, "taskTarget"));
        List<JsonObject> list = filter(s, "sports", r -> str(o, "orderId").equals(str(r, "orderId")) && Double.parseDouble(str(r, "total")) >= target);
        list.sort(Comparator.comparingLong(r -> r.get("createDate").getAsLong()));
        return list.subList(0, Math.min(list.size(), num(task, "totalFre")));
    }

    private static void endTask(JsonObject a, JsonObject o, BigDecimal reduced) {
        if (a != null) {
            a.addProperty("surplusMoney", money(str(a, "surplusMoney")).add(reduced).toPlainString());
        }
        o.addProperty("reducedPrice", reduced.toPlainString());
        toShipment(o);
    }

    private static void toShipment(JsonObject o) {
        o.addProperty("state", 3);
        o.addProperty("jdOrderId", "JD" + str(o, "orderNumber"));
    }

    /** Applies what time and the task rows decided: unpaid past 30 minutes is cancelled, a task with all cuts done ends. */
    private static JsonObject settle(Store s, JsonObject o) {
        int state = num(o, "state");
        if (state == 1 && System.currentTimeMillis() - o.get("createDate").getAsLong() > PAY_WINDOW) {
            o.addProperty("state", 7);
            JsonObject g = goodsOrNull(s, str(o, "goodsId"));
            if (g != null) {
                g.addProperty("stock", num(g, "stock") + 1);
            }
        } else if (state == 2) {
            JsonObject task = task(s, o);
            int done = cuts(s, o, task).size();
            if (done >= num(task, "totalFre")) {
                endTask(s.account(str(o, "clientId")), o, money(str(task, "reducePrice")).multiply(BigDecimal.valueOf(done)));
            }
        }
        return o;
    }

    private static List<JsonObject> orders(Store s, String client, Predicate<JsonObject> f) {
        List<JsonObject> list = filter(s, "goodsOrders", o -> client.equals(str(o, "clientId")));
        list.forEach(o -> settle(s, o));
        list.removeIf(f.negate());
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("createDate").getAsLong()).reversed());
        return list;
    }

    private static JsonArray orderRows(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            JsonObject row = copy(o, new JsonObject(), "id:orderId", "orderId", "orderNumber", "goodsId", "state", "saleValue", "taskId", "goodsName",
                    "number", "price", "total:totalPrice", "totalPrice", "labelImagePath", "sku");
            row.addProperty("freight", money(str(o, "freight")).intValue());
            out.add(row);
        }
        return out;
    }

    private static JsonObject details(Store s, JsonObject o) {
        JsonObject d = o.deepCopy();
        JsonObject task = task(s, o);
        if (task != null) {
            copy(task, d, "taskName", "taskRemark", "taskTarget", "taskTypeSub");
        }
        return d;
    }

    private static JsonObject logistics(Call c, Store s) {
        JsonObject o = order(s, c.need("orderId"));
        if (!o.has("jdOrderId")) {
            throw new ApiError(1005, "订单尚未支付，暂无物流信息");
        }
        JsonArray track = new JsonArray();
        event(track, o.get("createDate").getAsLong(), "您提交了订单", "系统");
        event(track, o.get("payDate").getAsLong(), "订单已付款，等待商家发货", "系统");
        if (o.has("deliverDate")) {
            event(track, o.get("deliverDate").getAsLong(), "商家已发货，运单号 " + str(o, "jdOrderId"), "仓库");
        }
        if (o.has("dealDate")) {
            JsonObject e = new JsonObject();
            e.addProperty("content", "您已确认收货");
            e.addProperty("msgTime", str(o, "dealDate"));
            e.addProperty("operator", str(o, "contacts"));
            track.add(e);
        }
        JsonObject d = new JsonObject();
        d.addProperty("jdOrderId", str(o, "jdOrderId"));
        d.add("orderTrack", track);
        return ok(d);
    }

    private static void event(JsonArray track, long time, String content, String operator) {
        JsonObject e = new JsonObject();
        e.addProperty("content", content);
        e.addProperty("msgTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)));
        e.addProperty("operator", operator);
        track.add(e);
    }

    /** Reviews a received order (5), which then counts as reviewed (6). */
    private static JsonObject addEvaluate(Call c, Store s) {
        String client = str(MerchantApi.account(s, c), "clientId");
        JsonObject o = ownOrder(s, c.need("goodsOrderId"), client);
        if (num(o, "state") != 5) {
            throw new ApiError(1005, num(o, "state") == 6 ? "订单已评价" : "确认收货后才能评价");
        }
        if (!str(o, "goodsId").equals(c.need("goodsId"))) {
            throw new ApiError(1002, "商品与订单不符");
        }
        int score = c.optInt("score", 0);
        if (score < 1 || score > 5) {
            throw new ApiError(1002, "评分有误");
        }
        JsonObject e = new JsonObject();
        e.addProperty("evaluateId", "E" + s.nextId());
        for (String k : new String[]{"goodsId", "goodsOrderId", "clientId", "clientName", "clientIcon", "content", "score", "ossKey"}) {
            e.addProperty(k, c.opt(k, ""));
        }
        e.addProperty("createDate", System.currentTimeMillis());
        s.list("goodsEvaluates").add(e);
        o.addProperty("state", 6);
        return ok(null);
    }

    // ---- after-sale

    private static JsonObject addAftersale(Call c, Store s) {
        String client = str(MerchantApi.account(s, c), "clientId");
        JsonObject o = ownOrder(s, c.need("orderId"), client);
        int type = c.optInt("type", 0);
        if (type < 1 || type > 5) {
            throw new ApiError(1002, "售后类型有误");
        }
        if (num(o, "state") < 2 || num(o, "state") > 6) {
            throw new ApiError(1005, "订单未付款，不能申请售后");
        }
        if (!filter(s, "aftersales", r -> str(o, "orderId").equals(str(r, "orderId")) && num(r, "state") == 1).isEmpty()) {
            throw new ApiError(1005, "该订单已有售后申请在处理中");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", "AS" + s.nextId());
        copy(o, r, "orderId", "clientId", "goodsId", "goodsName", "imagePath:labelImagePath", "price", "totalPrice", "sku", "spec:saleValue", "receiptAddress:address");
        r.addProperty("number", 1);
        r.addProperty("type", type);
        r.addProperty("state", 1);
        r.addProperty("approval", 0);
        r.addProperty("applyReason", c.need("applyReason"));
        for (String k : new String[]{"reasonImagePath", "takeAddress", "takeDate"}) {
            r.addProperty(k, c.opt(k, ""));
        }
        r.addProperty("createDate", Store.now());
        r.addProperty("updateDate", Store.now());
        s.list("aftersales").add(r);
        return ok(null);
    }

    private static String afterState(JsonObject r) {
        String[] open = {"", "待维修", "待换货", "待退货退款", "待退", "待退款"};
        String[] done = {"", "已维修", "已换货", "退货退款成功", "退货成功", "退款成功"};
        return (num(r, "state") == 1 ? open : done)[num(r, "type")];
    }

    // ---- shared helpers

    /** Checks the pay password (MD5 hex) and the balance, then takes the amount: 2002 unset, 2001 wrong, 3017 too little. */
    static void pay(JsonObject a, String payPass, BigDecimal amount) {
        if (a == null) {
            throw new ApiError(1003, "用户不存在");
        }
        if (str(a, "payPass") == null) {
            throw new ApiError(2002, "支付密码未设置");
        }
        if (!str(a, "payPass").equalsIgnoreCase(payPass)) {
            throw new ApiError(2001, "支付密码错误");
        }
        BigDecimal balance = money(str(a, "surplusMoney"));
        if (balance.compareTo(amount) < 0) {
            throw new ApiError(3017, "余额不足");
        }
        a.addProperty("surplusMoney", balance.subtract(amount).toPlainString());
    }

    private static JsonObject order(Store s, String orderId) {
        return settle(s, find(s, "goodsOrders", o -> orderId.equals(str(o, "orderId")), "订单不存在"));
    }

    private static JsonObject ownOrder(Store s, String orderId, String client) {
        JsonObject o = order(s, orderId);
        if (!client.equals(str(o, "clientId"))) {
            throw new ApiError(1003, "订单不存在");
        }
        return o;
    }

    private static JsonObject task(Store s, JsonObject o) {
        String id = str(o, "taskId");
        JsonElement t = id == null || id.isEmpty() ? null : s.table("goodsTasks").get(id);
        return t == null ? null : t.getAsJsonObject();
    }

    private static JsonObject goods(Store s, String id) {
        return find(s, "goods", g -> id.equals(str(g, "id")), "商品不存在");
    }

    private static JsonObject goodsOrNull(Store s, String id) {
        List<JsonObject> l = filter(s, "goods", g -> str(g, "id").equals(id));
        return l.isEmpty() ? null : l.get(0);
    }

    static List<JsonObject> filter(Store s, String table, Predicate<JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(table)) {
            if (f.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject find(Store s, String table, Predicate<JsonObject> f, String missing) {
        List<JsonObject> l = filter(s, table, f);
        if (l.isEmpty()) {
            throw new ApiError(1003, missing);
        }
        return l.get(0);
    }

    /** One page of the list: currentPage (or currPage) from 1, pageSize (default 30). */
    static <T> List<T> page(List<T> list, Call c) {
        int page = Math.max(1, c.optInt("currentPage", c.optInt("currPage", 1)));
        int size = Math.max(1, c.optInt("pageSize", 30));
        return list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));
    }

    static JsonArray copies(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(r -> out.add(r.deepCopy()));
        return out;
    }

    /** Copies fields; "to:from" copies under another name. Missing fields are left out. */
    static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            String[] p = k.split(":");
            JsonElement v = from.get(p[p.length - 1]);
            if (v != null) {
                to.add(p[0], v.deepCopy());
            }
        }
        return to;
    }

    static int num(JsonObject o, String key) {
        String v = str(o, key);
        try {
            return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(1002, "参数有误 " + key);
        }
    }
}
