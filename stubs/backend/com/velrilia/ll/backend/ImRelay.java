// Backend stand-in (see Backend): the IM relay the RongCloud stand-in talks to (protocol at the top
// of stubs/java/io/rong/imlib/ImHttpTransport.java). The IM token is the "rongyunToken" issued at
// login. Paid chat is charged here: a private text / image / voice message from a payer to a payee
// with a chat price costs that price per message, unless they chat free (mutual follow + intimacy).
package com.velrilia.ll.backend;

import com.velrilia.ll.backend.Backend.Raw;
import com.velrilia.ll.backend.Backend.Req;
import com.velrilia.ll.backend.State.Account;
import com.velrilia.ll.backend.State.ImMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ImRelay {

    private ImRelay() {
    }

    static final int PRIVATE = 1;
    static final int SYSTEM = 6;
    /** Message types whose private sending is charged at the receiver's chat price. */
    static final Set<String> PAID = Set.of("RC:TxtMsg", "RC:ImgMsg", "RC:HQVCMsg", "RC:VcMsg", "RC:SightMsg", "RC:FileMsg");
    static final int MAX_WAIT_SECONDS = 30;

    static void register(Backend b) {
        b.on("POST", "/im/connect", r -> {
            Account a = r.state.byImToken(r.s("token"));
            if (a == null) return Raw.json(401, Json.map("error", "unknown token"));
            a.lastSeen = System.currentTimeMillis();
            return Raw.json(200, Json.map("userId", a.id));
        });
        b.on("POST", "/im/send", ImRelay::send);
        b.on("GET", "/im/poll", (Backend.Unlocked) ImRelay::poll);
        b.on("POST", "/im/upload", r -> {
            Account a = r.state.byImToken(r.header("X-IM-Token"));
            if (a == null) return Raw.json(401, Json.map("error", "unknown token"));
            String name = r.q("name") == null || r.q("name").isBlank() ? "file" : r.q("name").replaceAll("[^A-Za-z0-9._-]", "_");
            String key = "im/" + a.id + "/" + r.state.hex(8) + "-" + name;
            String type = r.header("Content-Type");
            r.state.objects.put(key, new State.StoredObject(type == null ? "application/octet-stream" : type, r.raw));
            return Raw.json(200, Json.map("url", ObjectStore.url(r.state, key)));
        });
    }

    static Object send(Req r) {
        State s = r.state;
        Account me = s.byImToken(r.header("X-IM-Token"));
        if (me == null) return Raw.json(401, Json.map("error", "unknown token"));
        me.lastSeen = System.currentTimeMillis();
        String uid = r.s("uid");
        for (int i = s.messages.size() - 1; i >= 0 && !uid.isEmpty(); i--) {
            ImMessage m = s.messages.get(i);
            if (uid.equals(m.uid) && m.senderUserId.equals(me.id)) return Raw.json(200, reply(m));
        }
        int type = r.i("conversationType", PRIVATE);
        String objectName = r.s("objectName");
        Account target = s.accounts.get(r.s("targetId"));
        if (type == PRIVATE) {
            if (target == null) return Raw.json(404, Json.map("error", "no such user"));
            if (target.blacklist.contains(me.id)) return Raw.json(409, Json.map("error", "blocked by receiver"));
            if (PAID.contains(objectName)) {
                boolean pays = State.pays(me, target) && target.costChat > 0 && !MoneyRoutes.freeChat(s, me, target);
                if (pays && !MoneyRoutes.charge(s, me, target, target.costChat, "chat", "私信")) {
                    return Raw.json(402, Json.map("error", "余额不足"));
                }
                if (!pays) s.addIntimacy(me.id, target.id, 0.5f);
                me.chatted.add(target.id);
                target.chatted.add(me.id);
            }
        }
        ImMessage m = store(s, uid, type, me.id, r.s("targetId"), objectName, r.s("content"));
        return Raw.json(200, reply(m));
    }

    private static Map<String, Object> reply(ImMessage m) {
        return Json.map("seq", m.seq, "uid", m.uid, "sentTime", m.sentTime);
    }

    static ImMessage store(State s, String uid, int type, String from, String to, String objectName, String content) {
        ImMessage m = new ImMessage();
        m.seq = s.nextSeq();
        m.uid = uid == null || uid.isEmpty() ? "srv-" + m.seq : uid;
        m.conversationType = type;
        m.senderUserId = from;
        m.targetId = to;
        m.objectName = objectName;
        m.content = content;
        m.sentTime = System.currentTimeMillis();
        s.messages.add(m);
        s.notifyAll();
        return m;
    }

    /** A message the server itself sends from one user to another (notifications, greetings). */
    static void inject(State s, String from, String to, String objectName, Map<String, Object> content) {
        store(s, null, PRIVATE, from, to, objectName, Json.GSON.toJson(content));
    }

    /** A text message from one user to another, as if sent by the user. */
    static void text(State s, Account from, Account to, String text) {
        inject(s, from.id, to.id, "RC:TxtMsg", Json.map("content", text));
        from.chatted.add(to.id);
        to.chatted.add(from.id);
    }

    static boolean visible(ImMessage m, String userId) {
        if (m.senderUserId.equals(userId) || m.targetId.equals(userId)) return true;
        return m.conversationType != PRIVATE && m.conversationType != SYSTEM;
    }

    static Object poll(Req r) throws InterruptedException {
        State s = r.state;
        synchronized (s) {
            Account me = s.byImToken(r.header("X-IM-Token"));
            if (me == null) return Raw.json(401, Json.map("error", "unknown token"));
            long since = 0;
            try {
                since = Long.parseLong(r.q("since"));
            } catch (RuntimeException ignored) {
            }
            long deadline = System.currentTimeMillis() + Math.min(MAX_WAIT_SECONDS, Math.max(0, r.qi("wait", 0))) * 1000L;
            while (true) {
                me.lastSeen = System.currentTimeMillis();
                List<Object> out = new ArrayList<>();
                for (ImMessage m : s.messages) {
                    if (m.seq <= since || !visible(m, me.id)) continue;
                    out.add(Json.map("seq", m.seq, "uid", m.uid, "conversationType", m.conversationType,
                            "senderUserId", m.senderUserId, "targetId", m.targetId, "objectName", m.objectName,
                            "content", m.content, "sentTime", m.sentTime));
                }
                long left = deadline - System.currentTimeMillis();
                if (!out.isEmpty() || left <= 0) return Raw.json(200, Json.map("messages", out));
                s.wait(left);
            }
        }
    }
}
