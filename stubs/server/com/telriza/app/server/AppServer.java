/*
 * Replacement server (a stand-in, not the app): one small HTTP server, on loopback only, for the
 * app's own back ends whose hosts the code names as *.example placeholders: the main API
 * (luopanapi/..., incl. books and liqi cases), the shop (Mall/, Support/, shop/), the affiliate API
 * (Dist/), the classics API (dianji/, reading/), the video API (openvideo/), the almanac and chart
 * calls (Index/...), the zeri membership check (zeriapi/...) and the update check (api/app/version).
 * Everything is kept in memory. Sign-in is a plain stand-in: an SMS code is printed to the console.
 * Payments, orders and membership always answer unpaid. Built with the tests (never in the app);
 * start: mvn -q test-compile exec:java@server  (-Dtelriza.port=8787).
 */
package com.telriza.app.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class AppServer {

    public static void main(String[] args) throws IOException {
        AppServer s = start(Integer.getInteger("telriza.port", 8787));
        System.out.println("Replacement server at " + s.url() + " (run the app with -Dtelriza.server=" + s.url() + ")");
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    /** A failed call: its code and message go into the envelope. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** The request as the routes see it: query and form fields in one map, uploaded files, the caller. */
    static final class Req {
        final String path;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String uid;
        Req(String path) { this.path = path; }
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        long l(String k) { try { return (long) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; } }
        double d(String k) { try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; } }
        /** The first parameter of these names that is present. */
        String any(String... ks) { for (String k : ks) if (!s(k).isEmpty()) return s(k); return ""; }
    }

    interface Route { Object run(Req q) throws Exception; }

    /** A body sent as it is, without the back end's envelope (analysis results, raw chart calls). */
    static final class Raw extends LinkedHashMap<String, Object> {}

    private static final Set<String> BOOLS = Set.of("is_default");
    private final HttpServer http;
    private final Gson gson = new Gson(); // no nulls: a missing field keeps the client model's default
    private final Map<String, Map<Long, Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(1);
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", x -> { try { handle(x); } finally { x.close(); } });
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "app-server"); t.setDaemon(true); return t; }));
        routes();
        String seed = System.getProperty("telriza.server.seed");
        if (seed != null) seed(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(seed)), StandardCharsets.UTF_8));
        http.start();
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** The last SMS code issued for a phone (it is also printed to the console). */
    public String smsCode(String phone) { return smsCodes.get(phone); }

    /** Rows of one table, e.g. "project", live: tests may read or change them (e.g. set an order paid). */
    public Map<Long, Map<String, Object>> table(String name) { return tables.computeIfAbsent(name, k -> new ConcurrentHashMap<>()); }

    /** Loads content the server owner provides (products, books, videos, help, config): {"table": [rows]}. */
    public void seed(String json) {
        JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(r -> {
            Map<String, Object> row = new LinkedHashMap<>(gson.<Map<String, Object>>fromJson(r, Map.class));
            long id = row.get("id") instanceof Number ? ((Number) row.get("id")).longValue() : seq.getAndIncrement();
            seq.updateAndGet(v -> Math.max(v, id + 1));
            row.put("id", id);
            table(e.getKey()).put(id, row);
        }));
    }

    // ---- plumbing -------------------------------------------------------------------------------

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("^api\\.php/", "");
        Req q = new Req(path);
        String key = x.getRequestMethod() + " " + path;
        Route r = routes.get(key);
        if (r == null && path.startsWith("Index/")) r = routes.get(x.getRequestMethod() + " Index/*");
        if (r == null && path.matches("luopanapi/membership/order/[^/]+") && !path.endsWith("/delete")) r = routes.get("GET luopanapi/membership/order/{id}");
        if (r == null && path.startsWith("files/")) r = routes.get("GET files/*");
        Object out;
        try {
            if (r == null) throw new Fail(404, "no such endpoint: " + key);
            fields(q, x.getRequestURI().getRawQuery());
            readBody(x, q);
            q.uid = caller(x, q);
            if (q.uid == null && path.startsWith("luopanapi/") && !path.matches(OPEN)) throw new Fail(401, "请先登录");
            if (q.uid == null) q.uid = "guest";
            Object data = r.run(q);
            if (data instanceof byte[]) { send(x, (byte[]) data, "application/octet-stream"); return; }
            out = data instanceof Raw ? data : envelope(path, 0, "ok", data);
        } catch (Fail f) {
            out = envelope(path, f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope(path, 500, String.valueOf(e.getMessage()), null);
        }
        send(x, gson.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** luopanapi paths a caller may reach without signing in. */
    private static final String OPEN = "luopanapi/(auth/(sms/send|login-by-code|wechat/login|wechat/bind)|banners|home/ad.*|app/uitext|shop/text"
            + "|app-recommend|help/.*|track/collect|membership/config|vip/meals|cors/(config|product)|tianxi/desc|tfdm/desc|book/(cates|list|detail|chapter))";

    /** Each back end's envelope: code 200 on success (openvideo: 0), msg and message, status for the shop, content for zeri. */
    private Map<String, Object> envelope(String path, int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        boolean video = path.startsWith("openvideo/");
        m.put("code", code == 0 ? (video ? 0 : 200) : code);
        m.put("status", code == 0 ? "success" : "error");
        m.put("msg", msg);
        m.put("message", msg);
        if (code != 0) m.put("error", msg);
        if (video) { m.put("errno", code); m.put("errmsg", msg); }
        m.put("data", data);
        if (path.startsWith("Index/") || path.startsWith("zeriapi/")) m.put("content", data);
        return m;
    }

    private static void send(HttpExchange x, byte[] b, String type) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(200, b.length);
        try (OutputStream o = x.getResponseBody()) { o.write(b); }
    }

    private static void fields(Req q, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            q.p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Form, JSON object or multipart body into the request's fields (files kept apart). */
    private static void readBody(HttpExchange x, Req q) throws IOException {
        byte[] b = x.getRequestBody().readAllBytes();
        String type = Objects.toString(x.getRequestHeaders().getFirst("Content-Type"), "");
        if (b.length == 0) return;
        if (type.startsWith("multipart/")) {
            String sep = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String all = new String(b, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(sep))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), val = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
                String name = head.replaceFirst("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) q.files.put(name, val.getBytes(StandardCharsets.ISO_8859_1));
                else q.p.put(name, new String(val.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else if (type.contains("json")) {
            JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                    .forEach(e -> q.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        } else {
            fields(q, new String(b, StandardCharsets.UTF_8));
        }
    }

    /** The user a token names: refreshToken / token / Authorization: Bearer header, or a token parameter. */
    private String caller(HttpExchange x, Req q) {
        for (String h : new String[]{"refreshToken", "token", "Authorization"}) {
            String v = x.getRequestHeaders().getFirst(h);
            if (v != null && tokens.containsKey(v.replaceFirst("^Bearer ", ""))) return tokens.get(v.replaceFirst("^Bearer ", ""));
        }
        return tokens.get(q.s("token"));
    }

    private void on(String keys, Route r) { for (String k : keys.split("\\|")) routes.put(k.trim(), r); }

    // ---- a generic store: rows of a table, owned by a user ------------------------------------

    private long id() { return seq.getAndIncrement(); }

    private static String now() { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()); }

    /** A row's time as its back end writes it: the classics API in epoch seconds, the others as text. */
    private static Object stamp(Req q) { return q.path.startsWith("reading/") || q.path.startsWith("dianji/") ? (Object) (System.currentTimeMillis() / 1000) : now(); }

    /** A form value as JSON would carry it: numbers as numbers, empty as absent. */
    private static void put(Map<String, Object> row, String k, String v) {
        if (v == null || v.isEmpty()) { row.remove(k); return; }
        if (BOOLS.contains(k)) row.put(k, v.equals("1") || v.equalsIgnoreCase("true"));
        else if (v.matches("-?(0|[1-9]\\d{0,14})(\\.\\d+)?")) row.put(k, v.contains(".") ? (Object) Double.parseDouble(v) : (Object) Long.parseLong(v));
        else row.put(k, v);
    }

    /** The caller's rows of a table whose fields equal the given request fields (those sent), newest first. */
    private List<Map<String, Object>> mine(String table, Req q, String... match) {
        return table(table).values().stream()
                .filter(r -> !r.containsKey("uid") || q.uid.equals(r.get("uid")))
                .filter(r -> Arrays.stream(match).allMatch(k -> q.s(k).isEmpty() || q.s(k).equals(str(r.get(k)))))
                .sorted(Comparator.comparing((Map<String, Object> r) -> num(r.get("id"))).reversed())
                .collect(Collectors.toList());
    }

    private static String str(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? "" : String.valueOf(o);
    }

    private static double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try { return Double.parseDouble(str(o)); } catch (NumberFormatException e) { return 0; }
    }

    /** One of the caller's rows by id (the field idKey of the request), or a 404. */
    private Map<String, Object> one(String table, Req q, String idKey) {
        Map<String, Object> r = table(table).get(q.l(idKey));
        if (r == null || (r.containsKey("uid") && !q.uid.equals(r.get("uid")))) throw new Fail(404, "记录不存在");
        return r;
    }

    /** Inserts, or updates when the request names one of the caller's rows by id; stores the given fields. */
    private Map<String, Object> save(String table, Req q, String... keys) {
        Map<String, Object> row = q.l("id") > 0 ? one(table, q, "id") : new Row();
        if (!row.containsKey("id")) {
            row.put("id", id());
            row.put("uid", q.uid);
            row.put("created_at", stamp(q));
            row.put("createdAt", row.get("created_at"));
            table(table).put((long) num(row.get("id")), row);
        }
        for (String k : keys) if (q.p.containsKey(k)) put(row, k, q.s(k));
        if (!q.p.containsKey("updated_at")) row.put("updated_at", stamp(q));
        return row;
    }

    /** A stored row: fields in insertion order. */
    private static final class Row extends LinkedHashMap<String, Object> {
        @Override public synchronized Object put(String k, Object v) { return super.put(k, v); }
    }

    /** Deletes the caller's rows named by id (or a comma list in the given field); returns how many went. */
    private int delete(String table, Req q, String field) {
        int n = 0;
        for (String s : q.s(field).split(",")) {
            Map<String, Object> r = table(table).get((long) num(s.trim()));
            if (r != null && (!r.containsKey("uid") || q.uid.equals(r.get("uid")))) { table(table).remove((long) num(s.trim())); n++; }
        }
        if (n == 0) throw new Fail(404, "记录不存在");
        return n;
    }

    /** One page of a list as the caller asked for it (page/pageIndex/index, page_size/pageSize/limit/size/row). */
    private Map<String, Object> page(List<Map<String, Object>> all, Req q, String listKey) {
        int page = (int) Math.max(1, num(q.any("page", "pageIndex", "index")));
        int size = (int) num(q.any("page_size", "pageSize", "limit", "size", "row"));
        if (size <= 0) size = 20;
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(listKey, new ArrayList<>(all.subList(from, to)));
        m.put("total", all.size());
        m.put("page", page);
        m.put("page_size", size);
        m.put("total_page", (all.size() + size - 1) / size);
        m.put("has_more", to < all.size());
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private Map<String, Object> idOf(Map<String, Object> row) { return map("id", row.get("id")); }

    private List<Map<String, Object>> where(List<Map<String, Object>> rows, Predicate<Map<String, Object>> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    // ---- users and sign-in ----------------------------------------------------------------------

    private Map<String, Object> user(String uid) {
        Map<String, Object> u = table("user").get((long) num(uid));
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    private Map<String, Object> userBy(String field, String value) {
        return table("user").values().stream().filter(u -> value.equals(str(u.get(field)))).findFirst().orElseGet(() -> {
            Map<String, Object> u = new Row();
            u.put("id", id());
            u.put(field, value);
            u.put("nickname", "用户" + u.get("id"));
            u.put("created_at", now());
            table("user").put((long) num(u.get("id")), u);
            return u;
        });
    }

    private void checkCode(String phone, String code) {
        if (phone.isEmpty() || code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new Fail(400, "验证码错误");
        smsCodes.remove(phone);
    }

    /** A new token for the user: what the app keeps and sends back as refreshToken. */
    private Map<String, Object> login(Map<String, Object> u) {
        String token = new java.math.BigInteger(130, random).toString(32);
        tokens.put(token, str(u.get("id")));
        return map("accessToken", token, "refreshToken", token, "token", token, "userVO", userVO(u));
    }

    private static Map<String, Object> userVO(Map<String, Object> u) {
        return map("id", str(u.get("id")), "username", str(u.getOrDefault("phone", "")), "nickName", u.get("nickname"),
                "avatar", str(u.getOrDefault("avatar", "")), "deleted", 0, "invalid", 0);
    }

    private Map<String, Object> memberInfo(Req q) {
        Map<String, Object> u = user(q.uid);
        return map("vip_type", "REGISTER", "vip_expire", null, "expired", false, "is_vip", false, "is_svip", false,
                "avatar", str(u.getOrDefault("avatar", "")), "nickname", u.get("nickname"), "phone", str(u.getOrDefault("phone", "")),
                "bio", str(u.getOrDefault("bio", "")), "user_id", str(u.get("id")));
    }

    /** Membership: every user is a registered, unpaid user; nothing here grants a tier. */
    private Map<String, Object> membership(Req q) {
        return map("userId", q.uid, "effectiveTier", "register", "grants", List.of(), "regGiftGranted", false, "regGiftFresh", false,
                "regGiftDays", 0, "trialClaimed", false, "trialEndsAt", null, "cors", null, "bundle", "", "bundleName", "");
    }

    /** An unpaid order: stored, listed, never marked paid by any route. */
    private Map<String, Object> order(String table, Req q, String... keys) {
        Map<String, Object> o = save(table, q, keys);
        o.put("orderId", "M" + o.get("id"));
        o.put("no", "NO" + o.get("id"));
        o.put("status", "created");
        o.put("pay_statu", 0);
        return o;
    }

    private void routes() {
        routes.put("GET files/*", q -> {
            Map<String, Object> f = table("file").get((long) num(q.path.substring(6)));
            if (f == null) throw new Fail(404, "no such file");
            return Base64.getDecoder().decode(str(f.get("bytes")));
        });
        authRoutes();
        projectRoutes();
        memberRoutes();
        mallRoutes();
        contentRoutes();
        readingRoutes();
        dianjiRoutes();
        distRoutes();
    }

    /** Stores an uploaded file and returns the URL it is served at. */
    private String file(Req q) {
        byte[] b = q.files.values().stream().findFirst().orElseThrow(() -> new Fail(400, "no file"));
        Map<String, Object> f = map("id", id(), "uid", q.uid, "bytes", Base64.getEncoder().encodeToString(b), "size", b.length);
        table("file").put((long) num(f.get("id")), f);
        return url() + "files/" + f.get("id");
    }

    private void authRoutes() {
        on("POST luopanapi/auth/sms/send", q -> {
            String phone = q.any("phone", "mobile");
            if (!phone.matches("\\+?\\d{5,15}")) throw new Fail(400, "手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(phone, code);
            System.out.println("[app-server] SMS code for " + phone + ": " + code);
            return null;
        });
        on("POST luopanapi/auth/login-by-code", q -> {
            checkCode(q.s("phone"), q.any("smsCode", "code"));
            return login(userBy("phone", q.s("phone")));
        });
        // WeChat: the code the WeChat SDK hands back stands for one WeChat account, i.e. one user
        on("POST luopanapi/auth/wechat/login", q -> {
            if (q.s("code").isEmpty()) throw new Fail(400, "code missing");
            // The code from the request is itself the account key here, so the same code always
            // gives the same user; in WeChat's sign-in the SDK hands back a fresh, single-use code
            // each time, which a back end exchanges with WeChat for the account's lasting id, so
            // in this stub two sign-ins of one WeChat account with real codes would make two
            // users.
            Map<String, Object> u = userBy("wx", q.s("code")), m = login(u);
            m.putAll(map("needBind", false, "wxTicket", "", "nickName", u.get("nickname"), "headImg", ""));
            return m;
        });
        on("POST luopanapi/auth/wechat/bind", q -> {
            checkCode(q.s("phone"), q.any("smsCode", "code"));
            Map<String, Object> u = userBy("phone", q.s("phone"));
            if (!q.s("wxTicket").isEmpty()) u.put("wx", q.s("wxTicket"));
            return login(u);
        });
        on("POST luopanapi/auth/change-phone", q -> {
            checkCode(q.s("phone"), q.any("smsCode", "code"));
            if (table("user").values().stream().anyMatch(o -> q.s("phone").equals(str(o.get("phone"))) && !q.uid.equals(str(o.get("id")))))
                throw new Fail(400, "该手机号已被其他账号绑定");
            Map<String, Object> u = user(q.uid);
            u.put("phone", q.s("phone"));
            return login(u);
        });
        on("POST luopanapi/auth/logout", q -> { tokens.values().removeIf(q.uid::equals); return null; });
        on("POST luopanapi/auth/deregister|POST luopanapi/auth/deregister-verified", q -> {
            Map<String, Object> u = user(q.uid);
            if (q.path.endsWith("verified")) checkCode(str(u.get("phone")), q.any("smsCode", "code"));
            tables.values().forEach(t -> t.values().removeIf(r -> q.uid.equals(r.get("uid"))));
            table("user").remove((long) num(q.uid));
            tokens.values().removeIf(q.uid::equals);
            return null;
        });
        on("GET luopanapi/member/info", this::memberInfo);
        on("POST luopanapi/lq/user/update", q -> {
            Map<String, Object> u = user(q.uid);
            for (String k : new String[]{"nickname", "bio"}) if (q.p.containsKey(k)) u.put(k, q.s(k));
            return memberInfo(q);
        });
        on("POST luopanapi/member/avatar", q -> { user(q.uid).put("avatar", file(q)); return map("avatar", user(q.uid).get("avatar")); });
        on("GET luopanapi/settings/get", q -> {
            Map<String, Object> s = table("settings").get((long) num(q.uid));
            return map("settings", s == null ? Map.of() : gson.fromJson(str(s.get("data")), Map.class), "updated_at", s == null ? null : s.get("updated_at"));
        });
        on("POST luopanapi/settings/save", q -> {
            JsonParser.parseString(q.s("data")).getAsJsonObject();
            table("settings").put((long) num(q.uid), map("id", num(q.uid), "uid", q.uid, "data", q.s("data"), "updated_at", now()));
            return null;
        });
        on("POST luopanapi/qingnang/backup", q -> {
            table("qingnang").put((long) num(q.uid), map("id", num(q.uid), "uid", q.uid, "data", q.s("data"), "updated_at", now()));
            return map("updated_at", now());
        });
        on("GET luopanapi/qingnang/restore", q -> {
            Map<String, Object> s = table("qingnang").get((long) num(q.uid));
            return map("backup", s == null ? null : gson.fromJson(str(s.get("data")), Map.class), "updated_at", s == null ? null : s.get("updated_at"));
        });
    }

    private void projectRoutes() {
        // categories: one row per category with its sub-categories
        on("GET luopanapi/category/list", q -> mine("category", q));
        on("POST luopanapi/category/add|POST luopanapi/subcategory/add", q -> {
            String cat = q.any("category", "name");
            Map<String, Object> c = mine("category", q).stream().filter(r -> cat.equals(r.get("name"))).findFirst().orElseGet(() -> {
                Req n = new Req(q.path); n.uid = q.uid; n.p.put("name", cat);
                Map<String, Object> r = save("category", n, "name");
                r.put("subs", new ArrayList<String>());
                return r;
            });
            @SuppressWarnings("unchecked") List<String> subs = (List<String>) c.get("subs");
            if (q.path.contains("subcategory") && !subs.contains(q.s("name"))) subs.add(q.s("name"));
            return map("name", q.s("name"));
        });
        on("POST luopanapi/category/delete|POST luopanapi/subcategory/delete", q -> {
            String cat = q.any("category", "name");
            for (Map<String, Object> c : mine("category", q)) {
                if (!cat.equals(c.get("name"))) continue;
                if (q.path.contains("subcategory")) ((List<?>) c.get("subs")).remove(q.s("name"));
                else table("category").remove((long) num(c.get("id")));
                return map("name", q.s("name"));
            }
            throw new Fail(404, "分类不存在");
        });
        on("GET luopanapi/project/list", q -> counted(q, mine("project", q, "category", "sub_category")));
        on("GET luopanapi/project/recent", q -> {
            List<Map<String, Object>> l = mine("project", q);
            l.sort(Comparator.comparing((Map<String, Object> r) -> str(r.get("updated_at"))).reversed());
            return counted(q, l.subList(0, Math.min(l.size(), q.l("limit") > 0 ? (int) q.l("limit") : 10)));
        });
        on("GET luopanapi/project/detail", q -> {
            Map<String, Object> p = new LinkedHashMap<>(counted(q, List.of(one("project", q, "id"))).get(0));
            List<Map<String, Object>> records = photos(q, under(q, "record", "project_id", p.get("id")));
            // each building with its own records (a copy: the stored row keeps none)
            List<Map<String, Object>> buildings = new ArrayList<>();
            for (Map<String, Object> b : under(q, "building", "project_id", p.get("id"))) {
                Map<String, Object> c = new LinkedHashMap<>(b);
                c.put("records", where(records, r -> str(b.get("id")).equals(str(r.get("building_id")))));
                buildings.add(c);
            }
            p.put("buildings", buildings);
            p.put("records", records);
            return p;
        });
        on("POST luopanapi/project/save", q -> idOf(save("project", q, "category", "sub_category", "name", "note", "lat", "lon")));
        on("POST luopanapi/project/delete", q -> { one("project", q, "id"); cascade("project_id", q.s("id"), q); delete("project", q, "id"); return map("id", q.l("id")); });
        on("GET luopanapi/building/list", q -> {
            List<Map<String, Object>> l = mine("building", q, "project_id");
            for (Map<String, Object> b : l) {
                b.put("record_count", under(q, "record", "building_id", b.get("id")).size());
                b.put("rike_count", under(q, "rike", "building_id", b.get("id")).size());
            }
            return l;
        });
        on("POST luopanapi/building/save", q -> { owned(q, "project", "project_id"); return idOf(save("building", q, "project_id", "category", "name", "sort", "note")); });
        on("POST luopanapi/building/delete", q -> { one("building", q, "id"); cascade("building_id", q.s("id"), q); delete("building", q, "id"); return map("id", q.l("id")); });
        on("POST luopanapi/building/move", q -> {
            one("project", withId(q, "project_id"), "id");
            for (String s : q.s("ids").split(",")) {
                Map<String, Object> b = one("building", withId(q, s.trim()), "id");
                put(b, "project_id", q.s("project_id"));
                for (String t : new String[]{"record", "survey", "rike"})
                    table(t).values().stream().filter(r -> str(r.get("building_id")).equals(str(b.get("id")))).forEach(r -> r.put("project_id", b.get("project_id")));
            }
            return map("id", q.l("project_id"));
        });
        on("GET luopanapi/building/liji/get|GET luopanapi/building/tfdm/get", q -> {
            Map<String, Object> b = one("building", withId(q, "building_id"), "id");
            String k = q.path.contains("liji") ? "liji" : "tfdm";
            return map("state", str(b.getOrDefault(k + "_state", "")), k + "_at", b.get(k + "_at"));
        });
        on("POST luopanapi/building/liji/save|POST luopanapi/building/tfdm/save", q -> {
            Map<String, Object> b = one("building", withId(q, "building_id"), "id");
            String k = q.path.contains("liji") ? "liji" : "tfdm";
            b.put(k + "_state", q.s("state"));
            b.put(k + "_at", now());
            return map("id", b.get("id"));
        });
        String[] survey = {"project_id", "building_id", "type", "name", "points_json", "origin_json", "result_json", "meta_json", "area_m2", "perimeter_m", "note"};
        on("GET luopanapi/survey/list", q -> mine("survey", q, "building_id"));
        on("GET luopanapi/survey/detail", q -> one("survey", q, "id"));
        on("POST luopanapi/survey/save|POST luopanapi/survey/geometry|POST luopanapi/survey/update|POST luopanapi/survey/rename", q -> {
            owned(q, "project", "project_id");
            owned(q, "building", "building_id");
            Map<String, Object> s = save("survey", q, survey);
            s.putIfAbsent("type", "area");
            s.put("point_count", s.containsKey("points_json") ? JsonParser.parseString(str(s.get("points_json"))).getAsJsonArray().size() : 0);
            return idOf(s);
        });
        on("POST luopanapi/survey/delete", q -> map("id", delete("survey", q, "id")));
        // history: every point of the caller's surveys, newest first, within the last `days` days when asked
        on("GET luopanapi/survey/history", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            long since = q.l("days") > 0 ? System.currentTimeMillis() - q.l("days") * 86_400_000L : 0;
            for (Map<String, Object> s : mine("survey", q, "project_id", "building_id")) {
                long ts = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(str(s.get("created_at"))).getTime();
                if (ts < since || !s.containsKey("points_json")) continue;
                int i = 0;
                for (JsonElement e : JsonParser.parseString(str(s.get("points_json"))).getAsJsonArray()) {
                    Map<String, Object> pt = gson.fromJson(e, Map.class);
                    out.add(map("name", str(s.get("name")), "lat", pt.get("lat"), "lon", pt.getOrDefault("lon", pt.get("lng")), "h", pt.get("h"),
                            "src", str(s.get("type")), "ts", ts, "q", pt.get("q"), "kind", str(s.get("type")), "rid", s.get("id"), "idx", i++,
                            "project_id", s.get("project_id"), "building_id", s.get("building_id"),
                            "project_name", name("project", s.get("project_id")), "building_name", name("building", s.get("building_id"))));
                }
            }
            return out;
        });
        on("POST luopanapi/survey/share", q -> {
            Map<String, Object> to = table("user").values().stream().filter(u -> q.s("to_phone").equals(str(u.get("phone")))).findFirst()
                    .orElseThrow(() -> new Fail(404, "对方未注册"));
            Map<String, Object> s = save("share", q, "name", "type", "payload_json");
            s.put("uid", str(to.get("id")));
            s.put("from_uid", q.uid);
            s.put("from_name", user(q.uid).get("nickname"));
            return idOf(s);
        });
        on("GET luopanapi/survey/shares", q -> mine("share", q));
        on("POST luopanapi/survey/share/delete", q -> map("id", delete("share", q, "id")));
        String[] record = {"project_id", "type", "source", "building_id", "door_h_cm", "door_w_cm", "luopan_deg", "true_bearing", "decl", "conv",
                "mountain", "lat_a", "lon_a", "lat_b", "lon_b", "fix_quality", "dist_m", "note"};
        on("GET luopanapi/record/list", q -> photos(q, mine("record", q, "project_id", "type")));
        on("GET luopanapi/record/zuoxiang", q -> photos(q, mine("record", q, "project_id")).stream().filter(r -> "zuoxiang".equals(r.get("type"))).findFirst().orElse(null));
        on("POST luopanapi/record/save|POST luopanapi/record/update", q -> {
            owned(q, "project", "project_id");
            owned(q, "building", "building_id");
            return idOf(save("record", q, record));
        });
        on("POST luopanapi/record/delete", q -> map("id", delete("record", q, "id")));
        on("POST luopanapi/record/photo", q -> {
            Map<String, Object> r = one("record", withId(q, "record_id"), "id");
            Map<String, Object> p = save("photo", q, "record_id");
            p.put("photo_url", file(q));
            p.put("thumb_url", p.get("photo_url"));
            p.put("sort", under(q, "photo", "record_id", r.get("id")).size());
            return p;
        });
        on("POST luopanapi/record/photo/delete", q -> map("id", delete("photo", q, "id")));
        on("GET luopanapi/rike/list", q -> mine("rike", q, "building_id", "project_id"));
        on("GET luopanapi/rike/detail", q -> one("rike", q, "id"));
        on("GET luopanapi/paipan/list", q -> page(mine("paipan", q, "project_id"), q, "list"));
        on("GET luopanapi/paipan/detail|GET luopanapi/paipan/chart", q -> one("paipan", q, "id"));
        on("POST luopanapi/h5/share/create", q -> {
            Map<String, Object> s = save("h5share", q, "type", "ref", "title", "payload");
            return map("token", "h" + s.get("id"), "url", url() + "h5/share/h" + s.get("id"));
        });
        on("GET luopanapi/liqi/case/list", q -> page(mine("liqicase", q), q, "records"));
        on("GET luopanapi/liqi/case/detail", q -> one("liqicase", q, "id"));
        on("POST luopanapi/liqi/case/save", q -> idOf(save("liqicase", q, "name", "scene", "payload")));
        on("POST luopanapi/liqi/case/delete", q -> { delete("liqicase", q, "id"); return null; });
    }

    /** The caller's rows of a table that hang under a parent row. */
    private List<Map<String, Object>> under(Req q, String table, String field, Object parent) {
        return where(mine(table, q), r -> str(parent).equals(str(r.get(field))));
    }

    /** Projects with their counts of rike and paipan rows. */
    private List<Map<String, Object>> counted(Req q, List<Map<String, Object>> projects) {
        for (Map<String, Object> p : projects) {
            p.put("rike_count", under(q, "rike", "project_id", p.get("id")).size());
            p.put("paipan_count", under(q, "paipan", "project_id", p.get("id")).size());
        }
        return projects;
    }

    /** Records with their photos (oldest first) and the first one's URLs. */
    private List<Map<String, Object>> photos(Req q, List<Map<String, Object>> records) {
        for (Map<String, Object> r : records) {
            List<Map<String, Object>> ps = under(q, "photo", "record_id", r.get("id"));
            Collections.reverse(ps);
            r.put("photos", ps);
            r.put("photo_url", ps.isEmpty() ? null : ps.get(0).get("photo_url"));
            r.put("thumb_url", ps.isEmpty() ? null : ps.get(0).get("thumb_url"));
        }
        return records;
    }

    private String name(String table, Object id) { Map<String, Object> r = table(table).get((long) num(id)); return r == null ? "" : str(r.get("name")); }

    /** A row the request names by a field must be the caller's own. */
    private void owned(Req q, String table, String field) { if (q.l(field) > 0) one(table, withId(q, field), "id"); }

    /** A copy of the request whose "id" is the value of another field (or a literal id). */
    private static Req withId(Req q, String fieldOrId) {
        Req r = new Req(q.path);
        r.uid = q.uid;
        r.p.put("id", q.p.containsKey(fieldOrId) ? q.s(fieldOrId) : fieldOrId);
        return r;
    }

    /** Deleting a project or building takes what hangs under it along. */
    private void cascade(String field, String id, Req q) {
        for (String t : new String[]{"building", "record", "survey", "rike", "photo"})
            table(t).values().removeIf(r -> q.uid.equals(r.get("uid")) && id.equals(str(r.get(field))));
    }

    private void memberRoutes() {
        on("GET luopanapi/membership/status|POST luopanapi/membership/restore", this::membership);
        on("GET luopanapi/membership/config", q -> table("config").getOrDefault(1L, Map.of()));
        on("POST luopanapi/membership/redeem", q -> { throw new Fail(400, "兑换码无效"); });
        on("POST luopanapi/membership/trial/claim", q -> { throw new Fail(400, "暂无可领取的试用"); });
        on("GET luopanapi/onboarding/reward/status", q -> map("activity", map("id", 0), "eligible", false, "claimed", false, "claimedAt", null, "grant", null));
        on("POST luopanapi/onboarding/reward/claim", q -> { throw new Fail(400, "不符合领取条件"); });
        on("POST luopanapi/membership/order", q -> {
            Map<String, Object> o = order("morder", q, "sku", "channel", "appid");
            o.put("type", q.s("sku"));
            long fen = priceFen((List<?>) table("config").getOrDefault(1L, Map.of()).getOrDefault("plans", List.of()), "sku", q.s("sku"));
            // the user's first available member coupon, the one the member centre shows, prices the order when it is a discount
            Map<String, Object> c = mine("coupon", q).stream().filter(r -> "available".equals(r.get("status")) && "member".equals(r.getOrDefault("scope", "member"))).findFirst().orElse(null);
            double discount = c == null || "membership".equals(c.get("rewardType")) ? 1 : num(c.getOrDefault("discount", 1.0));
            Map<String, Object> coupon = discount > 0 && discount < 1 ? map("couponId", c.get("couponId"), "originFen", fen, "discount", discount) : null;
            o.put("amountFen", coupon == null ? fen : Math.round(discount * fen));
            return map("orderId", o.get("orderId"), "channel", q.s("channel"), "amountFen", o.get("amountFen"), "payParams", payParams(q, o.get("orderId"), (long) o.get("amountFen")), "coupon", coupon);
        });
        on("GET luopanapi/membership/orders", q -> map("orders", where(mine("morder", q), o -> q.s("type").isEmpty() || q.s("type").equals(o.get("type")))));
        on("GET luopanapi/membership/order/{id}", q -> {
            String oid = q.path.substring(q.path.lastIndexOf('/') + 1);
            Map<String, Object> o = where(mine("morder", q), r -> oid.equals(r.get("orderId"))).stream().findFirst().orElseThrow(() -> new Fail(404, "订单不存在"));
            return map("orderId", oid, "status", o.get("status"), "membership", membership(q));
        });
        on("POST luopanapi/membership/order/delete", q -> {
            table("morder").values().removeIf(o -> q.uid.equals(o.get("uid")) && q.s("id").equals(o.get("orderId")));
            return null;
        });
        on("GET luopanapi/membership/coupons", q -> map("coupons", mine("coupon", q), "popup", null));
        on("GET luopanapi/vip/meals", q -> mine("meal", q));
        on("POST luopanapi/vip/order/create", q -> {
            Map<String, Object> o = order("morder", q, "meal_id", "pay_channel");
            o.put("type", "vip");
            o.put("amountFen", priceFen(List.copyOf(table("meal").values()), "id", q.s("meal_id")));
            return o;
        });
        on("GET luopanapi/cors/config", q -> table("config").getOrDefault(2L, Map.of()));
        // the owner's CORS product (name, price_per_day, unit), and the user's account of the region (none until one is paid for)
        on("GET luopanapi/cors/product", q -> mine("corsproduct", q).stream().findFirst().orElse(map()));
        on("GET luopanapi/cors/my-account", q -> map("svip", false, "account",
                where(mine("corsaccount", q), a -> q.s("region").isEmpty() || q.s("region").equals(str(a.get("region")))).stream().findFirst().orElse(null)));
        on("POST luopanapi/cors/order/create|POST luopanapi/cors/order/repay", q -> {
            Map<String, Object> o = q.s("order_no").isEmpty() ? order("corsorder", q, "days", "pay_channel", "region", "appid")
                    : where(mine("corsorder", q), r -> q.s("order_no").equals(r.get("no"))).stream().findFirst().orElseThrow(() -> new Fail(404, "订单不存在"));
            // the owner's price per day times the days ordered, kept on the order so a repay asks the same
            o.putIfAbsent("amount", String.format(Locale.US, "%.2f", num(mine("corsproduct", q).stream().findFirst().orElse(map()).get("price_per_day")) * num(o.get("days"))));
            return map("order_no", o.get("no"), "status", o.get("status"), "days", (long) num(o.get("days")), "amount", o.get("amount"),
                    "pay_params", payParams(q, o.get("no"), Math.round(num(o.get("amount")) * 100)));
        });
        // a CORS account is assigned and activated only against a paid order, which this server never has
        on("POST luopanapi/cors/assign|POST luopanapi/cors/activate-confirm", q -> {
            if (where(mine("corsorder", q), o -> num(o.get("pay_statu")) == 1).isEmpty()) throw new Fail(402, "未支付");
            Map<String, Object> a = save("corsaccount", q, "region", "coord_frame", "mountpoint");
            return a;
        });
    }

    /** The price in fen of the plan or meal the server owner configured under that key, 0 when there is none. */
    private static long priceFen(List<?> items, String key, String value) {
        return items.stream().map(i -> (Map<?, ?>) i).filter(i -> value.equals(str(i.get(key)))).mapToLong(i -> (long) num(i.get("priceFen"))).findFirst().orElse(0);
    }

    /** What the client hands to the pay SDKs, plain and unsigned (no merchant keys here): the Alipay order string and the
     *  WeChat PayReq fields. The stand-ins pay nothing, so the order stays unpaid. */
    private static Map<String, Object> payParams(Req q, Object no, long fen) {
        return map("alipay", "app_id=" + q.s("appid") + "&out_trade_no=" + no + "&total_amount=" + String.format(Locale.US, "%.2f", fen / 100.0),
                "wechat", map("appId", q.s("appid"), "partnerId", "", "prepayId", "prepay-" + no, "packageValue", "Sign=WXPay",
                        "nonceStr", String.valueOf(no), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
    }

    private void mallRoutes() {
        on("GET luopanapi/mall/cart/list|GET Mall/cartList", q -> {
            List<Map<String, Object>> l = mine("cart", q);
            for (Map<String, Object> c : l) c.put("subtotal", String.format(Locale.US, "%.2f", num(c.get("price")) * num(c.get("num"))));
            return map("list", l, "total_num", l.stream().mapToLong(c -> (long) num(c.get("num"))).sum());
        });
        on("POST luopanapi/mall/cart/add|POST Mall/cartAdd", q -> {
            Map<String, Object> g = table("product").get(q.l("hid"));
            if (g == null) throw new Fail(404, "商品不存在");
            Map<String, Object> c = mine("cart", q, "hid", "model_id").stream().findFirst().orElse(null);
            if (c != null) { c.put("num", (long) num(c.get("num")) + Math.max(1, q.l("num"))); return map("cart_id", c.get("id")); }
            c = save("cart", q, "hid", "model_id", "num");
            for (String k : new String[]{"title", "thumbnail", "price", "market_price", "unit", "stock", "freight"}) if (g.containsKey(k)) c.put(k, g.get(k));
            // the chosen spec (sku) brings its own name, price and stock
            for (Object o : (List<?>) g.getOrDefault("skus", List.of())) {
                Map<?, ?> sku = (Map<?, ?>) o;
                if (num(sku.get("id")) != q.l("model_id")) continue;
                for (String k : new String[]{"price", "market_price", "unit", "stock"}) if (sku.containsKey(k)) c.put(k, sku.get(k));
                c.put("model_name", sku.get("name"));
            }
            c.put("cart_id", c.get("id"));
            return map("cart_id", c.get("id"));
        });
        on("POST luopanapi/mall/cart/update|POST Mall/cartUpdate", q -> {
            if (q.l("num") < 1) throw new Fail(400, "数量至少为1");
            put(one("cart", withId(q, "cart_id"), "id"), "num", q.s("num"));
            return null;
        });
        on("POST luopanapi/mall/cart/remove|POST Mall/cartRemove", q -> map("removed", delete("cart", q, "cart_ids")));
        on("GET luopanapi/mall/address/list|GET Mall/addressList", q -> mine("address", q));
        on("POST luopanapi/mall/address/save|POST Mall/addressSave", q -> {
            Map<String, Object> a = save("address", q, "name", "tel", "province", "city", "county", "address", "is_default");
            if (Boolean.TRUE.equals(a.get("is_default")) || mine("address", q).size() == 1) defaultAddress(q, a);
            return idOf(a);
        });
        on("POST luopanapi/mall/address/default|POST Mall/addressSetDefault", q -> { defaultAddress(q, one("address", q, "id")); return null; });
        on("POST luopanapi/mall/address/delete|POST Mall/addressDelete", q -> { delete("address", q, "id"); return null; });
        on("GET luopanapi/mall/coupons|GET Mall/coupons", q -> map("coupons", mine("coupon", q)));
        // an order takes the chosen cart lines, totals them, and stays unpaid (pay_statu 0)
        on("POST luopanapi/mall/order/create|POST Mall/orderCreate", q -> {
            Map<String, Object> addr = one("address", withId(q, "address_id"), "id");
            List<Map<String, Object>> lines = new ArrayList<>();
            for (String s : q.s("cart_ids").split(",")) lines.add(one("cart", withId(q, s.trim()), "id"));
            double goods = lines.stream().mapToDouble(c -> num(c.get("price")) * num(c.get("num"))).sum();
            double freight = lines.stream().mapToDouble(c -> num(c.get("freight"))).max().orElse(0);
            Map<String, Object> coupon = q.l("coupon_id") > 0 ? one("coupon", withId(q, "coupon_id"), "id") : null;
            double deduct = coupon == null ? 0 : goods * (1 - num(coupon.getOrDefault("discount", 1.0)));
            Map<String, Object> o = order("mallorder", q, "order_note", "address_id");
            String pay = String.format(Locale.US, "%.2f", goods - deduct + freight);
            o.putAll(map("order_id", o.get("id"), "statu", 0, "statu_text", "待付款", "shipped", false, "items", lines, "address", addr,
                    "freight", String.format(Locale.US, "%.2f", freight), "total_price", String.format(Locale.US, "%.2f", goods + freight),
                    "coupon_deduct", String.format(Locale.US, "%.2f", deduct), "pay_price", pay, "order_time", System.currentTimeMillis() / 1000, "can_comment", false));
            lines.forEach(c -> table("cart").remove((long) num(c.get("id"))));
            return map("order_id", o.get("id"), "no", o.get("no"), "freight", o.get("freight"), "total_price", o.get("total_price"),
                    "coupon_deduct", o.get("coupon_deduct"), "pay_price", pay, "need_pay", num(pay) > 0, "pay_params", null, "pay_urls", null);
        });
        on("GET luopanapi/mall/order/list|GET Mall/orderList", q -> page(where(mine("mallorder", q), o -> q.s("status").isEmpty() || q.s("status").equals(str(o.get("statu")))), q, "list"));
        on("GET luopanapi/mall/order/detail|GET Mall/orderDetail", q -> one("mallorder", q, "id"));
        on("POST luopanapi/mall/order/delete|POST Mall/orderDelete", q -> { delete("mallorder", q, "id"); return null; });
        on("POST luopanapi/mall/order/pay", q -> {
            Map<String, Object> o = one("mallorder", withId(q, "order_id"), "id");
            long fen = Math.round(num(o.get("pay_price")) * 100);
            return map("order_id", o.get("id"), "no", o.get("no"), "channel", q.s("channel"), "amount_fen", fen, "pay_params", payParams(q, o.get("no"), fen));
        });
        on("POST luopanapi/mall/order/tracking|POST Mall/orderTracking", q -> {
            Map<String, Object> o = one("mallorder", q, "id");
            return map("order_id", o.get("id"), "shipped", o.get("shipped"), "com", "", "com_name", "", "nu", "", "query_ok", false, "state", "",
                    "state_text", o.get("statu_text"), "message", "", "nodes", List.of());
        });
        on("POST luopanapi/mall/order/refund|POST Mall/orderRefund", q -> {
            // an unpaid order (the app's 取消订单 sends its reason here) is cancelled and kept; a paid one goes to refund
            Map<String, Object> o = one("mallorder", q, "id");
            if (num(o.get("statu")) != 0 || num(o.get("pay_statu")) == 1) return step(q, 1, 5, "退款中", "reason");
            o.putAll(map("statu", -1, "statu_text", "已取消", "reason", q.s("reason")));
            return null;
        });
        on("POST luopanapi/mall/order/refund-cancel|POST Mall/orderRefundCancel", q -> step(q, 5, 1, "待发货"));
        on("POST luopanapi/mall/order/return-ship|POST Mall/orderReturnShip", q -> step(q, 5, 5, "退货寄回中", "no", "company"));
        on("POST luopanapi/mall/order/confirm-receive|POST Mall/orderConfirmReceive", q -> step(q, 2, 3, "已收货"));
        on("POST Mall/orderComment", q -> {
            Map<String, Object> o = one("mallorder", q, "id");
            step(q, 3, 4, "已评价");
            for (Object g : (List<?>) o.get("items")) {
                Map<String, Object> c = save("comment", withId(q, "0"), "star", "content");
                put(c, "star", q.s("star")); put(c, "content", q.s("content"));
                c.put("good_id", ((Map<?, ?>) g).get("hid"));
                c.put("nickname", user(q.uid).get("nickname"));
            }
            return null;
        });
        on("GET Mall/goodComments", q -> page(table("comment").values().stream().filter(c -> q.s("good_id").equals(str(c.get("good_id"))))
                .filter(c -> !q.s("filter").equals("good") || num(c.get("star")) >= 4).collect(Collectors.toList()), q, "list"));
        on("POST luopanapi/mall/invoice/apply|POST Mall/invoiceApply", q -> {
            // filed with the order (at checkout, before payment too); it stays statu 0 until the merchant issues it
            Map<String, Object> o = one("mallorder", withId(q, "order_id"), "id");
            Map<String, Object> i = save("invoice", q, "type", "title", "tax_no", "email");
            i.putAll(map("order_no", o.get("no"), "amount", o.get("pay_price"), "statu", 0, "pdf_url", "", "time", System.currentTimeMillis() / 1000));
            o.put("invoice_id", i.get("id"));
            return null;
        });
        on("GET luopanapi/mall/invoice/list|GET Mall/invoiceList", q -> map("list", mine("invoice", q)));
        on("GET luopanapi/mall/invoice/orders|GET Mall/invoiceOrders", q -> map("list", where(mine("mallorder", q), o -> num(o.get("pay_statu")) == 1 && !o.containsKey("invoice_id"))));
        // the user's messages (direction u2c, user to customer service); a reply would be c2u
        on("POST Support/send", q -> {
            Map<String, Object> m = save("support", q, "content", "source");
            m.putAll(map("direction", "u2c", "msg_type", "text", "created_time", System.currentTimeMillis() / 1000));
            return map("conv_id", (long) num(q.uid), "msg_id", m.get("id"));
        });
        on("GET Support/messages", q -> {
            List<Map<String, Object>> l = where(mine("support", q), m -> num(m.get("id")) > q.l("since"));
            Collections.reverse(l); // oldest first, as a chat reads
            return map("conv_id", (long) num(q.uid), "messages", l);
        });
        on("GET Support/unread", q -> map("unread", 0));
        on("GET Support/config", q -> table("config").getOrDefault(3L, Map.of()));
        on("GET shop/home", q -> map("banners", List.copyOf(table("banner").values()), "categories", List.copyOf(table("shopcategory").values()),
                "featured", where(new ArrayList<>(table("product").values()), p -> Boolean.TRUE.equals(p.get("featured")))));
        on("GET shop/category|GET shop/search", q -> {
            List<Map<String, Object>> l = where(new ArrayList<>(table("product").values()), p -> (q.s("cat").isEmpty() || q.s("cat").equals("0") || q.s("cat").equals(str(p.get("cate_id"))))
                    && (q.s("sub").isEmpty() || q.s("sub").equals(str(p.get("sub_id")))) && str(p.get("title")).contains(q.s("kw")));
            if (q.s("sort").startsWith("price")) l.sort(Comparator.comparingDouble(p -> num(p.get("price")) * (q.s("sort").endsWith("desc") ? -1 : 1)));
            if (q.s("sort").equals("sales")) l.sort(Comparator.comparingDouble(p -> -num(p.get("sales"))));
            Map<String, Object> m = page(l, q, "list");
            m.put("subs", where(new ArrayList<>(table("shopcategory").values()), c -> q.s("cat").equals(str(c.get("parent")))));
            return m;
        });
        on("GET shop/product", q -> Optional.ofNullable(table("product").get(q.l("id"))).orElseThrow(() -> new Fail(404, "商品不存在")));
    }

    /** Moves a mall order from one status to the next; an order that is not in the expected status is refused. */
    private Object step(Req q, int from, int to, String text, String... keep) {
        Map<String, Object> o = one("mallorder", q, "id");
        if (num(o.get("statu")) != from || num(o.get("pay_statu")) != 1) throw new Fail(400, "订单状态不允许此操作");
        o.put("statu", to);
        o.put("statu_text", text);
        for (String k : keep) put(o, k, q.s(k));
        return null;
    }

    private void defaultAddress(Req q, Map<String, Object> a) {
        mine("address", q).forEach(r -> r.put("is_default", false));
        a.put("is_default", true);
    }

    private void contentRoutes() {
        // content the server owner seeds; the server has none of its own
        on("GET luopanapi/banners", q -> where(new ArrayList<>(table("banner").values()), b -> q.s("placement").isEmpty() || q.s("placement").equals(str(b.get("placement")))));
        on("GET luopanapi/home/ad", q -> table("ad").values().stream().filter(a -> q.s("slot").equals(str(a.get("slot")))).findFirst().orElse(null));
        on("POST luopanapi/home/ad/track|POST luopanapi/track/collect", q -> {
            Map<String, Object> t = save("track", q, q.p.keySet().toArray(new String[0]));
            return map("received", q.s("events").startsWith("[") ? JsonParser.parseString(q.s("events")).getAsJsonArray().size() : 1, "id", t.get("id"));
        });
        on("GET luopanapi/app/uitext", q -> table("config").getOrDefault(4L, Map.of()));
        on("GET luopanapi/shop/text", q -> table("config").getOrDefault(5L, Map.of()));
        on("GET luopanapi/tianxi/desc", q -> table("config").getOrDefault(6L, Map.of()));
        on("GET luopanapi/tfdm/desc", q -> table("config").getOrDefault(7L, Map.of()));
        on("GET luopanapi/app-recommend", q -> map("list", where(new ArrayList<>(table("app").values()), a -> q.s("platform").isEmpty() || q.s("platform").equals(str(a.getOrDefault("platform", q.s("platform")))))));
        on("GET luopanapi/help/list", q -> page(new ArrayList<>(table("help").values()), q, "items"));
        on("GET luopanapi/help/detail", q -> Optional.ofNullable(table("help").get(q.l("id"))).orElseThrow(() -> new Fail(404, "不存在")));
        on("GET luopanapi/app/legacy-cases", q -> page(where(new ArrayList<>(table("legacycase").values()), c -> !hidden(q, c)), q, "records"));
        on("GET luopanapi/app/legacy-case-detail", q -> Optional.ofNullable(table("legacycase").get(q.l("id"))).orElseThrow(() -> new Fail(404, "不存在")));
        on("POST luopanapi/app/legacy-case-hide", q -> { save("hidden", withId(q, "0")).put("case_id", q.s("id")); return null; });
        // messages: seeded notices, read marks kept per user
        on("GET luopanapi/message/list", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> m : table("message").values()) { Map<String, Object> c = new LinkedHashMap<>(m); c.put("isRead", read(q, m)); l.add(c); }
            return map("list", l, "unread", unread(q));
        });
        on("POST luopanapi/message/read", q -> {
            for (Map<String, Object> m : table("message").values()) if (q.s("id").isEmpty() || q.s("id").equals("0") || q.s("id").equals(str(m.get("id"))))
                table("msgread").put(id(), map("uid", q.uid, "message_id", m.get("id")));
            return map("unread", unread(q));
        });
        on("GET luopanapi/message/unread-count", q -> map("unread", unread(q)));
        on("POST luopanapi/feedback/create", q -> {
            Map<String, Object> f = save("feedback", q, "contact");
            f.putAll(map("status", "待回复", "user_unread", 0, "last_msg", q.s("content"), "messages", new ArrayList<>(List.of(msg("user", q.s("content"))))));
            return idOf(f);
        });
        on("POST luopanapi/feedback/reply", q -> {
            Map<String, Object> f = one("feedback", q, "id");
            @SuppressWarnings("unchecked") List<Object> msgs = (List<Object>) f.get("messages");
            msgs.add(msg("user", q.s("content")));
            f.put("last_msg", q.s("content"));
            f.put("updated_at", now());
            return idOf(f);
        });
        on("GET luopanapi/feedback/list", q -> {
            List<Map<String, Object>> l = mine("feedback", q);
            Map<String, Object> m = page(l, q, "list");
            m.put("unread_total", l.stream().mapToLong(f -> (long) num(f.get("user_unread"))).sum());
            return m;
        });
        on("GET luopanapi/feedback/detail", q -> { Map<String, Object> f = one("feedback", q, "id"); f.put("user_unread", 0); return f; });
        // analyses and almanac: a plain stand-in (AnalysisStandIn says what it holds), in the shape the client parses
        on("GET luopanapi/bazhai/analyze|POST luopanapi/liqi/sanliao|GET luopanapi/liqi/shanfa|GET luopanapi/liqi/lailong|GET luopanapi/liqi/shuifa"
                + "|GET luopanapi/sanhe/analyze|GET luopanapi/xuankong/analyze"
                + "|POST luopanapi/najia/analyze|POST luopanapi/fuxingshan/analyze|POST luopanapi/xiaosha/analyze|GET luopanapi/tianxihongluan/year", q -> {
            Raw r = new Raw();
            r.putAll(map("code", 200, "msg", "ok", "message", "ok", "content", gson.toJson(AnalysisStandIn.analysis(q.path, q.p))));
            return r;
        });
        on("GET Index/*", q -> { Raw r = new Raw(); r.putAll(AnalysisStandIn.almanac(q.p)); return r; });
        on("GET zeriapi/zr/vip-meal/detail-by-user", q -> map("type", table("user").containsKey((long) num(q.s("userId"))) ? "REGISTER" : "UNREGISTER", "name", "", "expireTime", ""));
        on("GET api/app/version", q -> table("config").getOrDefault(8L, map("versionCode", 0, "versionName", "", "url", "", "note", "", "force", false)));
        on("GET openvideo/api_videos", q -> {
            Map<String, Object> m = page(videos(q.l("cate")), q, "list");
            m.put("size", m.get("page_size"));
            m.put("items", m.get("list"));
            return m;
        });
        // a root column and its columns, each with the number of videos filed under it
        on("GET openvideo/api_columns", q -> {
            List<Map<String, Object>> cols = where(new ArrayList<>(table("column").values()), c -> q.l("root") == num(c.get("parent")));
            cols.forEach(c -> c.put("video_count", videos((long) num(c.get("id"))).size()));
            return map("root", table("column").get(q.l("root")), "columns", cols);
        });
        on("GET openvideo/api_video|GET openvideo/api_playauth", q -> Optional.ofNullable(table("video").get(q.l("id"))).orElseThrow(() -> new Fail(404, "视频不存在")));
    }

    private List<Map<String, Object>> videos(long cate) { return where(new ArrayList<>(table("video").values()), v -> cate == 0 || cate == num(v.get("cate_id"))); }

    private boolean hidden(Req q, Map<String, Object> c) { return mine("hidden", q).stream().anyMatch(h -> str(h.get("case_id")).equals(str(c.get("id")))); }

    private boolean read(Req q, Map<String, Object> m) { return table("msgread").values().stream().anyMatch(r -> q.uid.equals(r.get("uid")) && m.get("id").equals(r.get("message_id"))); }

    private long unread(Req q) { return table("message").values().stream().filter(m -> !read(q, m)).count(); }

    private Map<String, Object> msg(String role, String content) { return map("id", id(), "role", role, "content", content, "created_at", now()); }

    private void readingRoutes() {
        // books and classics: seeded catalogue ("book", "chapter", "category"); favourites, progress, notes and marks per user
        on("GET luopanapi/book/cates|GET dianji/cates", q -> map("list", List.copyOf(table("bookcate").values())));
        on("GET luopanapi/book/list|GET dianji/list|GET dianji/search", q -> page(where(new ArrayList<>(table("book").values()),
                b -> (q.s("cate").isEmpty() || q.s("cate").equals(str(b.get("cate")))) && (str(b.get("title")) + str(b.get("author"))).contains(q.s("kw"))), q, "list"));
        on("GET luopanapi/book/detail|GET dianji/detail", q -> map("book", Optional.ofNullable(table("book").get(q.l("id"))).orElseThrow(() -> new Fail(404, "书不存在")),
                "chapters", chapters(q.s("id")), "is_fav", !favs(q, q.s("id")).isEmpty()));
        // a chapter with its neighbours in the book's order
        on("GET luopanapi/book/chapter|GET dianji/piece|GET dianji/page", q -> {
            List<Map<String, Object>> l = chapters(q.s("book"));
            String key = q.p.containsKey("page_no") ? "page_no" : "id";
            int i = l.stream().map(c -> str(c.get(key))).collect(Collectors.toList()).indexOf(q.any("id", "page_no"));
            if (i < 0) throw new Fail(404, "章节不存在");
            return map("chapter", l.get(i), "prev", i > 0 ? brief(l.get(i - 1)) : null, "next", i + 1 < l.size() ? brief(l.get(i + 1)) : null);
        });
        on("POST luopanapi/book/fav/toggle", q -> {
            List<Map<String, Object>> f = favs(q, q.s("book_id"));
            if (f.isEmpty()) save("fav", q, "book_id"); else f.forEach(x -> table("fav").remove((long) num(x.get("id"))));
            return map("fav", f.isEmpty(), "is_fav", f.isEmpty());
        });
        on("GET luopanapi/book/fav/list", q -> map("list", mine("fav", q).stream().map(f -> table("book").get((long) num(f.get("book_id")))).filter(Objects::nonNull).collect(Collectors.toList())));
        on("GET dianji/dict", q -> map("list", where(new ArrayList<>(table("dict").values()), d -> q.s("book").isEmpty() || q.s("book").equals(str(d.get("book"))))));
        on("GET dianji/offline", q -> map("list", where(new ArrayList<>(table("chapter").values()), c -> q.s("book").equals(str(c.get("book"))) && num(c.get("updated")) >= q.l("since"))));
        on("POST reading/offlineMark", q -> idOf(save("offline", q, "book_id", "act", "size")));
        String[] progress = {"book_id", "volume_id", "piece_id", "seg_id", "seg_offset", "percent", "updated_at"};
        on("GET reading/progress", q -> mine("progress", withBook(q), "book_id").stream().findFirst().orElse(null));
        on("POST reading/progress/save", q -> {
            Map<String, Object> old = mine("progress", q, "book_id").stream().findFirst().orElse(null);
            if (old != null) q.p.put("id", str(old.get("id")));
            return save("progress", q, progress);
        });
        on("GET reading/progress/list", q -> {
            List<Map<String, Object>> l = mine("progress", q);
            return map("list", l.subList(0, Math.min(l.size(), q.l("limit") > 0 ? (int) q.l("limit") : l.size())));
        });
        on("GET reading/note/list", q -> page(where(mine("note", withBook(q), "book_id"), n -> (q.s("piece").isEmpty() || q.s("piece").equals(str(n.get("piece_id"))))
                && (q.s("tag").isEmpty() || Arrays.asList(str(n.get("tags")).split(",")).contains(q.s("tag")))), q, "list"));
        on("POST reading/note/save", q -> idOf(save("note", q, "book_id", "volume_id", "piece_id", "seg_id", "start", "end", "quote", "text", "tags", "source_label")));
        on("POST reading/note/delete", q -> { delete("note", q, "id"); return null; });
        on("GET reading/tags", q -> {
            Map<String, Long> n = mine("note", q).stream().flatMap(x -> Arrays.stream(str(x.get("tags")).split(","))).map(String::trim)
                    .filter(t -> !t.isEmpty()).collect(Collectors.groupingBy(t -> t, TreeMap::new, Collectors.counting()));
            return map("list", n.entrySet().stream().map(e -> map("name", e.getKey(), "count", e.getValue())).collect(Collectors.toList()));
        });
        on("GET reading/marks/page", q -> map("list", where(mine("mark", withBook(q), "book_id"), m -> q.s("piece").equals(str(m.get("piece_id"))))));
        on("GET reading/mark/list", q -> page(where(mine("mark", withBook(q), "book_id", "type"), m -> q.s("piece").isEmpty() || q.s("piece").equals(str(m.get("piece_id")))), q, "list"));
        on("POST reading/mark/toggle", q -> {
            List<Map<String, Object>> same = mine("mark", q, "type", "book_id", "piece_id", "seg_id", "start", "end");
            if (!same.isEmpty()) { same.forEach(m -> table("mark").remove((long) num(m.get("id")))); return map("marked", false, "id", same.get(0).get("id")); }
            return map("marked", true, "id", save("mark", q, "type", "book_id", "volume_id", "piece_id", "seg_id", "start", "end", "quote", "source_label").get("id"));
        });
        on("GET reading/study/summary", q -> map("fav_count", mine("fav", q).size(), "note_count", mine("note", q).size(),
                "offline_count", mine("offline", q).stream().map(o -> str(o.get("book_id"))).distinct().count(), "history_count", mine("progress", q).size(), "mark_count", mine("mark", q).size()));
    }

    // ---- the classics channel (dianji): the same catalogue ("book", "chapter") in its shapes -------
    // A chapter row is a piece: volume_id and volume_label group it (default volume 1, 卷一), its
    // content lines are its segments (seg_id "<piece>-<n>"), its explain lines their notes.

    private void dianjiRoutes() {
        on("GET dianji/detail", q -> {
            Map<String, Object> b = Optional.ofNullable(table("book").get(q.l("id"))).orElseThrow(() -> new Fail(404, "书不存在"));
            Map<String, Object> p = mine("progress", q).stream().filter(r -> q.s("id").equals(str(r.get("book_id")))).findFirst().orElse(null);
            return map("book", djBook(q, b), "volumes", volumes(q.s("id")), "progress", p, "is_fav", !favs(q, q.s("id")).isEmpty());
        });
        on("GET dianji/piece", q -> {
            List<Map<String, Object>> l = chapters(q.s("book"));
            int i = l.stream().map(c -> str(c.get("id"))).collect(Collectors.toList()).indexOf(q.s("id"));
            if (i < 0) throw new Fail(404, "篇目不存在");
            Map<String, Object> c = l.get(i);
            Map<String, Object> piece = map("id", c.get("id"), "book_id", c.get("book"), "volume_id", c.getOrDefault("volume_id", 1),
                    "title", c.get("title"), "volume_label", c.getOrDefault("volume_label", "卷一"), "page_no", c.getOrDefault("page_no", 0),
                    "page_total", Optional.ofNullable(table("book").get((long) num(c.get("book")))).map(b -> b.getOrDefault("page_count", 0)).orElse(0));
            return map("piece", piece, "segs", segs(c), "prev", i > 0 ? brief(l.get(i - 1)) : null, "next", i + 1 < l.size() ? brief(l.get(i + 1)) : null);
        });
        on("GET dianji/search", q -> {
            String kw = q.s("kw");
            if (kw.isEmpty()) throw new Fail(400, "请输入关键词");
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> b : table("book").values()) {
                if (!q.s("book").isEmpty() && !q.s("book").equals(str(b.get("id")))) continue;
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> c : chapters(str(b.get("id")))) {
                    Map<String, Object> base = map("volume_id", c.getOrDefault("volume_id", 1), "piece_id", c.get("id"),
                            "volume_label", c.getOrDefault("volume_label", "卷一"), "piece_title", c.get("title"), "page_no", c.getOrDefault("page_no", 0));
                    if (q.s("scope").equals("toc")) {
                        if (str(c.get("title")).contains(kw)) { base.put("hit_in", "title"); base.put("snippet", c.get("title")); items.add(base); }
                        continue;
                    }
                    for (Map<String, Object> g : segs(c)) {
                        if (!str(g.get("text")).contains(kw)) continue;
                        Map<String, Object> it = new LinkedHashMap<>(base);
                        it.put("seg_id", g.get("seg_id"));
                        it.put("hit_in", "text");
                        it.put("snippet", str(g.get("text")).replace("&", "&amp;").replace("<", "&lt;").replace(kw, "<em>" + kw + "</em>"));
                        items.add(it);
                    }
                }
                if (!items.isEmpty()) groups.add(map("book_id", b.get("id"), "book_title", b.get("title"), "hit_count", items.size(), "items", items));
            }
            return map("total", groups.stream().mapToInt(g -> ((List<?>) g.get("items")).size()).sum(), "book_count", groups.size(), "groups", groups);
        });
        on("GET dianji/offline", q -> {
            Map<String, Object> b = Optional.ofNullable(table("book").get(q.l("book"))).orElseThrow(() -> new Fail(404, "书不存在"));
            List<Map<String, Object>> l = chapters(q.s("book"));
            String version = String.valueOf(l.stream().mapToLong(c -> (long) num(c.getOrDefault("updated", 0))).max().orElse(0) + l.size());
            if (version.equals(q.s("since"))) return map("version", version, "unchanged", 1);
            List<Map<String, Object>> pieces = l.stream().map(c -> map("id", c.get("id"), "volume_id", c.getOrDefault("volume_id", 1), "title", c.get("title"),
                    "volume_label", c.getOrDefault("volume_label", "卷一"), "sort", c.getOrDefault("sort", c.get("id")), "page_no", c.getOrDefault("page_no", 0),
                    "segs", segs(c))).collect(Collectors.toList());
            List<Map<String, Object>> vols = volumes(q.s("book")).stream().map(v -> map("id", v.get("id"), "label", v.get("label"))).collect(Collectors.toList());
            return map("version", version, "unchanged", 0, "book", djBook(q, b), "volumes", vols, "pieces", pieces);
        });
        on("POST dianji/fav/toggle", q -> {
            List<Map<String, Object>> f = favs(q, q.s("book_id"));
            if (f.isEmpty()) save("fav", q, "book_id"); else f.forEach(x -> table("fav").remove((long) num(x.get("id"))));
            return map("faved", f.isEmpty());
        });
        on("GET reading/progress", q -> map("progress", mine("progress", withBook(q), "book_id").stream().findFirst().map(this::titled).orElse(null)));
        on("GET reading/progress/list", q -> {
            List<Map<String, Object>> l = mine("progress", q).stream().map(this::titled).collect(Collectors.toList());
            return map("list", l.subList(0, Math.min(l.size(), q.l("limit") > 0 ? (int) q.l("limit") : l.size())));
        });
        // a page's marks and notes as one flat list: a row with text is a note
        on("GET reading/marks/page", q -> {
            List<Map<String, Object>> l = where(mine("mark", withBook(q), "book_id"), m -> q.s("piece").equals(str(m.get("piece_id"))));
            l.addAll(where(mine("note", withBook(q), "book_id"), n -> q.s("piece").equals(str(n.get("piece_id")))));
            return map("list", l);
        });
    }

    private Map<String, Object> djBook(Req q, Map<String, Object> b) {
        Map<String, Object> m = new LinkedHashMap<>(b);
        m.put("volume_count", volumes(str(b.get("id"))).size());
        m.put("piece_count", chapters(str(b.get("id"))).size());
        m.put("is_fav", !favs(q, str(b.get("id"))).isEmpty());
        return m;
    }

    private List<Map<String, Object>> volumes(String book) {
        Map<String, Map<String, Object>> v = new LinkedHashMap<>();
        for (Map<String, Object> c : chapters(book)) {
            Map<String, Object> vol = v.computeIfAbsent(str(c.getOrDefault("volume_id", 1)), k -> map("id", c.getOrDefault("volume_id", 1),
                    "index", v.size() + 1, "label", c.getOrDefault("volume_label", "卷一"), "title", c.getOrDefault("volume_label", "卷一"), "pieces", new ArrayList<>()));
            ((List<Object>) vol.get("pieces")).add(map("id", c.get("id"), "title", c.get("title"), "sort", c.getOrDefault("sort", c.get("id")),
                    "page_no", c.getOrDefault("page_no", 0), "note_count", table("note").values().stream().filter(n -> str(c.get("id")).equals(str(n.get("piece_id")))).count()));
        }
        v.values().forEach(vol -> vol.put("pieceCount", ((List<?>) vol.get("pieces")).size()));
        return new ArrayList<>(v.values());
    }

    private static List<Map<String, Object>> segs(Map<String, Object> c) {
        String[] text = str(c.get("content")).split("\n"), explain = str(c.get("explain")).split("\n");
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = 0; i < text.length; i++) if (!text[i].isBlank())
            l.add(map("seg_id", str(c.get("id")) + "-" + (i + 1), "text", text[i].trim(), "page_no", c.getOrDefault("page_no", 0), "explain", i < explain.length ? explain[i].trim() : ""));
        return l;
    }

    /** A progress row with the titles of its book and piece. */
    private Map<String, Object> titled(Map<String, Object> p) {
        Map<String, Object> m = new LinkedHashMap<>(p);
        Optional.ofNullable(table("book").get((long) num(p.get("book_id")))).ifPresent(b -> m.put("book_title", b.get("title")));
        Optional.ofNullable(table("chapter").get((long) num(p.get("piece_id")))).ifPresent(c -> {
            m.put("piece_title", c.get("title"));
            m.put("volume_label", c.getOrDefault("volume_label", "卷一"));
        });
        return m;
    }

    private List<Map<String, Object>> chapters(String book) {
        List<Map<String, Object>> l = where(new ArrayList<>(table("chapter").values()), c -> book.equals(str(c.get("book"))));
        l.sort(Comparator.comparingDouble(c -> num(c.getOrDefault("sort", c.get("id")))));
        return l;
    }

    private static Map<String, Object> brief(Map<String, Object> c) { return map("id", c.get("id"), "title", c.get("title")); }

    private List<Map<String, Object>> favs(Req q, String book) { return where(mine("fav", q), f -> book.equals(str(f.get("book_id")))); }

    /** The request with its "book" query also as "book_id", the name the rows are stored under. */
    private static Req withBook(Req q) { if (q.p.containsKey("book")) q.p.put("book_id", q.s("book")); return q; }

    private void distRoutes() {
        // affiliate: a user's code, the users who bound to it, rewards (seeded or none) and withdrawals of what is left
        on("GET Dist/config", q -> table("config").getOrDefault(9L, map("enabled", false)));
        on("GET Dist/summary", q -> {
            long[] c = cash(q);
            return map("code", "D" + q.uid, "role", "normal", "reward_kind", "cash", "rate_pct", table("config").getOrDefault(9L, Map.of()).getOrDefault("rate_pct", 0), "cash_total_cent", c[0], "cash_frozen_cent", c[1], "cash_cent", c[2],
                    "cash_withdrawable_cent", c[2], "invitees", team(q).size(), "freeze_days", 7, "bind_days", 7, "invite_url", "",
                    "withdraw_month_used", monthUsed(q), "can_withdraw", c[2] > 0 && !monthUsed(q) && !mine("payee", q).isEmpty());
        });
        on("GET Dist/inviteState", q -> {
            Map<String, Object> inviter = q.s("code").startsWith("D") ? table("user").get((long) num(q.s("code").substring(1))) : null;
            boolean bound = !mine("bind", q).isEmpty(), skipped = !mine("inviteskip", q).isEmpty();
            return map("show", inviter != null && !bound && !skipped && !q.s("code").equals("D" + q.uid), "reason", bound ? "bound" : skipped ? "skipped" : inviter == null ? "invalid" : "",
                    "inviter", inviter == null ? null : map("nickname", inviter.get("nickname"), "avatar", str(inviter.getOrDefault("avatar", ""))));
        });
        on("POST Dist/bind", q -> {
            if (!q.s("code").startsWith("D") || !table("user").containsKey((long) num(q.s("code").substring(1))) || q.s("code").equals("D" + q.uid)) throw new Fail(400, "邀请码无效");
            if (!mine("bind", q).isEmpty()) throw new Fail(400, "已绑定");
            Map<String, Object> b = save("bind", q, "code", "via", "app", "plat");
            b.put("inviter", q.s("code").substring(1));
            b.put("bound_at", System.currentTimeMillis() / 1000);
            return map("bound", true, "inviter", b.get("inviter"));
        });
        on("POST Dist/inviteSkip", q -> idOf(save("inviteskip", q, "app", "plat")));
        on("GET Dist/team", q -> page(where(team(q), m -> !q.s("filter").equals("paid") || num(m.get("paid_cent")) > 0), q, "list"));
        on("GET Dist/rewards", q -> page(where(mine("reward", q, "kind"), r -> str(r.get("created_at")).startsWith(q.s("month"))), q, "list"));
        on("GET Dist/withdraws", q -> page(mine("withdraw", q), q, "list"));
        on("GET Dist/withdrawPreview", q -> {
            // what the withdraw page reads: the balance, the minimum (the page's own 100 yuan), this month's withdrawal, and why not
            long a = q.l("amount_cent"), left = cash(q)[2];
            String hint = monthUsed(q) ? "本月已提现" : mine("payee", q).isEmpty() ? "请先填写收款信息" : a > left ? "可提现金额不足" : a < 10000 ? "单次提现不少于 100 元" : "";
            return map("available_cent", left, "min_cent", 10000, "month_used", monthUsed(q), "amount_cent", a, "tax_cent", 0, "net_cent", a, "can", hint.isEmpty(), "hint", hint);
        });
        on("POST Dist/withdrawApply", q -> {
            if (q.l("amount_cent") <= 0 || q.l("amount_cent") > cash(q)[2]) throw new Fail(400, "可提现金额不足");
            if (mine("payee", q).isEmpty()) throw new Fail(400, "请先填写收款信息");
            if (monthUsed(q)) throw new Fail(400, "本月已提现");
            Map<String, Object> w = save("withdraw", q, "amount_cent");
            w.putAll(map("no", "W" + w.get("id"), "tax_cent", 0, "net_cent", q.l("amount_cent"), "status", "pending", "status_text", "审核中", "apply_at", now()));
            return idOf(w);
        });
        on("GET Dist/payee", q -> {
            Map<String, Object> p = mine("payee", q).stream().findFirst().orElse(null);
            if (p == null) return map("filled", false);
            return map("filled", true, "real_name", p.get("real_name"), "id_card_tail", tail(p.get("id_card")), "bank_name", p.get("bank_name"),
                    "bank_branch", p.get("bank_branch"), "bank_card_tail", tail(p.get("bank_card")));
        });
        on("POST Dist/payeeSave", q -> {
            mine("payee", q).stream().findFirst().ifPresent(p -> q.p.put("id", str(p.get("id"))));
            return idOf(save("payee", q, "real_name", "id_card", "bank_name", "bank_branch", "bank_card"));
        });
    }

    /** Rewards in cents: total, frozen (younger than the 7 freeze days), and what is left to withdraw. */
    private long[] cash(Req q) {
        String cut = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - 7 * 86_400_000L));
        long total = 0, frozen = 0, out = mine("withdraw", q).stream().mapToLong(w -> (long) num(w.get("amount_cent"))).sum();
        for (Map<String, Object> r : mine("reward", q)) {
            total += (long) num(r.get("amount_cent"));
            if (str(r.get("created_at")).compareTo(cut) > 0) frozen += (long) num(r.get("amount_cent"));
        }
        return new long[]{total, frozen, total - frozen - out};
    }

    private boolean monthUsed(Req q) { return mine("withdraw", q).stream().anyMatch(w -> str(w.get("created_at")).startsWith(now().substring(0, 7))); }

    private List<Map<String, Object>> team(Req q) {
        return table("bind").values().stream().filter(b -> q.uid.equals(b.get("inviter"))).map(b -> {
            Map<String, Object> u = table("user").getOrDefault((long) num(b.get("uid")), Map.of());
            long reward = mine("reward", q).stream().filter(r -> str(b.get("uid")).equals(str(r.get("from_uid")))).mapToLong(r -> (long) num(r.get("amount_cent"))).sum();
            return map("uid", b.get("uid"), "name", u.get("nickname"), "bound_at", b.get("bound_at"), "app", str(b.get("app")), "paid_cent", 0, "reward", reward);
        }).collect(Collectors.toList());
    }

    private static String tail(Object s) { String v = str(s); return v.substring(Math.max(0, v.length() - 4)); }
}
