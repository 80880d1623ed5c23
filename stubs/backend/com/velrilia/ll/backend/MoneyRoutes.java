// Backend stand-in (see Backend): the billing side — consumption checks, paid calls (per-minute
// charging), gifts, recharge goods and orders (a billing stand-in: every order stays unpaid, its pay
// page can't be completed by any wallet app), income, exchange, withdrawals, bank cards, coupons,
// invitations and call records. Coins only ever move between accounts here; they are created only
// by Backend's test-only methods.
package com.velrilia.ll.backend;

import com.velrilia.ll.backend.Backend.Fail;
import com.velrilia.ll.backend.Backend.Raw;
import com.velrilia.ll.backend.Backend.Req;
import com.velrilia.ll.backend.State.Account;
import com.velrilia.ll.backend.State.Room;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class MoneyRoutes {

    private MoneyRoutes() {
    }

    private static final String API = SessionRoutes.API;

    /** Price bounds [min, max] a user may set for chat, voice and video. */
    static final List<Integer> CHAT_COSTS = List.of(0, 30);
    static final List<Integer> VOICE_COSTS = List.of(0, 100);
    static final List<Integer> VIDEO_COSTS = List.of(0, 200);
    /** Value of one crystal (income unit) in RMB; a diamond is worth the same. */
    static final float CRYSTAL_TO_RMB = 0.1f;
    /** Share of a withdrawal kept as fee. */
    static final float WITHDRAWAL_FEE = 0.05f;
    /** Crystals the receiver earns per diamond spent on them. */
    static final double RECEIVER_SHARE = 0.5;
    /** Intimacy from which mutual followers chat free of charge. */
    static final float FREE_CHAT_INTIMACY = 20f;

    /** {id, diamonds, price in cents} */
    static final int[][] GOODS = {{1, 60, 600}, {2, 300, 3000}, {3, 980, 9800}, {4, 1980, 19800}, {5, 5180, 51800}};
    /** The WeChat Pay merchant the app-pay orders are made out to. */
    static final String WX_MERCHANT = "1900000109";
    static final int[][] VIP_GOODS = {{101, 0, 3000}, {102, 0, 6800}, {103, 0, 19800}};
    /** {id, diamond_count, name} */
    static final Object[][] GIFTS = {{"1", 1, "玫瑰"}, {"2", 10, "棒棒糖"}, {"3", 52, "爱心"}, {"4", 99, "香水"},
            {"5", 199, "跑车"}, {"6", 520, "城堡"}};

    static void register(Backend b) {
        b.on("POST", API + "/user/consumption/check", MoneyRoutes::checkConsumption);
        b.on("GET", API + "/user/{id}/wallet/check", r -> {
            Account me = SessionRoutes.self(r);
            int min = Integer.MAX_VALUE;
            for (Account a : PeopleRoutes.candidates(r.state, me)) if (State.pays(me, a) && a.costVideo > 0) min = Math.min(min, a.costVideo);
            boolean ok = min == Integer.MAX_VALUE || me.diamonds >= min;
            return Raw.json(200, Backend.envelope(ok ? 0 : -1, ok ? "success" : "余额不足", (float) me.diamonds));
        });
        b.on("GET", API + "/user/video-status", r -> {
            r.me();
            return false;
        });

        // calls
        b.on("POST", API + "/user/call/{targetId}/room", MoneyRoutes::createRoom);
        b.on("POST", API + "/user/call/{targetId}/audio", r -> start(r, "audio"));
        b.on("POST", API + "/user/call/{targetId}/video", r -> start(r, "video"));
        b.on("POST", API + "/user/call/room/{roomId}/audio/check", MoneyRoutes::check);
        b.on("POST", API + "/user/call/room/{roomId}/video/check", MoneyRoutes::check);
        b.on("POST", API + "/user/call/audio/disconnect", MoneyRoutes::hangUp);
        b.on("POST", API + "/user/call/video/disconnect", MoneyRoutes::hangUp);
        b.on("POST", API + "/user/call/audio/active-disconnect", MoneyRoutes::hangUp);
        b.on("POST", API + "/user/call/video/active-disconnect", MoneyRoutes::hangUp);
        b.on("GET", API + "/user/call/room/{roomId}/duration", r -> {
            r.me();
            Room room = room(r.state, r.var("roomId"));
            if (room == null || room.startedAt == 0) return 0L;
            long end = room.endedAt == 0 ? System.currentTimeMillis() : room.endedAt;
            return (end - room.startedAt) / 1000;
        });
        b.on("POST", API + "/user/call/video/privacy", r -> {
            r.me();
            return true;
        });
        b.on("POST", API + "/user/call/virtual-hang-up", r -> {
            Account me = r.me();
            Account t = r.user(r.s("targetId"));
            callLog(r.state, me, t, "video", 0, -1, false);
            return true;
        });
        b.on("GET", API + "/user/call/logs", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> log : me.callLogs) {
                if ("missed".equals(r.q("type")) && !Boolean.TRUE.equals(log.get("missed"))) continue;
                list.add(log);
            }
            return Backend.paged(r, list);
        });
        b.on("POST", API + "/user/call/logs", r -> {
            r.me();
            // A call's log is reported once it is over: the room ends if its hang-up hasn't come yet.
            Room room = room(r.state, r.s("rcRoomId"));
            if (room != null && room.endedAt == 0) end(r.state, room, true);
            return true;
        });
        b.on("POST", API + "/user/chatroom/status", r -> {
            r.me();
            return true;
        });
        b.on("POST", API + "/user/chatroom/faceless", r -> {
            r.me();
            return true;
        });
        b.on("POST", API + "/user/chatroom/plugin", r -> {
            r.me();
            return null;
        });
        b.on("GET", API + "/user/evaluation/status", r -> {
            r.me();
            return false;
        });
        b.on("POST", API + "/user/offline-messages", r -> {
            Account me = r.me();
            Account t = r.user(r.s("targetId"));
            return !State.blocked(me, t);
        });

        // gifts
        b.on("GET", API + "/user/gifts", r -> {
            r.me();
            List<Object> list = new ArrayList<>();
            for (Object[] g : GIFTS) list.add(gift(g, 0));
            return Json.map("list", Backend.slice(list, r.page(), r.limit() < 20 ? 20 : r.limit()), "defaultValues", List.of("1", "10", "66", "99", "520"));
        });
        b.on("GET", API + "/user/gifts/backpack", r -> {
            r.me();
            return Json.map("list", new ArrayList<>(), "defaultValues", List.of("1", "10", "66", "99", "520"));
        });
        b.on("POST", API + "/user/gifts/send", MoneyRoutes::sendGift);
        b.on("GET", API + "/user/{id}/guards", r -> {
            r.me();
            Account t = r.user(r.var("id"));
            Map<String, Integer> totals = new LinkedHashMap<>();
            for (Account a : r.state.accounts.values()) {
                for (Map<String, Object> e : a.expends) {
                    if (t.id.equals(e.get("recipient_id"))) totals.merge(a.id, (Integer) e.get("original_diamond_count"), Integer::sum);
                }
            }
            List<Object> list = new ArrayList<>();
            totals.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).limit(10).forEach(e -> {
                Account a = r.state.accounts.get(e.getKey());
                if (a != null) list.add(Json.map("nickname", a.nickname(), "avatar", a.p("avatar"), "total", e.getValue()));
            });
            return Json.map("list", list);
        });
        b.on("GET", API + "/user/consumption/gift/tv", r -> {
            Account me = r.me();
            Map<String, Integer> received = new LinkedHashMap<>();
            for (Account a : r.state.accounts.values()) {
                for (Map<String, Object> e : a.expends) {
                    if (me.id.equals(e.get("recipient_id"))) received.merge((String) e.get("gift_id"), Integer.parseInt((String) e.get("gift_total")), Integer::sum);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Object[] g : GIFTS) if (received.containsKey((String) g[0])) list.add(gift(g, received.get((String) g[0])));
            return list;
        });
        b.on("GET", API + "/user/consumption/gift/tv/config", r -> r.me().giftWall);
        b.on("PUT", API + "/user/consumption/gift/tv/config", r -> {
            r.me().giftWall = r.s("value");
            return true;
        });

        // recharge (unpaid orders only)
        b.on("GET", API + "/user/order/recharge/diamonds", r -> {
            r.me();
            return goods(GOODS, "diamond");
        });
        b.on("GET", API + "/user/order/matchmaker/recharge/diamonds", r -> {
            r.me();
            return goods(VIP_GOODS, "vip");
        });
        b.on("POST", API + "/user/order/recharge", MoneyRoutes::order);
        b.on("POST", API + "/user/order/recharge/result", r -> {
            Account me = r.me();
            State.Order o = r.state.orders.get(r.s("orderId"));
            return o != null && o.userId.equals(me.id) && o.status.equals("paid");
        });
        b.on("GET", "/pay/{orderId}", r -> {
            State.Order o = r.state.orders.get(r.var("orderId"));
            String text = o == null ? "订单不存在" : "订单 " + o.id + "（¥" + String.format("%.2f", o.amount / 100f)
                    + "）待支付。此服务器不提供支付，订单不会完成。";
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>支付</title></head><body><p>" + text + "</p></body></html>";
            return new Raw(o == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        // wallet, income, withdrawals
        b.on("GET", API + "/user/{id}/wallet", r -> wallet(r.state, SessionRoutes.self(r)));
        b.on("POST", API + "/user/withdraw", MoneyRoutes::withdraw);
        b.on("GET", API + "/user/withdraw/account", r -> {
            Account me = r.me();
            Map<String, Object> card = me.bankCards.isEmpty() ? Map.of() : me.bankCards.get(0);
            return Json.map("name", card.getOrDefault("username", ""), "phone", card.getOrDefault("phone", me.phone == null ? "" : me.phone),
                    "cardNo", card.getOrDefault("number", ""), "alipayAccount", "", "idCardVerify", me.idCard == 1,
                    "hasBindBankcard", !me.bankCards.isEmpty());
        });
        b.on("GET", API + "/user/charges", r -> {
            Account me = r.me();
            List<String> types = Json.strings(new com.google.gson.JsonPrimitive(r.q("type") == null ? "" : r.q("type")));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> e : me.ledger) if (types.isEmpty() || types.contains((String) e.get("type"))) list.add(e);
            return Backend.paged(r, list);
        });
        b.on("GET", API + "/user/consumption", r -> Backend.paged(r, r.me().expends));
        b.on("POST", API + "/user/consumption/redeem", r -> {
            Map<String, Object> record = null;
            for (Map<String, Object> e : r.me().expends) if (e.get("id").equals(r.s("consumption_id"))) record = e;
            // only a frozen record is redeemed, once, with a reason and the pictures that back it
            if (record == null || !"freeze".equals(record.get("status"))) throw new Fail("该记录不可赎回");
            if (record.containsKey("redeem")) throw new Fail("已提交赎回申请");
            if (r.s("remark").isEmpty() || r.s("contents").isEmpty()) throw new Fail("请填写赎回原因并上传凭证");
            record.put("redeem", Json.map("remark", r.s("remark"), "contents", r.s("contents")));
            return true;
        });
        b.on("POST", API + "/user/exchange", r -> {
            Account me = r.me();
            int amount = r.i("amount", 0);
            if (amount <= 0) throw new Fail("请输入兑换数量");
            if (me.crystals < amount) throw new Fail("可兑换收益不足");
            me.crystals -= amount;
            me.diamonds += amount;
            me.exchanges.add(0, Json.map("time", Json.time(System.currentTimeMillis()), "crystals", String.valueOf(amount),
                    "diamonds", String.valueOf(amount)));
            r.state.ledger(me, "exchange", "done", 0, amount, -amount, "收益兑换金币");
            return true;
        });
        b.on("GET", API + "/user/exchange", r -> Backend.paged(r, r.me().exchanges));
        b.on("GET", API + "/user/coupons", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : r.me().cards) if ((Long) c.get("effect_end") > System.currentTimeMillis()) list.add(c);
            return Backend.paged(r, list);
        });
        b.on("GET", API + "/user/income/bonus", r -> Backend.paged(r, income(r.state, r.me(), "bonus")));
        b.on("GET", API + "/user/income/chat", r -> Backend.paged(r, income(r.state, r.me(), "chat")));
        b.on("GET", API + "/user/income/gift", r -> Backend.paged(r, income(r.state, r.me(), "gift")));
        b.on("GET", API + "/user/income/freeze", r -> {
            r.me();
            return Backend.paged(r, new ArrayList<>());
        });
        b.on("GET", API + "/user/income/settled", r -> {
            List<Object> list = new ArrayList<>();
            for (Object o : income(r.state, r.me(), null)) {
                Map<?, ?> m = (Map<?, ?>) o;
                if (r.q("day") == null || r.q("day").isEmpty() || day(m).startsWith(r.q("day"))) list.add(m);
            }
            return Backend.paged(r, list);
        });
        b.on("GET", API + "/user/income/settled/total", r -> Backend.paged(r, daily(r.state, r.me())));
        b.on("GET", API + "/user/earnings", r -> {
            Account me = r.me();
            String type = r.q("type"), day = r.q("day");
            List<Object> list = new ArrayList<>();
            for (Object o : income(r.state, me, type == null || type.isEmpty() || type.equals("all") ? null : type)) {
                Map<?, ?> m = (Map<?, ?>) o;
                if (day != null && !day.isEmpty() && !day(m).startsWith(day)) continue;
                String label = switch (String.valueOf(m.get("type"))) {
                    case "gift" -> "收到礼物";
                    case "bonus" -> "系统奖励";
                    default -> String.valueOf(m.get("remark"));
                };
                list.add(Json.map("isTotal", false, "date", day(m),
                        "type", label, "status", "done", "nickName", m.get("giver_nickname"), "giftName", m.get("gift_name"),
                        "crystals", String.valueOf(m.get("crystal_count")), "createdAt", Json.time(parseIso((String) m.get("createdAt")))));
            }
            return Backend.paged(r, list);
        });
        b.on("GET", API + "/user/earnings/types", r -> {
            Account me = r.me();
            List<Object> days = new ArrayList<>();
            for (Object o : daily(r.state, me)) {
                String d = (String) ((Map<?, ?>) o).get("date");
                days.add(Json.map("name", d, "value", d));
            }
            return Json.map("typeList", List.of(Json.map("name", "全部", "value", "all"), Json.map("name", "聊天收益", "value", "chat"),
                    Json.map("name", "收到礼物", "value", "gift"), Json.map("name", "系统奖励", "value", "bonus")), "dateList", days);
        });
        b.on("GET", API + "/user/bank-cards", r -> r.me().bankCards);
        b.on("POST", API + "/user/bank-cards", r -> {
            Account me = r.me();
            me.bankCards.add(bankCard(r, r.state.newId()));
            return true;
        });
        b.on("PUT", API + "/user/bank-cards/{id}", r -> {
            Account me = r.me();
            for (int i = 0; i < me.bankCards.size(); i++) {
                if (r.var("id").equals(me.bankCards.get(i).get("id"))) {
                    me.bankCards.set(i, bankCard(r, r.var("id")));
                    return true;
                }
            }
            throw new Fail("银行卡不存在");
        });
        b.on("GET", API + "/user/invitations", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (Account a : r.state.accounts.values()) {
                if (me.id.equals(a.inviterId)) list.add(Json.map("avatar", a.p("avatar"), "nickname", a.nickname(), "id", a.id,
                        "createdAt", Json.time(a.createdAt)));
            }
            return Json.map("total", list.size(), "invitationRate", 0f, "totalInvitedIncome", 0f, "invitedIncomeToday", 0f,
                    "list", Backend.slice(list, r.page(), r.limit()));
        });
    }

    // ---- consumption checks and paid contact

    static Object checkConsumption(Req r) {
        Account me = r.me();
        Account t = r.user(r.s("receiverId").isEmpty() ? r.s("recipientId") : r.s("receiverId"));
        boolean pays = State.pays(me, t);
        boolean free = freeChat(r.state, me, t);
        return Json.map("remainDiamonds", (float) me.diamonds, "minChatCost", pays && !free ? t.costChat : 0,
                "minVoiceCost", pays ? t.costVoice : 0, "minVideoCost", pays ? t.costVideo : 0,
                "minIntimacy", pays && t.costChat > 0 ? FREE_CHAT_INTIMACY : 0f, "isblock", t.blacklist.contains(me.id));
    }

    /** Mutual followers with enough intimacy chat free. */
    static boolean freeChat(State s, Account a, Account b) {
        return a.likes.contains(b.id) && b.likes.contains(a.id) && s.intimacy(a.id, b.id) >= FREE_CHAT_INTIMACY;
    }

    /** Moves diamonds from payer to the receiver's income; false (and nothing moved) when short. */
    static boolean charge(State s, Account payer, Account receiver, int diamonds, String kind, String remark) {
        if (diamonds <= 0) return true;
        if (payer.diamonds < diamonds) return false;
        payer.diamonds -= diamonds;
        double earned = diamonds * RECEIVER_SHARE;
        receiver.crystals += earned;
        s.ledger(payer, "consume", "done", 0, -diamonds, 0, remark);
        s.ledger(receiver, "income", "settled", 0, 0, earned, remark);
        receiver.ledger.get(0).put("income_type", kind);
        receiver.ledger.get(0).put("giver_id", payer.id);
        s.addIntimacy(payer.id, receiver.id, diamonds / 10f);
        return true;
    }

    // ---- calls

    static Room room(State s, String id) {
        for (Room r : s.rooms.values()) if (r.id.equals(id) || (r.rcRoomId != null && r.rcRoomId.equals(id))) return r;
        return null;
    }

    static boolean audio(String type) {
        String t = type == null ? "" : type.toLowerCase();
        return t.contains("audio") || t.contains("voice") || t.equals("1");
    }

    static Map<String, Object> callReply(boolean ok, String err, Room room) {
        return Json.map("success", ok, "errMsg", err, "chatroom", room == null ? null : Json.map("id", room.id));
    }

    static Object createRoom(Req r) {
        Account me = r.me();
        Account t = r.user(r.var("targetId"));
        boolean audio = audio(r.s("type"));
        if (State.blocked(me, t)) return callReply(false, "对方暂时无法接听", null);
        if (audio ? !t.receiveVoice : !t.receiveVideo) return callReply(false, audio ? "对方已关闭语音通话" : "对方已关闭视频通话", null);
        if (r.state.onCall(t)) return callReply(false, "对方忙，请稍后再拨", null);
        Room room = new Room();
        room.id = r.state.newId();
        room.rcRoomId = r.s("rcRoomId");
        room.callerId = me.id;
        room.calleeId = t.id;
        room.type = audio ? "audio" : "video";
        Account payee = State.pays(me, t) ? t : State.pays(t, me) ? me : null;
        room.price = payee == null ? 0 : audio ? payee.costVoice : payee.costVideo;
        Account payer = payee == null ? null : payee == t ? me : t;
        if (payer != null && payer.diamonds < room.price) {
            return callReply(false, payer == me ? "余额不足" : "对方余额不足", null);
        }
        room.createdAt = System.currentTimeMillis();
        r.state.rooms.put(room.id, room);
        return callReply(true, "", room);
    }

    static Object start(Req r, String type) {
        Account me = r.me();
        Room room = room(r.state, r.s("chatroomId"));
        if (room == null) room = room(r.state, r.s("rcRoomId"));
        if (room == null || room.endedAt != 0) return callReply(false, "通话已结束", room);
        if (!room.callerId.equals(me.id) && !room.calleeId.equals(me.id)) throw new Fail("不在该通话中");
        if (room.startedAt == 0) room.startedAt = System.currentTimeMillis();
        room.lastActive = System.currentTimeMillis();
        String err = bill(r.state, room);
        return callReply(err == null, err == null ? "" : err, room);
    }

    /** Charges every started minute not yet paid; ends the call and answers the reason when short. */
    static String bill(State s, Room room) {
        if (room.price <= 0 || room.startedAt == 0) return null;
        Account caller = s.accounts.get(room.callerId), callee = s.accounts.get(room.calleeId);
        if (caller == null || callee == null) return "对方已离开";
        Account payer = State.pays(caller, callee) ? caller : callee;
        Account payee = payer == caller ? callee : caller;
        long end = room.endedAt == 0 ? System.currentTimeMillis() : room.endedAt;
        int due = (int) ((end - room.startedAt) / 60000) + 1;
        while (room.minutesCharged < due) {
            if (!charge(s, payer, payee, room.price, "chat", room.type.equals("audio") ? "语音通话" : "视频通话")) {
                end(s, room, false);
                return "余额不足，通话已结束";
            }
            room.minutesCharged++;
        }
        return null;
    }

    static Object check(Req r) {
        Account me = r.me();
        Room room = room(r.state, r.var("roomId"));
        if (room == null) room = room(r.state, r.s("rcRoomId"));
        if (room == null || room.endedAt != 0) throw new Fail("通话已结束");
        if (!room.callerId.equals(me.id) && !room.calleeId.equals(me.id)) throw new Fail("不在该通话中");
        room.lastActive = System.currentTimeMillis();
        String err = bill(r.state, room);
        if (err != null) throw new Fail(err);
        return true;
    }

    static Object hangUp(Req r) {
        r.me();
        Room room = room(r.state, r.s("roomId"));
        if (room == null) room = room(r.state, r.s("rcRoomId"));
        if (room == null) return callReply(true, "", null);
        if (room.endedAt == 0) end(r.state, room, true);
        return callReply(true, "", room);
    }

    static void end(State s, Room room, boolean settle) {
        room.endedAt = System.currentTimeMillis();
        Account caller = s.accounts.get(room.callerId), callee = s.accounts.get(room.calleeId);
        if (caller == null || callee == null) return;
        long seconds = room.startedAt == 0 ? 0 : (room.endedAt - room.startedAt) / 1000;
        long duration = room.startedAt == 0 ? -1 : seconds;
        callLog(s, caller, callee, room.type, room.createdAt, duration, false);
        callLog(s, callee, caller, room.type, room.createdAt, duration, room.startedAt == 0);
        if (seconds > 0) s.addIntimacy(caller.id, callee.id, seconds / 60f);
    }

    /** seconds -1: never connected; missed: the owner was called and did not answer. */
    static void callLog(State s, Account owner, Account other, String type, long at, long seconds, boolean missed) {
        long when = at == 0 ? System.currentTimeMillis() : at;
        owner.callLogs.add(0, Json.map("userId", other.id, "nickname", other.nickname(), "avatar", other.p("avatar"),
                "mediaType", type.toUpperCase(), "startTime", String.valueOf(when),
                "durationStr", seconds < 0 ? "未接通" : String.format("%02d:%02d", seconds / 60, seconds % 60),
                "missed", missed,
                "online_status", other.online() ? 1 : 0));
    }

    // ---- gifts

    static Map<String, Object> gift(Object[] g, int total) {
        return Json.map("id", g[0], "diamond_count", g[1], "gift_name", g[2], "gift_img", "gifts/" + g[0] + ".png", "gift_ae", "",
                "total", total, "sender", "", "hasSubscript", false, "subscriptBackground", "", "subscriptValue", "", "gifids", 0);
    }

    static Object sendGift(Req r) {
        Account me = r.me();
        Account t = r.user(r.s("recipientId").isEmpty() ? r.s("receiverId") : r.s("recipientId"));
        if (t == me) throw new Fail("不能给自己送礼物");
        if (State.blocked(me, t)) throw new Fail("对方暂时无法接收礼物");
        Object[] g = null;
        for (Object[] x : GIFTS) if (x[0].equals(r.s("giftId"))) g = x;
        if (g == null) throw new Fail("礼物不存在");
        int total = Math.max(1, r.i("total", 1));
        if ("backpack".equalsIgnoreCase(r.s("giftFrom"))) throw new Fail("背包中没有该礼物");
        int cost = (Integer) g[1] * total;
        if (me.diamonds < cost) throw new Fail("余额不足");
        me.diamonds -= cost;
        double earned = cost * RECEIVER_SHARE;
        t.crystals += earned;
        r.state.ledger(me, "consume", "done", 0, -cost, 0, "送礼物：" + g[2]);
        r.state.ledger(t, "income", "settled", 0, 0, earned, "收到礼物：" + g[2]);
        t.ledger.get(0).put("income_type", "gift");
        t.ledger.get(0).put("giver_id", me.id);
        t.ledger.get(0).put("gift_name", g[2]);
        r.state.addIntimacy(me.id, t.id, cost / 10f);
        me.expends.add(0, Json.map("id", r.state.newId(), "gift_id", g[0], "gift_name", g[2], "gift_origin_name", g[2],
                "gift_total", String.valueOf(total), "original_diamond_count", cost, "recipient_id", t.id,
                "recipient_name", t.nickname(), "status", "done", "createdAt", Json.iso(System.currentTimeMillis())));
        return true;
    }

    // ---- recharge

    static List<Object> goods(int[][] table, String kind) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < table.length; i++) {
            int[] g = table[i];
            out.add(Json.map("id", String.valueOf(g[0]), "amount", g[1], "amount_discount_rate", 0, "cost", g[2],
                    "cost_discount_rate", 0, "default", i == 0 ? 1 : 0, "img_url", "", "isNew", false, "protect", false,
                    "is_bonus_rewards", false, "msgCardIds", List.of(), "videoCardIds", List.of(), "kind", kind));
        }
        return out;
    }

    static Object order(Req r) throws Exception {
        Account me = r.me();
        String goodsId = r.s("diamondId");
        int[] g = null;
        boolean vip = false;
        for (int[] x : GOODS) if (String.valueOf(x[0]).equals(goodsId)) g = x;
        for (int[] x : VIP_GOODS) if (String.valueOf(x[0]).equals(goodsId)) {
            g = x;
            vip = true;
        }
        if (g == null) throw new Fail("商品不存在");
        String pay = (r.s("serverType") + r.s("payType")).toLowerCase();
        State.Order o = new State.Order();
        o.id = "O" + r.state.newId();
        o.userId = me.id;
        o.goodsId = goodsId;
        o.amount = g[2];
        o.diamonds = g[1];
        // VIP packages are paid in the WeChat app (app pay); coins by H5 pay pages
        o.serverType = pay.contains("ali") ? "fk_alipay" : vip ? "origin_wechat" : "wechat_h5";
        o.createdAt = System.currentTimeMillis();
        r.state.orders.put(o.id, o);
        r.state.ledger(me, "recharge", "pending", o.amount, o.diamonds, 0, "订单 " + o.id);
        String payUrl = r.state.baseUrl + "pay/" + o.id;
        return Json.map("order", Json.map("id", o.id, "amount", o.amount, "server_type", o.serverType),
                "aliFkPayResult", o.serverType.equals("fk_alipay") ? Json.map("pay_url", payUrl) : null,
                "wxH5PayResult", o.serverType.equals("wechat_h5") ? Json.map("h5Url", payUrl) : null,
                "wxAppPayResult", o.serverType.equals("origin_wechat") ? wxAppPay(r.state, o) : null,
                "url", payUrl);
    }

    /** WeChat app-pay parameters of an order, signed (MD5 of the sorted parameters and the merchant key). */
    static Map<String, Object> wxAppPay(State s, State.Order o) throws Exception {
        TreeMap<String, Object> p = new TreeMap<>(Map.of("appid", SessionRoutes.WX_APP_ID, "partnerid", WX_MERCHANT,
                "prepayid", "wx" + o.id, "package", "Sign=WXPay", "noncestr", s.hex(16),
                "timestamp", String.valueOf(o.createdAt / 1000)));
        StringBuilder text = new StringBuilder();
        p.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        StringBuilder sign = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest((text + "key=" + s.merchantKey).getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b));
        }
        p.put("prepay_id", p.remove("prepayid"));
        p.put("sign", sign.toString());
        return p;
    }

    // ---- wallet and income

    static Object wallet(State s, Account me) {
        float chat = 0, gift = 0;
        for (Map<String, Object> e : me.ledger) {
            if (!"income".equals(e.get("type")) || e.get("giver_id") == null) continue;
            float c = ((Number) e.get("crystal_count")).floatValue();
            if ("gift".equals(e.get("income_type"))) gift += c;
            else chat += c;
        }
        return Json.map("crystalCount", (float) me.crystals, "withdrawalBalance", (float) me.crystals,
                "blockedBalance", 0f, "hasBeenWithdrawnRMB", (float) me.withdrawn, "chatIncome", chat, "giftIncome", gift,
                "commissionBonus", 0f, "isWithdrawRestriction", me.idCard == 1 ? 0 : 1);
    }

    static Object withdraw(Req r) {
        Account me = r.me();
        if (me.idCard != 1) throw new Fail("请先完成实名认证");
        int amount = r.i("amount", 0);
        if (me.crystals <= 0 || amount <= 0 || amount > me.crystals) throw new Fail("可提现收益不足");
        String payType = r.s("payType");
        if (!payType.contains("ali") && me.bankCards.isEmpty()) throw new Fail("请先绑定银行卡");
        me.crystals -= amount;
        double rmb = amount * CRYSTAL_TO_RMB * (1 - WITHDRAWAL_FEE);
        me.withdrawn += rmb;
        r.state.ledger(me, "withdraw", "pending", (int) Math.round(rmb * 100), 0, -amount, "提现审核中");
        return true;
    }

    /** Income records (as DeptEntity / BonusEntity read them), newest first; kind null for all. */
    static List<Object> income(State s, Account me, String kind) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : me.ledger) {
            if (!"income".equals(e.get("type"))) continue;
            String type = e.get("income_type") == null ? "bonus" : (String) e.get("income_type");
            if (kind != null && !kind.equals(type)) continue;
            Account giver = e.get("giver_id") == null ? null : s.accounts.get((String) e.get("giver_id"));
            out.add(Json.map("type", type, "giver_id", e.get("giver_id"), "giver_avatar", giver == null ? "" : giver.p("avatar"),
                    "giver_nickname", giver == null ? "" : giver.nickname(),
                    "gift_name", e.getOrDefault("gift_name", ""), "crystal_count", e.get("crystal_count"), "remark", e.get("remark"),
                    "createdAt", e.get("createdAt")));
        }
        return out;
    }

    static List<Object> daily(State s, Account me) {
        TreeMap<String, Double> days = new TreeMap<>();
        for (Object o : income(s, me, null)) {
            Map<?, ?> m = (Map<?, ?>) o;
            days.merge(day(m), ((Number) m.get("crystal_count")).doubleValue(), Double::sum);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Double> e : days.descendingMap().entrySet()) {
            String total = String.format("%.1f", e.getValue());
            out.add(Json.map("date", e.getKey(), "isTotal", true, "totalCrystals", total, "doneCrystals", total, "freezeCrystals", "0",
                    "remark", e.getKey(), "crystal_count", e.getValue(), "createdAt", Json.iso(java.sql.Date.valueOf(e.getKey()).getTime())));
        }
        return out;
    }

    /** The local day of an income record. */
    static String day(Map<?, ?> record) {
        return Json.day(parseIso((String) record.get("createdAt")));
    }

    static long parseIso(String iso) {
        try {
            return java.time.Instant.parse(iso).toEpochMilli();
        } catch (RuntimeException e) {
            return System.currentTimeMillis();
        }
    }

    static Map<String, Object> bankCard(Req r, String id) {
        if (r.s("number").isBlank() || r.s("username").isBlank()) throw new Fail("请填写完整的银行卡信息");
        return Json.map("id", id, "name", r.s("name"), "number", r.s("number"), "phone", r.s("phone"), "username", r.s("username"),
                "code", r.s("code"), "valid_from", r.s("validFrom"), "valid_end", r.s("validEnd"));
    }
}
