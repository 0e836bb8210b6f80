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
 * JDK HttpServer + Gson; in-memory state for one run, seeded from stubs/server/seed.json (or -Dsongfu.seed=path).
 * Every reply is the envelope {"code","message","data"}: "1" = ok, "0" = error shown to the user,
 * "401" = not logged in / unknown token (the app's R.string.authentication_failure); unknown api = HTTP 404.
 * Authorization header: "Bearer <access_token>" (a bare token works too). JSON keys = the app's bean field names.
 * Tests: FakeServer s = FakeServer.start(0); s.baseUrl(); s.smsCode(mobile); s.lastCity(); s.stop().
 * Alone: java songfu.server.FakeServer [port, default 8360] (binds 127.0.0.1).
 */
public class FakeServer {

    public static final String NOT_LOGIN = "401";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final JsonObject seed;
    private final Random random = new Random();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> registerKeys = new HashMap<>(); // key -> mobile
    private final Map<String, String> forgotKeys = new HashMap<>();   // key -> mobile
    private final Map<String, User> users = new LinkedHashMap<>();   // mobile -> user
    private final Map<String, User> tokens = new HashMap<>();        // access_token -> user
    private final Set<String> uploadTokens = new LinkedHashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    private final Map<Integer, JsonObject[]> skus = new HashMap<>();  // price id -> {goods, price}
    private final Map<Integer, JsonObject> shops = new LinkedHashMap<>();
    private final Map<Integer, int[]> catPath = new HashMap<>();      // leaf category -> its 3 levels
    private final JsonArray comments;
    private final Map<String, String> lastCityByPath = new HashMap<>();
    private volatile String lastCity;
    private int nextId = 1000;

    static class User {
        int id, score, grade = 1;
        String mobile, password, name, avatar = "", money, imToken, inviteCode;
        Map<Integer, Integer> cart = new LinkedHashMap<>(); // sku (price) id -> num
        Set<Integer> collects = new LinkedHashSet<>();
        List<JsonObject> addresses = new ArrayList<>();
        List<JsonObject> messages = new ArrayList<>();
    }

    static class Order {
        int id, userId, shopId, status; // -1 cancelled, 0 unpaid, 1 paid, 2 shipped, 3 received, 4 commented
        String tradeNo, amount, scoreDeduct, payType = "", remark, created;
        JsonObject address;
        JsonArray lines; // GoodsBean items
        boolean deleted;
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
        String method, path, auth, city;
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();

        String s(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        int i(String k, int def) {
            String v = s(k);
            return v == null ? def : Integer.parseInt(v.trim());
        }

        User user() {
            User u = userOrNull();
            if (u == null) throw new ApiError(NOT_LOGIN, "请先登录");
            return u;
        }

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
        comments = seed.getAsJsonArray("comments").deepCopy();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    // ------------------------------------------------------------------ test-facing API

    public static FakeServer start(int port) throws IOException {
        String path = System.getProperty("songfu.seed");
        if (path == null) path = new File("stubs/server/seed.json").exists() ? "stubs/server/seed.json" : "seed.json";
        return start(port, path);
    }

    public static FakeServer start(int port, String seedPath) throws IOException {
        String json = new String(Files.readAllBytes(new File(seedPath).toPath()), StandardCharsets.UTF_8);
        return new FakeServer(port, JsonParser.parseString(json).getAsJsonObject());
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

    /** City header of the last request (null when absent). */
    public String lastCity() {
        return lastCity;
    }

    /** City header of the last request to this api path (e.g. "index"). */
    public synchronized String lastCity(String path) {
        return lastCityByPath.get(path);
    }

    public static void main(String[] args) throws IOException {
        FakeServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8360);
        System.out.println("FakeServer listening on " + s.baseUrl());
    }

    // ------------------------------------------------------------------ http plumbing

    private void exchange(HttpExchange ex) throws IOException {
        Req r = parse(ex);
        lastCity = r.city;
        int status = 200;
        byte[] out;
        if (r.path.startsWith("upload/") && "GET".equals(r.method)) {
            out = uploads.get(r.path.substring(7));
            if (out == null) out = new byte[0];
            status = out.length == 0 ? 404 : 200;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            String code = "1", msg = "ok";
            JsonElement data;
            try {
                synchronized (this) {
                    lastCityByPath.put(r.path, r.city);
                    data = handle(r);
                }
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
            out = GSON.toJson(obj("code", code, "message", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString()); // the Qiniu client checks it
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && !auth.trim().isEmpty()) {
            String[] parts = auth.trim().split("\\s+");
            r.auth = parts[parts.length - 1];
        }
        String city = ex.getRequestHeaders().getFirst("City"); // raw bytes may be UTF-8 or %-encoded
        if (city != null) city = new String(city.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        r.city = city != null && city.contains("%") ? URLDecoder.decode(city, "UTF-8") : city;
        form(ex.getRequestURI().getRawQuery(), r.p);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) multipart(bo.toByteArray(), ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        else form(new String(bo.toByteArray(), StandardCharsets.UTF_8), r.p);
        return r;
    }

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
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) r.files.put(name, bytes);
            else r.p.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ routing

    /** Returns the reply data, or null for an unknown api. */
    private JsonElement handle(Req r) {
        String path = r.path;
        if (path.startsWith("user/address/")) return addressById(r, Integer.parseInt(path.substring(13)));
        if (path.startsWith("plate/")) return plate(r, Integer.parseInt(path.substring(6)));
        switch (path) {
            // accounts
            case "common/sms/send": return smsSend(r);
            case "auth/register": return register(r);
            case "auth/set_password": return setPassword(r);
            case "auth/sms_login": return smsLogin(r);
            case "auth/login": return login(r);
            case "auth/forgot": return forgot(r);
            case "auth/reset": return reset(r);
            case "user/change/password": return changePassword(r);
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
            // user
            case "user": return userInfo(r.user());
            case "user/message/num": return obj("num", String.valueOf(unread(r.user())));
            case "user/message/home": return messageHome(r.user());
            case "goods/collect": r.user().collects.add(id(goodsOf(r.i("id", -1)))); return empty();
            case "user/collect/remove": r.user().collects.remove(r.i("id", -1)); return empty();
            case "user/shop_cart": return cart(r.user());
            case "user/shop_cart/add": return cartAdd(r);
            case "user/shop_cart/set_num": return cartSetNum(r);
            case "user/shop_cart/remove": return cartRemove(r);
            case "user/address": return "GET".equals(r.method) ? items(toArray(r.user().addresses)) : addressSave(r, r.user(), null);
            // orders
            case "order/confirm": return orderConfirm(r);
            case "order/submit": return orderSubmit(r);
            case "order/pay": return orderPay(r);
            case "user/orders": return orderList(r);
            case "user/order": return orderDetail(order(r));
            case "user/order/cancel": return orderMove(r, 0, 0, -1, "只有待支付的订单可以取消");
            case "user/order/confirm": return orderMove(r, 1, 2, 3, "该订单不能确认收货");
            case "user/order/delete": return orderDelete(r);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ accounts

    private JsonElement smsSend(Req r) {
        String mobile = mobile(r), event = r.s("event");
        if ("register".equals(event) && users.containsKey(mobile) && users.get(mobile).password != null) throw fail("该手机号已注册");
        if ("forgot".equals(event) && !users.containsKey(mobile)) throw fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[FakeServer] SMS code for " + mobile + " (" + event + "): " + code);
        return empty();
    }

    private void checkCode(String mobile, Req r) {
        if (!need(r, "code", "请输入验证码").equals(smsCodes.get(mobile))) throw fail("验证码错误");
        smsCodes.remove(mobile);
    }

    private JsonElement register(Req r) {
        String mobile = mobile(r);
        checkCode(mobile, r);
        if (users.containsKey(mobile) && users.get(mobile).password != null) throw fail("该手机号已注册");
        String key = uuid();
        registerKeys.put(key, mobile);
        return obj("register_key", key);
    }

    private JsonElement setPassword(Req r) {
        String mobile = mobile(r);
        if (!mobile.equals(registerKeys.get(need(r, "register_key", "注册信息已失效")))) throw fail("注册信息已失效");
        String password = password(r, "password");
        registerKeys.values().remove(mobile);
        User u = users.containsKey(mobile) ? users.get(mobile) : newUser(mobile);
        u.password = password;
        return token(u);
    }

    private JsonElement smsLogin(Req r) {
        String mobile = mobile(r);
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

    private JsonElement forgot(Req r) {
        String mobile = mobile(r);
        if (!users.containsKey(mobile)) throw fail("该手机号未注册");
        checkCode(mobile, r);
        String key = uuid();
        forgotKeys.put(key, mobile);
        return obj("forgot_key", key);
    }

    private JsonElement reset(Req r) {
        String mobile = mobile(r);
        if (!mobile.equals(forgotKeys.remove(need(r, "forgot_key", "重置信息已失效")))) throw fail("重置信息已失效");
        User u = users.get(mobile);
        u.password = password(r, "password");
        tokens.values().removeIf(x -> x == u); // old sessions end
        return token(u);
    }

    private JsonElement changePassword(Req r) {
        User u = r.user();
        if (u.password == null || !u.password.equals(r.s("old_password"))) throw fail("原密码错误");
        u.password = password(r, "new_password");
        return empty();
    }

    private JsonElement changeMobile(Req r) {
        User u = r.user();
        String mobile = mobile(r);
        if (users.containsKey(mobile)) throw fail("该手机号已被使用");
        checkCode(mobile, r);
        users.remove(u.mobile);
        u.mobile = mobile;
        users.put(mobile, u);
        return empty();
    }

    private JsonElement changeAvatar(Req r) {
        User u = r.user();
        if (r.files.isEmpty()) throw fail("请选择图片");
        String key = "avatar_" + u.id + "_" + uuid().substring(0, 8);
        uploads.put(key, r.files.values().iterator().next());
        u.avatar = "upload/" + key;
        return empty();
    }

    private User newUser(String mobile) {
        User u = new User();
        u.id = ++nextId;
        u.mobile = mobile;
        u.name = "用户" + mobile.substring(mobile.length() - 4);
        u.imToken = uuid();
        u.inviteCode = Integer.toString(100000 + u.id, 36).toUpperCase();
        JsonObject gift = seed.getAsJsonObject("new_user"); // 新人礼：初始余额与积分
        u.money = str(gift, "money");
        u.score = gift.get("score").getAsInt();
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
        JsonObject o = seed.getAsJsonObject("configs").deepCopy();
        String[] names = {null, null, "user_grade_two_price", "user_grade_three_price", "user_grade_four_price"};
        for (JsonElement e : seed.getAsJsonArray("vip_levels")) {
            int g = e.getAsJsonObject().get("grade").getAsInt();
            if (g >= 2 && g <= 4) o.add(names[g], e.getAsJsonObject().get("price"));
        }
        return o;
    }

    private JsonObject banners(String type, String position) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if ((type == null || type.equals(str(b, "type"))) && (position == null || position.equals(str(b, "position"))))
                out.add(obj("type", b.get("type"), "shop_id", b.get("shop_id"), "image", url(str(b, "image"))));
        }
        return items(out);
    }

    /** Category tree (ClassifyBean); with shop_id only the branches holding that shop's goods. */
    private JsonElement categories(Req r) {
        int shopId = r.i("shop_id", -1);
        Set<Integer> used = new LinkedHashSet<>();
        for (JsonObject g : goods.values())
            if (shopId == -1 || num(g, "shop_id") == shopId) for (int c : catPath.get(num(g, "category_id"))) used.add(c);
        return items(prune(seed.getAsJsonArray("categories"), used));
    }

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
        for (JsonElement e : seed.getAsJsonArray("vip_levels")) out.add(pick(e.getAsJsonObject(), "content"));
        return items(out);
    }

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
        String key = r.s("key") != null ? r.s("key") : uuid();
        uploads.put(key, file);
        return obj("key", key, "url", url("upload/" + key));
    }

    // ------------------------------------------------------------------ browsing

    private JsonElement index(Req r) {
        JsonObject idx = seed.getAsJsonObject("index");
        JsonObject o = obj("banners", banners("1", null).get("items"));
        JsonArray videos = new JsonArray(), shopArr = new JsonArray(), hot = new JsonArray(), msgs = new JsonArray(), plates = new JsonArray();
        for (JsonElement e : idx.getAsJsonArray("videos"))
            videos.add(obj("cover", url(str(e.getAsJsonObject(), "cover")), "video", url(str(e.getAsJsonObject(), "video"))));
        for (JsonObject s : shopsInCity(r.city)) shopArr.add(obj("id", s.get("id"), "name", s.get("name"), "logo", url(str(s, "logo"))));
        for (JsonObject g : goods.values()) if (num(g, "is_hot") == 1) hot.add(hotGoods(g));
        for (JsonElement e : seed.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            msgs.add(obj("id", t.get("id"), "title", t.get("title"), "date", str(t, "created_at").substring(0, 10)));
        }
        for (JsonElement e : idx.getAsJsonArray("plates")) {
            JsonObject p = e.getAsJsonObject();
            BigDecimal min = null;
            int sales = 0;
            for (JsonElement gid : p.getAsJsonArray("goods")) {
                JsonObject g = goods.get(gid.getAsInt());
                min = min == null || new BigDecimal(price(g)).compareTo(min) < 0 ? new BigDecimal(price(g)) : min;
                sales += num(g, "sales");
            }
            plates.add(obj("id", p.get("id"), "title", p.get("title"), "image", url(str(p, "image")),
                    "price", min == null ? "0.00" : min.toPlainString(), "sales", sales));
        }
        o.add("videos", videos);
        o.add("shops", shopArr);
        o.add("hot_goods", hot);
        o.add("message", msgs.size() > 0 ? msgs.get(0) : JsonNull.INSTANCE);
        o.add("messages", msgs);
        o.add("plates", plates);
        o.addProperty("recommend_image", url(str(idx, "recommend_image")));
        return o;
    }

    /** Shops of the given city (name or code); all shops when the city is unknown. */
    private List<JsonObject> shopsInCity(String city) {
        String name = null;
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (city != null && (city.equals(str(c, "name")) || city.equals(str(c, "code")))) name = str(c, "name");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : shops.values()) if (name == null || name.equals(str(s, "city"))) out.add(s);
        return out;
    }

    private JsonElement recommend(Req r) {
        List<JsonObject> list = new ArrayList<>(goods.values());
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
        String kw = r.s("keywords"), order = r.s("order"), pos = r.s("position");
        int cat = r.i("category_id", -1), brand = r.i("brand", -1), shopId = r.i("shop_id", -1), grade = r.i("shop_grade", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            JsonObject shop = shops.get(num(g, "shop_id"));
            if (kw != null && !str(g, "name").contains(kw) && !brandName(g).contains(kw)) continue;
            if (!inCategory(g, cat) || brand != -1 && num(g, "brand_id") != brand) continue;
            if (shopId != -1 && id(shop) != shopId || grade != -1 && num(shop, "grade") != grade) continue;
            if ("1".equals(r.s("is_hot")) && num(g, "is_hot") != 1) continue;
            if (r.s("is_purchase") != null && !r.s("is_purchase").equals(str(g, "is_purchase"))) continue;
            if (pos != null && !"0".equals(pos) && !g.getAsJsonArray("position").contains(new JsonPrimitive(pos))) continue; // "0" = any
            list.add(g);
        }
        if (order != null) { // price[_asc|_desc], sales, otherwise newest first
            Comparator<JsonObject> c = order.contains("price") ? Comparator.comparing(g -> new BigDecimal(price(g)))
                    : order.contains("sale") ? Comparator.comparing(g -> -num(g, "sales")) : Comparator.comparing(g -> -id(g));
            list.sort(order.contains("price") && order.contains("desc") ? c.reversed() : c);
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
        JsonObject o = hotGoods(g), shop = pick(s, "id", "name", "grade", "address", "lat", "lon", "accid");
        shop.addProperty("logo", url(str(s, "logo")));
        shop.addProperty("distance", "");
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

    private JsonElement goodsComments(Req r) {
        int gid = id(goodsOf(r.i("id", -1)));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : comments) if (num(e.getAsJsonObject(), "goods_id") == gid) list.add(e.getAsJsonObject());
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
        if (o.status != 3) throw fail("该订单不能评价");
        JsonArray slides = new JsonArray();
        if (r.s("slides") != null) for (String s : r.s("slides").split(",")) slides.add(s.startsWith("http") ? s : "upload/" + s);
        comments.add(obj("goods_id", r.i("goods_id", -1), "name", u.name, "avatar", u.avatar, "content", need(r, "content", "请输入评价内容"),
                "star", r.i("goods_star", 5), "slides", slides, "created_at", now()));
        o.status = 4;
        return empty();
    }

    private JsonElement shopList(Req r) {
        String city = r.s("city"), kw = r.s("keywords");
        int grade = r.i("grade", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : city == null ? shops.values() : shopsInCity(city))
            if ((grade == -1 || num(s, "grade") == grade) && (kw == null || str(s, "name").contains(kw))) list.add(s);
        JsonArray out = new JsonArray();
        for (JsonObject s : pageOf(list, r)) {
            JsonObject o = pick(s, "id", "name", "introduce", "grade");
            o.addProperty("logo", url(str(s, "logo")));
            out.add(o);
        }
        return obj("items", out, "meta", obj("total", list.size()));
    }

    // ------------------------------------------------------------------ user

    private JsonElement userInfo(User u) {
        String gradeName = "";
        for (JsonElement e : seed.getAsJsonArray("vip_levels"))
            if (num(e.getAsJsonObject(), "grade") == u.grade) gradeName = str(e.getAsJsonObject(), "name");
        int[] n = new int[4];
        for (Order x : orders) if (x.userId == u.id && !x.deleted && x.status >= 0 && x.status <= 3) n[x.status]++;
        return obj("name", u.name, "avatar", url(u.avatar), "mobile", u.mobile, "accid", "u" + u.id, "im_token", u.imToken,
                "money", u.money, "score", String.valueOf(u.score), "grade", u.grade, "grade_name", gradeName, "grade_expire_at", "",
                "agent", 0, "talent", 0, "shop_status", 0, "agent_code", "", "invite_code", u.inviteCode,
                "order", obj("pay", n[0], "delivery", n[1], "receiving", n[2], "comment", n[3]));
    }

    private void addMessage(User u, String content) {
        u.messages.add(0, obj("id", ++nextId, "content", content, "created_at", now(), "read", false));
    }

    private int unread(User u) {
        int n = 0;
        for (JsonObject m : u.messages) if (!m.get("read").getAsBoolean()) n++;
        return n;
    }

    private JsonElement messageHome(User u) {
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
        Map<String, JsonElement> names = new HashMap<>();
        for (JsonElement a : g.getAsJsonArray("attrs"))
            for (JsonElement c : a.getAsJsonObject().getAsJsonArray("child")) names.put(str(c.getAsJsonObject(), "id"), c.getAsJsonObject().get("name"));
        JsonArray out = new JsonArray();
        for (String k : str(price, "key").split("_")) out.add(names.get(k));
        return out;
    }

    /** Groups rows by the goods' shop: [{shop{id,name}, <listKey>: [rows]}]. */
    private JsonArray byShop(List<JsonObject> goodsOfRows, List<JsonObject> rows, String listKey) {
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
        if (num < Math.max(1, num(sku(skuId)[1], "min_num"))) throw fail("数量不能再少了");
        u.cart.put(skuId, num);
        return empty();
    }

    private JsonElement cartRemove(Req r) {
        User u = r.user();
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
        if ("PUT".equals(r.method) || "POST".equals(r.method)) return addressSave(r, u, a);
        if (!"DELETE".equals(r.method)) return pick(a, "name", "mobile", "address", "detail", "is_default");
        u.addresses.remove(a);
        if (num(a, "is_default") == 1 && !u.addresses.isEmpty()) u.addresses.get(0).addProperty("is_default", 1);
        return empty();
    }

    private JsonElement addressSave(Req r, User u, JsonObject a) {
        if (a == null) u.addresses.add(a = obj("id", ++nextId, "is_default", 0));
        a.addProperty("name", need(r, "name", "请输入收货人"));
        a.addProperty("mobile", mobile(r));
        a.addProperty("address", need(r, "address", "请选择地址"));
        for (String k : new String[]{"detail", "lat", "lon"}) a.addProperty(k, r.s(k) == null ? "" : r.s(k));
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
        for (Object[] l : lines) t = t.add(new BigDecimal(str((JsonObject) l[1], "price")).multiply(BigDecimal.valueOf((Integer) l[2])));
        return t;
    }

    /** Score deduction: 100 points = 1 yuan, at most the order amount. */
    private static BigDecimal scoreDeduct(User u, BigDecimal amount) {
        return BigDecimal.valueOf(u.score).divide(BigDecimal.valueOf(100)).setScale(2, RoundingMode.DOWN).min(amount);
    }

    /** One order row (OrderComfirmBean ListBean): {goods{id,name,brand,image}, sku{key_name,price}, num}. */
    private JsonObject line(Object[] l) {
        JsonObject g = (JsonObject) l[0], p = (JsonObject) l[1];
        return obj("goods", obj("id", g.get("id"), "name", g.get("name"), "brand", brandName(g), "image", url(str(p, "image"))),
                "sku", obj("key_name", keyName(g, p), "price", p.get("price")), "num", l[2]);
    }

    private JsonElement orderConfirm(Req r) {
        User u = r.user();
        List<Object[]> lines = lines(r);
        List<JsonObject> gs = new ArrayList<>(), rows = new ArrayList<>();
        for (Object[] l : lines) {
            JsonObject row = line(l);
            row.getAsJsonObject("goods").remove("id");
            gs.add((JsonObject) l[0]);
            rows.add(row);
        }
        JsonObject a = null;
        for (JsonObject x : u.addresses) if (a == null || num(x, "is_default") == 1) a = x;
        BigDecimal amount = total(lines);
        JsonObject o = obj("items", byShop(gs, rows, "list"), "amount", amount.toPlainString(),
                "score_deduct", scoreDeduct(u, amount).toPlainString(), "score_rate_str", "100积分抵1元", "vip_deduct", "0.00");
        if (a != null) o.add("address", pick(a, "id", "name", "mobile", "address", "detail"));
        return o;
    }

    /** One order per submit; its shop is the first line's shop. Submitted skus leave the cart. */
    private JsonElement orderSubmit(Req r) {
        User u = r.user();
        List<Object[]> lines = lines(r);
        Order o = new Order();
        o.address = pick(address(u, r.i("address_id", -1)), "name", "mobile", "address", "detail");
        o.id = ++nextId;
        o.userId = u.id;
        o.shopId = num((JsonObject) lines.get(0)[0], "shop_id");
        o.tradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        BigDecimal amount = total(lines), deduct = BigDecimal.ZERO.setScale(2);
        if ("1".equals(r.s("is_score_deduct"))) {
            deduct = scoreDeduct(u, amount);
            u.score -= deduct.multiply(BigDecimal.valueOf(100)).intValue();
        }
        o.amount = amount.subtract(deduct).toPlainString();
        o.scoreDeduct = deduct.toPlainString();
        o.remark = r.s("remark") == null ? "" : r.s("remark");
        o.created = now();
        o.lines = new JsonArray();
        for (Object[] l : lines) {
            JsonObject row = line(l), goodsBean = row.getAsJsonObject("goods"); // GoodsBean: id,name,brand,image,sku,num
            goodsBean.add("sku", row.get("sku"));
            goodsBean.add("num", row.get("num"));
            o.lines.add(goodsBean);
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
        if (gateway.contains("balance")) {
            BigDecimal money = new BigDecimal(u.money), amount = new BigDecimal(o.amount);
            if (money.compareTo(amount) < 0) throw fail("余额不足");
            u.money = money.subtract(amount).toPlainString();
            o.status = 1;
            o.payType = "余额支付";
            for (JsonElement e : o.lines) {
                JsonObject g = goods.get(id(e));
                g.addProperty("sales", num(g, "sales") + num(e.getAsJsonObject(), "num"));
            }
            addMessage(u, "订单 " + o.tradeNo + " 已支付 " + o.amount + " 元。");
            return obj("content", "");
        }
        if (gateway.contains("wechat") || gateway.contains("wx")) {
            JsonObject wx = obj("appid", "wx0000000000000000", "partnerid", "1000000000", "prepayid", "wx" + o.tradeNo, "package", "Sign=WXPay",
                    "noncestr", uuid(), "timestamp", (int) (System.currentTimeMillis() / 1000));
            wx.addProperty("sign", Integer.toHexString(wx.toString().hashCode()).toUpperCase());
            return obj("content", wx.toString());
        }
        return obj("content", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + obj("out_trade_no", o.tradeNo, "total_amount", o.amount, "subject", "songfu") + "&sign=stub");
    }

    private Order order(Req r) {
        return order(r.i("id", -1), r.user());
    }

    private Order order(int id, User u) {
        for (Order o : orders) if (o.id == id && o.userId == u.id && !o.deleted) return o;
        throw fail("订单不存在");
    }

    private JsonElement orderList(Req r) {
        User u = r.user();
        String kw = r.s("keywords");
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId != u.id || o.deleted || r.s("status") != null && o.status != r.i("status", 0)) continue;
            if (kw == null || o.tradeNo.contains(kw) || o.lines.toString().contains(kw)) list.add(o);
        }
        JsonArray out = new JsonArray();
        for (Order o : pageOf(list, r))
            out.add(obj("id", o.id, "trade_no", o.tradeNo, "status", o.status, "amount", o.amount, "created_at", o.created,
                    "shop", pick(shops.get(o.shopId), "id", "name", "accid"), "goods", o.lines));
        return items(out);
    }

    private JsonElement orderDetail(Order o) {
        return obj("id", o.id, "trade_no", o.tradeNo, "status", o.status, "amount", o.amount, "discount_amount", o.scoreDeduct,
                "score_deduct", o.scoreDeduct, "pay_type", o.payType, "remark", o.remark, "created_at", o.created, "address", o.address,
                "shop", pick(shops.get(o.shopId), "id", "name", "accid"), "goods", o.lines,
                "logistics", obj("company", "", "no", "", "list", new JsonArray()));
    }

    private JsonElement orderMove(Req r, int from1, int from2, int to, String msg) {
        Order o = order(r);
        if (o.status != from1 && o.status != from2) throw fail(msg);
        o.status = to;
        return empty();
    }

    private JsonElement orderDelete(Req r) {
        Order o = order(r);
        if (o.status >= 0 && o.status <= 2) throw fail("进行中的订单不能删除");
        o.deleted = true;
        return empty();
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
        int limit = r.i("limit", 10), from = (Math.max(1, r.i("page", 1)) - 1) * limit;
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
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? ((JsonElement) kv[i + 1]).deepCopy() : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    private static JsonArray toArray(Iterable<JsonObject> list) {
        JsonArray a = new JsonArray();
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
        return o.get(k).getAsInt();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
