/*
 * Requests run from exchange, which answers the file routes itself, through parse, which turns the
 * headers, the query and a form or multipart body into a Req, to handle, which picks a handler by
 * path and, for a few paths, by method. Handlers read the seed's goods, shops and category paths,
 * which the constructor indexes once. They change the in-memory users, orders, topics, uploads and
 * key maps, and throw ApiError on a failed check; exchange turns that error into the envelope with
 * HTTP status 200. API handling and the test methods that touch state all lock the server object,
 * so those calls run one at a time. Several flows need a call order: an SMS code before register,
 * forgot, sms_login or a mobile change; the returned key before set_password or reset; an upload
 * token before upload; and submit, balance pay, ship and confirm before an order can be reviewed.
 */
package songfu.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Backend replacement for the app's LiveService API (com.obmetia.songfu.LiveService), for tests and local runs.
 * JDK HttpServer + Gson; in-memory state for one run, seeded from stubs/server/seed.json (or -Dsongfu.seed=path);
 * the seed's pictures (img/...) are plain solid placeholders served from stubs/server/img, its videos (video/...) empty MP4s from stubs/server/video.
 * Every reply is the envelope {"code","message","data"}: "1" = ok, "0" = error shown to the user,
 * "401" = not logged in / unknown token (the app's R.string.authentication_failure); unknown api = HTTP 404.
 * Authorization header: "Bearer <access_token>" (a bare token works too). JSON keys = the app's bean field names.
 * Tests: FakeServer s = FakeServer.start(0); s.baseUrl(); s.smsCode(mobile); s.lastCity(path); s.ship(orderId); s.issueBill(orderId);
 * s.approve(mobile); s.application(mobile, "shop/apply"); s.stop().
 * Alone: java songfu.server.FakeServer [port, default 8360] (binds 127.0.0.1).
 */
public class FakeServer {

    /**
     * Envelope code for a missing or unknown token. Req.user() raises it, and so does an upload
     * whose token was never issued.
     */
    public static final String NOT_LOGIN = "401";
    /**
     * With HTML escaping off, characters such as = & < > stay as they are in replies, so the
     * payment parameter strings, which are full of = and &, reach the app unchanged.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final JsonObject seed;
    private final Random random = new Random();
    /**
     * One pending code per mobile: a new send replaces it, and an accepted check removes it, so
     * each code works only once.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> registerKeys = new HashMap<>(); // key -> mobile
    private final Map<String, String> forgotKeys = new HashMap<>();   // key -> mobile
    private final Map<String, User> users = new LinkedHashMap<>();   // mobile -> user
    /**
     * A user may hold several tokens at once, one per login. Only logout, which removes its own
     * token, and reset, which removes all of the user's tokens, take them away.
     */
    private final Map<String, User> tokens = new HashMap<>();        // access_token -> user
    /**
     * Filled only by auth/register when it is sent type and id. oauth/login looks here and fails
     * with code "2" when the pair is missing.
     */
    private final Map<String, User> oauth = new HashMap<>();         // "type:id" (wechat openid / alipay user_id) -> user
    /**
     * Tokens from common/get_kodo_token. Nothing removes them, so one token serves any number of
     * uploads.
     */
    private final Set<String> uploadTokens = new LinkedHashSet<>();
    /**
     * Upload key -> bytes, served at GET upload/<key>. issueBill also stores invoice files here
     * under invoice_<bill id>.pdf.
     */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /**
     * Appended in submit order. The list handlers walk it backwards to get newest first.
     */
    private final List<Order> orders = new ArrayList<>();
    /**
     * The seed's own goods objects, not copies. orderPay raises their sales in place, so recommend
     * and search see the new counts.
     */
    private final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    /**
     * Each seeded price entry's id acts as a sku id. Cart, confirm and submit reach the goods
     * through this map.
     */
    private final Map<Integer, JsonObject[]> skus = new HashMap<>();  // price id -> {goods, price}
    private final Map<Integer, JsonObject> shops = new LinkedHashMap<>();
    /**
     * Only third-level category ids are keys. Every goods' category_id must be one of them,
     * because inCategory, categories and shopDetail loop over the path that catPath.get returns.
     */
    private final Map<Integer, int[]> catPath = new HashMap<>();      // leaf category -> its 3 levels
    /**
     * A copy of the seed's goods reviews; goods/comment appends to it.
     */
    private final JsonArray comments;
    private final Map<String, String> lastCityByPath = new HashMap<>();
    /**
     * Set by start right after the constructor returns. The img/ and video/ routes resolve files
     * against it.
     */
    private File dir; // the seed's folder: its img/ and video/
    private final List<Topic> topics = new ArrayList<>(); // newest first
    /**
     * One counter for every id the server makes: users, messages, addresses, orders, bills, cards
     * and topics. It is pre-incremented, so the first id made is 1001.
     */
    private int nextId = 1000;

    /**
     * Kept in users under its mobile and reached by reference from tokens and oauth, so a change
     * made through any of these maps shows in all of them.
     */
    static class User {
        int id, score, grade; // grade: 0 none, 1 silver, 2 gold, 3 diamond (the app's numbering)
        /**
         * money is a plain decimal string, changed only through money(). That method keeps two
         * decimals and refuses to go below zero.
         */
        String mobile, password, name, avatar = "", money = "0.00", imToken, inviteCode, gradeExpire = "";
        Map<Integer, Integer> cart = new LinkedHashMap<>(); // sku (price) id -> num
        Set<Integer> collects = new LinkedHashSet<>();
        Set<Integer> follows = new LinkedHashSet<>(); // followed shop ids
        List<JsonObject> addresses = new ArrayList<>();
        List<JsonObject> messages = new ArrayList<>();
        List<JsonObject> moneyLogs = new ArrayList<>(), scoreLogs = new ArrayList<>(), priceLogs = new ArrayList<>(), cashes = new ArrayList<>(), cards = new ArrayList<>();
        List<JsonObject> bills = new ArrayList<>(); // InvoiceListBean rows + id, order_id ("id,id") and the invoice form; newest first
        int shopStatus = -1, agent = -1; // -1 never applied, 0 under review, 1 approved (the app's 审核中 / 已开店 / 是代理)
        String agentCode = "";
        Map<String, Map<String, String>> applications = new HashMap<>(); // "shop/apply" / "agent/apply" -> the form sent
        /**
         * Newest first: shopApply puts an applicant at the front of the inviter's team or
         * agentTeam.
         */
        List<User> team = new ArrayList<>(), agentTeam = new ArrayList<>(); // who applied with my invite / agent code
    }

    /**
     * A seed topic takes its author name from the seed. A user topic looks its author up through
     * userId each time it is shown.
     */
    static class Topic {
        int id, userId; // userId 0: seed topic by the platform (author)
        String title, content, author, created;
        JsonArray slides = new JsonArray();
        Set<Integer> praisers = new LinkedHashSet<>();
        List<JsonObject> comments = new ArrayList<>();
    }

    /**
     * Status moves: submit gives 0, balance pay 0->1, ship 1->2, confirm 2->3, reviewing every
     * goods 3->4, and cancel 0->-1. Only a cancelled order can be deleted, and deleting just sets
     * the flag.
     */
    static class Order {
        int id, userId, shopId, status; // -1 cancelled, 0 unpaid, 1 paid, 2 shipped, 3 received, 4 commented
        String tradeNo, amount, vipDeduct, scoreDeduct, payType = "", remark, created; // amount: to pay, both deductions taken off
        JsonObject address, logistics; // logistics: null until shipped
        JsonArray lines; // GoodsBean items
        Set<Integer> reviewed = new LinkedHashSet<>(); // goods ids already reviewed
        boolean deleted;
        boolean billed; // in a bill (user/bill/submit)
    }

    /** Thrown by handlers: becomes an envelope with this code and message. */
    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static ApiError fail(String msg) {
        return new ApiError("0", msg);
    }

    /** Parsed request: form/query/multipart fields in p, file parts in files. */
    class Req {
        String method, path, auth, city, lon, lat; // lon, lat: the Longitude / Latitude headers
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();

        /**
         * An empty value counts as missing, so a field sent as "" acts as not sent for need() and
         * for every default.
         */
        String s(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        /**
         * A value that is not a number throws NumberFormatException, which exchange answers as "0"
         * bad request. For example, page=abc fails, while page= with nothing after it gives def.
         */
        int i(String k, int def) {
            String v = s(k);
            return v == null ? def : Integer.parseInt(v.trim());
        }

        User user() {
            User u = userOrNull();
            if (u == null) throw new ApiError(NOT_LOGIN, "请先登录");
            return u;
        }

        /**
         * Used where a guest may browse: without a token, the collect, follow and praise flags
         * come out false.
         */
        User userOrNull() {
            return auth == null ? null : tokens.get(auth);
        }
    }

    private FakeServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            goods.put(id(g), g);
            for (JsonElement p : g.getAsJsonArray("prices")) skus.put(id(p), new JsonObject[]{g, p.getAsJsonObject()});
        }
        for (JsonElement e : seed.getAsJsonArray("shops")) shops.put(id(e), e.getAsJsonObject());
        for (JsonElement a : seed.getAsJsonArray("categories"))
            for (JsonElement b : a.getAsJsonObject().getAsJsonArray("children"))
                for (JsonElement c : b.getAsJsonObject().getAsJsonArray("children")) catPath.put(id(c), new int[]{id(a), id(b), id(c)});
        // goods/comment appends to this copy, so the parsed seed array stays as it was read.
        comments = seed.getAsJsonArray("comments").deepCopy();
        for (JsonElement e : seed.getAsJsonArray("topics")) {
            Topic t = new Topic();
            JsonObject o = e.getAsJsonObject();
            t.id = id(o);
            t.title = str(o, "title");
            t.content = str(o, "content");
            t.author = str(o, "user");
            t.created = str(o, "created_at");
            t.slides = o.getAsJsonArray("slides").deepCopy();
            topics.add(t);
        }
        // Backlog 0 leaves the queue length to the system default.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    // ------------------------------------------------------------------ test-facing API

    public static FakeServer start(int port) throws IOException {
        // Seed path: the songfu.seed system property first, then stubs/server/seed.json when run
        // from the project root, and otherwise seed.json in the working folder.
        String path = System.getProperty("songfu.seed");
        if (path == null) path = new File("stubs/server/seed.json").exists() ? "stubs/server/seed.json" : "seed.json";
        return start(port, path);
    }

    public static FakeServer start(int port, String seedPath) throws IOException {
        String json = new String(Files.readAllBytes(new File(seedPath).toPath()), StandardCharsets.UTF_8);
        FakeServer server = new FakeServer(port, JsonParser.parseString(json).getAsJsonObject());
        server.dir = new File(seedPath).getAbsoluteFile().getParentFile();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Latest unused SMS code the server made for this phone, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** City header of the last request to this api path (e.g. "index"). */
    public synchronized String lastCity(String path) {
        return lastCityByPath.get(path);
    }

    /** The platform approves the user's pending shop and agent applications (0 -> 1); an agent gets an agent code. */
    public synchronized void approve(String mobile) {
        User u = users.get(mobile);
        if (u.shopStatus == 0) u.shopStatus = 1;
        if (u.agent == 0) {
            u.agent = 1;
            u.agentCode = "A" + u.inviteCode;
        }
    }

    /** The form the user sent to "shop/apply" or "agent/apply" (null if none). */
    public synchronized Map<String, String> application(String mobile, String path) {
        return users.get(mobile).applications.get(path);
    }

    /** The bill holding this order is issued (0 -> 1): its invoice file, a small PDF, is served at GET upload/invoice_<bill id>.pdf. */
    public synchronized void issueBill(int orderId) {
        // Takes the first pending bill, with users in registration order, whose comma list of
        // order ids holds this id. Both sides are wrapped in commas so that order 12 does not
        // match the list "112,5". The file is keyed by bill id, and the bill's file field gets its
        // absolute URL.
        for (User u : users.values())
            for (JsonObject b : u.bills) {
                if (num(b, "status") != 0 || !("," + str(b, "order_id") + ",").contains("," + orderId + ",")) continue;
                String key = "invoice_" + num(b, "id") + ".pdf";
                uploads.put(key, ("%PDF-1.4\n% songfu invoice " + str(b, "amount") + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8));
                b.addProperty("status", 1);
                b.addProperty("status_str", "已开票");
                b.addProperty("file", url("upload/" + key));
                return;
            }
        throw new IllegalStateException("no pending bill for order " + orderId);
    }

    /** The shop ships a paid order (1 -> 2) with a carrier, tracking number and first trace. */
    public synchronized void ship(int orderId) {
        for (Order o : orders) {
            if (o.id != orderId || o.status != 1) continue;
            JsonArray trace = new JsonArray();
            trace.add(obj("date", now(), "remark", "商家已发货，快件已揽收"));
            o.logistics = obj("company", "顺丰速运", "no", "SF" + o.tradeNo, "list", trace);
            o.status = 2;
            return;
        }
        throw new IllegalStateException("no paid order " + orderId);
    }

    /**
     * main returns at once; the server goes on serving until the process ends.
     */
    public static void main(String[] args) throws IOException {
        FakeServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8360);
        System.out.println("FakeServer listening on " + s.baseUrl());
    }

    // ------------------------------------------------------------------ http plumbing

    private void exchange(HttpExchange ex) throws IOException {
        Req r = parse(ex);
        int status = 200;
        byte[] out;
        // Seed media is read from the seed's folder. The content type is fixed by folder, whatever
        // the file holds.
        if ((r.path.startsWith("img/") || r.path.startsWith("video/")) && "GET".equals(r.method)) { // the seed's pictures and videos: stubs/server/img, stubs/server/video
            File f = new File(dir, r.path);
            out = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
            // The status comes from the byte count, so a missing file and an existing empty one
            // both answer 404 with no body.
            status = out.length == 0 ? 404 : 200;
            ex.getResponseHeaders().set("Content-Type", r.path.startsWith("img/") ? "image/png" : "video/mp4");
        } else if (r.path.startsWith("upload/") && "GET".equals(r.method)) {
            // Strips the "upload/" prefix to get the key, e.g. upload/ab12 -> ab12.
            out = uploads.get(r.path.substring(7));
            if (out == null) out = new byte[0];
            status = out.length == 0 ? 404 : 200;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else if ("GET".equals(r.method) && seed.getAsJsonObject("web").has(r.path)) { // the merchant web pages WebviewActivity opens
            out = str(seed.getAsJsonObject("web"), r.path).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            String code = "1", msg = "ok";
            JsonElement data;
            try {
                synchronized (this) {
                    // Records the City header per path before handling, so lastCity also reflects
                    // requests that then fail.
                    lastCityByPath.put(r.path, r.city);
                    data = handle(r);
                }
                // handle gives null only for an unknown route. That case answers HTTP 404 while
                // still sending the envelope.
                if (data == null) {
                    status = 404;
                    code = "0";
                    msg = "no such api: " + r.method + " " + r.path;
                }
            } catch (ApiError e) {
                code = e.code;
                msg = e.getMessage();
                data = null;
            } catch (RuntimeException e) {
                code = "0";
                msg = "bad request: " + e;
                data = null;
            }
            // obj deep-copies data, so the reply shares no objects with the stored state.
            out = GSON.toJson(obj("code", code, "message", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        // HttpExchange takes -1 as "no body"; 0 would mean a chunked body of unknown length.
        // Writing the empty array afterwards sends nothing.
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        // Leading slashes are stripped so routes match without them: "/user/orders" ->
        // "user/orders". The query is not part of getPath.
        r.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && !auth.trim().isEmpty()) {
            // The token is the last word of the header, so "Bearer abc" and a bare "abc" both give
            // abc.
            String[] parts = auth.trim().split("\\s+");
            r.auth = parts[parts.length - 1];
        }
        String city = ex.getRequestHeaders().getFirst("City"); // raw bytes may be UTF-8 or %-encoded
        // HttpServer hands header values over as ISO-8859-1 characters. Re-reading those bytes as
        // UTF-8 recovers a city name sent as raw UTF-8, and a value holding % is then URL-decoded,
        // so raw and percent-encoded headers end as the same text.
        if (city != null) city = new String(city.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        r.city = city != null && city.contains("%") ? URLDecoder.decode(city, "UTF-8") : city;
        r.lon = ex.getRequestHeaders().getFirst("Longitude");
        r.lat = ex.getRequestHeaders().getFirst("Latitude");
        // The query is parsed first and the body second, so a body field overrides a query field
        // of the same name.
        form(ex.getRequestURI().getRawQuery(), r.p);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        // The regex pulls the boundary out of the content type, quoted or not:
        // "multipart/form-data; boundary=abc" gives abc.
        if (ct != null && ct.startsWith("multipart/")) multipart(bo.toByteArray(), ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        else form(new String(bo.toByteArray(), StandardCharsets.UTF_8), r.p);
        return r;
    }

    /**
     * A repeated key keeps its last value. A pair without = gets "", which s() treats as missing.
     * URLDecoder also turns + into a space.
     */
    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq < 0) into.put(URLDecoder.decode(kv, "UTF-8"), "");
            else into.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: plain fields go to r.p, parts with a filename to r.files by field name. */
    private static void multipart(byte[] body, String boundary, Req r) {
        // ISO-8859-1 maps each byte to one char and back, so file bytes survive the string split
        // unchanged. The empty piece before the first boundary and the closing "--" piece have no
        // blank line and are skipped.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), value = part.substring(head + 4);
            // Drops the CRLF that precedes the next boundary, so a value or file does not end with
            // it.
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            // The character before "name" must be ; or a space, so the pattern matches name="..."
            // and never the tail of filename="...".
            String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            // Parts with a filename are kept as raw bytes by field name, and a second file under
            // the same field replaces the first. Text parts are decoded as UTF-8.
            if (headers.contains("filename=")) r.files.put(name, bytes);
            else r.p.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ routing

    /** Returns the reply data, or null for an unknown api. */
    private JsonElement handle(Req r) {
        String path = r.path;
        // Paths carrying an id are matched by prefix before the switch: user/address/<id>,
        // plate/<id> and DELETE user/card_bag/<id>. A tail that is not a number throws and is
        // answered as a bad request.
        if (path.startsWith("user/address/")) return addressById(r, Integer.parseInt(path.substring(13)));
        if (path.startsWith("plate/")) return plate(r, Integer.parseInt(path.substring(6)));
        if (path.startsWith("user/card_bag/") && "DELETE".equals(r.method)) return cardDelete(r.user(), Integer.parseInt(path.substring(14)));
        switch (path) {
            // accounts
            case "common/sms/send": return smsSend(r);
            case "auth/register": return register(r);
            case "auth/set_password": return setPassword(r);
            case "auth/sms_login": return smsLogin(r);
            case "auth/login": return login(r);
            case "auth/forgot": return forgot(r);
            case "auth/reset": return reset(r);
            case "oauth/login": return oauthLogin(r);
            // The auth string carries a new random target id on each call, and its sign field is
            // the literal "unsigned".
            case "oauth/alipay/get_auth_info_str": return obj("auth_info_str", "apiname=com.alipay.account.auth&app_id=2021000000000000"
                    + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000000"
                    + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + uuid().replace("-", "") + "&sign=unsigned");
            case "user/change/password": return changePassword(r);
            // r.user() runs first so that a missing or unknown token answers 401 instead of a
            // quiet success.
            case "user/logout": r.user(); tokens.remove(r.auth); return empty();
            case "user/change/name": r.user().name = need(r, "name", "请输入昵称"); return empty();
            case "user/change/mobile": return changeMobile(r);
            case "user/change/avatar": return changeAvatar(r);
            // common
            case "common/configs": return configs();
            case "common/banners": return banners(r.s("type"), r.s("position"));
            case "common/cities": return items(seed.getAsJsonArray("cities"));
            case "common/categories": return categories(r);
            case "common/brands": return brands(r);
            case "common/page": return page(r);
            case "common/banks": return items(seed.getAsJsonArray("banks"));
            case "common/vip_explain": return vipExplain();
            case "common/get_kodo_token": return kodoToken(r);
            case "upload": return upload(r);
            // browsing
            case "index": return index(r);
            case "recommend": return recommend(r);
            case "goods/search": return search(r);
            case "goods": return goodsDetail(r);
            case "goods/comments": return goodsComments(r);
            case "goods/comment": return goodsComment(r);
            case "shops": return shopList(r);
            case "shop": return shopDetail(r);
            // follows is a set, so following twice changes nothing, and unfollowing a shop that is
            // not followed still succeeds. shop(r) still requires the shop to exist.
            case "shop/follow": r.user().follows.add(id(shop(r))); return empty();
            case "user/follow/remove": r.user().follows.remove(id(shop(r))); return empty();
            case "user/follows": return follows(r);
            case "user/collects": return collects(r.user());
            case "purchase": return purchase(r);
            case "purchase/categories": return items(prune(seed.getAsJsonArray("categories"), purchaseCategories(false)));
            // user
            case "user": return userInfo(r.user());
            case "user/message/num": return obj("num", String.valueOf(unread(r.user())));
            case "user/message/home": return messageHome(r.user());
            case "user/messages": return items(toArray(pageOf(messageRows(r.user().messages), r)));
            case "user/message": return messageRead(r);
            case "goods/collect": r.user().collects.add(id(goodsOf(r.i("id", -1)))); return empty();
            // Integer.valueOf gives the boxed id that the set holds. An id that is not a number
            // throws after the earlier ids are already removed.
            case "user/collect/remove": // one id or "id,id,..." (CollectActivity's batch delete)
                for (String id : need(r, "id", "请选择商品").split(",")) r.user().collects.remove(Integer.valueOf(id.trim()));
                return empty();
            case "user/shop_cart": return cart(r.user());
            case "user/shop_cart/add": return cartAdd(r);
            case "user/shop_cart/set_num": return cartSetNum(r);
            case "user/shop_cart/remove": return cartRemove(r);
            // GET lists the user's addresses; any other method adds a new one.
            case "user/address": return "GET".equals(r.method) ? items(toArray(r.user().addresses)) : addressSave(r, r.user(), null);
            // orders
            case "order/confirm": return orderConfirm(r);
            case "order/submit": return orderSubmit(r);
            case "order/pay": return orderPay(r);
            case "user/orders": return orderList(r);
            case "user/order": return orderDetail(order(r));
            case "user/order/cancel": return orderCancel(r);
            // Confirming receipt moves a shipped order (2) to received (3).
            case "user/order/confirm": return orderMove(r, 2, 3, "该订单不能确认收货");
            case "user/order/delete": return orderDelete(r);
            // wallet, card bag, points, VIP
            case "user/money/logs": return items(toArray(pageOf(r.user().moneyLogs, r)));
            case "user/money/get_cash": return obj("money", r.user().money);
            case "user/money/cash": return cash(r);
            case "user/money/cashes": return items(toArray(pageOf(r.user().cashes, r)));
            case "user/money/recharge": return recharge(r);
            case "user/score_logs": return items(toArray(pageOf(r.user().scoreLogs, r)));
            case "user/price_logs": return items(toArray(pageOf(r.user().priceLogs, r)));
            case "user/buy_vip": return buyVip(r);
            case "user/card_bag": return "GET".equals(r.method) ? cards(r) : cardAdd(r);
            case "user/bill/orders": return billOrders(r);
            case "user/bill/submit": return billSubmit(r);
            case "user/bills": return items(toArray(pageOf(r.user().bills, r)));
            // community (topics)
            case "topics": return topics(r);
            case "topic": return topicRow(topic(r), r.userOrNull());
            case "topic/comments": return topicComments(r);
            case "topic/comment": return topicComment(r);
            // praisers is a set, so a second praise by the same user is refused; unpraising
            // without an earlier praise is refused too.
            case "topic/praise": if (!topic(r).praisers.add(r.user().id)) throw fail("已点赞"); return empty();
            case "topic/unpraise": if (!topic(r).praisers.remove(r.user().id)) throw fail("尚未点赞"); return empty();
            case "topic/new": return topicSave(r, new Topic());
            case "user/topic/update": return topicSave(r, myTopic(r));
            case "user/topic/delete": topics.remove(myTopic(r)); return empty();
            // The filter calls r.user() only when there are topics, so this first call makes a
            // guest get 401 even when the list would be empty.
            case "user/topics": r.user(); return topicList(r, t -> t.userId == r.user().id, false);
            case "user/topic/praises": r.user(); return topicList(r, t -> t.praisers.contains(r.user().id), false);
            // merchant and agent applications, teams
            case "common/product_categories": return productCategories();
            case "shop/apply": return shopApply(r);
            case "agent/apply": return agentApply(r);
            case "user/team": return members(r.user().team, r);
            case "agent/team": return members(r.user().agentTeam, r);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ accounts

    private JsonElement smsSend(Req r) {
        // Registration is refused only for a mobile that already has a password, so an account
        // made by a third-party binding can still register. Other event values, or none, get a
        // code without checks.
        String mobile = mobile(r), event = r.s("event");
        if ("register".equals(event) && users.containsKey(mobile) && users.get(mobile).password != null) throw fail("该手机号已注册");
        if ("forgot".equals(event) && !users.containsKey(mobile)) throw fail("该手机号未注册");
        // Six digits with leading zeros, e.g. 42 -> "000042". The code is printed to standard
        // output and kept for smsCode.
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[FakeServer] SMS code for " + mobile + " (" + event + "): " + code);
        return empty();
    }

    /**
     * The code is bound to the mobile, not to the event, so a code sent for login also passes
     * register. A wrong code leaves the pending one in place.
     */
    private void checkCode(String mobile, Req r) {
        if (!need(r, "code", "请输入验证码").equals(smsCodes.get(mobile))) throw fail("验证码错误");
        smsCodes.remove(mobile);
    }

    private JsonElement register(Req r) {
        String mobile = mobile(r);
        checkCode(mobile, r);
        // Binding mode: once the code passes, the third-party pair maps to the existing user or a
        // new one, and the client then calls oauth/login. The returned key is not stored in
        // registerKeys, so it does not open set_password.
        if (r.s("type") != null && r.s("id") != null) { // 第三方账号绑定手机号（ForgetActivity 绑定模式），之后 oauth/login
            oauth.put(r.s("type") + ":" + r.s("id"), users.containsKey(mobile) ? users.get(mobile) : newUser(mobile));
            return obj("register_key", uuid());
        }
        if (users.containsKey(mobile) && users.get(mobile).password != null) throw fail("该手机号已注册");
        String key = uuid();
        registerKeys.put(key, mobile);
        return obj("register_key", key);
    }

    private JsonElement setPassword(Req r) {
        String mobile = mobile(r);
        // The key must map to this very mobile. The password is checked before the key entry is
        // removed, so a password that is too short can be retried with the same key.
        if (!mobile.equals(registerKeys.get(need(r, "register_key", "注册信息已失效")))) throw fail("注册信息已失效");
        String password = password(r, "password");
        registerKeys.values().remove(mobile);
        // A user made earlier by a binding only gets a password here; otherwise the account, with
        // its welcome gift, is created now. The reply logs the user in.
        User u = users.containsKey(mobile) ? users.get(mobile) : newUser(mobile);
        u.password = password;
        return token(u);
    }

    private JsonElement smsLogin(Req r) {
        String mobile = mobile(r);
        // The code is used up before the existence check, so an unregistered mobile loses its
        // code.
        checkCode(mobile, r);
        if (!users.containsKey(mobile)) throw fail("该手机号未注册");
        return token(users.get(mobile));
    }

    private JsonElement login(Req r) {
        User u = users.get(mobile(r));
        if (u == null) throw fail("该手机号未注册");
        if (u.password == null || !u.password.equals(r.s("password"))) throw fail("账号或密码错误");
        return token(u);
    }

    private JsonElement oauthLogin(Req r) {
        User u = oauth.get(need(r, "type", "缺少登录方式") + ":" + need(r, "id", "授权失败"));
        if (u == null) throw new ApiError("2", "请先绑定手机号"); // R.string.thirdLoginNotBinding
        return token(u);
    }

    private JsonElement forgot(Req r) {
        String mobile = mobile(r);
        // Existence is checked before the code, so an unknown mobile keeps its pending code.
        if (!users.containsKey(mobile)) throw fail("该手机号未注册");
        checkCode(mobile, r);
        String key = uuid();
        forgotKeys.put(key, mobile);
        return obj("forgot_key", key);
    }

    private JsonElement reset(Req r) {
        String mobile = mobile(r);
        // remove makes the key single-use. It is spent even when the new password then fails the
        // length check.
        if (!mobile.equals(forgotKeys.remove(need(r, "forgot_key", "重置信息已失效")))) throw fail("重置信息已失效");
        User u = users.get(mobile);
        u.password = password(r, "password");
        tokens.values().removeIf(x -> x == u); // old sessions end
        return token(u);
    }

    private JsonElement changePassword(Req r) {
        User u = r.user();
        // Existing tokens stay valid after a password change, unlike after reset.
        if (u.password == null || !u.password.equals(r.s("old_password"))) throw fail("原密码错误");
        u.password = password(r, "new_password");
        return empty();
    }

    private JsonElement changeMobile(Req r) {
        User u = r.user();
        String mobile = mobile(r);
        // The new mobile must be free and must pass its own code. The user object moves to the new
        // key in users, and tokens and third-party links still reach it because they hold the
        // object.
        if (users.containsKey(mobile)) throw fail("该手机号已被使用");
        checkCode(mobile, r);
        users.remove(u.mobile);
        u.mobile = mobile;
        users.put(mobile, u);
        return empty();
    }

    /** avatar: the key of a file already sent to upload (PersonSettingActivity, via Qiniu). */
    private JsonElement changeAvatar(Req r) {
        User u = r.user();
        String key = r.s("avatar");
        if (key == null || !uploads.containsKey(key)) throw fail("请选择图片");
        // Stored as a relative upload path; userInfo and the other replies pass it through url().
        u.avatar = "upload/" + key;
        return empty();
    }

    private User newUser(String mobile) {
        User u = new User();
        u.id = ++nextId;
        u.mobile = mobile;
        // The name is built from the mobile's last four digits, e.g. 13800001234 -> "用户1234".
        u.name = "用户" + mobile.substring(mobile.length() - 4);
        u.imToken = uuid();
        // 100000 + id written in base 36 in upper case: id 1001 gives 101001 = 2·36³ + 5·36² +
        // 33·36 + 21 -> "25XL".
        u.inviteCode = Integer.toString(100000 + u.id, 36).toUpperCase();
        // The gift money and score come from the seed's new_user block and are logged like any
        // other movement. The welcome message takes the next id, so the first user gets 1001 and
        // its message 1002.
        JsonObject gift = seed.getAsJsonObject("new_user"); // 新人礼：初始余额与积分
        money(u, new BigDecimal(str(gift, "money")), "新人注册礼");
        score(u, gift.get("score").getAsInt(), "新人注册礼");
        users.put(mobile, u);
        addMessage(u, "欢迎注册松福，您的账号 " + mobile + " 已开通。");
        return u;
    }

    private JsonElement token(User u) {
        String t = uuid();
        tokens.put(t, u);
        return obj("access_token", t, "token_type", "Bearer");
    }

    private static String mobile(Req r) {
        String m = need(r, "mobile", "请输入手机号");
        // Eleven digits starting with 1: 13800001234 passes, while 23800001234 and 1380000123
        // fail.
        if (!m.matches("1\\d{10}")) throw fail("手机号格式不正确");
        return m;
    }

    private static String password(Req r, String field) {
        String p = need(r, field, "请输入密码");
        if (p.length() < 6) throw fail("密码至少6位");
        return p;
    }

    private static String need(Req r, String field, String msg) {
        if (r.s(field) == null) throw fail(msg);
        return r.s(field);
    }

    // ------------------------------------------------------------------ common

    private JsonElement configs() {
        // The seed's configs are copied, so the added prices do not change the seed. A grade
        // outside 1..3 adds nothing.
        JsonObject o = seed.getAsJsonObject("configs").deepCopy();
        String[] names = {null, "user_grade_two_price", "user_grade_three_price", "user_grade_four_price"}; // the backend counts "none" as grade one
        for (JsonElement e : seed.getAsJsonArray("vip_levels")) {
            int g = e.getAsJsonObject().get("grade").getAsInt();
            if (g >= 1 && g <= 3) o.add(names[g], e.getAsJsonObject().get("price"));
        }
        return o;
    }

    private JsonObject banners(String type, String position) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            // A null type or position matches any value. Both are compared as strings, and each
            // image becomes an absolute URL.
            if ((type == null || type.equals(str(b, "type"))) && (position == null || position.equals(str(b, "position"))))
                out.add(obj("type", b.get("type"), "shop_id", b.get("shop_id"), "image", url(str(b, "image"))));
        }
        return items(out);
    }

    /** Category tree (ClassifyBean); with shop_id only the branches holding that shop's goods. */
    private JsonElement categories(Req r) {
        // With shop_id, the three category levels of each of that shop's goods are kept; a shop
        // with no goods gives an empty tree.
        int shopId = r.i("shop_id", -1);
        Set<Integer> used = new LinkedHashSet<>();
        for (JsonObject g : goods.values())
            if (num(g, "shop_id") == shopId) for (int c : catPath.get(num(g, "category_id"))) used.add(c);
        if (shopId == -1) for (int[] p : catPath.values()) for (int c : p) used.add(c); // whole tree
        return items(prune(seed.getAsJsonArray("categories"), used));
    }

    /**
     * A node stays only if its id is in keep; its children are then pruned the same way. A parent
     * missing from keep drops its whole subtree even when a child is listed. The work is done on
     * copies, so the seed tree is unchanged.
     */
    private JsonArray prune(JsonArray cats, Set<Integer> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : cats) {
            if (!keep.contains(id(e))) continue;
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (c.has("children")) c.add("children", prune(c.getAsJsonArray("children"), keep));
            if (c.has("image")) c.addProperty("image", url(str(c, "image")));
            out.add(c);
        }
        return out;
    }

    private JsonElement brands(Req r) {
        // With no category_id, inCategory matches every goods, so every brand used by any goods
        // comes back, in seed order.
        int cat = r.i("category_id", -1);
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject g : goods.values()) if (inCategory(g, cat)) ids.add(num(g, "brand_id"));
        JsonArray out = new JsonArray();
        for (JsonElement b : seed.getAsJsonArray("brands")) if (ids.contains(id(b))) out.add(b);
        return items(out);
    }

    private JsonElement page(Req r) {
        JsonElement c = seed.getAsJsonObject("pages").get(need(r, "name", "缺少页面名称"));
        if (c == null) throw fail("页面不存在");
        return obj("content", c);
    }

    private JsonElement vipExplain() {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("vip_levels")) if (num(e.getAsJsonObject(), "grade") > 0) out.add(pick(e.getAsJsonObject(), "content")); // paid grades, banner order
        return items(out);
    }

    /**
     * The token is the user id plus a random string. upload then accepts files with it alone,
     * without an Authorization header.
     */
    private JsonElement kodoToken(Req r) {
        String t = r.user().id + ":" + uuid();
        uploadTokens.add(t);
        return obj("token", t);
    }

    /** Stand-in for the Qiniu form upload (fields key, token, file); the file is then served at GET upload/<key>. */
    private JsonElement upload(Req r) {
        if (!uploadTokens.contains(r.s("token"))) throw new ApiError(NOT_LOGIN, "上传凭证无效");
        byte[] file = r.files.get("file");
        if (file == null) throw fail("缺少文件");
        // Without a key field the file gets a random key. A key that is already in use is
        // overwritten.
        String key = r.s("key") != null ? r.s("key") : uuid();
        uploads.put(key, file);
        return obj("key", key, "url", url("upload/" + key));
    }

    // ------------------------------------------------------------------ browsing

    private JsonElement index(Req r) {
        // The home page: banners of type 1 at position 1, the seeded videos, the shops in the City
        // header's city, hot goods, notices, and plates.
        JsonObject idx = seed.getAsJsonObject("index");
        JsonObject o = obj("banners", banners("1", "1").get("items"));
        JsonArray videos = new JsonArray(), shopArr = new JsonArray(), hot = new JsonArray(), msgs = new JsonArray(), plates = new JsonArray();
        for (JsonElement e : idx.getAsJsonArray("videos"))
            videos.add(obj("cover", url(str(e.getAsJsonObject(), "cover")), "video", url(str(e.getAsJsonObject(), "video"))));
        for (JsonObject s : shopsInCity(r.city)) shopArr.add(obj("id", s.get("id"), "name", s.get("name"), "logo", url(str(s, "logo"))));
        for (JsonObject g : goods.values()) if (num(g, "is_hot") == 1) hot.add(hotGoods(g));
        for (JsonElement e : seed.getAsJsonArray("notices")) { // the bulletin: platform notices, read through user/message
            JsonObject t = e.getAsJsonObject();
            // Keeps the date part of "yyyy-MM-dd HH:mm:ss", so every seeded notice needs a
            // created_at of at least ten characters.
            msgs.add(obj("id", t.get("id"), "title", t.get("title"), "date", str(t, "created_at").substring(0, 10)));
        }
        for (JsonElement e : idx.getAsJsonArray("plates")) {
            JsonObject p = e.getAsJsonObject();
            BigDecimal min = null;
            int sales = 0;
            for (JsonElement gid : p.getAsJsonArray("goods")) {
                JsonObject g = goods.get(gid.getAsInt());
                // A plate shows the lowest of its goods' lowest prices and the sum of their sales.
                // Goods at 12.00 and 9.90 with 30 and 5 sales give 9.90 and 35; a plate with no
                // goods gives 0.00 and 0.
                min = min == null || new BigDecimal(price(g)).compareTo(min) < 0 ? new BigDecimal(price(g)) : min;
                sales += num(g, "sales");
            }
            plates.add(obj("id", p.get("id"), "title", p.get("title"), "image", url(str(p, "image")),
                    "price", min == null ? "0.00" : min.toPlainString(), "sales", sales));
        }
        o.add("videos", videos);
        o.add("shops", shopArr);
        o.add("hot_goods", hot);
        // The bulletin shows the first notice, or JSON null when there are none.
        o.add("message", msgs.size() > 0 ? msgs.get(0) : JsonNull.INSTANCE);
        o.add("messages", msgs);
        o.add("plates", plates);
        o.addProperty("recommend_image", url(str(idx, "recommend_image")));
        return o;
    }

    /** Shops of the given city (name, name without 市 as the app sends it, or code); all shops when the city is unknown. */
    private List<JsonObject> shopsInCity(String city) {
        String name = null;
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            // A header "X" matches a seeded city named "X", "X市", or one whose code is X. A known
            // city with no shops gives an empty list, not all shops.
            if (city != null && (city.equals(str(c, "name")) || (city + "市").equals(str(c, "name")) || city.equals(str(c, "code")))) name = str(c, "name");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : shops.values()) if (name == null || name.equals(str(s, "city"))) out.add(s);
        return out;
    }

    private JsonElement recommend(Req r) {
        List<JsonObject> list = new ArrayList<>(goods.values());
        // List.sort is stable, so goods with equal sales keep their seed order.
        list.sort((a, b) -> num(b, "sales") - num(a, "sales"));
        return showItems(list, r);
    }

    private JsonElement plate(Req r, int id) {
        for (JsonElement e : seed.getAsJsonObject("index").getAsJsonArray("plates")) {
            if (id(e) != id) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement gid : e.getAsJsonObject().getAsJsonArray("goods")) list.add(goods.get(gid.getAsInt()));
            return showItems(list, r);
        }
        throw fail("板块不存在");
    }

    /** GoodsListShowBean items. */
    private JsonElement showItems(List<JsonObject> list, Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject g : pageOf(list, r)) {
            JsonObject s = shops.get(num(g, "shop_id"));
            // buy_num is the goods' sales count, and shop carries only the id and an absolute logo
            // URL.
            out.add(obj("id", g.get("id"), "name", g.get("name"), "price", price(g), "buy_num", g.get("sales"),
                    "is_collect", collected(r, g), "images", urls(g.getAsJsonArray("images")), "videos", urls(g.getAsJsonArray("videos")),
                    "shop", obj("id", s.get("id"), "logo", url(str(s, "logo")))));
        }
        return items(out);
    }

    private boolean collected(Req r, JsonObject g) {
        return r.userOrNull() != null && r.userOrNull().collects.contains(id(g));
    }

    private JsonElement search(Req r) {
        // Filters in this order: keyword in the goods name or its brand name, category at any
        // level, brand, shop, shop grade (0 for all), hot flag, purchase flag compared as a
        // string, and position. Only the page is sent, but meta.total counts every match.
        String kw = r.s("keywords"), order = r.s("order"), pos = r.s("position");
        int cat = r.i("category_id", -1), brand = r.i("brand", -1), shopId = r.i("shop_id", -1), grade = r.i("shop_grade", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            JsonObject shop = shops.get(num(g, "shop_id"));
            if (kw != null && !str(g, "name").contains(kw) && !brandName(g).contains(kw)) continue;
            if (!inCategory(g, cat) || brand != -1 && num(g, "brand_id") != brand) continue;
            if (shopId != -1 && id(shop) != shopId || grade > 0 && num(shop, "grade") != grade) continue; // grade 0 = all levels
            if ("1".equals(r.s("is_hot")) && num(g, "is_hot") != 1) continue;
            if (r.s("is_purchase") != null && !r.s("is_purchase").equals(str(g, "is_purchase"))) continue;
            if (pos != null && !"0".equals(pos) && !g.getAsJsonArray("position").contains(new JsonPrimitive(pos))) continue; // "0" = any
            list.add(g);
        }
        if (order != null) { // price_asc|price_desc|sales_asc|sales_desc, otherwise newest first
            // An order value holding "price" sorts by lowest price, one holding "sale" by sales,
            // and anything else by id descending; "desc" reverses the result. So order=desc on its
            // own gives the lowest id first, and no order keeps seed order.
            Comparator<JsonObject> c = order.contains("price") ? Comparator.comparing(g -> new BigDecimal(price(g)))
                    : order.contains("sale") ? Comparator.comparing(g -> num(g, "sales")) : Comparator.comparing(g -> -id(g));
            list.sort(order.contains("desc") ? c.reversed() : c);
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : pageOf(list, r)) out.add(hotGoods(g));
        return obj("items", out, "meta", obj("total", String.valueOf(list.size())));
    }

    /** HotGoodsBean. */
    private JsonObject hotGoods(JsonObject g) {
        return obj("id", g.get("id"), "name", g.get("name"), "image", url(str(g, "image")), "price", price(g), "is_purchase", g.get("is_purchase"));
    }

    private JsonElement goodsDetail(Req r) {
        JsonObject g = goodsOf(r.i("id", -1)), s = shops.get(num(g, "shop_id"));
        // Starts from the list fields and adds the detail. Prices are copies with absolute image
        // URLs, so the seed keeps its relative paths.
        JsonObject o = hotGoods(g), shop = pick(s, "id", "name", "grade", "address", "lat", "lon", "accid");
        shop.addProperty("logo", url(str(s, "logo")));
        shop.addProperty("distance", distance(r, s));
        JsonArray prices = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("prices")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("image", url(str(p, "image")));
            prices.add(p);
        }
        o.addProperty("brand", brandName(g));
        o.add("buy_num", g.get("sales"));
        o.addProperty("is_collect", collected(r, g));
        o.add("images", urls(g.getAsJsonArray("images")));
        o.add("videos", urls(g.getAsJsonArray("videos")));
        o.add("detail", g.get("detail"));
        o.add("shop", shop);
        o.add("sku", obj("attrs", g.get("attrs"), "prices", prices));
        o.add("share_info", obj("title", g.get("name"), "url", url("goods/" + id(g)), "icon", url(str(g, "image"))));
        return o;
    }

    /** How far the shop is from the request's position, as the 距您 row shows it ("850m", "1.2km"); "" without a position or shop coordinates. */
    private static String distance(Req r, JsonObject shop) {
        // The Latitude and Longitude headers are parsed as doubles, so a header that is not a
        // number throws and is answered as a bad request.
        if (r.lat == null || r.lon == null || r.lat.isEmpty() || r.lon.isEmpty() || !shop.has("lat") || !shop.has("lon")) return "";
        double lat = Double.parseDouble(r.lat), lon = Double.parseDouble(r.lon), shopLat = shop.get("lat").getAsDouble();
        // A latitude or longitude of exactly 0 counts as no position.
        if (lat == 0 || lon == 0) return "";
        double a = Math.pow(Math.sin(Math.toRadians(shopLat - lat) / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(shopLat))
                * Math.pow(Math.sin(Math.toRadians(shop.get("lon").getAsDouble() - lon) / 2), 2);
        double m = 2 * 6371000 * Math.asin(Math.sqrt(a)); // haversine, in metres
        // Under 1000 m the distance shows as whole metres, above that as km with one decimal
        // rounded half up: 849.6 m -> "850m", 1234 m -> "1.2km".
        return m < 1000 ? Math.round(m) + "m" : BigDecimal.valueOf(m / 1000).setScale(1, RoundingMode.HALF_UP) + "km";
    }

    private JsonElement goodsComments(Req r) {
        int gid = id(goodsOf(r.i("id", -1)));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : comments) if (num(e.getAsJsonObject(), "goods_id") == gid) list.add(e.getAsJsonObject());
        // Reviews are appended as they come, so reversing gives newest first. meta.total is a
        // number here and a string in search.
        Collections.reverse(list);
        JsonArray out = new JsonArray();
        for (JsonObject c : pageOf(list, r)) {
            JsonObject o = pick(c, "content", "star", "created_at");
            o.add("user", obj("name", c.get("name"), "avatar", url(str(c, "avatar"))));
            o.add("slides", urls(c.getAsJsonArray("slides")));
            out.add(o);
        }
        return obj("items", out, "meta", obj("total", list.size()));
    }

    private JsonElement goodsComment(Req r) {
        User u = r.user();
        Order o = order(r.i("order_id", -1), u);
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : o.lines) ids.add(id(e));
        // Only a received order (status 3) that holds the goods may be reviewed, and each goods
        // only once per order.
        if (o.status != 3 || !ids.contains(r.i("goods_id", -1)) || o.reviewed.contains(r.i("goods_id", -1))) throw fail("该订单不能评价");
        JsonArray slides = new JsonArray();
        // Upload keys become upload/<key>, and full URLs are kept. The star defaults to 5, and the
        // user's avatar is stored relative and made absolute when listed.
        if (r.s("slides") != null) for (String s : r.s("slides").split(",")) slides.add(s.startsWith("http") ? s : "upload/" + s);
        comments.add(obj("goods_id", r.i("goods_id", -1), "name", u.name, "avatar", u.avatar, "content", need(r, "content", "请输入评价内容"),
                "star", r.i("goods_star", 5), "slides", slides, "created_at", now()));
        o.reviewed.add(r.i("goods_id", -1));
        // When the last goods of the order has been reviewed, the order moves to 4.
        if (o.reviewed.containsAll(ids)) o.status = 4; // every goods of the order reviewed
        return empty();
    }

    private JsonElement shopList(Req r) {
        String city = r.s("city"), kw = r.s("keywords");
        int grade = r.i("grade", -1);
        List<JsonObject> list = new ArrayList<>();
        // The city field of the form, not the header, filters through shopsInCity. A grade of 0 or
        // less matches every grade.
        for (JsonObject s : city == null ? shops.values() : shopsInCity(city))
            if ((grade <= 0 || num(s, "grade") == grade) && (kw == null || str(s, "name").contains(kw))) list.add(s);
        return shopRows(list, r);
    }

    /** ShopListBean: a page of {id,name,introduce,grade,logo} and meta.total. */
    private JsonElement shopRows(List<JsonObject> list, Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject s : pageOf(list, r)) {
            JsonObject o = pick(s, "id", "name", "introduce", "grade");
            o.addProperty("logo", url(str(s, "logo")));
            out.add(o);
        }
        return obj("items", out, "meta", obj("total", list.size()));
    }

    private JsonObject shop(Req r) {
        JsonObject s = shops.get(r.i("id", -1));
        if (s == null) throw fail("店铺不存在");
        return s;
    }

    /** ShopDetailBean; categories = the second-level category branches holding the shop's goods. */
    private JsonElement shopDetail(Req r) {
        JsonObject s = shop(r), o = pick(s, "name", "grade", "score", "introduce", "created_at");
        o.addProperty("logo", url(str(s, "logo")));
        o.addProperty("is_follow", r.userOrNull() != null && r.userOrNull().follows.contains(id(s)));
        o.add("user", pick(s, "accid"));
        JsonArray mobile = new JsonArray(), cats = new JsonArray();
        for (JsonElement b : banners(null, null).getAsJsonArray("items"))
            if (String.valueOf(id(s)).equals(str(b.getAsJsonObject(), "shop_id"))) mobile.add(b);
        // The shop's banners go under mobile as a list holding one array.
        o.add("banners", obj("mobile", Collections.singletonList(mobile)));
        Set<Integer> used = new LinkedHashSet<>();
        for (JsonObject g : goods.values()) if (num(g, "shop_id") == id(s)) for (int c : catPath.get(num(g, "category_id"))) used.add(c);
        // Prunes the tree to the shop's goods, then concatenates the second-level children of each
        // remaining top category.
        for (JsonElement top : prune(seed.getAsJsonArray("categories"), used)) cats.addAll(top.getAsJsonObject().getAsJsonArray("children"));
        o.add("categories", cats);
        return o;
    }

    /** Category ids of the purchase-zone (is_purchase) goods: all three levels, or the second level only. */
    private Set<Integer> purchaseCategories(boolean secondOnly) {
        Set<Integer> out = new LinkedHashSet<>();
        for (JsonObject g : goods.values())
            if (num(g, "is_purchase") == 1) for (int i = secondOnly ? 1 : 0; i < (secondOnly ? 2 : 3); i++) out.add(catPath.get(num(g, "category_id"))[i]);
        return out;
    }

    /** CompanyHomeBean: a page of purchase goods, their second-level categories and shops (no purchase banners are seeded). */
    private JsonElement purchase(Req r) {
        List<JsonObject> list = new ArrayList<>();
        Set<Integer> second = purchaseCategories(true), shopIds = new LinkedHashSet<>();
        for (JsonObject g : goods.values()) if (num(g, "is_purchase") == 1) { list.add(g); shopIds.add(num(g, "shop_id")); }
        JsonArray cats = new JsonArray(), shopArr = new JsonArray(), out = new JsonArray();
        for (JsonElement a : seed.getAsJsonArray("categories"))
            for (JsonElement b : a.getAsJsonObject().getAsJsonArray("children")) if (second.contains(id(b))) cats.add(pick(b.getAsJsonObject(), "id", "title"));
        for (int id : shopIds) shopArr.add(obj("id", id, "name", shops.get(id).get("name"), "logo", url(str(shops.get(id), "logo"))));
        for (JsonObject g : pageOf(list, r)) out.add(hotGoods(g));
        return obj("banners", new JsonArray(), "categories", cats, "shops", shopArr, "goods", out);
    }

    /** Followed shops, latest first. */
    private JsonElement follows(Req r) {
        List<JsonObject> list = new ArrayList<>();
        // Inserting each id at the front reverses follow order. The set keeps an id's first
        // position, so following again does not move a shop up.
        for (int id : r.user().follows) list.add(0, shops.get(id));
        return shopRows(list, r);
    }

    /** CollectBean: collected goods {goods{id,name,image,price}}, latest first. */
    private JsonElement collects(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : u.collects) {
            JsonObject g = goods.get(id);
            // Latest first, as with follows. Each collected goods must still exist in the seed.
            list.add(0, obj("goods", obj("id", id, "name", g.get("name"), "image", url(str(g, "image")), "price", price(g))));
        }
        return items(toArray(list));
    }

    // ------------------------------------------------------------------ user

    private JsonElement userInfo(User u) {
        String gradeName = "";
        for (JsonElement e : seed.getAsJsonArray("vip_levels"))
            if (num(e.getAsJsonObject(), "grade") == u.grade) gradeName = str(e.getAsJsonObject(), "name");
        int[] n = new int[4];
        // The order status is used as the index: 0 gives pay, 1 delivery, 2 receiving and 3
        // comment. Cancelled, reviewed (4) and deleted orders are not counted.
        for (Order x : orders) if (x.userId == u.id && !x.deleted && x.status >= 0 && x.status <= 3) n[x.status]++;
        return obj("name", u.name, "avatar", url(u.avatar), "mobile", u.mobile, "accid", "u" + u.id, "im_token", u.imToken,
                "money", u.money, "score", String.valueOf(u.score), "grade", u.grade, "grade_name", gradeName, "grade_expire_at", u.gradeExpire,
                "agent", u.agent, "talent", 0, "shop_status", u.shopStatus, "agent_code", u.agentCode, "invite_code", u.inviteCode,
                "order", obj("pay", n[0], "delivery", n[1], "receiving", n[2], "comment", n[3]));
    }

    private void addMessage(User u, String content) {
        // Newest first and unread. The id comes from the shared counter.
        u.messages.add(0, obj("id", ++nextId, "content", content, "created_at", now(), "read", false));
    }

    private int unread(User u) {
        int n = 0;
        for (JsonObject m : u.messages) if (!m.get("read").getAsBoolean()) n++;
        return n;
    }

    /** SysMsgBean rows {id, content, created_at}. */
    private static List<JsonObject> messageRows(List<JsonObject> messages) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages) out.add(pick(m, "id", "content", "created_at"));
        return out;
    }

    /** One message; reading it marks it read. A platform notice (Home's bulletin) is there for every user, with nothing to mark. */
    private JsonElement messageRead(Req r) {
        int id = r.i("id", -1);
        for (JsonObject m : r.user().messages) {
            if (id(m) != id) continue;
            m.addProperty("read", true);
            return pick(m, "id", "content", "created_at");
        }
        // A user message wins over a notice with the same id. Reading a notice marks nothing,
        // because notices are shared by every user.
        for (JsonElement e : seed.getAsJsonArray("notices")) if (id(e) == id) return pick(e.getAsJsonObject(), "id", "content", "created_at");
        throw fail("消息不存在");
    }

    private JsonElement messageHome(User u) {
        // With no messages, the system row shows empty text and date.
        JsonObject last = u.messages.isEmpty() ? obj("content", "", "created_at", "") : u.messages.get(0);
        return obj("system", obj("message", last.get("content"), "date", last.get("created_at"), "unread_num", unread(u)));
    }

    // ------------------------------------------------------------------ cart

    private JsonObject[] sku(int skuId) {
        if (!skus.containsKey(skuId)) throw fail("商品规格不存在");
        return skus.get(skuId);
    }

    /** Attribute value names of a price entry, from its key "childId_childId". */
    private JsonArray keyName(JsonObject g, JsonObject price) {
        // Maps each attribute child's id to its name, then reads the parts of the price key in
        // order. Key "3_7", with children 3 = red and 7 = XL, gives ["red","XL"]; a part with no
        // matching child gives JSON null.
        Map<String, JsonElement> names = new HashMap<>();
        for (JsonElement a : g.getAsJsonArray("attrs"))
            for (JsonElement c : a.getAsJsonObject().getAsJsonArray("child")) names.put(str(c.getAsJsonObject(), "id"), c.getAsJsonObject().get("name"));
        JsonArray out = new JsonArray();
        for (String k : str(price, "key").split("_")) out.add(names.get(k));
        return out;
    }

    /** Groups rows by the goods' shop: [{shop{id,name}, <listKey>: [rows]}]. */
    private JsonArray byShop(List<JsonObject> goodsOfRows, List<JsonObject> rows, String listKey) {
        // goodsOfRows and rows are parallel lists. Groups keep the order in which each shop first
        // appears.
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject shop = shops.get(num(goodsOfRows.get(i), "shop_id"));
            if (!groups.containsKey(id(shop))) groups.put(id(shop), obj("shop", pick(shop, "id", "name"), listKey, new JsonArray()));
            groups.get(id(shop)).getAsJsonArray(listKey).add(rows.get(i));
        }
        return toArray(groups.values());
    }

    private JsonElement cart(User u) {
        List<JsonObject> gs = new ArrayList<>(), rows = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : u.cart.entrySet()) {
            JsonObject[] s = sku(e.getKey());
            JsonObject info = pick(hotGoods(s[0]), "id", "name", "image", "is_purchase");
            info.addProperty("brand", brandName(s[0]));
            gs.add(s[0]);
            rows.add(obj("num", e.getValue(), "info", info, "sku", obj("id", s[1].get("id"), "key_name", keyName(s[0], s[1]), "price", s[1].get("price"))));
        }
        return items(byShop(gs, rows, "goods"));
    }

    private JsonElement cartAdd(Req r) {
        User u = r.user();
        // A missing num adds 1. The minimum applies to the cart total after adding: with min 3 and
        // 2 already in the cart, adding 1 reaches 3 and is accepted.
        int skuId = r.i("id", -1), num = r.i("num", 1), min = num(sku(skuId)[1], "min_num");
        if (num < 1) throw fail("数量不正确");
        int total = (u.cart.containsKey(skuId) ? u.cart.get(skuId) : 0) + num;
        if (total < min) throw fail("最少购买" + min + "件");
        u.cart.put(skuId, total);
        return empty();
    }

    private JsonElement cartSetNum(Req r) {
        User u = r.user();
        int skuId = r.i("id", -1), num = r.i("num", 1);
        if (!u.cart.containsKey(skuId)) throw fail("购物车中没有该商品");
        // The new number must be at least the sku's min_num and at least 1.
        if (num < Math.max(1, num(sku(skuId)[1], "min_num"))) throw fail("数量不能再少了");
        u.cart.put(skuId, num);
        return empty();
    }

    private JsonElement cartRemove(Req r) {
        User u = r.user();
        // Ids not in the cart are ignored. An id that is not a number throws after the earlier ids
        // are already removed.
        for (String id : need(r, "id", "请选择商品").split(",")) u.cart.remove(Integer.parseInt(id.trim()));
        return empty();
    }

    // ------------------------------------------------------------------ addresses

    private JsonObject address(User u, int id) {
        for (JsonObject a : u.addresses) if (id(a) == id) return a;
        throw fail("地址不存在");
    }

    private JsonElement addressById(Req r, int id) {
        User u = r.user();
        JsonObject a = address(u, id);
        // PUT or POST edits the address, DELETE removes it, and any other method returns it
        // without its id.
        if ("PUT".equals(r.method) || "POST".equals(r.method)) return addressSave(r, u, a);
        if (!"DELETE".equals(r.method)) return pick(a, "name", "mobile", "address", "detail", "is_default");
        u.addresses.remove(a);
        // When the default address is deleted, the first remaining address becomes the default.
        if (num(a, "is_default") == 1 && !u.addresses.isEmpty()) u.addresses.get(0).addProperty("is_default", 1);
        return empty();
    }

    private JsonElement addressSave(Req r, User u, JsonObject a) {
        if (a == null) u.addresses.add(a = obj("id", ++nextId, "is_default", 0));
        a.addProperty("name", need(r, "name", "请输入收货人"));
        a.addProperty("mobile", mobile(r));
        a.addProperty("address", need(r, "address", "请选择地址"));
        for (String k : new String[]{"detail", "lat", "lon"}) a.addProperty(k, r.s(k) == null ? "" : r.s(k));
        // The first address a user saves becomes the default, as does one sent with is_default=1.
        // Either way the flag is cleared on all the others.
        if ("1".equals(r.s("is_default")) || u.addresses.size() == 1) {
            for (JsonObject x : u.addresses) x.addProperty("is_default", 0);
            a.addProperty("is_default", 1);
        }
        return empty();
    }

    // ------------------------------------------------------------------ orders

    /** goods = "goodsId:skuId:num,..." -> rows {goods, price, num}. */
    private List<Object[]> lines(Req r) {
        List<Object[]> out = new ArrayList<>();
        // Each part is goodsId:skuId:num; only the sku is used to find the goods. "5:12:2,5:13:1"
        // gives two rows, for skus 12 and 13. A part with fewer than three fields throws and is
        // answered as a bad request.
        for (String part : need(r, "goods", "请选择商品").split(",")) {
            String[] f = part.trim().split(":");
            JsonObject[] s = sku(Integer.parseInt(f[1]));
            int n = Integer.parseInt(f[2]), min = Math.max(1, num(s[1], "min_num"));
            if (n < min) throw fail("最少购买" + min + "件");
            out.add(new Object[]{s[0], s[1], n});
        }
        return out;
    }

    private static BigDecimal total(List<Object[]> lines) {
        BigDecimal t = BigDecimal.ZERO.setScale(2);
        // Sums price × num, e.g. 9.90 × 3 + 5.00 × 1 = 34.70.
        for (Object[] l : lines) t = t.add(new BigDecimal(str((JsonObject) l[1], "price")).multiply(BigDecimal.valueOf((Integer) l[2])));
        return t;
    }

    /** Score deduction: 100 points = 1 yuan, at most the order amount. */
    private static BigDecimal scoreDeduct(User u, BigDecimal amount) {
        // 150 points give 1.50. 1234 points on an order of 10.00 give 12.34, which is capped at
        // 10.00.
        return BigDecimal.valueOf(u.score).divide(BigDecimal.valueOf(100)).setScale(2, RoundingMode.DOWN).min(amount);
    }

    /** Member discount: the total less the total at the user's VIP level rate (none without a level). */
    private BigDecimal vipDeduct(User u, BigDecimal total) {
        for (JsonElement e : seed.getAsJsonArray("vip_levels"))
            if (num(e.getAsJsonObject(), "grade") == u.grade) return total.subtract(total.multiply(new BigDecimal(str(e.getAsJsonObject(), "rate"))).setScale(2, RoundingMode.HALF_UP));
        return BigDecimal.ZERO.setScale(2);
    }

    /** One order row (OrderComfirmBean ListBean): {goods{id,name,brand,image}, sku{key_name,price}, num}. */
    private JsonObject line(Object[] l) {
        JsonObject g = (JsonObject) l[0], p = (JsonObject) l[1];
        // The row image comes from the chosen price entry, not from the goods.
        return obj("goods", obj("id", g.get("id"), "name", g.get("name"), "brand", brandName(g), "image", url(str(p, "image"))),
                "sku", obj("key_name", keyName(g, p), "price", p.get("price")), "num", l[2]);
    }

    /**
     * A preview only: nothing is stored and no points move. The score deduction is shown as if
     * used; submit applies it only with is_score_deduct=1.
     */
    private JsonElement orderConfirm(Req r) {
        User u = r.user();
        List<Object[]> lines = lines(r);
        List<JsonObject> gs = new ArrayList<>(), rows = new ArrayList<>();
        for (Object[] l : lines) {
            JsonObject row = line(l);
            // Confirm rows carry no goods id.
            row.getAsJsonObject("goods").remove("id");
            gs.add((JsonObject) l[0]);
            rows.add(row);
        }
        JsonObject a = null;
        // Takes the first address, then any address flagged default replaces it, so the last
        // default wins. With no default, the first address is used.
        for (JsonObject x : u.addresses) if (a == null || num(x, "is_default") == 1) a = x;
        BigDecimal total = total(lines), vip = vipDeduct(u, total), amount = total.subtract(vip), deduct = scoreDeduct(u, amount); // amount = payable with the deductions applied
        JsonObject o = obj("items", byShop(gs, rows, "list"), "amount", amount.subtract(deduct).toPlainString(),
                "score_deduct", deduct.toPlainString(), "score_rate_str", "100积分抵1元", "vip_deduct", vip.toPlainString());
        o.add("address", a == null ? new JsonObject() : pick(a, "id", "name", "mobile", "address", "detail")); // none: an empty address
        return o;
    }

    /** One order per submit; its shop is the first line's shop. Submitted skus leave the cart. */
    private JsonElement orderSubmit(Req r) {
        User u = r.user();
        List<Object[]> lines = lines(r);
        Order o = new Order();
        // address_id must be one of the user's addresses. A snapshot is stored, so later edits to
        // the address do not change the order.
        o.address = pick(address(u, r.i("address_id", -1)), "name", "mobile", "address", "detail");
        o.id = ++nextId;
        o.userId = u.id;
        o.shopId = num((JsonObject) lines.get(0)[0], "shop_id");
        // The trade number is the submit time to the second followed by the order id.
        o.tradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        BigDecimal total = total(lines), vip = vipDeduct(u, total), amount = total.subtract(vip), deduct = BigDecimal.ZERO.setScale(2);
        if ("1".equals(r.s("is_score_deduct"))) {
            deduct = scoreDeduct(u, amount);
            // Points are spent at submit, 100 per yuan: a 3.25 deduction spends 325 points. cancel
            // gives them back.
            score(u, -deduct.multiply(BigDecimal.valueOf(100)).intValue(), "订单抵扣 " + o.tradeNo);
        }
        o.amount = amount.subtract(deduct).toPlainString();
        o.vipDeduct = vip.toPlainString();
        o.scoreDeduct = deduct.toPlainString();
        o.remark = r.s("remark") == null ? "" : r.s("remark");
        o.created = now();
        o.lines = new JsonArray();
        for (Object[] l : lines) {
            JsonObject row = line(l), goodsBean = row.getAsJsonObject("goods"); // GoodsBean: id,name,brand,image,sku{key_name,price,num}
            row.getAsJsonObject("sku").add("num", row.get("num")); // GoodsBean.SkuBean.num
            goodsBean.add("sku", row.get("sku"));
            o.lines.add(goodsBean);
            // The sku leaves the cart entirely, whatever quantity was ordered.
            u.cart.remove(id((JsonObject) l[1]));
        }
        orders.add(o);
        return obj("id", o.id);
    }

    /** gateway containing "balance": paid from balance now; otherwise SDK pay parameters, the order stays unpaid. */
    private JsonElement orderPay(Req r) {
        User u = r.user();
        Order o = order(r.i("id", -1), u);
        if (o.status != 0) throw fail("订单状态不可支付");
        String gateway = need(r, "gateway", "请选择支付方式");
        // Any gateway name containing "balance" pays at once. If the balance is short, money()
        // throws before the status changes, so the order stays unpaid.
        if (gateway.contains("balance")) {
            money(u, new BigDecimal(o.amount).negate(), "订单支付 " + o.tradeNo);
            o.status = 1;
            o.payType = "余额支付";
            for (JsonElement e : o.lines) {
                JsonObject g = goods.get(id(e));
                // Sales rise on the shared seed goods by each line's quantity.
                g.addProperty("sales", num(g, "sales") + num(e.getAsJsonObject().getAsJsonObject("sku"), "num"));
            }
            addMessage(u, "订单 " + o.tradeNo + " 已支付 " + o.amount + " 元。");
            return obj("content", "");
        }
        // Any other gateway only receives SDK parameters; nothing in the shown code marks such an
        // order paid.
        return obj("content", sdkPay(gateway, o.tradeNo, o.amount));
    }

    /** WeChat Pay / Alipay order parameters for the app's SDK; money moves only on the payment platform's notice. */
    private static String sdkPay(String gateway, String tradeNo, String amount) {
        // A gateway name with "wechat" or "wx" gets a JSON string of WeChat Pay request fields.
        // Every other gateway gets an Alipay order string.
        if (gateway.contains("wechat") || gateway.contains("wx")) {
            JsonObject wx = obj("appid", "wx0000000000000000", "partnerid", "1000000000", "prepayid", "wx" + tradeNo, "package", "Sign=WXPay",
                    "noncestr", uuid(), "timestamp", (int) (System.currentTimeMillis() / 1000));
            // The sign is the upper-case hex of the JSON text's String.hashCode.
            wx.addProperty("sign", Integer.toHexString(wx.toString().hashCode()).toUpperCase());
            return wx.toString();
        }
        return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + obj("out_trade_no", tradeNo, "total_amount", amount, "subject", "songfu") + "&sign=stub";
    }

    private Order order(Req r) {
        return order(r.i("id", -1), r.user());
    }

    private Order order(int id, User u) {
        // An order of another user, or a deleted one, counts as not found.
        for (Order o : orders) if (o.id == id && o.userId == u.id && !o.deleted) return o;
        throw fail("订单不存在");
    }

    private JsonElement orderList(Req r) {
        User u = r.user();
        String kw = r.s("keywords");
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            // The status filter applies only when status is sent, and it must match exactly, so
            // status=0 lists unpaid orders.
            if (o.userId != u.id || o.deleted || r.s("status") != null && o.status != r.i("status", 0)) continue;
            // The keyword matches the trade number or any text in the stored goods JSON, such as a
            // goods name or a spec name.
            if (kw == null || o.tradeNo.contains(kw) || o.lines.toString().contains(kw)) list.add(o);
        }
        JsonArray out = new JsonArray();
        for (Order o : pageOf(list, r))
            out.add(obj("id", o.id, "trade_no", o.tradeNo, "status", o.status, "amount", o.amount, "created_at", o.created,
                    "shop", pick(shops.get(o.shopId), "id", "name", "accid"), "goods", o.lines));
        return items(out);
    }

    private JsonElement orderDetail(Order o) {
        return obj("id", o.id, "trade_no", o.tradeNo, "status", o.status, "amount", o.amount, "discount_amount", o.vipDeduct,
                "score_deduct", o.scoreDeduct, "pay_type", o.payType, "remark", o.remark, "created_at", o.created, "address", o.address,
                "shop", pick(shops.get(o.shopId), "id", "name", "accid"), "goods", o.lines,
                "logistics", o.logistics);
    }

    private JsonElement orderMove(Req r, int from, int to, String msg) {
        Order o = order(r);
        if (o.status != from) throw fail(msg);
        o.status = to;
        return empty();
    }

    /** Unpaid -> cancelled; the points deducted at submit go back. */
    private JsonElement orderCancel(Req r) {
        // The order is fetched first so its score deduction can be read. orderMove then requires
        // status 0.
        Order o = order(r);
        orderMove(r, 0, -1, "只有待支付的订单可以取消");
        // The refund is deduct × 100, e.g. 3.25 -> 325 points. score skips 0, so an order paid
        // without points logs nothing.
        score(r.user(), new BigDecimal(o.scoreDeduct).multiply(BigDecimal.valueOf(100)).intValue(), "订单取消退还 " + o.tradeNo);
        return empty();
    }

    private JsonElement orderDelete(Req r) {
        Order o = order(r);
        if (o.status != -1) throw fail("只有已取消的订单可以删除");
        o.deleted = true;
        return empty();
    }

    // ------------------------------------------------------------------ bills (invoices)

    /** Paid orders not yet in a bill, newest first (InvoiceSelectBean rows). */
    private JsonElement billOrders(Req r) {
        User u = r.user();
        List<JsonObject> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            // Paid or later (status 1 and up), not deleted, and not yet in a bill.
            if (o.userId != u.id || o.deleted || o.status < 1 || o.billed) continue;
            int n = 0;
            for (JsonElement g : o.lines) n += num(g.getAsJsonObject().getAsJsonObject("sku"), "num");
            list.add(obj("id", o.id, "trade_no", o.tradeNo, "amount", o.amount, "goods_num", n, "created_at", o.created, "goods", o.lines));
        }
        return items(toArray(pageOf(list, r)));
    }

    /** order_id = "id,id,..." of billable orders; type 1 = person (realname), 2 = company (org_name, code, address, mobile, opening_bank, bank_account). */
    private JsonElement billSubmit(Req r) {
        User u = r.user();
        List<Order> list = new ArrayList<>();
        BigDecimal amount = BigDecimal.ZERO.setScale(2);
        for (String id : need(r, "order_id", "请选择需要开票的订单").split(",")) {
            Order o = order(Integer.parseInt(id.trim()), u);
            // Each listed order must belong to the user, be paid or later, not be in a bill, and
            // not be listed twice. The first failing id aborts before anything is marked.
            if (o.status < 1 || o.billed || list.contains(o)) throw fail("订单" + o.tradeNo + "不可开票");
            list.add(o);
            // The bill's amount is the sum of the orders' amounts, e.g. 10.00 + 5.50 = 15.50.
            amount = amount.add(new BigDecimal(o.amount));
        }
        JsonObject bill = obj("id", ++nextId, "status", 0, "status_str", "开票中", "amount", amount.toPlainString(), "file", "",
                "created_at", now(), "order_id", r.s("order_id"), "type", r.i("type", 1), "remark", r.s("remark") == null ? "" : r.s("remark"));
        // Type 1 needs realname; any other type needs all six company fields. Only after these
        // checks are the orders marked billed and the bill put first.
        if (r.i("type", 1) == 1) bill.addProperty("realname", need(r, "realname", "请输入姓名"));
        else for (String[] f : new String[][]{{"org_name", "请输入单位名称"}, {"code", "请输入纳税人识别号"}, {"address", "请输入注册地址"},
                {"mobile", "请输入注册电话"}, {"opening_bank", "请选择开户银行"}, {"bank_account", "请输入银行账号"}}) bill.addProperty(f[0], need(r, f[0], f[1]));
        for (Order o : list) o.billed = true;
        u.bills.add(0, bill);
        return empty();
    }

    // ------------------------------------------------------------------ wallet, card bag, points, VIP

    /** Moves the balance (delta < 0: out) and writes a BalanceDetailBean row {info, money, surplus_money, created_at}. */
    private void money(User u, BigDecimal delta, String info) {
        // The sum is kept at two decimals, rounded half up. A result below zero throws before
        // anything changes, so a failed payment leaves the balance and its log as they were.
        BigDecimal left = new BigDecimal(u.money).add(delta).setScale(2, RoundingMode.HALF_UP);
        if (left.signum() < 0) throw fail("余额不足");
        u.money = left.toPlainString();
        // The log shows + for income and the balance afterwards: 100.00 - 29.70 logs "-29.70" with
        // 70.30 left.
        u.moneyLogs.add(0, obj("info", info, "money", (delta.signum() > 0 ? "+" : "") + delta.setScale(2, RoundingMode.HALF_UP).toPlainString(), "surplus_money", u.money, "created_at", now()));
    }

    /** Moves the points and writes a ScoreListBean row {info, score, created_at}. */
    private void score(User u, int delta, String info) {
        // A zero change writes no log row. The log shows "+50" for a gain and "-325" for a spend.
        if (delta == 0) return;
        u.score += delta;
        u.scoreLogs.add(0, obj("info", info, "score", (delta > 0 ? "+" : "") + delta, "created_at", now()));
    }

    private static BigDecimal amount(Req r, String msg) {
        BigDecimal a;
        try {
            // The amount is rounded down to cents: 12.349 -> 12.34. So 0.004 becomes 0.00 and
            // fails like 0, a negative value or text that is not a number.
            a = new BigDecimal(need(r, "money", msg)).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            throw fail(msg);
        }
        if (a.signum() <= 0) throw fail(msg);
        return a;
    }

    /** Withdrawal: the amount leaves the balance at once and waits in the cash list for review. */
    private JsonElement cash(Req r) {
        User u = r.user();
        BigDecimal a = amount(r, "请输入正确的提现金额");
        // All account fields are checked before any money moves.
        JsonObject account = obj("name", need(r, "name", "请输入开户人姓名"), "bank", need(r, "bank", "请选择开户银行"), "number", need(r, "number", "请输入银行卡号"));
        money(u, a.negate(), "提现");
        u.cashes.add(0, obj("money", a.toPlainString(), "status_str", "审核中", "created_at", now(), "account", account));
        return obj("apply_at", now(), "info", "提现申请已提交，预计1-3个工作日到账");
    }

    /** Recharge from WeChat Pay / Alipay only; the balance grows on the platform's payment notice. */
    private JsonElement recharge(Req r) {
        BigDecimal a = amount(r, "请输入正确的充值金额"), min = new BigDecimal(str(seed.getAsJsonObject("configs"), "min_recharge"));
        // The minimum comes from the seed configs' min_recharge.
        if (a.compareTo(min) < 0) throw fail("最低充值" + min.toPlainString() + "元");
        String gateway = need(r, "gateway", "请选择支付方式");
        if (gateway.contains("balance")) throw fail("充值请选择微信或支付宝");
        // The trade number is R, the time to the second, then the user id. The balance does not
        // grow here.
        String tradeNo = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + r.user().id;
        return obj("pay_type", gateway.contains("wechat") ? "微信支付" : "支付宝", "recharge_at", now(), "content", sdkPay(gateway, tradeNo, a.toPlainString()));
    }

    /** grade 1..3 (silver, gold, diamond) for a year; from the balance at once, otherwise SDK parameters. */
    private JsonElement buyVip(Req r) {
        User u = r.user();
        int grade = r.i("grade", -1);
        JsonObject level = null;
        // grade must be above 0 and listed in vip_levels.
        for (JsonElement e : seed.getAsJsonArray("vip_levels")) if (grade > 0 && num(e.getAsJsonObject(), "grade") == grade) level = e.getAsJsonObject();
        if (level == null) throw fail("会员等级不存在");
        String gateway = need(r, "gateway", "请选择支付方式"), price = str(level, "price");
        // A non-balance gateway only receives SDK parameters; grade and balance stay as they were.
        if (!gateway.contains("balance")) return obj("content", sdkPay(gateway, "V" + u.id + "_" + grade + "_" + uuid().substring(0, 8), price));
        money(u, new BigDecimal(price).negate(), "购买" + str(level, "name"));
        u.grade = grade;
        // A balance purchase replaces any current level and sets the expiry to 365 days from now.
        u.gradeExpire = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
        u.priceLogs.add(0, obj("info", "购买" + str(level, "name") + "（余额支付）", "price", price, "created_at", now()));
        return obj("content", "");
    }

    /** CardListBean: the user's cards of one type (1 bank, 2 membership, 3 coupon, 4 other), latest first. */
    private JsonElement cards(Req r) {
        List<JsonObject> list = new ArrayList<>();
        // The type filter compares strings, and with no type every card is listed.
        for (JsonObject c : r.user().cards) if (r.s("type") == null || r.s("type").equals(str(c, "type"))) list.add(c);
        JsonArray out = new JsonArray();
        for (JsonObject c : pageOf(list, r)) {
            JsonObject o = pick(c, "id", "name", "realname", "number");
            o.add("images", urls(c.getAsJsonArray("images")));
            out.add(o);
        }
        return items(out);
    }

    /** images = uploaded keys "k1,k2" (the Qiniu stand-in's keys). */
    private JsonElement cardAdd(Req r) {
        JsonArray images = new JsonArray();
        // Upload keys are stored relative and made absolute when the cards are listed.
        for (String k : need(r, "images", "请上传卡片图片").split(",")) images.add(k.startsWith("http") ? k : "upload/" + k);
        r.user().cards.add(0, obj("id", ++nextId, "type", need(r, "type", "请选择卡片类型"), "name", need(r, "name", "请输入卡片名称"),
                "realname", need(r, "realname", "请输入持卡人姓名"), "number", need(r, "number", "请输入卡号"), "images", images));
        return empty();
    }

    private JsonElement cardDelete(User u, int id) {
        if (!u.cards.removeIf(c -> id(c) == id)) throw fail("卡片不存在");
        return empty();
    }

    // ------------------------------------------------------------------ community (topics)

    private Topic topic(Req r) {
        int id = r.i("id", -1);
        for (Topic t : topics) if (t.id == id) return t;
        throw fail("帖子不存在");
    }

    private Topic myTopic(Req r) {
        Topic t = topic(r);
        if (t.userId != r.user().id) throw fail("只能操作自己的帖子");
        return t;
    }

    /** PublishDetailBean; the author is the user (identity 1 = shop owner) or the seed's name. */
    private JsonObject topicRow(Topic t, User me) {
        JsonObject author = obj("name", t.author, "avatar", "", "identity", 0);
        // The author is looked up among users each time, so name and avatar changes show at once.
        // Seed topics have userId 0 and match no user, because user ids start at 1001.
        for (User a : users.values()) if (a.id == t.userId) author = obj("name", a.name, "avatar", url(a.avatar), "identity", a.shopStatus == 1 ? 1 : 0);
        JsonArray slides = new JsonArray();
        for (JsonElement e : t.slides) slides.add(url(e.getAsString()));
        return obj("id", t.id, "title", t.title, "content", t.content, "slides", slides, "created_at", t.created, "praise", t.praisers.size(),
                "is_praise", me != null && t.praisers.contains(me.id), "comment_num", t.comments.size(), "user", author,
                "share_info", obj("title", t.title, "url", url("share/topic?id=" + t.id), "icon", slides.size() > 0 ? slides.get(0) : ""));
    }

    /** order 1 (推荐): most praised first; otherwise newest first. */
    private JsonElement topics(Req r) {
        String kw = r.s("keywords");
        return topicList(r, t -> kw == null || t.title.contains(kw) || t.content.contains(kw), "1".equals(r.s("order")));
    }

    private JsonElement topicList(Req r, java.util.function.Predicate<Topic> keep, boolean mostPraised) {
        List<Topic> list = new ArrayList<>();
        for (Topic t : topics) if (keep.test(t)) list.add(t);
        // The sort is stable, so topics with equal praise keep newest first.
        if (mostPraised) list.sort(Comparator.comparingInt(t -> -t.praisers.size()));
        JsonArray out = new JsonArray();
        for (Topic t : pageOf(list, r)) out.add(topicRow(t, r.userOrNull()));
        return items(out);
    }

    /** PublishCommentBean: newest first, with the total. */
    private JsonElement topicComments(Req r) {
        List<JsonObject> list = new ArrayList<>(topic(r).comments);
        // Comments are appended, so reversing the copy gives newest first.
        Collections.reverse(list);
        return obj("items", toArray(pageOf(list, r)), "meta", obj("total", list.size()));
    }

    private JsonElement topicComment(Req r) {
        Topic t = topic(r);
        User u = r.user();
        t.comments.add(obj("user", obj("name", u.name, "avatar", url(u.avatar)), "content", need(r, "content", "请输入评论内容"), "created_at", now()));
        return empty();
    }

    /** topic/new (a new Topic) or user/topic/update (the user's own): slides are upload keys or, kept on edit, URLs. */
    private JsonElement topicSave(Req r, Topic t) {
        User u = r.user();
        t.title = need(r, "title", "请输入标题");
        t.content = need(r, "content", "请输入内容");
        // The sent slides replace all earlier ones, so an edit sent without slides clears them.
        t.slides = new JsonArray();
        if (r.s("slides") != null) for (String s : r.s("slides").split(",")) t.slides.add(s.startsWith("http") ? s : "upload/" + s);
        // An existing topic (id not 0) is edited in place and returned as a row. A new one gets an
        // id, the user and the time, goes first, and gets an empty reply.
        if (t.id != 0) return topicRow(t, u);
        t.id = ++nextId;
        t.userId = u.id;
        t.created = now();
        topics.add(0, t);
        return empty();
    }

    // ------------------------------------------------------------------ merchant / agent applications, teams

    /** CategoriesBean: the top categories a shop can trade in. */
    private JsonElement productCategories() {
        JsonArray out = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("categories")) out.add(pick(c.getAsJsonObject(), "id", "title"));
        return items(out);
    }

    /** type 1 company / 2 person; an invitation code (someone's invite or agent code) puts the applicant in that team. */
    private JsonElement shopApply(Req r) {
        User u = r.user();
        // Refused while pending (0) or approved (1).
        if (u.shopStatus >= 0) throw fail(u.shopStatus == 0 ? "入驻申请审核中" : "您已入驻");
        // All eight fields must be present, but only their presence is checked.
        for (String f : new String[]{"type", "name", "address", "category_id", "realname", "id_positive", "id_back", "images"}) need(r, f, "请完善入驻资料");
        String code = r.s("code");
        User inviter = null;
        // The code may be another user's invite code, which joins that user's team, or agent code,
        // which joins agentTeam. The applicant's own code matches no one and so fails as invalid.
        for (User x : users.values()) if (x != u && code != null && (code.equals(x.inviteCode) || code.equals(x.agentCode))) inviter = x;
        if (code != null && inviter == null) throw fail("邀请码无效");
        if (inviter != null) (code.equals(inviter.agentCode) ? inviter.agentTeam : inviter.team).add(0, u);
        // The whole form is copied for the application() test method.
        u.applications.put("shop/apply", new HashMap<>(r.p));
        u.shopStatus = 0;
        return empty();
    }

    /** type 1: licence pictures (images); type 2: ID card front and back. */
    private JsonElement agentApply(Req r) {
        User u = r.user();
        // Only a user who never applied (-1) may apply. The mobile is checked for format, and type
        // decides which pictures are required.
        if (u.agent == 0 || u.agent == 1) throw fail(u.agent == 0 ? "代理申请审核中" : "您已经是代理商了");
        String type = need(r, "type", "请选择代理类型");
        need(r, "realname", "请输入姓名");
        mobile(r);
        if ("1".equals(type)) need(r, "images", "请上传营业执照");
        else if ("2".equals(type)) {
            need(r, "id_positive", "请上传身份证正面照");
            need(r, "id_back", "请上传身份证反面照");
        } else throw fail("请选择代理类型");
        u.applications.put("agent/apply", new HashMap<>(r.p));
        u.agent = 0;
        return empty();
    }

    /** TeamListBean rows: the members, latest first. */
    private JsonElement members(List<User> team, Req r) {
        JsonArray out = new JsonArray();
        for (User x : pageOf(team, r)) out.add(obj("name", x.name, "avatar", url(x.avatar), "mobile", x.mobile));
        return items(out);
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject goodsOf(int id) {
        if (!goods.containsKey(id)) throw fail("商品不存在");
        return goods.get(id);
    }

    /** Lowest price among the goods' specs. */
    private static String price(JsonObject g) {
        BigDecimal min = null;
        for (JsonElement e : g.getAsJsonArray("prices")) {
            BigDecimal p = new BigDecimal(str(e.getAsJsonObject(), "price"));
            if (min == null || p.compareTo(min) < 0) min = p;
        }
        return min == null ? "0.00" : min.toPlainString();
    }

    private String brandName(JsonObject g) {
        for (JsonElement b : seed.getAsJsonArray("brands")) if (id(b) == num(g, "brand_id")) return str(b.getAsJsonObject(), "name");
        return "";
    }

    private boolean inCategory(JsonObject g, int cat) {
        for (int c : catPath.get(num(g, "category_id"))) if (c == cat) return true;
        return cat == -1;
    }

    private static <T> List<T> pageOf(List<T> list, Req r) {
        // Pages count from 1; 0 or less counts as 1, and limit defaults to 10. Page 3 with limit
        // 10 gives items 20..29, and a page past the end gives an empty list.
        int limit = r.i("limit", 10), from = (Math.max(1, r.i("page", 1)) - 1) * limit;
        // subList is a view of the stored list, so callers read it at once.
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + limit));
    }

    /** Relative seed/upload paths become absolute URLs on this server. */
    private String url(String s) {
        return s == null || s.isEmpty() || s.startsWith("http") ? s : baseUrl() + s;
    }

    private JsonArray urls(JsonArray a) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) out.add(url(e.getAsString()));
        return out;
    }

    /** JsonObject from key, value pairs (values: JsonElement, String, Number, Boolean or null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Values that are JsonElements are deep-copied, so later changes to stored objects do not
        // reach a built reply, and the reverse. Other values go through Gson, with null becoming
        // JSON null.
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? ((JsonElement) kv[i + 1]).deepCopy() : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        // Deep-copies only the keys the source has; missing keys are left out.
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    private static JsonArray toArray(Iterable<JsonObject> list) {
        JsonArray a = new JsonArray();
        // Adds the objects themselves; items() deep-copies the array afterwards.
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static JsonObject items(JsonArray a) {
        return obj("items", a);
    }

    private static JsonObject empty() {
        return new JsonObject();
    }

    private static int id(JsonElement e) {
        return num(e.getAsJsonObject(), "id");
    }

    private static int num(JsonObject o, String k) {
        // A missing key throws NullPointerException, which exchange answers as a bad request.
        return o.get(k).getAsInt();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        // A missing key and JSON null both give null.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        // Local time to the second, the same format as the seeded created_at values.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
