// Backend stand-in (see Backend): the in-memory state (accounts, sessions, social graph, moments,
// wallet ledger, calls, IM messages, stored objects) and the JSON views the app's entities read.
// Guarded by the State object's monitor.
package com.velrilia.ll.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

final class State {

    static final long ONLINE_MS = 5 * 60 * 1000L;
    static final long AWAY_MS = 60 * 60 * 1000L;
    static final long STALE_CALL_MS = 3 * 60 * 1000L;
    /** Profile fields no request may set: they change only through the server's own work. */
    static final Set<String> GUARDED = Set.of("id", "phone", "wallet", "real_people", "real_name", "is_high_quality",
            "is_white_female", "id_card_verify_status", "real_photo_verify_status", "video_verify_status", "status",
            "online_status", "rt_status", "is_new", "open_id", "wx_id", "isPromotion", "like_amount", "beLiked_amount",
            "beLooked_amount", "bothLike_amount", "is_on_video_call", "age");

    final SecureRandom random = new SecureRandom();
    /** The key the payment answers are signed with. */
    final String merchantKey = hex(16);
    String baseUrl = "";
    /** The customer-service phone the settings give the system user's chat (none by default). */
    String customerServicePhone = "";
    boolean auditMode;
    String latestVersion;
    List<Map<String, Object>> popups = new ArrayList<>();
    private boolean seeded;
    private long nextId = 100001;
    private long nextSeq = 1;

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> imTokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final List<Moment> moments = new ArrayList<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<ImMessage> messages = new ArrayList<>();
    final Map<String, StoredObject> objects = new HashMap<>();
    final Map<String, Float> intimacy = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Seeking> seekings = new ArrayList<>();
    /** Success stories of couples who met here, newest first. */
    final List<Story> stories = new ArrayList<>();
    /** Multipart uploads in progress: upload id -> part number -> bytes. */
    final Map<String, java.util.TreeMap<Integer, byte[]>> uploads = new HashMap<>();
    /** The official account (customer service, system notices). */
    Account system;

    static final class Sms {
        String code;
        long expires;
    }

    static final class Account {
        String id;
        String phone;
        String password = "";
        String deviceId = "";
        boolean visitor;
        String imToken;
        long createdAt = System.currentTimeMillis();
        long lastSeen;
        boolean seeded;
        final JsonObject profile = new JsonObject();

        double diamonds;
        double crystals;
        double withdrawn;
        boolean vip;
        int realPeople = -1;
        int idCard = -1;
        int phoneVerified = -1;
        int alipay = -1;
        String realPhoto = "";
        String realVideo = "";

        int costChat;
        int costVoice;
        int costVideo;
        boolean receiveNews = true;
        boolean receiveVoice = true;
        boolean receiveVideo = true;
        int citySwitch = 1;

        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> blacklist = new LinkedHashSet<>();
        final Set<String> friends = new LinkedHashSet<>();
        /** Ids of the users whose friend request waits for this user's answer. */
        final Set<String> friendRequests = new LinkedHashSet<>();
        final Map<String, Long> visitors = new LinkedHashMap<>();
        final Map<String, Long> likedAt = new HashMap<>();
        final Set<String> chatted = new HashSet<>();
        final Map<String, String> remarks = new HashMap<>();
        final List<Map<String, Object>> albums = new ArrayList<>();
        final List<Map<String, Object>> videos = new ArrayList<>();
        final List<Map<String, Object>> greetings = new ArrayList<>();
        final List<Map<String, Object>> bankCards = new ArrayList<>();
        final List<Map<String, Object>> ledger = new ArrayList<>();
        final List<Map<String, Object>> expends = new ArrayList<>();
        final List<Map<String, Object>> exchanges = new ArrayList<>();
        final List<Map<String, Object>> callLogs = new ArrayList<>();
        final List<Map<String, Object>> systemMessages = new ArrayList<>();
        /** Free message / video cards held (CouponEntity). */
        final List<Map<String, Object>> cards = new ArrayList<>();
        final Set<String> signIns = new HashSet<>();
        final Set<String> modelsSeen = new HashSet<>();
        String wechatCode = "";
        float wechatIntimacy;
        String fodderVoice = "";
        String invitationCode;
        String inviterId = "";
        String giftWall = "";

        String p(String key) {
            return Json.str(profile.get(key));
        }

        int sex() {
            return Json.num(profile.get("sex"), 0);
        }

        String nickname() {
            return p("nickname");
        }

        boolean online() {
            return System.currentTimeMillis() - lastSeen < ONLINE_MS;
        }
    }

    static final class Moment {
        String id;
        String userId;
        String content;
        String images;
        String video;
        boolean plaza;
        long createdAt;
        int views;
        final Set<String> likes = new LinkedHashSet<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
    }

    static final class Room {
        String id;
        String rcRoomId;
        String callerId;
        String calleeId;
        String type;
        int price;
        long createdAt;
        long startedAt;
        long endedAt;
        /** Last start / check call: a started call without one for STALE_CALL_MS counts as gone. */
        long lastActive;
        int minutesCharged;
    }

    static final class Order {
        String id;
        String userId;
        String goodsId;
        int amount;
        int diamonds;
        String serverType;
        String status = "unpaid";
        long createdAt;
    }

    static final class ImMessage {
        long seq;
        String uid;
        int conversationType;
        String senderUserId;
        String targetId;
        String objectName;
        String content;
        long sentTime;
    }

    static final class StoredObject {
        final String type;
        final byte[] bytes;

        StoredObject(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Story {
        String id;
        Account man;
        Account woman;
        String info;
        String pictures;
        String video;
        long createdAt;
        final Set<String> likes = new HashSet<>();
    }

    static final class Seeking {
        String id;
        String userId;
        JsonObject fields;
        long createdAt;
        final Map<String, Long> applicants = new LinkedHashMap<>();
        final Set<String> seen = new HashSet<>();
    }

    // ---- lookups

    Account account(String id) {
        Account a = accounts.get(id);
        if (a == null) throw new IllegalArgumentException("no account " + id);
        return a;
    }

    Account byToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    Account byPhone(String phone) {
        for (Account a : accounts.values()) if (phone != null && phone.equals(a.phone)) return a;
        return null;
    }

    Account byImToken(String token) {
        String id = token == null ? null : imTokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    long nextSeq() {
        return nextSeq++;
    }

    Account create() {
        Account a = new Account();
        a.id = newId();
        a.lastSeen = System.currentTimeMillis();
        a.invitationCode = hex(3).toUpperCase();
        a.imToken = "im-" + hex(16);
        imTokens.put(a.imToken, a.id);
        a.profile.addProperty("nickname", "");
        a.profile.addProperty("avatar", "");
        a.profile.addProperty("sex", 0);
        accounts.put(a.id, a);
        return a;
    }

    String newSession(Account a) {
        String token = hex(16);
        tokens.put(token, a.id);
        a.lastSeen = System.currentTimeMillis();
        return token;
    }

    void endSessions(Account a) {
        tokens.values().removeIf(a.id::equals);
        a.lastSeen = 0;
    }

    void ledger(Account a, String type, String status, int amount, double diamonds, double crystals, String remark) {
        a.ledger.add(0, Json.map("type", type, "status", status, "reference_type", type, "remark", remark,
                "amount", amount, "diamond_count", diamonds, "crystal_count", crystals,
                "createdAt", Json.iso(System.currentTimeMillis())));
    }

    static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    float intimacy(String a, String b) {
        return intimacy.getOrDefault(pair(a, b), 0f);
    }

    void addIntimacy(String a, String b, float amount) {
        intimacy.merge(pair(a, b), amount, Float::sum);
    }

    /** Who pays for a paid contact between the two: a male account towards a female one. */
    static boolean pays(Account payer, Account receiver) {
        return payer.sex() != 2 && receiver.sex() == 2;
    }

    /** Free cards: {id, type, name, messages (msg) or minutes (video), days valid}. */
    static final Object[][] CARDS = {{"msg10", "msg", "免费消息卡", 10, 7}, {"video1", "video", "免费视频卡", 1, 7}};
    /** The cards a new (not visitor) account is given at registration. */
    static final List<String> REGISTER_CARDS = List.of("msg10", "video1");

    void holdCard(Account a, String cardId) {
        long now = System.currentTimeMillis();
        for (Object[] c : CARDS) {
            if (c[0].equals(cardId)) a.cards.add(Json.map("id", newId(), "card_id", c[0], "type", c[1], "name", c[2],
                    "message_count", c[3], "effect_start", now, "effect_end", now + (Integer) c[4] * 24 * 3600 * 1000L));
        }
    }

    // ---- views in the shapes of the app's entities

    static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    Map<String, Object> wallet(Account a) {
        return Json.map("diamondCount", (float) a.diamonds, "crystalCount", (float) a.crystals,
                "total_diamonds", a.diamonds);
    }

    /** User (the own account as the login and account calls read it). */
    Map<String, Object> user(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : a.profile.entrySet()) m.put(e.getKey(), e.getValue());
        m.put("id", a.id);
        m.put("phone", a.phone == null ? "" : a.phone);
        m.put("sex", a.sex());
        m.put("age", age(a.p("birthday")));
        m.put("appcode", a.invitationCode);
        m.put("status", 1);
        m.put("online_status", a.online() ? 1 : 0);
        m.put("is_new", System.currentTimeMillis() - a.createdAt < 24 * 3600 * 1000L);
        m.put("wallet", wallet(a));
        m.put("id_card_verify_status", a.idCard);
        m.put("real_photo_verify_status", a.realPeople);
        m.put("video_verify_status", a.realPeople);
        m.put("real_people", a.realPeople == 1);
        m.put("real_name", a.idCard == 1);
        m.put("is_high_quality", a.vip);
        m.put("is_white_female", false);
        m.put("isPromotion", false);
        m.put("like_amount", a.likes.size());
        m.put("beLiked_amount", likersOf(a).size());
        m.put("beLooked_amount", a.visitors.size());
        m.put("bothLike_amount", bothLike(a).size());
        m.put("voice", a.p("voice"));
        m.put("voice_duration", Json.num(a.profile.get("voice_duration"), 0));
        return m;
    }

    /** ClientEntity: a user as the viewer sees them. */
    Map<String, Object> client(Account a, Account viewer) {
        Map<String, Object> m = user(a);
        boolean self = viewer != null && viewer.id.equals(a.id);
        if (!self) {
            m.put("phone", "");
            m.put("wallet", Json.map("diamondCount", 0, "crystalCount", 0, "total_diamonds", 0));
        }
        long idle = System.currentTimeMillis() - a.lastSeen;
        m.put("rt_status", idle < ONLINE_MS ? 1 : idle < AWAY_MS ? 2 : 0);
        m.put("is_my_like", viewer != null && viewer.likes.contains(a.id));
        m.put("is_like_me", viewer != null && a.likes.contains(viewer.id));
        m.put("is_be_black", viewer != null && viewer.blacklist.contains(a.id));
        m.put("hasChat", viewer != null && viewer.chatted.contains(a.id));
        m.put("isNearby", viewer != null && !self && nearby(a, viewer));
        m.put("is_on_video_call", onCall(a) ? 1 : 0);
        List<String> albums = new ArrayList<>();
        for (Map<String, Object> al : a.albums) albums.add((String) al.get("url"));
        m.put("albums", albums);
        Map<String, Object> video = a.videos.isEmpty() ? null : a.videos.get(0);
        m.put("shortVideo", video == null ? "" : video.get("url"));
        m.put("shortVideoCover", video == null ? "" : video.get("cover"));
        m.put("note", viewer == null ? "" : viewer.remarks.getOrDefault(a.id, ""));
        return m;
    }

    boolean onCall(Account a) {
        for (Room r : rooms.values()) {
            if (r.startedAt > 0 && r.endedAt == 0 && System.currentTimeMillis() - r.lastActive < STALE_CALL_MS
                    && (r.callerId.equals(a.id) || r.calleeId.equals(a.id))) return true;
        }
        return false;
    }

    static boolean nearby(Account a, Account b) {
        double la1 = coord(a, "latitude"), lo1 = coord(a, "longitude");
        double la2 = coord(b, "latitude"), lo2 = coord(b, "longitude");
        if (Double.isNaN(la1 + lo1 + la2 + lo2)) return false;
        double dLa = Math.toRadians(la2 - la1), dLo = Math.toRadians(lo2 - lo1);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2)
                + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h)) < 50;
    }

    private static double coord(Account a, String key) {
        try {
            double v = Double.parseDouble(a.p(key));
            return v == 0 ? Double.NaN : v;
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    List<Account> likersOf(Account a) {
        List<Account> out = new ArrayList<>();
        for (Account x : accounts.values()) if (x.likes.contains(a.id)) out.add(x);
        return out;
    }

    List<Account> bothLike(Account a) {
        List<Account> out = new ArrayList<>();
        for (Account x : likersOf(a)) if (a.likes.contains(x.id)) out.add(x);
        return out;
    }

    /** Whether either side has blocked the other. */
    static boolean blocked(Account a, Account b) {
        return a.blacklist.contains(b.id) || b.blacklist.contains(a.id);
    }

    // ---- seed: a few profiles so lists are not empty on a fresh server

    void seed() {
        if (seeded) return;
        seeded = true;
        String[][] people = {
                {"晚风", "2", "1998-04-12", "杭州", "喜欢旅行和摄影"},
                {"小鹿", "2", "2000-09-03", "上海", "周末爱做甜点"},
                {"安然", "2", "1996-01-20", "成都", "听歌、看电影"},
                {"清禾", "2", "1999-06-30", "南京", "想认识有趣的人"},
                {"阿泽", "1", "1994-11-08", "广州", "健身，篮球"},
                {"远山", "1", "1992-03-15", "北京", "程序员，爱爬山"},
        };
        int[] colors = {0xE57373, 0xF06292, 0xBA68C8, 0x64B5F6, 0x4DB6AC, 0xFFB74D};
        long now = System.currentTimeMillis();
        system = create();
        system.seeded = true;
        system.profile.addProperty("nickname", "官方客服");
        system.profile.addProperty("avatar", "seed/system/avatar.png");
        objects.put("seed/system/avatar.png", new StoredObject("image/png", png(0x1E88E5)));
        for (Object[] g : MoneyRoutes.GIFTS) {
            objects.put("gifts/" + g[0] + ".png", new StoredObject("image/png", png(0xFF4081 + 0x101 * (Integer) g[1])));
        }
        Account[] seededPeople = new Account[people.length];
        for (int i = 0; i < people.length; i++) {
            Account a = create();
            seededPeople[i] = a;
            a.seeded = true;
            a.profile.addProperty("nickname", people[i][0]);
            a.profile.addProperty("sex", Integer.parseInt(people[i][1]));
            a.profile.addProperty("birthday", people[i][2]);
            a.profile.addProperty("current_city", people[i][3]);
            a.profile.addProperty("hometown", people[i][3]);
            a.profile.addProperty("description", people[i][4]);
            a.profile.addProperty("height", String.valueOf(people[i][1].equals("2") ? 160 + i : 175 + i));
            String avatar = "seed/" + a.id + "/avatar.png";
            objects.put(avatar, new StoredObject("image/png", png(colors[i])));
            a.profile.addProperty("avatar", avatar);
            String photo = "seed/" + a.id + "/album1.png";
            objects.put(photo, new StoredObject("image/png", png(colors[(i + 2) % colors.length])));
            a.albums.add(Json.map("id", newId(), "url", photo, "status", 1));
            if (a.sex() == 2) {
                a.costChat = 10;
                a.costVoice = 50;
                a.costVideo = 100;
            }
            a.lastSeen = i % 2 == 0 ? now : now - 2 * AWAY_MS;
            Moment m = new Moment();
            m.id = newId();
            m.userId = a.id;
            m.content = people[i][4];
            m.images = photo;
            m.video = "";
            m.plaza = true;
            m.createdAt = now - (i + 1) * 3600 * 1000L;
            moments.add(0, m);
        }
        // two couples who met here tell their stories, one with a video
        String video = "seed/stories/1.mp4";
        // In this stub the story video is only an MP4 file-type box with no movie data, so a
        // player cannot play it the way it plays a real uploaded video.
        objects.put(video, new StoredObject("video/mp4", MP4));
        story(seededPeople[4], seededPeople[0], "在这里认识了晚风，第一次视频就聊了两个小时，现在我们一起去旅行。",
                "seed/" + seededPeople[0].id + "/album1.png", video, now - 3 * 24 * 3600 * 1000L);
        story(seededPeople[5], seededPeople[1], "从互相打招呼到见面只用了一周，谢谢这里让我们遇见。",
                "seed/" + seededPeople[1].id + "/album1.png", "", now - 10 * 24 * 3600 * 1000L);
    }

    /** The smallest MP4: its file-type box. */
    static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private void story(Account man, Account woman, String info, String pictures, String video, long at) {
        Story s = new Story();
        s.id = newId();
        s.man = man;
        s.woman = woman;
        s.info = info;
        s.pictures = pictures;
        s.video = video;
        s.createdAt = at;
        stories.add(s);
    }

    /** A small solid-colour PNG. */
    static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
