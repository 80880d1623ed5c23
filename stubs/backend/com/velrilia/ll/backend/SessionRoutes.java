// Backend stand-in (see Backend): settings, app version, SMS codes, login / tokens, the own account
// and profile, per-user settings, sign-in, and verification (which HTTP can submit but never grant).
package com.velrilia.ll.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velrilia.ll.backend.Backend.Fail;
import com.velrilia.ll.backend.Backend.Req;
import com.velrilia.ll.backend.State.Account;

import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SessionRoutes {

    private SessionRoutes() {
    }

    static final String API = "/api/v1";
    /** The app's WeChat open-platform id. */
    static final String WX_APP_ID = "wx7d2e4b9c1a5f3086";

    static void register(Backend b) {
        // settings and app
        b.on("GET", API + "/settings", SessionRoutes::settings);
        b.on("GET", API + "/settings/apk", SessionRoutes::settings);
        b.on("GET", API + "/settings/new-function", r -> Json.map());
        b.on("GET", API + "/settings/customer-service-phone", r -> r.state.customerServicePhone);
        b.on("GET", API + "/pub/settings/payment-display", r -> Json.map("ali", "Y", "wechat", "Y"));
        b.on("GET", API + "/pub/settings/wx", r -> Json.map("appId", WX_APP_ID));
        b.on("GET", API + "/user/{id}/oss/sts", SessionRoutes::sts);
        b.on("GET", API + "/user/{id}/oss/sts/signed", SessionRoutes::sts);
        b.on("GET", API + "/user/{id}/app/version", SessionRoutes::version);
        b.on("GET", API + "/pub/app/version", SessionRoutes::version);
        b.on("GET", "/pages/{name}", SessionRoutes::page);
        b.on("GET", "/downloads/{name}", SessionRoutes::apk);

        // login and session
        b.on("POST", API + "/pub/user/login/sms", r -> {
            issueCode(r.state, r.s("phone"), 6);
            return true;
        });
        b.on("POST", API + "/pub/user/login/email", r -> {
            issueCode(r.state, r.s("email"), 6);
            return true;
        });
        b.on("POST", API + "/pub/user/login/encrypted", SessionRoutes::loginEncrypted);
        b.on("POST", API + "/pub/user/login", r -> login(r, r.body));
        b.on("POST", API + "/user/login/temporary", r -> {
            Account me = r.me();
            return Json.map("rongyunToken", me.imToken, "user", r.state.user(me));
        });
        b.on("GET", API + "/pub/user/nickname", r -> nickname(r.state));
        b.on("GET", API + "/pub/invitation/{code}", r -> {
            if (byCode(r.state, r.var("code")) == null) throw new Fail("邀请码不存在");
            return r.var("code").toUpperCase();
        });
        b.on("POST", API + "/user/invitation/check", r -> {
            Account inviter = byCode(r.state, r.s("invitationCode"));
            return inviter != null && !inviter.id.equals(r.me().id);
        });
        b.on("GET", API + "/user/invitation/url", r -> r.state.baseUrl + "pages/invite?code=" + r.me().invitationCode);
        b.on("POST", API + "/user/{id}/logout", r -> {
            Account me = r.state.byToken(r.token());
            if (me != null) r.state.tokens.remove(r.token());
            return true;
        });
        b.on("POST", API + "/user/cancellation", SessionRoutes::cancel);
        b.on("POST", API + "/user/heartbeat", r -> r.me() != null);
        b.on("POST", API + "/user/device", r -> {
            Account me = r.me();
            String device = !r.s("androidId").isEmpty() ? r.s("androidId") : r.s("imei");
            if (!device.isEmpty() && me.deviceId.isEmpty()) me.deviceId = device;
            return Json.map("deviceId", me.deviceId);
        });
        b.on("POST", API + "/pub/rongyun/connect", r -> {
            System.out.println("[backend] IM connect error reported by " + r.s("uid") + ": " + r.s("error"));
            return true;
        });
        b.on("POST", API + "/user/bindUserInfo", SessionRoutes::bindPhone);

        // the own account and profile
        b.on("GET", API + "/user/{id}/info", r -> r.state.client(r.user(r.var("id")), r.me()));
        b.on("GET", API + "/user/{id}/account", r -> {
            Account me = r.me();
            if (!me.id.equals(r.var("id"))) throw new Fail("无权查看");
            return r.state.user(me);
        });
        b.on("PUT", API + "/user/{id}/info", r -> updateProfile(r, self(r)));
        b.on("PUT", API + "/user/profile", r -> updateProfile(r, r.me()));
        b.on("GET", API + "/user/{id}/profile", r -> profile(r.user(r.var("id"))));

        // per-user settings
        b.on("GET", API + "/user/{id}/setting", r -> {
            r.me();
            return setting(r.user(r.var("id")));
        });
        b.on("PUT", API + "/user/{id}/setting", SessionRoutes::updateSetting);
        b.on("GET", API + "/user/setting/city-switch", r -> r.me().citySwitch);
        b.on("PUT", API + "/user/setting/city-switch", r -> {
            Account me = r.me();
            me.citySwitch = r.i("type", me.citySwitch);
            return me.citySwitch;
        });

        // popups, banners, tasks, sign-in
        b.on("GET", API + "/user/popups", r -> {
            r.me();
            return r.state.popups;
        });
        b.on("GET", API + "/user/channel-reward", r -> {
            r.me();
            return null;
        });
        b.on("GET", API + "/user/gifts/popup", r -> new ArrayList<>());
        b.on("GET", API + "/user/valentine/enable", r -> false);
        b.on("GET", API + "/user/advertisements", r -> {
            r.me();
            return Json.map("list", new ArrayList<>());
        });
        b.on("GET", API + "/user/tasks", r -> {
            r.me();
            long midnight = LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            return Json.map("remainTimeStamp", midnight - System.currentTimeMillis(), "tasks", new ArrayList<>());
        });
        b.on("POST", API + "/user/model-log", r -> Backend.Raw.json(200,
                Backend.envelope(0, "success", r.me().modelsSeen.add(r.s("type") + "|" + r.s("url")) ? "1" : "2")));
        b.on("GET", API + "/user/{id}/sign-in", r -> Backend.Raw.json(200, Backend.envelope(0, "success", week(r.me()))));
        b.on("POST", API + "/user/sign-in", r -> {
            Account me = r.me();
            if (!me.signIns.add(LocalDate.now().toString())) throw new Fail("今天已经签到过了");
            return Backend.Raw.json(200, Backend.envelope(0, "签到成功", week(me)));
        });

        // verification: submissions are kept; only the Backend's test methods grant real-person / ID
        b.on("GET", API + "/user/verify/status", r -> certifyStatus(r.me()));
        b.on("POST", API + "/user/verify/phone/sms", r -> {
            r.me();
            // the binding screen takes a 4-digit code
            issueCode(r.state, r.s("phone"), 4);
            return true;
        });
        b.on("POST", API + "/user/verify/phone", r -> {
            Account me = r.me();
            checkCode(r.state, r.s("phone"), r.s("smsCode"));
            Account owner = r.state.byPhone(r.s("phone"));
            if (owner != null && owner != me) throw new Fail("该手机号已绑定其他账号");
            me.phone = r.s("phone");
            me.phoneVerified = 1;
            return true;
        });
        b.on("POST", API + "/user/verify/id-card", r -> {
            Account me = r.me();
            if (me.idCard != 1) me.idCard = 0;
            me.systemMessages.add(0, Json.map("content", "身份证认证资料已提交，等待审核", "createdAt", Json.iso(System.currentTimeMillis())));
            return true;
        });
        b.on("POST", API + "/user/verify/alipay", r -> {
            r.me();
            throw new Fail("支付宝认证暂不可用");
        });
        b.on("GET", API + "/user/verify/alipay/{certifyId}", r -> {
            r.me();
            return false;
        });
        b.on("POST", API + "/user/verify/wechat", r -> {
            r.me();
            throw new Fail("微信暂不可用");
        });
        b.on("POST", API + "/user/verify/real-people", r -> {
            Account me = r.me();
            if (!r.s("photo").isEmpty()) me.realPhoto = r.s("photo");
            if (!r.s("video").isEmpty()) me.realVideo = r.s("video");
            if (me.realPhoto.isEmpty() && me.realVideo.isEmpty()) throw new Fail("请上传认证照片或视频");
            if (me.realPeople != 1) me.realPeople = 0;
            me.systemMessages.add(0, Json.map("content", "真人认证资料已提交，等待审核", "createdAt", Json.iso(System.currentTimeMillis())));
            return true;
        });
        b.on("GET", API + "/user/system-messages", r -> Json.map("list",
                Backend.slice(r.me().systemMessages, r.page(), r.limit())));
        b.on("GET", API + "/user/penalize", r -> {
            r.me();
            return new ArrayList<String>();
        });
    }

    // ---- settings

    static Object settings(Req r) {
        State s = r.state;
        Account system = s.system;
        String base = s.baseUrl;
        return Json.map(
                "auditMode", s.auditMode,
                "baseHttp", base,
                "aboutUsUrl", base + "pages/about",
                "invitationUrl", base + "pages/invite",
                "earningsInstructionsUrl", base + "pages/earnings",
                "prootocolUrl", Json.map("user", base + "pages/user-agreement", "policy", base + "pages/privacy-policy",
                        "register", base + "pages/register-agreement", "recharge", base + "pages/recharge-agreement"),
                "pictureIntimacyConfiguration", 5f,
                "corpQRCodeOnly", "",
                "corpQRCodeComplement", "",
                "systemUser", Json.map("id", system.id, "name", system.nickname(), "avatar", system.p("avatar")),
                "canModifyCost", true,
                "costRange", Json.map("common", MoneyRoutes.CHAT_COSTS, "voice", MoneyRoutes.VOICE_COSTS, "video", MoneyRoutes.VIDEO_COSTS),
                "rate", Json.map("withdrawalFee", MoneyRoutes.WITHDRAWAL_FEE, "rateOfCrystalToRMB", MoneyRoutes.CRYSTAL_TO_RMB),
                "isEnableAlipayWithdraw", "Y",
                "isEnableBankcardWithdraw", "Y",
                "isWithdrawSwitch", true,
                "enableBeautyForMale", "N");
    }

    static Object sts(Req r) {
        Account me = r.me();
        return Json.map("accessKeyId", "STS." + me.id, "accessKeySecret", r.state.hex(16),
                "securityToken", r.state.hex(24), "bucket", ObjectStore.BUCKET);
    }

    static Object version(Req r) {
        // The newest version a test set, else the version the client runs (no update).
        String v = r.state.latestVersion != null ? r.state.latestVersion : r.q("version") == null ? "" : r.q("version");
        return Json.map("version", v, "link", r.state.baseUrl + "downloads/ll-" + v + ".apk", "downloadPageUrl", "", "remark", "",
                "forcedToUpdate", false);
    }

    /** The package of a version the update check names (a zip, as APKs are). */
    static Object apk(Req r) throws IOException {
        if (!r.var("name").matches("ll-[0-9.]+\\.apk")) return new Backend.Raw(404, "text/plain; charset=utf-8", new byte[0]);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // In this stub the package is a zip holding one plain-text manifest. An installable
        // Android package also needs a binary manifest, code and a signature, so this file passes
        // as a zip but cannot be installed.
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.velrilia.ll\" android:versionName=\"" + r.var("name").replaceAll("ll-|\\.apk", "")
                    + "\"/>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return new Backend.Raw(200, "application/vnd.android.package-archive", bytes.toByteArray());
    }

    static Object page(Req r) {
        String name = r.var("name");
        String title = switch (name) {
            case "user-agreement" -> "用户协议";
            case "privacy-policy" -> "隐私政策";
            case "register-agreement" -> "注册协议";
            case "recharge-agreement" -> "充值协议";
            case "about" -> "关于我们";
            case "invite" -> "邀请好友";
            case "earnings" -> "收益说明";
            default -> null;
        };
        if (title == null) return new Backend.Raw(404, "text/plain; charset=utf-8", new byte[0]);
        String code = r.q("code") == null ? "" : "<p>邀请码：" + r.q("code").replaceAll("[^A-Za-z0-9]", "") + "</p>";
        Account me = r.state.byToken(r.token());
        if (name.equals("invite") && me != null) {
            // the people the signed-in user invited
            StringBuilder rows = new StringBuilder("<p>邀请码：" + me.invitationCode + "</p><ul>");
            for (Account a : r.state.accounts.values()) {
                if (me.id.equals(a.inviterId)) rows.append("<li>").append(a.nickname().replace("&", "&amp;").replace("<", "&lt;")).append("</li>");
            }
            code = rows.append("</ul>").toString();
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + code + "</body></html>";
        return new Backend.Raw(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---- SMS codes

    static void issueCode(State s, String phone, int digits) {
        if (phone == null || phone.isBlank()) throw new Fail("请输入手机号");
        State.Sms sms = new State.Sms();
        sms.code = String.format("%0" + digits + "d", s.random.nextInt((int) Math.pow(10, digits)));
        sms.expires = System.currentTimeMillis() + 5 * 60 * 1000L;
        s.sms.put(phone, sms);
        // In this stub the code is only printed to the server console. An SMS login normally
        // delivers it to the phone, and nothing here sends it.
        System.out.println("[backend] SMS code for " + phone + ": " + sms.code);
    }

    static void checkCode(State s, String phone, String code) {
        State.Sms sms = s.sms.get(phone);
        if (sms == null || sms.expires < System.currentTimeMillis() || !sms.code.equals(code)) {
            throw new Fail("验证码错误或已过期");
        }
        s.sms.remove(phone);
    }

    // ---- login

    static Object loginEncrypted(Req r) {
        String plain = Json.decrypt(r.q("data") == null ? "" : r.q("data"));
        if (plain == null) throw new Fail("请求数据无法解密");
        return Json.sealed(login(r, Json.object(plain)));
    }

    /** Types: 1 password, 2 SMS code, 3/4 WeChat, 5/6 one-click, 11/12 visitor. */
    static Map<String, Object> login(Req r, JsonObject p) {
        State s = r.state;
        int type = Json.num(p.get("type"), 0);
        String device = Json.str(p.get("androidId")).isEmpty() ? Json.str(p.get("deviceId")) : Json.str(p.get("androidId"));
        Account a;
        boolean registered = false;
        switch (type) {
            case 1 -> {
                a = s.byPhone(Json.str(p.get("phone")));
                if (a == null || a.password.isEmpty() || !a.password.equals(Json.str(p.get("password")))) {
                    throw new Fail("账号或密码错误");
                }
            }
            case 2 -> {
                String phone = Json.str(p.get("phone"));
                checkCode(s, phone, Json.str(p.get("smsCode")));
                a = s.byPhone(phone);
                if (a == null) {
                    a = s.create();
                    a.phone = phone;
                    a.phoneVerified = 1;
                    registered = true;
                }
            }
            case 3, 4 -> throw new Fail("微信登录不可用");
            case 5, 6 -> throw new Fail("一键登录不可用，请使用验证码登录");
            case 11, 12 -> {
                a = null;
                String id = Json.str(p.get("id")), pwd = Json.str(p.get("password"));
                if (!id.isEmpty() && !pwd.isEmpty()) {
                    Account known = s.accounts.get(id);
                    if (known == null || !known.visitor || !pwd.equals(known.password)) throw new Fail("游客账号或密码错误");
                    a = known;
                }
                if (a == null && !device.isEmpty()) {
                    for (Account x : s.accounts.values()) if (x.visitor && device.equals(x.deviceId)) a = x;
                }
                if (a == null) {
                    a = s.create();
                    a.visitor = true;
                    a.password = s.hex(6);
                    registered = true;
                }
            }
            default -> throw new Fail("不支持的登录方式");
        }
        if (registered) {
            a.deviceId = device;
            a.profile.addProperty("channel_id", Json.str(p.get("channelId")));
            Account inviter = byCode(s, Json.str(p.get("invitationCode")));
            if (inviter != null && inviter != a) a.inviterId = inviter.id;
            if (!a.visitor) for (String card : State.REGISTER_CARDS) s.holdCard(a, card);
        }
        return Json.map("token", s.newSession(a), "rongyunToken", a.imToken, "registration", registered, "user", s.user(a));
    }

    static Object bindPhone(Req r) {
        Account me = r.me();
        String phone = r.s("phone");
        checkCode(r.state, phone, r.s("smsCode"));
        Account owner = r.state.byPhone(phone);
        if (owner != null && owner != me) throw new Fail("该手机号已绑定其他账号");
        me.phone = phone;
        me.phoneVerified = 1;
        me.visitor = false;
        return true;
    }

    static Object cancel(Req r) {
        Account me = r.me();
        State s = r.state;
        s.endSessions(me);
        s.imTokens.remove(me.imToken);
        s.accounts.remove(me.id);
        s.moments.removeIf(m -> m.userId.equals(me.id));
        for (Account x : s.accounts.values()) {
            x.likes.remove(me.id);
            x.friends.remove(me.id);
            x.visitors.remove(me.id);
        }
        return true;
    }

    static Account byCode(State s, String code) {
        if (code == null || code.isBlank()) return null;
        for (Account a : s.accounts.values()) if (code.trim().equalsIgnoreCase(a.invitationCode)) return a;
        return null;
    }

    static String nickname(State s) {
        String[] first = {"快乐的", "安静的", "勇敢的", "温柔的", "爱笑的", "追风的", "慢慢的", "晴天的"};
        String[] second = {"小猫", "星星", "月亮", "海豚", "旅人", "橘子", "白云", "松鼠"};
        return first[s.random.nextInt(first.length)] + second[s.random.nextInt(second.length)] + (100 + s.random.nextInt(900));
    }

    // ---- the own account

    static Account self(Req r) {
        Account me = r.me();
        if (!me.id.equals(r.var("id"))) throw new Fail("只能修改自己的资料");
        return me;
    }

    static Object updateProfile(Req r, Account me) {
        // the sex is fixed once the registration profile is complete (has its avatar); the login's
        // default profile (a random nickname, no avatar) doesn't fix it
        boolean registered = !me.p("avatar").isEmpty();
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            String k = e.getKey();
            if (State.GUARDED.contains(k)) continue;
            if (k.equals("sex") && registered && me.sex() != 0 && Json.num(e.getValue(), 0) != me.sex()) {
                throw new Fail("性别设置后不能修改");
            }
            if (k.equals("inviter_code")) {
                Account inviter = byCode(r.state, Json.str(e.getValue()));
                if (inviter != null && inviter != me && me.inviterId.isEmpty()) me.inviterId = inviter.id;
                continue;
            }
            me.profile.add(k, e.getValue());
        }
        return true;
    }

    static Object profile(Account a) {
        String birthday = a.p("birthday");
        return Json.map("sex", a.sex(), "age", String.valueOf(State.age(birthday)), "birthday", birthday,
                "constellation", constellation(birthday), "height", a.p("height"), "weight", a.p("weight"),
                "hometown", a.p("hometown"), "income", a.p("income"), "occupation", a.p("occupation"),
                "living_situation", a.p("living_situation"), "marital_status", Json.num(a.profile.get("marital_status"), 0),
                "has_car", Json.bool(a.profile.get("has_car")), "has_house", Json.bool(a.profile.get("has_house")),
                "is_accept_date", Json.bool(a.profile.get("is_accept_date")), "description", a.p("description"));
    }

    static String constellation(String birthday) {
        try {
            LocalDate d = LocalDate.parse(birthday);
            int md = d.getMonthValue() * 100 + d.getDayOfMonth();
            int[] ends = {119, 218, 320, 419, 520, 621, 722, 822, 922, 1023, 1122, 1221, 1231};
            String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座",
                    "天蝎座", "射手座", "摩羯座"};
            for (int i = 0; i < ends.length; i++) if (md <= ends[i]) return names[i];
        } catch (RuntimeException ignored) {
        }
        return "";
    }

    static Object setting(Account a) {
        return Json.map("cost_of_chat", a.costChat, "cost_of_voice", a.costVoice, "cost_of_video", a.costVideo,
                "is_receive_news", a.receiveNews, "is_receive_voice_call", a.receiveVoice, "is_receive_video_call", a.receiveVideo);
    }

    static Object updateSetting(Req r) {
        Account me = self(r);
        JsonObject p = r.body;
        if (p.has("cost_of_chat")) me.costChat = cost(p.get("cost_of_chat"), MoneyRoutes.CHAT_COSTS);
        if (p.has("cost_of_voice")) me.costVoice = cost(p.get("cost_of_voice"), MoneyRoutes.VOICE_COSTS);
        if (p.has("cost_of_video")) me.costVideo = cost(p.get("cost_of_video"), MoneyRoutes.VIDEO_COSTS);
        if (p.has("is_receive_news")) me.receiveNews = Json.bool(p.get("is_receive_news"));
        if (p.has("is_receive_voice_call")) me.receiveVoice = Json.bool(p.get("is_receive_voice_call"));
        if (p.has("is_receive_video_call")) me.receiveVideo = Json.bool(p.get("is_receive_video_call"));
        return true;
    }

    /** A price within [range[0], range[1]], the bounds the settings give the price screen. */
    private static int cost(JsonElement value, List<Integer> range) {
        int v = Json.num(value, -1);
        if (v < range.get(0) || v > range.get(1)) throw new Fail("价格不在可选范围内");
        return v;
    }

    /** The current week, Monday first, with signed days marked and today signable if not yet signed. */
    static Object week(Account me) {
        LocalDate today = LocalDate.now();
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plus(i, ChronoUnit.DAYS);
            boolean marked = me.signIns.contains(d.toString());
            list.add(Json.map("sign_in_date", d.toString(), "week_number", i + 1, "isMark", marked,
                    "markEnable", d.equals(today) && !marked));
        }
        return Json.map("list", list);
    }

    static Object certifyStatus(Account me) {
        int photo = me.realPeople == 1 ? 1 : me.realPhoto.isEmpty() ? -1 : 0;
        int video = me.realPeople == 1 ? 1 : me.realVideo.isEmpty() ? -1 : 0;
        return Json.map("phone", me.phone == null ? -1 : 1, "id_card", me.idCard, "alipay", me.alipay,
                "bank_card", me.bankCards.isEmpty() ? -1 : 1, "real_people", me.realPeople, "real_people_remark", "",
                "avatar", me.p("avatar").isEmpty() ? -1 : 1, "avatar_remark", "",
                "real_people_photo", photo, "real_people_photo_remark", "",
                "real_people_video", video, "real_people_video_remark", "");
    }
}
