// Backend stand-in (see Backend): users and the social graph — recommended / online / random lists,
// greetings, likes and visitors, friends, intimacy, remarks, blacklist, reports, albums, short
// videos, voice, WeChat-id exchange, moments (feed, post, like, comment, notifications), the
// marriage-seeking board and success stories. (The board's replies are read with fastjson: dates
// there are epoch milliseconds.)
package com.velrilia.ll.backend;

import com.google.gson.JsonObject;
import com.velrilia.ll.backend.Backend.Fail;
import com.velrilia.ll.backend.Backend.Raw;
import com.velrilia.ll.backend.Backend.Req;
import com.velrilia.ll.backend.State.Account;
import com.velrilia.ll.backend.State.Moment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PeopleRoutes {

    private PeopleRoutes() {
    }

    private static final String API = SessionRoutes.API;
    /** Intimacy from which two users count as close friends. */
    static final float CLOSE_INTIMACY = 10f;
    /** Soul matches per day. */
    static final int SOUL_MATCHES = 3;
    /** Marriage-seeking post price by days on the board. */
    static final Map<Integer, Integer> SEEKING_PRICES = Map.of(1, 52, 7, 99, 20, 199);

    static void register(Backend b) {
        // lists
        b.on("GET", API + "/user/contact/{id}/strangers", PeopleRoutes::strangers);
        b.on("GET", API + "/user/contact/online", r -> {
            Account me = r.me();
            List<Account> online = new ArrayList<>();
            for (Account a : candidates(r.state, me)) if (a.online()) online.add(a);
            return Backend.paged(r, clients(r.state, online, me));
        });
        b.on("GET", API + "/user/contact/{id}/random", r -> {
            Account me = r.me();
            List<Account> online = new ArrayList<>();
            for (Account a : candidates(r.state, me)) if (a.online() && !r.state.onCall(a)) online.add(a);
            Collections.shuffle(online, r.state.random);
            Account chat = online.isEmpty() ? null : online.get(0);
            return Json.map("chatUser", chat == null ? null : r.state.client(chat, me),
                    "list", clients(r.state, online.subList(Math.min(1, online.size()), Math.min(6, online.size())), me));
        });
        b.on("POST", API + "/user/contact/{id}/greet", r -> {
            Account me = r.me();
            int sent = 0;
            for (String id : r.list("userIds")) {
                Account t = r.state.accounts.get(id);
                if (t != null && t != me && !State.blocked(me, t) && greet(r.state, me, t) == 0) sent++;
            }
            return sent > 0;
        });
        b.on("GET", API + "/user/contact/{id}/friends", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (String f : me.friends) list.add(Json.map("friend_id", f));
            return Json.map("list", Backend.slice(list, r.page(), r.limit()));
        });
        b.on("POST", API + "/user/contact/{id}/friends", r -> {
            Account me = r.me();
            Account t = r.user(r.s("friend_id"));
            if (State.blocked(me, t)) throw new Fail("对方已将你拉黑");
            if (!me.friends.contains(t.id)) t.friendRequests.add(me.id);
            if (!r.s("content").isEmpty()) ImRelay.text(r.state, me, t, r.s("content"));
            return true;
        });
        b.on("GET", API + "/user/contact/{id}/friend-requests", r -> {
            List<Object> list = new ArrayList<>();
            for (String f : r.me().friendRequests) list.add(Json.map("id", f, "send_id", f));
            return Backend.slice(list, r.page(), r.limit());
        });
        b.on("POST", API + "/user/contact/{id}/friend-requests", r -> {
            Account me = r.me();
            Account t = r.user(r.s("id"));
            if (!me.friendRequests.remove(t.id)) throw new Fail("好友申请不存在");
            if (Boolean.parseBoolean(r.s("agree"))) {
                me.friends.add(t.id);
                t.friends.add(me.id);
            }
            return true;
        });
        b.on("POST", API + "/user/online-status", r -> {
            r.me();
            List<Object> out = new ArrayList<>();
            for (String id : r.list("ids")) {
                Account a = r.state.accounts.get(id);
                out.add(Json.map("id", id, "online_status", a != null && a.online() ? 1 : 0));
            }
            return out;
        });

        // greeting a stranger, likes, visitors
        b.on("POST", API + "/user/stranger-hi", r -> {
            Account me = r.me();
            Account t = r.user(r.s("targetUid"));
            int result = State.blocked(me, t) ? 2 : greet(r.state, me, t);
            String msg = switch (result) {
                case 0 -> "打招呼成功";
                case 1 -> "余额不足";
                case 2 -> "对方暂时无法接收你的消息";
                case 3 -> "请先设置招呼语";
                default -> "";
            };
            return Json.map("result", result, "msg", msg);
        });
        b.on("POST", API + "/user/like", r -> {
            Account me = r.me();
            Account t = r.user(r.s("userId"));
            if (r.s("type").equals("dislike")) {
                me.likes.remove(t.id);
            } else {
                if (t == me) throw new Fail("不能关注自己");
                me.likes.add(t.id);
                me.likedAt.put(t.id, System.currentTimeMillis());
            }
            return Json.map("userId", t.id, "is_my_like", me.likes.contains(t.id));
        });
        b.on("GET", API + "/user/likes", PeopleRoutes::likes);
        b.on("POST", API + "/user/look", r -> {
            Account me = r.me();
            Account t = r.user(r.s("userId"));
            if (t != me) {
                t.visitors.remove(me.id);
                t.visitors.put(me.id, System.currentTimeMillis());
                ImRelay.inject(r.state, me.id, t.id, "MJ:LookHomePageMsg",
                        Json.map("text", me.nickname() + " 看过你的主页"));
            }
            return true;
        });

        // relation, close friends, remarks
        b.on("GET", API + "/user/relation/{targetId}", r -> Json.map("intimacy", r.state.intimacy(r.me().id, r.var("targetId"))));
        b.on("GET", API + "/user/relation/{targetId}/close", r -> r.state.intimacy(r.me().id, r.var("targetId")) >= CLOSE_INTIMACY);
        b.on("GET", API + "/user/close-friends", r -> {
            Account me = r.me();
            List<Account> close = closeFriends(r.state, me, "1".equals(r.q("orderTrust")));
            List<Object> list = new ArrayList<>();
            for (Account a : close) {
                list.add(Json.map("uid", a.id, "avatar", a.p("avatar"), "nickname", a.nickname(),
                        "intimacy", r.state.intimacy(me.id, a.id), "online_status", a.online() ? 1 : 0));
            }
            return Backend.paged(r, list);
        });
        b.on("GET", API + "/user/exit-retain", r -> {
            Account me = r.me();
            // the closest friend, else the most recently seen of the people one may meet here
            List<Account> close = closeFriends(r.state, me, true);
            if (close.isEmpty()) close = candidates(r.state, me);
            if (close.isEmpty()) return null;
            Account a = close.get(0);
            return Json.map("uid", a.id, "avatar", a.p("avatar"), "nickname", a.nickname());
        });
        b.on("GET", API + "/user/remark/{targetId}", r -> r.me().remarks.getOrDefault(r.var("targetId"), ""));
        b.on("PUT", API + "/user/remark", r -> {
            Account me = r.me();
            String tid = r.s("tid");
            r.user(tid);
            if (r.s("content").isBlank()) me.remarks.remove(tid);
            else me.remarks.put(tid, r.s("content").trim());
            return true;
        });

        // blacklist and reports
        b.on("GET", API + "/user/blacklist", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (String id : me.blacklist) {
                Account a = r.state.accounts.get(id);
                if (a != null) list.add(Json.map("uid", a.id, "nickname", a.nickname(), "avatar", a.p("avatar"),
                        "createdAt", Json.iso(System.currentTimeMillis())));
            }
            return Backend.paged(r, list);
        });
        b.on("POST", API + "/user/blacklist/{targetId}", r -> block(r, r.var("targetId")));
        b.on("POST", API + "/user/blacklist", r -> block(r, r.s("targetId")));
        b.on("POST", API + "/user/blacklist/remove", r -> r.me().blacklist.remove(r.s("targetId")) || true);
        b.on("POST", API + "/user/report", r -> report(r, r.s("informants_id")));
        b.on("POST", API + "/user/report/home-page", r -> report(r, r.s("userId")));
        b.on("GET", API + "/user/disturb/{targetId}", r -> {
            Account me = r.me();
            Account t = r.user(r.var("targetId"));
            return State.blocked(me, t);
        });

        // albums, short videos, voice
        b.on("GET", API + "/user/{id}/albums", r -> {
            r.me();
            // The app's callers send the number of photos they show (9 on a profile, 19 in the
            // album) as "page"; "size" carries no paging.
            return Json.map("list", Backend.slice(r.user(r.var("id")).albums, 1, r.qi("page", 20)));
        });
        b.on("POST", API + "/user/albums", r -> {
            Account me = r.me();
            if (r.s("url").isEmpty()) throw new Fail("请上传照片");
            me.albums.add(Json.map("id", r.state.newId(), "url", r.s("url"), "status", 1));
            return true;
        });
        b.on("DELETE", API + "/user/albums/{albumId}", r -> {
            if (!r.me().albums.removeIf(a -> r.var("albumId").equals(a.get("id")))) throw new Fail("照片不存在");
            return true;
        });
        b.on("GET", API + "/user/{id}/short-videos", r -> {
            Account me = r.me();
            Account a = r.user(r.var("id"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> v : a.videos) {
                Map<String, Object> m = new LinkedHashMap<>(v);
                m.remove("likes");
                m.put("hasBeenLike", likesOf(v).contains(me.id));
                m.put("hasBeenComment", false);
                list.add(m);
            }
            return Backend.paged(r, list);
        });
        b.on("POST", API + "/user/short-videos", r -> {
            Account me = r.me();
            if (r.s("url").isEmpty()) throw new Fail("请上传视频");
            me.videos.add(0, Json.map("id", r.state.newId(), "user_id", me.id, "url", r.s("url"), "cover", r.s("cover"),
                    "duration", r.i("duration", 0), "status", 1, "likes", new ArrayList<String>()));
            return true;
        });
        b.on("POST", API + "/user/short-videos/delete", r -> {
            if (!r.me().videos.removeIf(v -> r.s("videoId").equals(v.get("id")))) throw new Fail("视频不存在");
            return true;
        });
        b.on("POST", API + "/user/short-videos/interaction", PeopleRoutes::videoInteraction);
        b.on("GET", API + "/user/{id}/fodders", r -> {
            r.me();
            return Json.map("voice", r.user(r.var("id")).fodderVoice);
        });
        b.on("PUT", API + "/user/{id}/fodders", r -> {
            SessionRoutes.self(r).fodderVoice = r.s("voice");
            return true;
        });
        b.on("GET", API + "/user/voice-autograph/status", r -> {
            Account me = r.me();
            return Json.map("voice", me.p("voice"), "duration", Json.num(me.profile.get("voice_duration"), 0),
                    "status", me.p("voice").isEmpty() ? -1 : 1);
        });
        b.on("GET", API + "/user/friendship-declaration", r -> {
            r.me();
            return Json.map("title", "绿色文明聊天", "content", "请文明交友，不发布违法违规、低俗或骚扰内容；谨防诈骗，不要向陌生人转账。");
        });

        // greetings
        b.on("GET", API + "/user/greetings", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : me.greetings) if (!r.qb("justSuccess") || Integer.valueOf(1).equals(g.get("status"))) list.add(g);
            return list;
        });
        b.on("POST", API + "/user/greetings", r -> {
            Account me = r.me();
            if (r.s("txt").isBlank() && r.s("img").isBlank() && r.s("voice").isBlank()) throw new Fail("招呼语不能为空");
            me.greetings.add(Json.map("id", r.state.newId(), "user_id", me.id, "txt", r.s("txt"), "img", r.s("img"),
                    "voice", r.s("voice"), "is_default", me.greetings.isEmpty(), "duration", r.i("duration", 0), "status", 1));
            return true;
        });
        b.on("DELETE", API + "/user/greetings/{id}", r -> {
            Account me = r.me();
            if (!me.greetings.removeIf(g -> r.var("id").equals(g.get("id")))) throw new Fail("招呼语不存在");
            if (!me.greetings.isEmpty() && me.greetings.stream().noneMatch(g -> Boolean.TRUE.equals(g.get("is_default")))) {
                me.greetings.get(0).put("is_default", true);
            }
            return true;
        });
        b.on("PUT", API + "/user/greetings/{id}/default", r -> {
            Account me = r.me();
            if (me.greetings.stream().noneMatch(g -> r.var("id").equals(g.get("id")))) throw new Fail("招呼语不存在");
            for (Map<String, Object> g : me.greetings) g.put("is_default", r.var("id").equals(g.get("id")));
            return true;
        });
        b.on("POST", API + "/user/greetings/send-batch", r -> {
            Account me = r.me();
            Map<String, Object> greeting = null;
            for (Map<String, Object> g : me.greetings) if (r.s("greetingId").equals(g.get("id"))) greeting = g;
            if (greeting == null) throw new Fail("招呼语不存在");
            int sent = 0;
            for (Account t : candidates(r.state, me)) {
                if (sent >= 10 || me.chatted.contains(t.id) || !t.online()) continue;
                if (chatGate(me, t) == 0) {
                    sendGreeting(r.state, me, t, greeting);
                    sent++;
                }
            }
            return sent;
        });

        // WeChat-id exchange
        b.on("GET", API + "/user/{id}/wechat/status", r -> {
            Account me = r.me();
            Account t = r.user(r.var("id"));
            float current = r.state.intimacy(me.id, t.id);
            boolean set = !t.wechatCode.isEmpty();
            boolean open = set && current >= t.wechatIntimacy;
            return Json.map("status", !set ? 0 : open ? 1 : 2, "code", open ? t.wechatCode : "", "audit_code", "",
                    "intimacy", t.wechatIntimacy, "current", current, "gap", Math.max(0f, t.wechatIntimacy - current), "url", "");
        });
        b.on("GET", API + "/user/wechat", r -> {
            Account me = r.me();
            return Json.map("code", me.wechatCode, "auditCode", "", "intimacy", me.wechatIntimacy,
                    "status", me.wechatCode.isEmpty() ? -1 : 1);
        });
        b.on("POST", API + "/user/wechat", PeopleRoutes::setWechat);
        b.on("PUT", API + "/user/wechat", PeopleRoutes::setWechat);
        b.on("POST", API + "/user/wechat/remind", r -> {
            Account me = r.me();
            Account t = r.user(r.s("id"));
            ImRelay.text(r.state, me, t, "我想和你交换微信，可以设置一下你的微信号吗？");
            return true;
        });
        b.on("GET", API + "/user/wechat/entrance", r -> r.me().sex() == 2);

        // moments
        b.on("GET", API + "/user/{id}/moments", PeopleRoutes::moments);
        b.on("POST", API + "/user/{id}/moments", r -> {
            Account me = SessionRoutes.self(r);
            if (r.s("content").isBlank() && r.s("images").isBlank() && r.s("video").isBlank()) throw new Fail("内容不能为空");
            Moment m = new Moment();
            m.id = r.state.newId();
            m.userId = me.id;
            m.content = r.s("content");
            m.images = r.s("images");
            m.video = r.s("video");
            m.plaza = !r.body.has("is_in_plaza") || r.b("is_in_plaza");
            m.createdAt = System.currentTimeMillis();
            r.state.moments.add(0, m);
            return true;
        });
        b.on("POST", API + "/user/moments/delete", r -> {
            Account me = r.me();
            if (!r.state.moments.removeIf(m -> m.id.equals(r.s("friendCircleId")) && m.userId.equals(me.id))) {
                throw new Fail("动态不存在");
            }
            return true;
        });
        b.on("POST", API + "/user/moments/like", r -> {
            Account me = r.me();
            Moment m = moment(r.state, r.s("friendCircleId"));
            if (m.likes.remove(me.id)) return false;
            m.likes.add(me.id);
            if (!m.userId.equals(me.id)) {
                ImRelay.inject(r.state, me.id, m.userId, "MJ:FriendCircleNotify",
                        Json.map("text", me.nickname() + " 赞了你的动态", "imgUri", firstImage(m), "time", System.currentTimeMillis()));
            }
            return true;
        });
        b.on("POST", API + "/user/moments/comment", r -> {
            Account me = r.me();
            Moment m = moment(r.state, r.s("friendCircleId"));
            Account owner = r.user(m.userId);
            if (r.s("text").isBlank()) throw new Fail("评论不能为空");
            int gate = owner == me ? 0 : State.blocked(me, owner) ? 2 : chatGate(me, owner);
            if (gate == 0) {
                m.comments.add(Json.map("user_id", me.id, "nickname", me.nickname(), "avatar", me.p("avatar"),
                        "content", r.s("text"), "createdAt", Json.iso(System.currentTimeMillis())));
                if (owner != me) {
                    ImRelay.inject(r.state, me.id, owner.id, "MJ:FriendCircleNotify",
                            Json.map("text", me.nickname() + " 评论了你的动态：" + r.s("text"), "imgUri", firstImage(m),
                                    "time", System.currentTimeMillis()));
                }
            }
            return Json.map("result", gate, "msg", gate == 1 ? "余额不足" : gate == 2 ? "对方暂时无法接收你的消息" : "");
        });
        b.on("GET", API + "/user/{id}/friend-circle", r -> {
            r.me();
            List<String> images = new ArrayList<>();
            for (Moment m : r.state.moments) {
                if (!m.userId.equals(r.var("id")) || m.images == null) continue;
                for (String k : m.images.split(",")) if (!k.isBlank() && images.size() < 9) images.add(k);
            }
            return images;
        });
        b.on("POST", API + "/user/moments/{id}/view", r -> {
            r.me();
            Moment m = moment(r.state, r.var("id"));
            m.views++;
            return Raw.json(200, Backend.envelope(0, "success", m.views));
        });

        // success stories
        b.on("GET", API + "/user/stories", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (State.Story s : r.state.stories) {
                list.add(Json.map("id", s.id, "user_id", s.man.id, "user_name", s.man.nickname(), "head_sculpture", s.man.p("avatar"),
                        "user_name1", s.woman.nickname(), "head_sculpture1", s.woman.p("avatar"), "story_info", s.info,
                        "story_picture", s.pictures, "story_video", s.video, "thumbs_up_number", s.likes.contains(me.id),
                        "createdAt", Json.time(s.createdAt)));
            }
            return Raw.json(200, Backend.envelope(0, "success", Json.map("list", Backend.slice(list, r.page(), r.limit()))));
        });
        b.on("POST", API + "/user/stories/like", r -> {
            Account me = r.me();
            for (State.Story s : r.state.stories) {
                if (s.id.equals(r.s("story_id"))) {
                    s.likes.add(me.id);
                    return Raw.json(200, Backend.envelope(0, "success", s.likes.size()));
                }
            }
            return Raw.json(200, Backend.envelope(Backend.CODE_REFUSED, "故事不存在", null));
        });

        // soul matching (one-to-five video matching)
        b.on("GET", API + "/user/soul-matching/count", r -> Raw.json(200,
                Backend.envelope(0, "success", Math.max(0, SOUL_MATCHES - soulUsed(r.me())))));
        b.on("GET", API + "/user/{id}/soul-matching", r -> {
            Account me = SessionRoutes.self(r);
            if (soulUsed(me) >= SOUL_MATCHES) throw new Fail("今日匹配次数已用完");
            me.modelsSeen.add("soul|" + java.time.LocalDate.now() + "|" + soulUsed(me));
            List<Account> online = new ArrayList<>();
            for (Account a : candidates(r.state, me)) if (a.online() && !r.state.onCall(a)) online.add(a);
            Collections.shuffle(online, r.state.random);
            return clients(r.state, online.subList(0, Math.min(5, online.size())), me);
        });

        // marriage-seeking board
        b.on("GET", API + "/user/marriage-seeking", r -> seekingList(r, false));
        b.on("GET", API + "/user/marriage-seeking/mine", r -> seekingList(r, true));
        b.on("POST", API + "/user/marriage-seeking", PeopleRoutes::publishSeeking);
        b.on("POST", API + "/user/marriage-seeking/apply", r -> {
            Account me = r.me();
            State.Seeking s = seeking(r.state, r.s("marriage_seeking_id"));
            if (s == null) return Raw.json(200, Json.map("code", Backend.CODE_REFUSED, "message", "征婚信息不存在"));
            if (s.userId.equals(me.id)) return Raw.json(200, Json.map("code", Backend.CODE_REFUSED, "message", "不能申请自己的征婚"));
            s.applicants.put(me.id, System.currentTimeMillis());
            return Raw.json(200, Json.map("code", 0, "message", "申请成功"));
        });
        b.on("GET", API + "/user/marriage-seeking/notices", r -> {
            Account me = r.me();
            List<Object> list = new ArrayList<>();
            for (State.Seeking s : r.state.seekings) {
                if (!s.userId.equals(me.id)) continue;
                for (Map.Entry<String, Long> e : s.applicants.entrySet()) {
                    Account a = r.state.accounts.get(e.getKey());
                    if (a == null) continue;
                    list.add(Json.map("nickname", a.nickname(), "userArt", a.p("avatar"), "createdAt", e.getValue(),
                            "isSee", s.seen.contains(a.id) ? 1 : 0, "marriage_user_id", a.id, "marriage_seeking_id", s.id));
                }
            }
            return Raw.json(200, Json.map("code", 0, "message", "success", "data", Backend.slice(list, r.page(), r.limit())));
        });
        b.on("PUT", API + "/user/marriage-seeking/notices/seen", r -> {
            Account me = r.me();
            State.Seeking s = seeking(r.state, r.s("marriage_seeking_id"));
            if (s != null && s.userId.equals(me.id)) s.seen.add(r.s("marriage_user_id"));
            return Raw.json(200, Json.map("code", 0, "message", "success"));
        });
    }

    // ---- lists

    /** Other complete, visible profiles: not the viewer, not blocked either way, of the other sex when set. */
    static List<Account> candidates(State s, Account me) {
        List<Account> out = new ArrayList<>();
        for (Account a : s.accounts.values()) {
            if (a == me || a.sex() == 0 || a.nickname().isEmpty() || State.blocked(me, a)) continue;
            if (me.sex() != 0 && a.sex() == me.sex()) continue;
            out.add(a);
        }
        out.sort(Comparator.comparingLong((Account a) -> -a.lastSeen));
        return out;
    }

    static List<Object> clients(State s, List<Account> accounts, Account viewer) {
        List<Object> out = new ArrayList<>();
        for (Account a : accounts) out.add(s.client(a, viewer));
        return out;
    }

    /** Recommended users; the WebApi caller (header "token") gets the reply AES-encrypted. */
    static Object strangers(Req r) {
        Account me = r.me();
        List<Account> list = new ArrayList<>();
        for (Account a : candidates(r.state, me)) {
            if (r.qb("isHighQualityMale") && !(a.sex() == 1 && a.vip)) continue;
            if (r.qb("isEverydayRecommends") && me.chatted.contains(a.id)) continue;
            list.add(a);
        }
        Object page = Backend.paged(r, clients(r.state, list, me));
        String token = r.header("token");
        return token != null && !token.isEmpty() ? Json.sealed(page) : page;
    }

    static Object likes(Req r) {
        Account me = r.me();
        State s = r.state;
        List<Object> list = new ArrayList<>();
        String type = r.q("type") == null ? "like" : r.q("type");
        switch (type) {
            case "like" -> {
                for (String id : me.likes) {
                    Account t = s.accounts.get(id);
                    if (t != null) list.add(0, edge(me, t, t, me.likedAt.getOrDefault(id, 0L)));
                }
            }
            case "beLiked" -> {
                for (Account a : s.likersOf(me)) list.add(edge(a, me, a, a.likedAt.getOrDefault(me.id, 0L)));
            }
            case "bothLike" -> {
                for (Account a : s.bothLike(me)) list.add(edge(a, me, a, a.likedAt.getOrDefault(me.id, 0L)));
            }
            default -> {
                for (Map.Entry<String, Long> e : me.visitors.entrySet()) {
                    Account a = s.accounts.get(e.getKey());
                    if (a != null) list.add(0, edge(a, me, a, e.getValue()));
                }
            }
        }
        list.sort(Comparator.comparing((Object o) -> (String) ((Map<?, ?>) o).get("updatedAt")).reversed());
        for (Object o : list) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
            m.put("hasChat", me.chatted.contains((String) m.get("other")));
            m.remove("other");
        }
        return Backend.paged(r, list);
    }

    /** LikeEntity: user_id likes (or looked at) followed_id; sex / age are the other person's. */
    private static Map<String, Object> edge(Account from, Account to, Account other, long at) {
        return Json.map("user_id", from.id, "user_name", from.nickname(), "user_avatar", from.p("avatar"),
                "followed_id", to.id, "follower_name", to.nickname(), "follower_avatar", to.p("avatar"),
                "sex", other.sex(), "age", State.age(other.p("birthday")), "hasChat", false,
                "createdAt", Json.time(at), "updatedAt", Json.time(at), "other", other.id);
    }

    static List<Account> closeFriends(State s, Account me, boolean byIntimacy) {
        List<Account> out = new ArrayList<>();
        for (Account a : s.accounts.values()) if (a != me && s.intimacy(me.id, a.id) > 0 && !State.blocked(me, a)) out.add(a);
        if (byIntimacy) out.sort(Comparator.comparingDouble((Account a) -> -s.intimacy(me.id, a.id)));
        else out.sort(Comparator.comparingLong((Account a) -> -a.lastSeen));
        return out;
    }

    // ---- greetings and paid contact gates

    /** 0 allowed; 1 the payer's balance is below the receiver's chat price. */
    static int chatGate(Account me, Account t) {
        return State.pays(me, t) && me.diamonds < t.costChat ? 1 : 0;
    }

    /** stranger-hi results: 0 sent, 1 balance short, 3 no greeting set, 4 already chatting. */
    static int greet(State s, Account me, Account t) {
        if (me.chatted.contains(t.id)) return 4;
        int gate = chatGate(me, t);
        if (gate != 0) return gate;
        Map<String, Object> greeting = null;
        for (Map<String, Object> g : me.greetings) if (Boolean.TRUE.equals(g.get("is_default"))) greeting = g;
        if (greeting == null && me.sex() == 2) return 3;
        if (greeting == null) greeting = Json.map("txt", "你好，很高兴认识你", "img", "", "voice", "", "duration", 0);
        sendGreeting(s, me, t, greeting);
        return 0;
    }

    static void sendGreeting(State s, Account me, Account t, Map<String, Object> g) {
        String txt = (String) g.get("txt"), img = (String) g.get("img"), voice = (String) g.get("voice");
        if (txt != null && !txt.isEmpty()) ImRelay.text(s, me, t, txt);
        if (img != null && !img.isEmpty()) {
            ImRelay.inject(s, me.id, t.id, "RC:ImgMsg", Json.map("imageUri", ObjectStore.url(s, img), "isFull", false));
        }
        if (voice != null && !voice.isEmpty()) {
            ImRelay.inject(s, me.id, t.id, "RC:HQVCMsg", Json.map("remoteUrl", ObjectStore.url(s, voice), "duration", g.get("duration")));
        }
    }

    static Object block(Req r, String targetId) {
        Account me = r.me();
        Account t = r.user(targetId);
        if (t == me) throw new Fail("不能拉黑自己");
        me.blacklist.add(t.id);
        me.likes.remove(t.id);
        return true;
    }

    static Object report(Req r, String targetId) {
        Account me = r.me();
        r.user(targetId);
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put("reporter", me.id);
        rep.put("target", targetId);
        rep.put("body", r.body.toString());
        rep.put("time", System.currentTimeMillis());
        r.state.reports.add(rep);
        return true;
    }

    @SuppressWarnings("unchecked")
    static List<String> likesOf(Map<String, Object> video) {
        return (List<String>) video.get("likes");
    }

    static Object videoInteraction(Req r) {
        Account me = r.me();
        Map<String, Object> video = null;
        Account owner = null;
        for (Account a : r.state.accounts.values()) {
            for (Map<String, Object> v : a.videos) {
                if (r.s("shortId").equals(v.get("id"))) {
                    video = v;
                    owner = a;
                }
            }
        }
        if (video == null) throw new Fail("视频不存在");
        if (r.i("type", 1) == 1) {
            List<String> likes = likesOf(video);
            if (likes.contains(me.id)) {
                likes.remove(me.id);
                return Json.map("success", true, "msg", "已取消点赞");
            }
            likes.add(me.id);
            return Json.map("success", true, "msg", "点赞成功");
        }
        if (r.s("comment").isBlank()) return Json.map("success", false, "msg", "评论不能为空");
        if (owner != me && chatGate(me, owner) != 0) return Json.map("success", false, "msg", "余额不足");
        if (owner != me) ImRelay.text(r.state, me, owner, r.s("comment"));
        return Json.map("success", true, "msg", "评论成功");
    }

    static Object setWechat(Req r) {
        Account me = r.me();
        String code = r.s("code").trim();
        if (code.isEmpty()) throw new Fail("请输入微信号");
        me.wechatCode = code;
        if (r.body.has("intimacy")) me.wechatIntimacy = Math.max(0, r.i("intimacy", 0));
        return Json.map("status", 1, "code", me.wechatCode, "audit_code", "", "intimacy", me.wechatIntimacy,
                "current", 0f, "gap", 0f, "url", "");
    }

    // ---- moments

    static Moment moment(State s, String id) {
        for (Moment m : s.moments) if (m.id.equals(id)) return m;
        throw new Fail("动态不存在");
    }

    static String firstImage(Moment m) {
        return m.images == null || m.images.isEmpty() ? "" : m.images.split(",")[0];
    }

    /** targetId: that user's moments; else (the plaza tab asks with isQueryHostMoment) the plaza. */
    static Object moments(Req r) {
        Account me = r.me();
        State s = r.state;
        String target = r.q("targetId") == null ? "" : r.q("targetId");
        List<Object> list = new ArrayList<>();
        for (Moment m : s.moments) {
            Account owner = s.accounts.get(m.userId);
            if (owner == null || State.blocked(me, owner)) continue;
            if (!target.isEmpty()) {
                if (!m.userId.equals(target)) continue;
            } else if (!m.plaza) {
                continue;
            }
            list.add(Json.map("id", m.id, "user_id", m.userId, "nickname", owner.nickname(), "avatar", owner.p("avatar"),
                    "age", State.age(owner.p("birthday")), "content", m.content, "images", m.images, "video", m.video,
                    "createdAt", Json.iso(m.createdAt), "give_like", m.likes.size(), "views_number", m.views,
                    "has_liked", m.likes.contains(me.id), "hasChat", me.chatted.contains(m.userId),
                    "commentList", m.comments));
        }
        return Json.sealed(Json.map("list", Backend.slice(list, r.page(), r.limit())));
    }

    // ---- marriage seeking

    static State.Seeking seeking(State s, String id) {
        for (State.Seeking x : s.seekings) if (x.id.equals(id)) return x;
        return null;
    }

    static int soulUsed(Account me) {
        String prefix = "soul|" + java.time.LocalDate.now() + "|";
        int n = 0;
        for (String k : me.modelsSeen) if (k.startsWith(prefix)) n++;
        return n;
    }

    static Object seekingList(Req r, boolean mine) {
        Account me = r.me();
        List<Object> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (State.Seeking s : r.state.seekings) {
            Account owner = r.state.accounts.get(s.userId);
            if (owner == null || (mine != s.userId.equals(me.id)) || State.blocked(me, owner)) continue;
            JsonObject f = s.fields;
            long expires = s.createdAt + Json.num(f.get("effective_duration"), 0) * 24L * 3600 * 1000;
            if (!mine && expires < now) continue;
            List<String> avatars = new ArrayList<>();
            for (String id : s.applicants.keySet()) {
                Account a = r.state.accounts.get(id);
                if (a != null) avatars.add(a.p("avatar"));
            }
            list.add(Json.map("id", s.id, "user_id", owner.id, "nickname", owner.nickname(), "userArt", owner.p("avatar"),
                    "age", State.age(owner.p("birthday")), "title", Json.str(f.get("title")),
                    "introduction_marriage", Json.str(f.get("introduction_marriage")), "images", Json.str(f.get("images")),
                    "createdAt", s.createdAt, "residential_city", Json.str(f.get("residential_city")),
                    "age_begin", Json.num(f.get("age_begin"), 0), "age_end", Json.num(f.get("age_end"), 0),
                    "height_begin", Json.num(f.get("height_begin"), 0), "height_end", Json.num(f.get("height_end"), 0),
                    "isSeeking", s.applicants.containsKey(me.id), "avarts", avatars));
        }
        return Raw.json(200, Json.map("code", 0, "message", "success",
                "data", Json.map("list", Backend.slice(list, r.page(), r.limit()))));
    }

    static Object publishSeeking(Req r) {
        Account me = r.me();
        Integer price = SEEKING_PRICES.get(r.i("effective_duration", -1));
        if (price == null) return Raw.json(200, Json.map("code", Backend.CODE_REFUSED, "message", "未找到匹配的发布天数"));
        if (me.diamonds < price) return Raw.json(200, Json.map("code", Backend.CODE_REFUSED, "message", "余额不足"));
        me.diamonds -= price;
        r.state.ledger(me, "consume", "done", 0, -price, 0, "发布征婚");
        State.Seeking s = new State.Seeking();
        s.id = r.state.newId();
        s.userId = me.id;
        s.fields = r.body;
        s.createdAt = System.currentTimeMillis();
        r.state.seekings.add(0, s);
        Map<String, Object> data = new LinkedHashMap<>();
        r.body.entrySet().forEach(e -> data.put(e.getKey(), e.getValue()));
        data.put("id", s.id);
        data.put("user_id", me.id);
        data.put("createdAt", Json.time(s.createdAt));
        data.put("updatedAt", Json.time(s.createdAt));
        return Raw.json(200, Json.map("code", 0, "message", "发布成功", "data", data));
    }
}
