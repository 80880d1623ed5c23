// Backend stand-in: a small working replacement of the app's server, which can't be had. An HTTP
// server on 127.0.0.1 with its state in memory, answering the app's REST calls (WebApi, ApiService),
// the IM relay of the RongCloud stand-in and the object storage of the OSS SDK. Tests and the start
// command create it, start() it (which sets System properties "ll.server" and "ll.oss" to url())
// and stop() it.
package com.velrilia.ll.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    /** Envelope code of a request whose token is missing or unknown: the session has ended. */
    public static final int CODE_LOGGED_OUT = 401;
    /** Envelope code of any other refusal. */
    public static final int CODE_REFUSED = 1;

    private final int requestedPort;
    final State state = new State();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private String url;

    public Backend() {
        this(0);
    }

    /** @param port the port to listen on, 0 for a free one */
    public Backend(int port) {
        this.requestedPort = port;
        SessionRoutes.register(this);
        PeopleRoutes.register(this);
        MoneyRoutes.register(this);
        ImRelay.register(this);
        ObjectStore.register(this);
        // Literal segments win over {variables}: more literal segments first.
        routes.sort(Comparator.comparingInt((Route r) -> -r.literals));
    }

    // ---- lifecycle

    public synchronized Backend start() throws IOException {
        if (server != null) return this;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 64);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        state.baseUrl = url;
        state.seed();
        System.setProperty("ll.server", url);
        System.setProperty("ll.oss", url);
        return this;
    }

    /** Base URL, e.g. "http://127.0.0.1:40123/" (with the trailing slash). */
    public String url() {
        return url;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        if (url != null && url.equals(System.getProperty("ll.server"))) System.clearProperty("ll.server");
        if (url != null && url.equals(System.getProperty("ll.oss"))) System.clearProperty("ll.oss");
    }

    // ---- test-only changes (no HTTP call the app can make reaches these)

    public void grantDiamonds(String userId, int n) {
        synchronized (state) {
            State.Account a = state.account(userId);
            a.diamonds += n;
            state.ledger(a, "reward", "granted", 0, n, 0, "grant");
        }
    }

    /** Income (crystals) as if earned. */
    public void grantCrystals(String userId, int n) {
        synchronized (state) {
            State.Account a = state.account(userId);
            a.crystals += n;
            state.ledger(a, "income", "settled", 0, 0, n, "grant");
        }
    }

    public void setVip(String userId, boolean vip) {
        synchronized (state) {
            state.account(userId).vip = vip;
        }
    }

    public void setVideoCost(String userId, int cost) {
        synchronized (state) {
            state.account(userId).costVideo = cost;
        }
    }

    public void setRealPerson(String userId, boolean verified) {
        synchronized (state) {
            State.Account a = state.account(userId);
            a.realPeople = verified ? 1 : -1;
        }
    }

    public void setIdVerified(String userId, boolean verified) {
        synchronized (state) {
            state.account(userId).idCard = verified ? 1 : -1;
        }
    }

    /** Alipay (face) certification as if passed; the app's own request for it is always refused. */
    public void setAlipayVerified(String userId, boolean verified) {
        synchronized (state) {
            state.account(userId).alipay = verified ? 1 : -1;
        }
    }

    /** The server's risk review holds the gifts this user has sent so far: their spending records turn frozen, which may be redeemed. */
    public void freezeSpending(String userId) {
        synchronized (state) {
            for (Map<String, Object> e : state.account(userId).expends) e.put("status", "freeze");
        }
    }

    /** The newest app version the update check reports; null (the default): the version the client runs. */
    public void setLatestVersion(String version) {
        synchronized (state) {
            state.latestVersion = version;
        }
    }

    /** The audit ("TC") mode the settings report. Off by default. */
    public void setAuditMode(boolean on) {
        synchronized (state) {
            state.auditMode = on;
        }
    }

    /** The notices getPopups answers with from now on (none by default). */
    public void setPopups(String... contents) {
        synchronized (state) {
            state.popups = new ArrayList<>();
            for (String c : contents) state.popups.add(Json.map("content", c, "createdAt", Json.iso(System.currentTimeMillis())));
        }
    }

    /** A notice the server sends a user over the IM (call prompts, rewards, ...), from its official account. */
    public void notice(String userId, String objectName, Map<String, Object> content) {
        synchronized (state) {
            ImRelay.inject(state, state.system.id, userId, objectName, content);
        }
    }

    /** The last SMS code issued for a phone number (also printed to stdout), or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            State.Sms s = state.sms.get(phone);
            return s == null ? null : s.code;
        }
    }

    /** Id of the account with that phone number, or null. */
    public String userIdByPhone(String phone) {
        synchronized (state) {
            State.Account a = state.byPhone(phone);
            return a == null ? null : a.id;
        }
    }

    public int diamonds(String userId) {
        synchronized (state) {
            return (int) state.account(userId).diamonds;
        }
    }

    /** Runs the stand-in on the port of "ll.server" (or the first argument) until the process ends. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : java.net.URI.create(System.getProperty("ll.server", "http://127.0.0.1:8081/")).getPort();
        Backend b = new Backend(port).start();
        System.out.println("[backend] listening at " + b.url());
        Thread.currentThread().join();
    }

    // ---- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refusal: answered as the envelope {"code": code, "message": message, "data": null}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this(CODE_REFUSED, message);
        }
    }

    /** A reply that is not the JSON envelope (IM relay, stored objects, pages). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        static Raw json(int status, Object o) {
            return new Raw(status, "application/json; charset=utf-8", Json.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final int literals;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder re = new StringBuilder();
            int lit = 0;
            for (String seg : path.substring(1).split("/")) {
                re.append('/');
                if (seg.equals("**")) {
                    re.append("(.+)");
                    names.add("**");
                } else if (seg.startsWith("{")) {
                    re.append("([^/]+)");
                    names.add(seg.substring(1, seg.length() - 1));
                } else {
                    re.append(Pattern.quote(seg));
                    lit++;
                }
            }
            this.pattern = Pattern.compile(re.toString());
            this.literals = lit;
        }
    }

    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    int routeCount() {
        return routes.size();
    }

    private void serve(HttpExchange ex) throws IOException {
        Object result;
        try {
            Req r = new Req(this, ex);
            Route route = null;
            Matcher m = null;
            for (Route candidate : routes) {
                if (!candidate.method.equals(r.method)) continue;
                Matcher mm = candidate.pattern.matcher(r.path);
                if (mm.matches()) {
                    route = candidate;
                    m = mm;
                    break;
                }
            }
            if (route == null) {
                result = new Raw(404, "text/plain; charset=utf-8", ("no route " + r.method + " " + r.path).getBytes(StandardCharsets.UTF_8));
            } else {
                for (int i = 0; i < route.names.size(); i++) r.vars.put(route.names.get(i), decode(m.group(i + 1)));
                if (route.handler instanceof Unlocked) {
                    result = route.handler.handle(r);
                } else {
                    synchronized (state) {
                        result = route.handler.handle(r);
                    }
                }
                if (!(result instanceof Raw)) result = envelope(0, "success", result);
            }
        } catch (Fail f) {
            result = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            result = envelope(500, "server error: " + e, null);
        }
        Raw raw = result instanceof Raw ? (Raw) result : Raw.json(200, result);
        contentType(ex, raw.type);
        raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(raw.status, -1);
        } else {
            ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            if (raw.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(raw.body);
                }
            }
        }
        ex.close();
    }

    /** The JDK server's header map, reached once: its API writes "Content-Type" as "Content-type". */
    private static final sun.misc.Unsafe UNSAFE;
    private static final long HEADERS_MAP;

    static {
        try {
            java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            UNSAFE = (sun.misc.Unsafe) f.get(null);
            HEADERS_MAP = UNSAFE.objectFieldOffset(com.sun.net.httpserver.Headers.class.getDeclaredField("map"));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Sets "Content-Type" spelled as servers send it: the OSS SDK looks the header up with exact case
     * (its multipart-complete parser fails without it).
     */
    @SuppressWarnings("unchecked")
    private static void contentType(HttpExchange ex, String type) {
        ((Map<String, List<String>>) UNSAFE.getObject(ex.getResponseHeaders(), HEADERS_MAP)).put("Content-Type", List.of(type));
    }

    /** Marks a handler that runs without the state lock (it takes the lock itself, e.g. to wait). */
    interface Unlocked extends Handler {
    }

    static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** One request: method, path, path variables, query, headers, body (raw and as JSON). */
    static final class Req {
        final Backend backend;
        final State state;
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] raw;
        final JsonObject body;

        Req(Backend backend, HttpExchange ex) throws IOException {
            this.backend = backend;
            this.state = backend.state;
            this.ex = ex;
            this.method = ex.getRequestMethod().equals("HEAD") ? "GET" : ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            this.path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int i = pair.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                    query.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                this.raw = out.toByteArray();
            }
            this.body = Json.object(raw);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String var(String name) {
            return vars.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        int qi(String name, int def) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (RuntimeException e) {
                return def;
            }
        }

        boolean qb(String name) {
            return "true".equalsIgnoreCase(query.get(name)) || "1".equals(query.get(name));
        }

        /** A body value as text ("" when absent). */
        String s(String key) {
            return Json.str(body.get(key));
        }

        int i(String key, int def) {
            return Json.num(body.get(key), def);
        }

        boolean b(String key) {
            return Json.bool(body.get(key));
        }

        List<String> list(String key) {
            return Json.strings(body.get(key));
        }

        JsonElement get(String key) {
            return body.get(key);
        }

        /** The session token: header "token" (WebApi), "auth-token" (ApiService) or query "token". */
        String token() {
            String t = header("token");
            if (t == null || t.isEmpty()) t = header("auth-token");
            if (t == null || t.isEmpty()) t = query.get("token");
            return t == null ? "" : t;
        }

        /** The logged-in account; refused with CODE_LOGGED_OUT without a known token. */
        State.Account me() {
            State.Account a = state.byToken(token());
            if (a == null) throw new Fail(CODE_LOGGED_OUT, "登录已失效，请重新登录");
            a.lastSeen = System.currentTimeMillis();
            return a;
        }

        /** The account a path or body id names; refused when there is none. */
        State.Account user(String id) {
            State.Account a = state.accounts.get(id == null ? "" : id);
            if (a == null) throw new Fail("用户不存在");
            return a;
        }

        int page() {
            return Math.max(1, qi("page", 1));
        }

        int limit() {
            int l = qi("limit", qi("size", 20));
            return l <= 0 ? 20 : l;
        }
    }

    /** {"page": page, "list": the page-th slice of items} */
    static Map<String, Object> paged(Req r, List<?> items) {
        return Json.map("page", r.page(), "list", slice(items, r.page(), r.limit()));
    }

    static <T> List<T> slice(List<T> items, int page, int limit) {
        int from = Math.min(items.size(), (page - 1) * limit);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + limit)));
    }
}
