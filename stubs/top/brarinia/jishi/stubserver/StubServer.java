// Stand-in for the shop server (the JeecgBoot-style backend behind network/api/ApiInterface.kt, not
// served here): a small HTTP server on the JDK's com.sun.net.httpserver with Gson that keeps users,
// goods, orders, refunds, withdrawals and the rest in memory and applies the shop's rules. Answers use
// the app's wrapper {success,message,code,result}; the token travels in X-Access-Token. The outside
// services it would call are plain stand-ins here: the SMS gateway writes the code to the server log,
// WeChat Pay and WeChat transfers answer "not paid / waiting" until a test calls markPaid,
// markRefunded or settleWithdrawal, and the courier-tracking service answers the trace built from the
// shipping events this server recorded.
package top.brarinia.jishi.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    /** Body codes: success, business failure, and "no token sent" (ERROR.UNLOGIN in the app must use this code). */
    public static final int CODE_OK = 200, CODE_FAIL = 500, CODE_UNLOGIN = -1001;
    /** Sent with HTTP 500 for an unknown or replaced token; ErrorMapper turns exactly this text into TOKEN_INVALID. */
    public static final String TOKEN_INVALID_MESSAGE = "Token失效，请重新登录";
    static final long UNPAID_TTL_MS = 30 * 60_000L, CODE_TTL_MS = 5 * 60_000L, SMS_INTERVAL_MS = 60_000L;
    static final int MAX_CODE_TRIES = 5, MAX_UPLOAD = 10 * 1024 * 1024;
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final BigDecimal MIN_WITHDRAW = new BigDecimal("0.10");

    static {
        // Without TCP_NODELAY the JDK server's separate header and body writes meet delayed ACKs (~40 ms a request).
        if (System.getProperty("sun.net.httpserver.nodelay") == null) System.setProperty("sun.net.httpserver.nodelay", "true");
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom rnd = new SecureRandom();
    private final JsonObject data;
    private final byte[] signKey;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private long nextId = 100000, nextXj = 10000001;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Code> captchas = new HashMap<>(), smsCodes = new HashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Map<Long, Goods> goods = new LinkedHashMap<>();
    private final List<Favourite> favourites = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final Map<Long, Address> addresses = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Refund> refunds = new LinkedHashMap<>();
    private final Map<String, Withdrawal> withdrawals = new LinkedHashMap<>();
    private final Map<String, Trace> traces = new HashMap<>();
    private final Map<String, Home> homes = new HashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final Set<String> usedWxCodes = new HashSet<>();

    // ---------------------------------------------------------------- data records

    static final class User {
        String id, username, showname, phone = "", realname = "", avatar = "", salt, hash, clientId = "", cid = "",
                openid, chatToken, createTime, updateTime;
        long created;
        int sex = 1;
        boolean deleted;
    }

    static final class Code {
        final String value;
        final long expires;
        final long sent = millis();
        int tries;
        Code(String value, long ttl) { this.value = value; this.expires = sent + ttl; }
        boolean expired() { return millis() > expires; }
    }

    static final class StoredFile {
        final String name, type;
        final byte[] bytes;
        StoredFile(String name, String type, byte[] bytes) { this.name = name; this.type = type; this.bytes = bytes; }
    }

    static final class Goods {
        long id, classId;
        String userId, title, desc, fineness, delivery, img, imgs, createTime, updateTime;
        BigDecimal price;
        int status;
        boolean deleted;
    }

    static final class Favourite { long id, goodsId; String userId, createTime; }

    static final class Comment { long id, goodsId; String userId, content, createTime; }

    static final class Address {
        long id;
        String userId = "", receiverName = "", phone = "", province = "", provinceCode = "", city = "", cityCode = "",
                district = "", districtCode = "", detail = "", postalCode = "", remark = "0", createTime = "", updateTime = "";
        int isDefault;
        Address copy() {
            Address a = new Address();
            a.id = id; a.userId = userId; a.receiverName = receiverName; a.phone = phone; a.province = province;
            a.provinceCode = provinceCode; a.city = city; a.cityCode = cityCode; a.district = district;
            a.districtCode = districtCode; a.detail = detail; a.postalCode = postalCode; a.remark = remark;
            return a;
        }
    }

    static final class Order {
        String id, buyerId, sellerId, orderType, comment = "", createTime, updateTime, paymentTime = "", prepayId,
                logisticsNo = "", company = "", refundStatus, title, desc, img, fineness;
        long goodsId, expireAt;
        BigDecimal amount;
        int status;
        Address to = new Address(), from = new Address();
    }

    static final class Refund {
        String id, orderId, userId, storeUserId, reason, remark = "", imgs = "", logisticsNo = "", company = "",
                auditMsg, status, createTime, updateTime;
        BigDecimal amount;
    }

    static final class Withdrawal {
        String id, userId, openid, remark = "", packageInfo = "", thirdPartyNo = "", createTime, updateTime;
        BigDecimal amount;
        int status;
    }

    static final class Trace {
        String number, company;
        final Set<String> parties = new HashSet<>();
        final List<String[]> events = new ArrayList<>();
    }

    static final class Home {
        String id, userId, content = "", conment = "", img1 = "", img2 = "", img3 = "", createTime = "", updateTime = "";
    }

    /** A refused request: HTTP status, body code and message. */
    static final class Fail extends RuntimeException {
        final int http, code;
        Fail(int http, int code, String message) { super(message, null, false, false); this.http = http; this.code = code; }
    }

    private static Fail fail(String message) { return new Fail(200, CODE_FAIL, message); }

    private static final class Ok {
        final String message;
        final Object result;
        Ok(String message, Object result) { this.message = message; this.result = result; }
    }

    private static Ok ok(Object result) { return new Ok("操作成功！", result); }

    private static Ok ok(String message, Object result) { return new Ok(message, result); }

    private static final class Raw {
        final StoredFile file;
        Raw(StoredFile file) { this.file = file; }
    }

    // ---------------------------------------------------------------- lifecycle

    private StubServer(String host, int port) throws IOException {
        data = loadData();
        signKey = randomHex(16).getBytes(StandardCharsets.UTF_8);
        for (JsonElement e : data.getAsJsonArray("serviceAccounts")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(o.get("username").getAsString());
            u.realname = o.has("realname") ? o.get("realname").getAsString() : u.username;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        baseUrl = "http://" + host + ":" + http.getAddress().getPort() + "/api/";
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) { return start("127.0.0.1", port); }

    public static StubServer start(String host, int port) {
        try {
            return new StubServer(host, port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL the app's Retrofit uses, ending with /api/. */
    public String baseUrl() { return baseUrl; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs alone: {@code java ... StubServer [port, default 8080] [host, default 127.0.0.1]}. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(args.length > 1 ? args[1] : "127.0.0.1", port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("[stubserver] shop server stand-in listening at " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    private static JsonObject loadData() throws IOException {
        String name = "shop-data.json", rel = "stubs/top/brarinia/jishi/stubserver/" + name;
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in == null) {
            List<Path> tried = new ArrayList<>();
            String prop = System.getProperty("stubserver.data");
            if (prop != null) tried.add(Paths.get(prop));
            for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) tried.add(d.resolve(rel));
            for (Path p : tried) if (in == null && Files.isRegularFile(p)) in = Files.newInputStream(p);
            if (in == null) throw new IOException("shop server stand-in: " + name + " not on the class path nor at " + tried);
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- hooks for tests and the other stand-ins

    /** The pay stand-in's only way to mark an order paid (WeChat Pay is billing, not served). */
    public synchronized boolean markPaid(String orderId) {
        sweep();
        Order o = orders.get(orderId);
        if (o == null || o.status != 0) return false;
        o.status = 1;
        o.paymentTime = o.updateTime = now();
        log("order " + orderId + " marked paid");
        return true;
    }

    /** Completes an approved refund (the money goes back through WeChat, which is not served). */
    public synchronized boolean markRefunded(String refundId) {
        Refund rf = refunds.get(refundId);
        if (rf == null || !"1".equals(rf.status)) return false;
        setRefundStatus(rf, "2");
        Order o = orders.get(rf.orderId);
        Goods g = goods.get(o.goodsId);
        if (g != null && !g.deleted && g.status == 3) { g.status = 2; g.updateTime = now(); }
        return true;
    }

    /** Settles a withdrawal waiting for the user's confirmation in WeChat: paid out, or failed. */
    public synchronized boolean settleWithdrawal(String id, boolean success) {
        Withdrawal w = withdrawals.get(id);
        if (w == null || (w.status != 1 && w.status != 2 && w.status != 6)) return false;
        w.status = success ? 4 : 5;
        w.updateTime = now();
        return true;
    }

    /** The last code the SMS gateway stand-in "sent" to a phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        Code c = smsCodes.get(phone);
        return c == null ? null : c.value;
    }

    /** The code drawn in the captcha image of a key, or null. */
    public synchronized String captchaCode(String key) {
        Code c = captchas.get(key);
        return c == null ? null : c.value;
    }

    /** Stores a file as an upload would (e.g. the apk the app-download address serves); returns its path under /api/. */
    public synchronized String storeFile(String biz, String name, byte[] bytes) {
        String key = biz + "/" + name;
        files.put(key, new StoredFile(name, typeOf(name.substring(Math.max(0, name.lastIndexOf('.'))).toLowerCase(Locale.ROOT)), bytes));
        return "sys/common/static/" + key;
    }

    /** Records two users as chat friends (what easemob/getFriends answers). */
    public synchronized void addFriend(String username, String other) {
        friends.computeIfAbsent(username, k -> new TreeSet<>()).add(other);
        friends.computeIfAbsent(other, k -> new TreeSet<>()).add(username);
    }

    /** Whether a chat token is the one easemob/getUserToken gave this user. */
    public synchronized boolean isChatToken(String username, String token) {
        User u = userByName(username);
        return u != null && u.chatToken != null && u.chatToken.equals(token);
    }

    /** Publishes an app version: app/version/update/detail then answers from it. */
    public synchronized void releaseVersion(int versionCode, String versionName) {
        data.getAsJsonObject("appVersion").addProperty("versionCode", versionCode);
        data.getAsJsonObject("appVersion").addProperty("versionName", versionName);
    }

    /** The push client id (cid) the app last sent at login for this phone's account, "" if none. */
    public synchronized String pushClientId(String phone) {
        User u = userByPhone(phone);
        return u == null ? null : u.cid;
    }

    public List<String> log() { return new ArrayList<>(log); }

    private void log(String line) {
        log.add(line);
        System.out.println("[stubserver] " + line);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private final class Req {
        final String method, path, token, contentType, host;
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;
        private JsonObject json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            URI uri = ex.getRequestURI();
            path = (uri.getPath() == null ? "" : uri.getPath()).replaceAll("/+", "/").replaceFirst("^/", "");
            if (uri.getRawQuery() != null)
                for (String kv : uri.getRawQuery().split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                }
            token = ex.getRequestHeaders().getFirst("X-Access-Token");
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            host = ex.getRequestHeaders().getFirst("Host");
            raw = ex.getRequestBody().readAllBytes();
        }

        JsonObject json() {
            if (json != null) return json;
            String s = new String(raw, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) return json = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(s);
                if (!e.isJsonObject()) throw fail("请求体必须是JSON对象");
                return json = e.getAsJsonObject();
            } catch (JsonParseException e) {
                throw fail("请求体不是有效的JSON");
            }
        }

        String base() { return host != null && !host.isEmpty() ? "http://" + host + "/api/" : baseUrl; }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Map<String, Object> body;
        try {
            Req r = new Req(ex);
            Object res;
            synchronized (this) {
                sweep();
                res = route(r);
            }
            if (res instanceof Raw) {
                StoredFile f = ((Raw) res).file;
                send(ex, 200, f.type, f.bytes);
                return;
            }
            Ok okRes = (Ok) res;
            body = map("success", true, "message", okRes.message, "code", CODE_OK, "result", okRes.result,
                    "timestamp", millis());
        } catch (Fail f) {
            status = f.http;
            body = map("success", false, "message", f.getMessage(), "code", f.code, "status", f.http == 200 ? f.code : f.http,
                    "timestamp", millis());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = map("success", false, "message", "服务器内部错误: " + e, "code", 500, "status", 500,
                    "timestamp", millis());
        }
        send(ex, status, "application/json;charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object route(Req r) {
        if (r.method.equals("GET") && r.path.startsWith("app/czapi/mobile/file/downLoad/")) return download(r.path.substring(31));
        if (!r.path.startsWith("api/")) throw new Fail(404, 404, "Not found: /" + r.path);
        String p = r.path.substring(4);
        if (r.method.equals("GET") && p.startsWith("sys/randomImage/")) return randomImage(p.substring(16));
        if (r.method.equals("GET") && p.startsWith("sys/common/static/")) return staticFile(p.substring(18));
        if (r.method.equals("POST") && p.equals("sys/common/upload")) return upload(me(r), r);
        JsonObject b = r.method.equals("POST") ? r.json() : new JsonObject();
        switch (r.method + " " + p) {
            case "POST sys/mLogin": return mLogin(b);
            case "POST sys/pLogin": return pLogin(b);
            case "POST sys/register": return register(b);
            case "POST sys/sms": return sms(b);
            case "POST sys/checkCaptcha": verifyCaptcha(b); return ok("验证码正确", true);
            case "POST sys/getUserInfo": return getUserInfo(me(r), b);
            case "POST sys/modifyUserInfo": return modifyUserInfo(me(r), b);
            case "POST sys/passwordChange": return passwordChange(b);
            case "POST sys/deleteUser": return deleteUser(me(r));
            case "POST sys/getUserList": return getUserList(b);
            case "GET sys/api/translateDictForClient": return dictText(r.query.get("code"), r.query.get("key"));
            case "POST product_class/yxxjProductClass/getProductClassList": return ok(data.getAsJsonArray("classes"));
            case "POST product_info/yxxjProductInfo/getProductList": return productList(meOpt(r), b);
            case "POST product_info/yxxjProductInfo/getRecommendProductList": return recommended(meOpt(r), b);
            case "POST product_info/yxxjProductInfo/getMyProductList": return myProducts(me(r), b);
            case "POST product_info/yxxjProductInfo/productDetail": return ok(goodsJson(liveGoods(lng(b, "id", "productId")), meOpt(r)));
            case "POST product_info/yxxjProductInfo/getProductIsFavorites": return isFavourite(meOpt(r), b);
            case "POST product_info/yxxjProductInfo/productAdd": return productAdd(me(r), b);
            case "POST product_info/yxxjProductInfo/upOrDownProduct": return upOrDown(me(r), b);
            case "DELETE product_info/yxxjProductInfo/delete": return deleteProduct(me(r), r.query.get("id"));
            case "POST product_comments/yxxjProductComments/productCommentsAdd": return commentAdd(me(r), b);
            case "POST product_comments/yxxjProductComments/getProductCommentsList": return commentList(b);
            case "POST product_report/yxxjProductReport/reportAdd": return reportAdd(meOpt(r), b);
            case "POST product_favorites/yxxjProductFavorites/productFavoritesAdd": return favouriteAdd(me(r), b);
            case "POST product_favorites/yxxjProductFavorites/productFavoritesCancle": return favouriteCancel(me(r), b);
            case "POST product_favorites/yxxjProductFavorites/getProductFavoritesList": return favouriteList(me(r), b);
            case "POST receiver_address/yxxjReceiverAddress/addReceiverAddress": return addressSave(me(r), b);
            case "POST receiver_address/yxxjReceiverAddress/getReceiverAddressList": return addressList(me(r), b);
            case "DELETE receiver_address/yxxjReceiverAddress/delete": return addressDelete(me(r), r.query.get("id"));
            case "POST order/yxxjOrder/orderAdd": return orderAdd(me(r), b);
            case "POST order/yxxjOrder/goToPay": return goToPay(me(r), b);
            case "POST order/yxxjOrder/payResultQry": return payResult(me(r), b);
            case "POST order/yxxjOrder/cancleOrder": return cancelOrder(me(r), b);
            case "POST order/yxxjOrder/confirmOrder": return confirmOrder(me(r), b);
            case "POST order/yxxjOrder/orderDetail": return ok(orderJson(visibleOrder(me(r), b)));
            case "POST order/yxxjOrder/getMyOrderList": return orderList(me(r), b, false);
            case "POST order/yxxjOrder/getMyStoreOrderList": return orderList(me(r), b, true);
            case "POST order/yxxjOrder/addLogistics": return addLogistics(me(r), b);
            case "POST order/yxxjOrder/updateLogistics": return updateLogistics(me(r), b);
            case "POST kuaidi100/query": return trace(me(r), b);
            case "POST refunds/yxxjRefunds/refundAdd": return refundAdd(me(r), b);
            case "POST refunds/yxxjRefunds/getMyRefundList": return refundList(me(r), b, false);
            case "POST refunds/yxxjRefunds/getStoreRefundList": return refundList(me(r), b, true);
            case "POST refunds/yxxjRefunds/refundDetail": return ok(refundJson(visibleRefund(me(r), b)));
            case "POST refunds/yxxjRefunds/auditRefund": return auditRefund(me(r), b);
            case "POST refunds/yxxjRefunds/cancleRefund": return cancelRefund(me(r), b);
            case "POST withdrawals/yxxjWithdrawals/getOpenId": return openId(me(r), b);
            case "POST withdrawals/yxxjWithdrawals/getAccountInfo": return ok(account(me(r)));
            case "POST withdrawals/yxxjWithdrawals/withdrawals": return withdraw(me(r), b);
            case "POST withdrawals/yxxjWithdrawals/getWithdrawalsList": return withdrawList(me(r), b);
            case "POST easemob/getUserToken": return chatToken(me(r), b);
            case "POST easemob/getUserInfo": return chatUser(me(r), b);
            case "POST easemob/getFriends": return chatFriends(me(r), b);
            case "POST user_home/yxxjUserHome/userHome": return userHome(me(r), b);
            case "POST user_home/yxxjUserHome/userHomeAdd": return userHomeAdd(me(r), b);
            case "GET czapi/mobile/app/version/update/detail": return appVersion(r.query.get("versionCode"));
            default: throw new Fail(404, 404, "Not found: " + r.method + " /" + r.path);
        }
    }

    /** The logged-in user: no token gives CODE_UNLOGIN, an unknown or replaced one HTTP 500 with TOKEN_INVALID_MESSAGE. */
    private User me(Req r) {
        if (r.token == null || r.token.isEmpty()) throw new Fail(200, CODE_UNLOGIN, "请先登录");
        User u = meOpt(r);
        if (u == null) throw new Fail(500, 500, TOKEN_INVALID_MESSAGE);
        return u;
    }

    private User meOpt(Req r) {
        String id = r.token == null ? null : tokens.get(r.token);
        User u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }

    /** Expires unpaid orders (their goods go back on the shelf) and old captcha codes. */
    private void sweep() {
        long t = millis();
        for (Order o : orders.values())
            if (o.status == 0 && o.expireAt < t) closeOrder(o);
        captchas.values().removeIf(Code::expired);
    }

    // ---------------------------------------------------------------- users

    private User newUser(String username) {
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.username = u.showname = username;
        u.created = millis();
        u.createTime = u.updateTime = now();
        users.put(u.id, u);
        return u;
    }

    private User userBy(Predicate<User> p) {
        for (User u : users.values()) if (!u.deleted && p.test(u)) return u;
        return null;
    }

    private User userByName(String name) { return name == null ? null : userBy(u -> name.equals(u.username)); }

    private User userByPhone(String phone) { return phone == null ? null : userBy(u -> phone.equals(u.phone)); }

    private void setPassword(User u, String pw) {
        u.salt = randomHex(8);
        u.hash = sha256Hex(u.salt + pw);
    }

    private Map<String, Object> loginResult(User u) {
        tokens.values().removeIf(u.id::equals);
        String token = randomHex(32);
        tokens.put(token, u.id);
        u.chatToken = randomHex(24);
        Map<String, Object> info = userJson(u, true);
        info.put("token", token);
        return map("token", token, "userInfo", info);
    }

    private Ok mLogin(JsonObject b) {
        String acc = text(b, "username", "phone"), pw = str(b, "password");
        if (acc == null || pw == null || pw.isEmpty()) throw fail("请输入账号和密码");
        User u = userBy(x -> acc.equals(x.username) || acc.equals(x.phone) || acc.equals(x.showname));
        if (u == null || u.hash == null || !u.hash.equals(sha256Hex(u.salt + pw))) throw fail("用户名或密码错误");
        String device = text(b, "clientId"), cid = text(b, "cid");
        if (device != null) u.clientId = device;
        if (cid != null) u.cid = cid;
        return ok("登录成功", loginResult(u));
    }

    private Ok pLogin(JsonObject b) {
        String phone = text(b, "phone", "mobile");
        if (phone == null) throw fail("请输入手机号");
        User u = userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        verifySms(phone, text(b, "smsCode", "code"));
        smsCodes.remove(phone);
        String device = text(b, "clientId"), cid = text(b, "cid");
        if (device != null) u.clientId = device;
        if (cid != null) u.cid = cid;
        return ok("登录成功", loginResult(u));
    }

    private Ok register(JsonObject b) {
        String phone = text(b, "phone", "mobile"), pw = str(b, "password");
        if (phone == null || !PHONE.matcher(phone).matches()) throw fail("请输入正确的手机号");
        if (pw == null || pw.trim().length() < 6) throw fail("密码长度不能少于6位");
        if (userByPhone(phone) != null) throw fail("该手机号已注册，请直接登录");
        String key = verifyCaptcha(b);
        verifySms(phone, text(b, "smsCode", "code"));
        captchas.remove(key);
        smsCodes.remove(phone);
        String xj = String.valueOf(nextXj++);
        while (userByName(xj) != null) xj = String.valueOf(nextXj++);
        User u = newUser(xj);
        u.phone = phone;
        u.realname = "用户" + phone.substring(7);
        setPassword(u, pw);
        log("registered user " + u.username + " (" + phone + ")");
        return ok("注册成功", map("password", "", "userInfo", userJson(u, true)));
    }

    private Ok sms(JsonObject b) {
        String phone = text(b, "mobile", "phone");
        Integer mode = num(b, "smsmode");
        if (phone == null || !PHONE.matcher(phone).matches()) throw fail("请输入正确的手机号");
        if ((mode == null || mode == 0 || mode == 2) && userByPhone(phone) == null) throw fail("该手机号未注册");
        Code old = smsCodes.get(phone);
        if (old != null && millis() - old.sent < SMS_INTERVAL_MS) throw fail("验证码已发送，请60秒后再试");
        Code c = new Code(String.format("%06d", rnd.nextInt(1_000_000)), CODE_TTL_MS);
        smsCodes.put(phone, c);
        log("SMS gateway stand-in: to " + phone + " (smsmode " + mode + "): 验证码 " + c.value);
        return ok("短信发送成功", null);
    }

    private void verifySms(String phone, String code) {
        if (code == null) throw fail("请输入短信验证码");
        Code c = smsCodes.get(phone);
        if (c == null || c.expired()) throw fail("短信验证码已失效，请重新获取");
        if (!c.value.equals(code)) {
            if (++c.tries >= MAX_CODE_TRIES) smsCodes.remove(phone);
            throw fail("短信验证码错误");
        }
    }

    private Ok randomImage(String key) {
        if (key.isEmpty() || key.length() > 64) throw fail("验证码标识错误");
        Code c = new Code(CaptchaImage.newCode(), CODE_TTL_MS);
        captchas.put(key, c);
        return ok(CaptchaImage.dataUrl(c.value));
    }

    /** Checks captcha + checkKey without using the code up; returns the key. */
    private String verifyCaptcha(JsonObject b) {
        String key = text(b, "checkKey"), code = text(b, "captcha");
        if (key == null || code == null) throw fail("请输入图片验证码");
        Code c = captchas.get(key);
        if (c == null || c.expired()) throw fail("图片验证码已失效，请刷新");
        if (!c.value.equalsIgnoreCase(code)) {
            if (++c.tries >= MAX_CODE_TRIES) captchas.remove(key);
            throw fail("图片验证码错误");
        }
        return key;
    }

    private Ok getUserInfo(User me, JsonObject b) {
        String id = text(b, "id"), show = text(b, "showname"), name = text(b, "username");
        User u = id != null ? userBy(x -> x.id.equals(id)) : show != null ? userBy(x -> x.showname.equals(show))
                : name != null ? userByName(name) : me;
        return u == null ? ok("用户不存在", null) : ok(userJson(u, u == me));
    }

    private Ok modifyUserInfo(User me, JsonObject b) {
        String id = text(b, "id");
        if (id != null && !id.equals(me.id)) throw fail("不能修改他人的信息");
        String name = text(b, "realname"), avatar = text(b, "avatar");
        Integer sex = num(b, "sex");
        if (name != null && name.length() > 20) throw fail("昵称不能超过20个字");
        if (sex != null && sex != 1 && sex != 2) throw fail("性别参数错误");
        if (name != null) me.realname = name;
        if (sex != null) me.sex = sex;
        if (avatar != null) me.avatar = avatar;
        me.updateTime = now();
        return ok("修改成功", me.id);
    }

    private Ok passwordChange(JsonObject b) {
        String phone = text(b, "phone", "mobile"), pw = str(b, "password");
        if (phone == null) throw fail("请输入手机号");
        if (pw == null || pw.trim().length() < 6) throw fail("密码长度不能少于6位");
        User u = userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        String key = verifyCaptcha(b);
        verifySms(phone, text(b, "smsCode", "code"));
        captchas.remove(key);
        smsCodes.remove(phone);
        setPassword(u, pw);
        tokens.values().removeIf(u.id::equals);
        u.updateTime = now();
        return ok("密码修改成功，请重新登录", userJson(u, true));
    }

    private Ok deleteUser(User me) {
        for (Order o : orders.values())
            if ((me.id.equals(o.buyerId) || me.id.equals(o.sellerId)) && o.status <= 2)
                throw fail("您有未完成的订单，暂时无法注销");
        for (Refund rf : refunds.values())
            if ((me.id.equals(rf.userId) || me.id.equals(rf.storeUserId)) && ("0".equals(rf.status) || "1".equals(rf.status)))
                throw fail("您有处理中的售后，暂时无法注销");
        for (Withdrawal w : withdrawals.values())
            if (me.id.equals(w.userId) && (w.status == 1 || w.status == 2 || w.status == 6)) throw fail("您有处理中的提现，暂时无法注销");
        me.deleted = true;
        tokens.values().removeIf(me.id::equals);
        for (Goods g : goods.values()) if (me.id.equals(g.userId) && g.status == 1) g.status = 2;
        log("user " + me.username + " unregistered");
        return ok("注销成功", me.username);
    }

    private Ok getUserList(JsonObject b) {
        List<Object> list = new ArrayList<>();
        JsonElement names = b.get("usernameList");
        if (names != null && names.isJsonArray())
            for (JsonElement e : names.getAsJsonArray()) {
                if (e.isJsonNull()) continue;
                String n = e.getAsString();
                User u = userByName(n);
                if (u != null) list.add(userJson(u, false));
            }
        return ok(list);
    }

    private Map<String, Object> userJson(User u, boolean self) {
        String phone = self ? u.phone : u.phone.length() == 11 ? u.phone.substring(0, 3) + "****" + u.phone.substring(7) : "";
        return map("id", u.id, "username", u.username, "showname", u.showname, "realname", u.realname, "nickname", u.realname,
                "avatar", u.avatar, "sex", u.sex, "phone", phone, "telephone", "", "email", "", "birthday", "",
                "clientId", self ? u.clientId : "", "status", 1, "delFlag", 0, "activitiSync", 0, "createBy", "",
                "createTime", u.createTime, "updateBy", "", "updateTime", u.updateTime, "departIds", "", "orgCode", "",
                "orgCodeTxt", "", "post", "", "relTenantIds", "", "userIdentity", "1", "workNo", u.showname, "token", "",
                "hxRemarks", "");
    }

    private Ok dictText(String code, String key) {
        JsonObject dict = data.getAsJsonObject("dict");
        JsonObject items = code == null || !dict.has(code) ? null : dict.getAsJsonObject(code);
        if (items == null || key == null || !items.has(key)) throw fail("字典项不存在");
        return ok(items.get(key).getAsString());
    }

    private String dict(String code, Object key) {
        JsonObject items = data.getAsJsonObject("dict").getAsJsonObject(code);
        JsonElement e = key == null ? null : items.get(String.valueOf(key));
        return e == null ? "" : e.getAsString();
    }

    // ---------------------------------------------------------------- files

    private Ok upload(User me, Req r) {
        Map<String, Part> parts = multipart(r.raw, r.contentType);
        Part f = parts.get("file");
        if (f == null || f.bytes.length == 0) throw fail("请选择要上传的文件");
        if (f.bytes.length > MAX_UPLOAD) throw fail("文件大小不能超过10MB");
        Part bizPart = parts.get("biz");
        String biz = bizPart == null ? "" : new String(bizPart.bytes, StandardCharsets.UTF_8).trim().replaceAll("[^A-Za-z0-9_-]", "");
        if (biz.isEmpty()) biz = "temp";
        String orig = f.filename == null || f.filename.isEmpty() ? "file" : f.filename.replaceAll(".*[/\\\\]", "");
        String safe = orig.replaceAll("[^A-Za-z0-9._-]", "_").replaceFirst("^\\.+", "");
        int dot = safe.lastIndexOf('.');
        String stem = dot > 0 ? safe.substring(0, dot) : safe.isEmpty() ? "file" : safe, ext = dot > 0 ? safe.substring(dot).toLowerCase(Locale.ROOT) : "";
        if (stem.length() > 40) stem = stem.substring(0, 40);
        String key = biz + "/" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"))
                + "/" + stem + "_" + randomHex(4) + ext;
        String type = f.type == null || f.type.contains("*") ? typeOf(ext) : f.type;
        files.put(key, new StoredFile(orig, type, f.bytes));
        log("stored upload " + key + " (" + f.bytes.length + " bytes) for " + me.username);
        return ok("上传成功", r.base() + "sys/common/static/" + key);
    }

    private static String typeOf(String ext) {
        switch (ext) {
            case ".jpg": case ".jpeg": return "image/jpeg";
            case ".png": return "image/png";
            case ".gif": return "image/gif";
            case ".webp": return "image/webp";
            case ".apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    private Raw staticFile(String key) {
        StoredFile f = files.get(key);
        if (f == null) throw new Fail(404, 404, "文件不存在");
        return new Raw(f);
    }

    /** The app-download address: the newest stored file with that original name (e.g. an uploaded apk). */
    private Raw download(String name) {
        StoredFile found = null;
        for (StoredFile f : files.values()) if (f.name.equals(name)) found = f;
        if (found == null) throw new Fail(404, 404, "文件不存在");
        return new Raw(found);
    }

    private static final class Part { String name, filename, type; byte[] bytes; }

    private static Map<String, Part> multipart(byte[] body, String contentType) {
        String boundary = null;
        Matcher m = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (m != null && m.find()) boundary = m.group(1);
        int eol = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (boundary == null && eol > 2 && body[0] == '-' && body[1] == '-') boundary = new String(body, 2, eol - 2, StandardCharsets.ISO_8859_1);
        if (boundary == null) throw fail("请以multipart/form-data上传文件");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headerEnd = indexOf(body, blank, start);
            int next = headerEnd < 0 ? -1 : indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            Part part = new Part();
            part.bytes = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            for (String h : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = h.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = attr(h, "name");
                    part.filename = attr(h, "filename");
                } else if (lower.startsWith("content-type:")) part.type = h.substring(13).trim();
            }
            if (part.name != null) parts.put(part.name, part);
            pos = next;
        }
        return parts;
    }

    private static String attr(String header, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- goods

    private JsonObject classOf(long classId) {
        for (JsonElement e : data.getAsJsonArray("classes"))
            if (e.getAsJsonObject().get("id").getAsString().equals(String.valueOf(classId))) return e.getAsJsonObject();
        return null;
    }

    private Goods liveGoods(Long id) {
        Goods g = id == null ? null : goods.get(id);
        if (g == null || g.deleted) throw fail("商品不存在");
        return g;
    }

    private Goods ownGoods(User me, Long id) {
        Goods g = id == null ? null : goods.get(id);
        if (g == null || g.deleted || !g.userId.equals(me.id)) throw fail("商品不存在");
        return g;
    }

    private Favourite favouriteOf(User u, long goodsId) {
        if (u != null) for (Favourite f : favourites) if (f.userId.equals(u.id) && f.goodsId == goodsId) return f;
        return null;
    }

    private Map<String, Object> goodsJson(Goods g, User viewer) {
        User s = users.get(g.userId);
        JsonObject c = classOf(g.classId);
        String className = c == null ? "" : c.get("className").getAsString();
        Favourite f = favouriteOf(viewer, g.id);
        return map("id", g.id, "classId", g.classId, "className", className, "classId_dictText", className,
                "productTitle", g.title, "productDesc", g.desc, "productFineness", g.fineness,
                "productFineness_dictText", dict("product_fineness", g.fineness), "productDelivery", g.delivery,
                "productDelivery_dictText", dict("product_delivery", g.delivery), "productImg", g.img, "productImgs", g.imgs,
                "productPrice", money(g.price), "productStatus", g.status, "productStatus_dictText", dict("product_status", g.status),
                "isSale", g.status == 3 ? "1" : "0", "createTime", g.createTime, "updateTime", g.updateTime, "userId", g.userId,
                "createBy", s.username, "realName", s.realname, "avatar", s.avatar, "favoriteId", f == null ? null : String.valueOf(f.id));
    }

    private List<Goods> goodsWhere(Predicate<Goods> p) {
        List<Goods> list = goods.values().stream().filter(g -> !g.deleted && p.test(g)).collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    private Ok productList(User viewer, JsonObject b) {
        String cls = text(b, "classId"), search = text(b, "searchName"), seller = text(b, "userId"), sellerName = text(b, "createBy");
        String q = search == null ? null : search.toLowerCase(Locale.ROOT);
        List<Goods> list = goodsWhere(g -> g.status == 1 && (cls == null || String.valueOf(g.classId).equals(cls))
                && (seller == null || g.userId.equals(seller)) && (sellerName == null || users.get(g.userId).username.equals(sellerName))
                && (q == null || g.title.toLowerCase(Locale.ROOT).contains(q) || g.desc.toLowerCase(Locale.ROOT).contains(q)));
        return ok(page(list, pageNum(b), pageSize(b), g -> goodsJson(g, viewer)));
    }

    /** Listed goods other than the given one, the same class first. */
    private Ok recommended(User viewer, JsonObject b) {
        Long id = lng(b, "productId", "id");
        Goods base = id == null ? null : goods.get(id);
        List<Goods> list = goodsWhere(g -> g.status == 1 && (id == null || g.id != id));
        if (base != null) list.sort(Comparator.comparingInt(g -> g.classId == base.classId ? 0 : 1));
        return ok(page(list, pageNum(b), pageSize(b), g -> goodsJson(g, viewer)));
    }

    private Ok myProducts(User me, JsonObject b) {
        Integer status = num(b, "status", "productStatus");
        List<Goods> list = goodsWhere(g -> g.userId.equals(me.id) && (status == null || status < 0 || g.status == status));
        return ok(page(list, pageNum(b), pageSize(b), g -> goodsJson(g, me)));
    }

    private Ok isFavourite(User viewer, JsonObject b) {
        return ok(favouriteOf(viewer, liveGoods(lng(b, "id", "productId")).id) != null);
    }

    private Ok productAdd(User me, JsonObject b) {
        String idText = text(b, "id");
        boolean edit = idText != null && !idText.equals("0");
        Long classId = lng(b, "classId");
        if (classId == null || classOf(classId) == null) throw fail("请选择商品分类");
        String title = text(b, "productTitle"), desc = text(b, "productDesc"), fineness = text(b, "productFineness"), delivery = text(b, "productDelivery");
        if (title == null || title.length() > 60) throw fail("请输入商品标题（60字以内）");
        if (desc != null && desc.length() > 500) throw fail("商品描述不能超过500字");
        if (fineness == null || dict("product_fineness", fineness).isEmpty()) throw fail("请选择新旧程度");
        if (delivery == null || dict("product_delivery", delivery).isEmpty()) throw fail("请选择交易方式");
        BigDecimal price = dec(b, "productPrice");
        if (price == null || price.signum() <= 0 || price.compareTo(new BigDecimal("10000000")) >= 0) throw fail("请输入正确的价格");
        List<String> imgs = new ArrayList<>();
        String imgsText = text(b, "productImgs"), cover = text(b, "productImg");
        if (imgsText != null) for (String s : imgsText.split(",")) if (!s.trim().isEmpty()) imgs.add(s.trim());
        if (imgs.isEmpty() && cover != null) imgs.add(cover);
        if (imgs.isEmpty()) throw fail("请上传商品图片");
        if (imgs.size() > 8) throw fail("商品图片最多8张");
        Goods g;
        if (edit) {
            g = ownGoods(me, lng(b, "id"));
            if (g.status == 1 || g.status == 3) throw fail("已上架或已售出的商品不能编辑，请先下架");
        } else {
            g = new Goods();
            g.id = nextId++;
            g.userId = me.id;
            g.status = 1;
            g.createTime = now();
            goods.put(g.id, g);
        }
        g.classId = classId;
        g.title = title;
        g.desc = desc == null ? "" : desc;
        g.fineness = fineness;
        g.delivery = delivery;
        g.price = price.setScale(2, RoundingMode.HALF_UP);
        g.imgs = String.join(",", imgs);
        g.img = cover != null && imgs.contains(cover) ? cover : imgs.get(0);
        g.updateTime = now();
        return ok(edit ? "修改成功" : "发布成功", String.valueOf(g.id));
    }

    private Ok upOrDown(User me, JsonObject b) {
        Goods g = ownGoods(me, lng(b, "id"));
        Integer to = num(b, "productStatus");
        if (to == null || (to != 1 && to != 2)) throw fail("状态参数错误");
        if (to == 2 && g.status != 1) throw fail("只有已上架的商品可以下架");
        if (to == 1 && g.status != 2) throw fail("只有已下架的商品可以上架");
        g.status = to;
        g.updateTime = now();
        return ok(to == 1 ? "上架成功" : "下架成功", String.valueOf(g.id));
    }

    private Ok deleteProduct(User me, String id) {
        Goods g = ownGoods(me, parseLong(id));
        if (g.status == 1) throw fail("请先下架商品再删除");
        g.deleted = true;
        g.updateTime = now();
        return ok("删除成功", String.valueOf(g.id));
    }

    private Ok favouriteAdd(User me, JsonObject b) {
        Goods g = liveGoods(lng(b, "productId", "id"));
        Favourite f = favouriteOf(me, g.id);
        if (f != null) return ok("已收藏", String.valueOf(f.id));
        f = new Favourite();
        f.id = nextId++;
        f.goodsId = g.id;
        f.userId = me.id;
        f.createTime = now();
        favourites.add(f);
        return ok("收藏成功", String.valueOf(f.id));
    }

    private Ok favouriteCancel(User me, JsonObject b) {
        Long id = lng(b, "id"), goodsId = lng(b, "productId");
        boolean removed = favourites.removeIf(f -> f.userId.equals(me.id) && (id != null ? f.id == id : goodsId != null && f.goodsId == goodsId));
        if (!removed) throw fail("收藏记录不存在");
        return ok("取消收藏成功", true);
    }

    private Ok favouriteList(User me, JsonObject b) {
        List<Favourite> list = new ArrayList<>();
        for (Favourite f : favourites) {
            Goods g = goods.get(f.goodsId);
            if (f.userId.equals(me.id) && g != null && !g.deleted) list.add(0, f);
        }
        return ok(page(list, pageNum(b), pageSize(b), f -> {
            Goods g = goods.get(f.goodsId);
            return map("id", f.id, "productId", g.id, "classId", g.classId, "productTitle", g.title, "productDesc", g.desc,
                    "productImg", g.img, "productPrice", g.price, "isFavorites", "1", "createTime", f.createTime);
        }));
    }

    private Ok commentAdd(User me, JsonObject b) {
        Goods g = liveGoods(lng(b, "productId"));
        String content = text(b, "content");
        if (content == null) throw fail("请输入留言内容");
        if (content.length() > 200) throw fail("留言不能超过200字");
        Comment c = new Comment();
        c.id = nextId++;
        c.goodsId = g.id;
        c.userId = me.id;
        c.content = content;
        c.createTime = now();
        comments.add(c);
        return ok("留言成功", String.valueOf(c.id));
    }

    private Ok commentList(JsonObject b) {
        Goods g = liveGoods(lng(b, "productId"));
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.goodsId == g.id) list.add(0, c);
        return ok(page(list, pageNum(b), pageSize(b), c -> {
            User u = users.get(c.userId);
            return map("id", c.id, "userId", u.id, "userName", u.username, "realName", u.realname, "avatar", u.avatar,
                    "content", c.content, "createTime", c.createTime);
        }));
    }

    private Ok reportAdd(User me, JsonObject b) {
        Goods g = liveGoods(lng(b, "productId"));
        String content = text(b, "reportContext", "content");
        if (content == null) throw fail("请输入举报原因");
        if (content.length() > 500) throw fail("举报原因不能超过500字");
        long id = nextId++;
        reports.add(map("id", id, "productId", g.id, "userId", me == null ? "" : me.id, "reportContext", content, "createTime", now()));
        log("goods " + g.id + " reported: " + content);
        return ok("举报成功，我们会尽快处理", String.valueOf(id));
    }

    // ---------------------------------------------------------------- addresses

    private List<Address> addressesOf(User me) {
        List<Address> list = addresses.values().stream().filter(a -> a.userId.equals(me.id)).collect(Collectors.toList());
        Collections.reverse(list);
        list.sort(Comparator.comparingInt(a -> -a.isDefault));
        return list;
    }

    private Ok addressSave(User me, JsonObject b) {
        Long id = lng(b, "id");
        Address a;
        if (id != null) {
            a = addresses.get(id);
            if (a == null || !a.userId.equals(me.id)) throw fail("地址不存在");
        } else {
            a = new Address();
        }
        String name = text(b, "receiverName"), phone = text(b, "phone"), province = text(b, "province"), city = text(b, "city"),
                detail = text(b, "detail", "address");
        if (name == null || name.length() > 20) throw fail("请输入收货人姓名");
        if (phone == null || !phone.matches("[0-9+\\- ]{5,20}")) throw fail("请输入正确的联系电话");
        if (province == null || city == null) throw fail("请选择省市区");
        if (detail == null || detail.length() > 100) throw fail("请输入详细地址（100字以内）");
        a.receiverName = name;
        a.phone = phone;
        a.province = province;
        a.city = city;
        a.district = orEmpty(text(b, "district"));
        a.provinceCode = orEmpty(text(b, "provinceCode"));
        a.cityCode = orEmpty(text(b, "cityCode"));
        a.districtCode = orEmpty(text(b, "districtCode"));
        a.detail = detail;
        a.postalCode = orEmpty(text(b, "postalCode"));
        String remark = text(b, "remark");
        a.remark = remark == null ? "0" : remark;
        Integer def = num(b, "isDefault");
        boolean others = false;
        for (Address o : addresses.values()) others |= o.userId.equals(me.id) && o != a;
        a.isDefault = def != null && def == 1 || !others ? 1 : 0;
        if (a.isDefault == 1) for (Address o : addresses.values()) if (o.userId.equals(me.id) && o != a) o.isDefault = 0;
        a.updateTime = now();
        if (id == null) {
            a.id = nextId++;
            a.userId = me.id;
            a.createTime = a.updateTime;
            addresses.put(a.id, a);
        }
        return ok(id == null ? "添加成功" : "修改成功", true);
    }

    private Ok addressList(User me, JsonObject b) {
        return ok(page(addressesOf(me), pageNum(b), pageSize(b), a -> addressJson(a, me)));
    }

    private Ok addressDelete(User me, String id) {
        Long key = parseLong(id);
        Address a = key == null ? null : addresses.get(key);
        if (a == null || !a.userId.equals(me.id)) throw fail("地址不存在");
        addresses.remove(a.id);
        List<Address> rest = addressesOf(me);
        if (a.isDefault == 1 && !rest.isEmpty()) rest.get(0).isDefault = 1;
        return ok("删除成功", String.valueOf(a.id));
    }

    private Map<String, Object> addressJson(Address a, User owner) {
        return map("id", a.id, "userId", a.userId, "xjNo", owner.showname, "receiverName", a.receiverName, "phone", a.phone,
                "province", a.province, "provinceCode", a.provinceCode, "city", a.city, "cityCode", a.cityCode,
                "district", a.district, "districtCode", a.districtCode, "detail", a.detail,
                "address", a.province + a.city + a.district + a.detail, "postalCode", a.postalCode, "isDefault", a.isDefault,
                "remark", a.remark, "createTime", a.createTime, "updateTime", a.updateTime);
    }

    // ---------------------------------------------------------------- orders

    private Ok orderAdd(User me, JsonObject b) {
        Goods g = goods.get(lng(b, "productId"));
        if (g == null || g.deleted || g.status != 1) throw fail("该商品未上架或已售出");
        if (g.userId.equals(me.id)) throw fail("不能购买自己发布的商品");
        BigDecimal claimed = dec(b, "totalAmount");
        if (claimed != null && claimed.compareTo(g.price) != 0) throw fail("商品价格已变动，请刷新后重试");
        Long addressId = lng(b, "addressId");
        Address a = addressId == null ? null : addresses.get(addressId);
        if (a != null && !a.userId.equals(me.id)) a = null;
        if (a == null && (addressId != null || "1".equals(g.delivery))) throw fail("请选择收货地址");
        Order o = new Order();
        o.id = String.valueOf(nextId++);
        o.buyerId = me.id;
        o.sellerId = g.userId;
        o.goodsId = g.id;
        o.orderType = g.delivery;
        o.amount = g.price;
        o.title = g.title;
        o.desc = g.desc;
        o.img = g.img;
        o.fineness = g.fineness;
        String comment = text(b, "orderComment");
        o.comment = comment == null ? "" : comment.length() > 100 ? comment.substring(0, 100) : comment;
        if (a != null) o.to = a.copy();
        o.createTime = o.updateTime = now();
        o.expireAt = millis() + UNPAID_TTL_MS;
        // The prepay id is made up here from random hex. WeChat Pay issues a prepay id only when
        // the merchant server places an order with it, and this server never does.
        o.prepayId = "wx" + randomHex(15);
        orders.put(o.id, o);
        g.status = 3;
        g.updateTime = now();
        log("order " + o.id + " created for goods " + g.id);
        return ok("下单成功", payInfo(o));
    }

    /** WeChat app-pay parameters, signed with the server's key (the pay stand-in never reports them paid). */
    private Map<String, Object> payInfo(Order o) {
        JsonObject wx = data.getAsJsonObject("wechat");
        String appId = wx.get("appId").getAsString(), partner = wx.get("partnerId").getAsString(), nonce = randomHex(16),
                ts = String.valueOf(millis() / 1000), pkg = "Sign=WXPay";
        // The six app-pay fields are joined in alphabetical order and signed by hmac with signKey,
        // which is drawn afresh at each start. WeChat Pay's own signature also appends the
        // merchant's API key, so these parameters would not pass WeChat's check. Only markPaid
        // moves such an order on.
        String signed = "appid=" + appId + "&noncestr=" + nonce + "&package=" + pkg + "&partnerid=" + partner + "&prepayid="
                + o.prepayId + "&timestamp=" + ts;
        return map("appId", appId, "partnerId", partner, "prepayId", o.prepayId, "package", pkg, "nonceStr", nonce,
                "timeStamp", ts, "sign", hmac(signed), "orderId", o.id);
    }

    private Order orderOf(JsonObject b) {
        String id = text(b, "id", "orderId");
        Order o = id == null ? null : orders.get(id);
        if (o == null) throw fail("订单不存在");
        return o;
    }

    private Order visibleOrder(User me, JsonObject b) {
        Order o = orderOf(b);
        if (!me.id.equals(o.buyerId) && !me.id.equals(o.sellerId)) throw fail("订单不存在");
        return o;
    }

    private Order buyerOrder(User me, JsonObject b) {
        Order o = orderOf(b);
        if (!me.id.equals(o.buyerId)) throw fail("订单不存在");
        return o;
    }

    private Order sellerOrder(User me, JsonObject b) {
        Order o = orderOf(b);
        if (!me.id.equals(o.sellerId)) throw fail("订单不存在");
        return o;
    }

    private void closeOrder(Order o) {
        o.status = 4;
        o.updateTime = now();
        Goods g = goods.get(o.goodsId);
        if (g != null && !g.deleted && g.status == 3) { g.status = 1; g.updateTime = now(); }
    }

    private Ok goToPay(User me, JsonObject b) {
        Order o = buyerOrder(me, b);
        if (o.status != 0) throw fail("订单不是待付款状态");
        return ok(payInfo(o));
    }

    private Ok payResult(User me, JsonObject b) {
        Order o = visibleOrder(me, b);
        String state = !o.paymentTime.isEmpty() ? "SUCCESS" : o.status == 4 ? "CLOSED" : "NOTPAY";
        return ok(map("status", state, "orderId", o.id));
    }

    private Ok cancelOrder(User me, JsonObject b) {
        Order o = buyerOrder(me, b);
        if (o.status != 0) throw fail("只有待付款的订单可以取消");
        closeOrder(o);
        return ok("订单已取消", o.id);
    }

    private Ok confirmOrder(User me, JsonObject b) {
        Order o = buyerOrder(me, b);
        Integer to = num(b, "status");
        if (to != null && to != 3) throw fail("状态参数错误");
        if (o.status != 2) throw fail("只有已发货的订单可以确认收货");
        o.status = 3;
        o.updateTime = now();
        if (!o.logisticsNo.isEmpty()) traceEvent(o.logisticsNo, o.company, "买家已确认收货，感谢使用", "签收");
        return ok("确认收货成功", o.id);
    }

    private Ok orderList(User me, JsonObject b, boolean store) {
        Integer status = num(b, "status", "orderType");
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values())
            if ((store ? o.sellerId : o.buyerId).equals(me.id) && (status == null || status < 0 || o.status == status)) list.add(0, o);
        return ok(page(list, pageNum(b), pageSize(b), this::orderJson));
    }

    private Map<String, Object> orderJson(Order o) {
        User buyer = users.get(o.buyerId), seller = users.get(o.sellerId);
        Address to = o.to, from = o.from;
        return map("id", o.id, "status", o.status, "orderType", o.orderType, "orderComment", o.comment, "remark", "",
                "totalAmount", money(o.amount), "createTime", o.createTime, "updateTime", o.updateTime,
                "expireTime", time(o.expireAt), "paymentTime", o.paymentTime, "prepayId", o.prepayId,
                "logisticsNo", o.logisticsNo, "logisticsCompanyName", o.company, "refundStatus", o.refundStatus,
                "productId", String.valueOf(o.goodsId), "productTitle", o.title, "productDesc", o.desc, "productImg", o.img,
                "userId", buyer.id, "userName", buyer.realname, "userImg", buyer.avatar, "createBy", buyer.username,
                "storeUserId", seller.id, "storeUserName", seller.realname, "storeUserImg", seller.avatar,
                "addressId", to.id == 0 ? "" : String.valueOf(to.id), "receiverName", to.receiverName, "phone", to.phone,
                "province", to.province, "city", to.city, "district", to.district, "detail", to.detail,
                "address", to.province + to.city + to.district + to.detail, "postalCode", to.postalCode,
                "deleveryName", from.receiverName, "deleveryPhone", from.phone, "deleveryProvince", from.province,
                "deleveryCity", from.city, "deleveryDistrict", from.district, "deleveryDetail", from.detail,
                "deleveryAddress", from.province + from.city + from.district + from.detail);
    }

    // ---------------------------------------------------------------- logistics

    private Ok addLogistics(User me, JsonObject b) {
        Order o = sellerOrder(me, b);
        if (o.status != 1) throw fail("只有待发货的订单可以发货");
        if (o.refundStatus != null && "012".contains(o.refundStatus)) throw fail("订单售后处理中，不能发货");
        Long addressId = lng(b, "addressId");
        if (addressId != null) {
            Address a = addresses.get(addressId);
            if (a == null || !a.userId.equals(me.id)) throw fail("发货地址不存在");
            o.from = a.copy();
        }
        if ("1".equals(o.orderType)) {
            String no = text(b, "logisticsNo"), company = text(b, "logisticsCompanyName");
            if (company == null) throw fail("请选择物流公司");
            if (no == null) throw fail("请输入物流单号");
            openTrace(no, o);
            o.logisticsNo = no;
            o.company = company;
            traceEvent(no, company, "【" + company + "】卖家已发货，快递单号 " + no, "揽收");
        }
        o.status = 2;
        o.updateTime = now();
        return ok("发货成功", o.id);
    }

    private Ok updateLogistics(User me, JsonObject b) {
        Order o = sellerOrder(me, b);
        if (o.status != 2 || !"1".equals(o.orderType)) throw fail("只有已发货的邮寄订单可以修改物流");
        String no = text(b, "logisticsNo"), company = text(b, "logisticsCompanyName");
        if (no == null) throw fail("请输入物流单号");
        if (company == null) company = o.company;
        if (!no.equals(o.logisticsNo)) {
            if (traces.containsKey(no)) throw fail("该物流单号已被使用");
            Trace t = traces.remove(o.logisticsNo);
            if (t == null) t = openTrace(no, o);
            t.number = no;
            traces.put(no, t);
            o.logisticsNo = no;
        }
        o.company = company;
        traceEvent(no, company, "【" + company + "】卖家更正了物流信息，快递单号 " + no, "揽收");
        o.updateTime = now();
        return ok("修改成功", o.id);
    }

    /** The trace of a tracking number, opened for an order's buyer and seller; a number used by other parties is refused. */
    private Trace openTrace(String no, Order o) {
        Trace t = traces.get(no);
        if (t != null && !(t.parties.size() == 2 && t.parties.contains(o.buyerId) && t.parties.contains(o.sellerId)))
            throw fail("该物流单号已被使用");
        if (t == null) {
            t = new Trace();
            t.number = no;
            t.parties.add(o.buyerId);
            t.parties.add(o.sellerId);
            traces.put(no, t);
        }
        return t;
    }

    private void traceEvent(String no, String company, String context, String state) {
        Trace t = traces.get(no);
        if (company != null) t.company = company;
        t.events.add(0, new String[]{now(), context, state});
    }

    /** The courier-tracking stand-in: the kuaidi100-shaped trace of the events recorded for a number, newest first. */
    private Ok trace(User me, JsonObject b) {
        String no = text(b, "num", "logisticsNo");
        if (no == null) throw fail("物流单号不能为空");
        Trace t = traces.get(no);
        if (t == null || !t.parties.contains(me.id)) throw fail("查无此物流单号");
        List<Object> items = new ArrayList<>();
        for (String[] e : t.events)
            items.add(map("time", e[0], "ftime", e[0], "context", e[1], "status", e[2], "location", "", "areaName", ""));
        // Only two states are produced: 3 (signed) when the newest event is 签收, and 0 (in transit)
        // otherwise. Kuaidi100 also reports other stages, such as collection.
        boolean signed = !t.events.isEmpty() && "签收".equals(t.events.get(0)[2]);
        return ok(gson.toJson(map("message", "ok", "nu", no, "com", t.company, "status", 200, "state", signed ? "3" : "0",
                "ischeck", signed ? "1" : "0", "data", items)));
    }

    // ---------------------------------------------------------------- refunds

    private void setRefundStatus(Refund rf, String status) {
        rf.status = status;
        rf.updateTime = now();
        orders.get(rf.orderId).refundStatus = status;
    }

    private Ok refundAdd(User me, JsonObject b) {
        Order o = buyerOrder(me, b);
        if (o.status == 0 || o.status == 4) throw fail("订单未支付，不能申请售后");
        if (o.refundStatus != null && "012".contains(o.refundStatus)) throw fail("该订单已有售后申请");
        String reason = text(b, "reason");
        if (reason == null) throw fail("请选择退款原因");
        String no = text(b, "logisticsNo"), company = text(b, "logisticsCompanyName");
        if (no != null && company == null) throw fail("请选择物流公司");
        Refund rf = new Refund();
        rf.id = String.valueOf(nextId++);
        rf.orderId = o.id;
        rf.userId = me.id;
        rf.storeUserId = o.sellerId;
        rf.reason = reason;
        rf.remark = orEmpty(text(b, "remark"));
        rf.imgs = orEmpty(text(b, "refundImgs"));
        rf.amount = o.amount;
        rf.createTime = now();
        if (no != null) {
            openTrace(no, o);
            rf.logisticsNo = no;
            rf.company = company;
            traceEvent(no, company, "【" + company + "】买家已寄出退货，快递单号 " + no, "在途");
        }
        refunds.put(rf.id, rf);
        setRefundStatus(rf, "0");
        return ok("售后申请已提交", rf.id);
    }

    private Refund refundOf(JsonObject b) {
        String id = text(b, "id");
        Refund rf = id == null ? null : refunds.get(id);
        if (rf == null) throw fail("售后记录不存在");
        return rf;
    }

    private Refund visibleRefund(User me, JsonObject b) {
        Refund rf = refundOf(b);
        if (!me.id.equals(rf.userId) && !me.id.equals(rf.storeUserId)) throw fail("售后记录不存在");
        return rf;
    }

    private Ok auditRefund(User me, JsonObject b) {
        Refund rf = visibleRefund(me, b);
        if (!me.id.equals(rf.storeUserId)) throw fail("只有卖家可以审核售后申请");
        if (!"0".equals(rf.status)) throw fail("该售后申请已处理");
        Integer to = num(b, "status");
        if (to == null || (to != 1 && to != 3)) throw fail("审核状态参数错误");
        rf.auditMsg = text(b, "auditMsg");
        setRefundStatus(rf, String.valueOf(to));
        return ok(to == 1 ? "已同意售后申请" : "已拒绝售后申请", rf.id);
    }

    private Ok cancelRefund(User me, JsonObject b) {
        Refund rf = visibleRefund(me, b);
        if (!me.id.equals(rf.userId)) throw fail("只有买家可以撤销售后申请");
        if (!"0".equals(rf.status)) throw fail("只有待审核的售后申请可以撤销");
        setRefundStatus(rf, "4");
        return ok("售后申请已撤销", rf.id);
    }

    /** Lists filtered by processStatus / status: 2 = in progress (0, 1), 1 = finished (2-5). */
    private Ok refundList(User me, JsonObject b, boolean store) {
        Integer kind = num(b, "processStatus", "status");
        List<Refund> list = new ArrayList<>();
        for (Refund rf : refunds.values()) {
            boolean open = "0".equals(rf.status) || "1".equals(rf.status);
            if ((store ? rf.storeUserId : rf.userId).equals(me.id) && (kind == null || kind == 2 && open || kind == 1 && !open))
                list.add(0, rf);
        }
        return ok(page(list, pageNum(b), pageSize(b), this::refundJson));
    }

    private Map<String, Object> refundJson(Refund rf) {
        Order o = orders.get(rf.orderId);
        User buyer = users.get(rf.userId), seller = users.get(rf.storeUserId);
        return map("id", rf.id, "orderId", rf.orderId, "status", rf.status, "reason", rf.reason, "remark", rf.remark,
                "refundImgs", rf.imgs, "refundAmount", money(rf.amount), "logisticsNo", rf.logisticsNo,
                "logisticsCompanyName", rf.company, "auditMsg", rf.auditMsg, "createBy", buyer.username,
                "createTime", rf.createTime, "updateTime", rf.updateTime, "productId", String.valueOf(o.goodsId),
                "productTitle", o.title, "productDesc", o.desc, "productImg", o.img, "productFineness", o.fineness,
                "userId", buyer.id, "userName", buyer.realname, "userImg", buyer.avatar, "storeUserId", seller.id,
                "storeUserName", seller.realname, "storeUserImg", seller.avatar);
    }

    // ---------------------------------------------------------------- withdrawals

    private Map<String, Object> account(User me) {
        BigDecimal sales = BigDecimal.ZERO, paidOut = BigDecimal.ZERO, pending = BigDecimal.ZERO;
        for (Order o : orders.values())
            if (o.sellerId.equals(me.id) && o.status == 3 && (o.refundStatus == null || !"012".contains(o.refundStatus)))
                sales = sales.add(o.amount);
        for (Withdrawal w : withdrawals.values())
            if (w.userId.equals(me.id)) {
                if (w.status == 4) paidOut = paidOut.add(w.amount);
                if (w.status == 1 || w.status == 2 || w.status == 6) pending = pending.add(w.amount);
            }
        BigDecimal balance = sales.subtract(paidOut), free = balance.subtract(pending).max(BigDecimal.ZERO);
        return map("userId", me.id, "allAmount", money(sales), "accountAmount", money(balance),
                "inWithdrawalAmount", money(pending), "withdrawalAmount", money(free));
    }

    /** The WeChat sign-in stand-in: a one-time code gives the user's openid for this app. */
    private Ok openId(User me, JsonObject b) {
        String code = text(b, "code");
        if (code == null) throw fail("微信授权码不能为空");
        // Any string not seen before is taken as an authorization code. WeChat accepts only codes
        // it issued and refuses the rest.
        if (!usedWxCodes.add(code)) throw fail("微信授权码已使用，请重新授权");
        // The openid here is a hash of the user id, so it is the same on every call and after
        // every restart. A real openid is handed out by WeChat.
        me.openid = "o" + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(sha256(("openid:" + me.id).getBytes(StandardCharsets.UTF_8))).substring(0, 27);
        return ok(me.openid);
    }

    private Ok withdraw(User me, JsonObject b) {
        String openid = text(b, "openid", "openId");
        if (openid == null || !openid.equals(me.openid)) throw fail("请先完成微信授权");
        BigDecimal amount = dec(b, "amount", "totalMoney");
        if (amount == null || amount.compareTo(MIN_WITHDRAW) < 0) throw fail("提现金额不能小于0.1元");
        if (amount.stripTrailingZeros().scale() > 2) throw fail("提现金额最多两位小数");
        if (amount.compareTo(new BigDecimal((String) account(me).get("withdrawalAmount"))) > 0) throw fail("超出可提现金额");
        Withdrawal w = new Withdrawal();
        w.id = String.valueOf(nextId++);
        w.userId = me.id;
        w.openid = openid;
        w.amount = amount.setScale(2, RoundingMode.HALF_UP);
        w.remark = orEmpty(text(b, "remark"));
        w.status = 6;
        // The transfer number is built from the withdrawal id rather than returned by WeChat.
        w.thirdPartyNo = "WD" + w.id;
        // packageInfo is random text. In WeChat's transfer-with-confirmation flow, WeChat issues
        // this value so the app can open its confirm screen, so this one cannot do that.
        // settleWithdrawal stands in for the user's answer.
        w.packageInfo = Base64.getEncoder().encodeToString(randomHex(24).getBytes(StandardCharsets.US_ASCII));
        w.createTime = w.updateTime = now();
        withdrawals.put(w.id, w);
        log("withdrawal " + w.id + " of " + money(w.amount) + " for " + me.username + " waits for confirmation in WeChat");
        return ok("提现申请已提交，请在微信中确认收款", w.id);
    }

    private Ok withdrawList(User me, JsonObject b) {
        List<Withdrawal> list = new ArrayList<>();
        for (Withdrawal w : withdrawals.values()) if (w.userId.equals(me.id)) list.add(0, w);
        return ok(page(list, pageNum(b), pageSize(b), w -> map("id", w.id, "userId", w.userId, "createBy", me.username,
                "amount", money(w.amount), "fee", "0.00", "actualAmount", money(w.amount), "openid", w.openid,
                "remark", w.remark, "status", w.status, "status_dictText", dict("withdrawal_status", w.status),
                "thirdPartyNo", w.thirdPartyNo, "packageInfo", w.status == 6 ? w.packageInfo : "",
                "createTime", w.createTime, "updateTime", w.updateTime)));
    }

    // ---------------------------------------------------------------- chat accounts, home page, app version

    private Ok chatToken(User me, JsonObject b) {
        String name = text(b, "username");
        if (name != null && !name.equals(me.username)) throw fail("只能获取自己的聊天令牌");
        // The chat token is random hex known only to this server, unlike Easemob, whose own server
        // issues the user tokens its SDK signs in with. loginResult replaces the token at each
        // login, and isChatToken is the only place it is checked.
        if (me.chatToken == null) me.chatToken = randomHex(24);
        return ok(me.chatToken);
    }

    /** The chat server's user look-up (HXSearchUserResult: action, count, timestamp, entities of HXUserInfo), by username or number. */
    private Ok chatUser(User me, JsonObject b) {
        String name = text(b, "username", "showname");
        User u = name == null ? me : userBy(x -> x.username.equals(name) || x.showname.equals(name));
        List<Object> found = new ArrayList<>();
        if (u != null)
            found.add(map("uuid", UUID.nameUUIDFromBytes(u.id.getBytes(StandardCharsets.UTF_8)).toString(), "type", "user",
                    "created", u.created, "modified", u.created, "activated", true, "username", u.username,
                    "showname", u.showname, "realname", u.realname, "avatar", u.avatar));
        return ok(u == null ? "用户不存在" : "操作成功！", map("action", "get", "count", found.size(), "timestamp", millis(), "entities", found));
    }

    private Ok chatFriends(User me, JsonObject b) {
        String name = text(b, "username");
        if (name != null && !name.equals(me.username)) throw fail("只能查询自己的好友");
        Integer cursor = num(b, "cursor");
        String limitText = text(b, "limit");
        int limit = limitText == null ? 50 : Math.max(1, Math.min(100, parseInt(limitText)));
        List<String> list = new ArrayList<>(friends.getOrDefault(me.username, Collections.emptySet()));
        list.removeIf(n -> userByName(n) == null);
        return ok(page(list, (cursor == null || cursor < 0 ? 0 : cursor) + 1, limit, n -> n));
    }

    private Ok userHome(User me, JsonObject b) {
        String name = text(b, "userName", "username", "createBy"), uid = text(b, "userId");
        User u = name != null ? userByName(name) : uid != null ? userBy(x -> x.id.equals(uid)) : me;
        if (u == null) throw fail("用户不存在");
        Home h = homes.get(u.id);
        if (h == null) {
            h = new Home();
            h.id = "";
            h.userId = u.id;
        }
        return ok(map("id", h.id, "userId", u.id, "createBy", u.username, "updateBy", u.username, "content", h.content,
                "conment", h.conment, "img1", h.img1, "img2", h.img2, "img3", h.img3, "sysOrgCode", "",
                "createTime", h.createTime, "updateTime", h.updateTime));
    }

    private Ok userHomeAdd(User me, JsonObject b) {
        String content = str(b, "content"), conment = str(b, "conment");
        if (content != null && content.length() > 500) throw fail("内容不能超过500字");
        Home h = homes.computeIfAbsent(me.id, k -> {
            Home n = new Home();
            n.id = String.valueOf(nextId++);
            n.userId = me.id;
            n.createTime = now();
            return n;
        });
        if (content != null) h.content = content.trim();
        if (conment != null) h.conment = conment.trim();
        String i1 = text(b, "img1"), i2 = text(b, "img2"), i3 = text(b, "img3");
        if (i1 != null) h.img1 = i1;
        if (i2 != null) h.img2 = i2;
        if (i3 != null) h.img3 = i3;
        h.updateTime = now();
        return ok("保存成功", h.id);
    }

    private Ok appVersion(String versionCode) {
        int current;
        try {
            current = Integer.parseInt(versionCode == null ? "" : versionCode.trim());
        } catch (NumberFormatException e) {
            throw fail("versionCode参数错误");
        }
        JsonObject v = data.getAsJsonObject("appVersion");
        int latest = v.get("versionCode").getAsInt();
        boolean newer = latest > current;
        return ok(map("hasUpdate", newer, "force", newer && v.get("force").getAsBoolean(), "versionCode", latest,
                "versionName", v.get("versionName").getAsString(), "updateLog", v.get("updateLog").getAsString(),
                "apkFileName", v.get("apkFileName").getAsString(), "apkSize", v.get("apkSize").getAsString()));
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A MyBatis-Plus style page (PageBean: records/total/size/current/pages...); pages is at least 1. */
    private static <T> Map<String, Object> page(List<T> all, int current, int size, Function<T, Object> f) {
        int total = all.size(), pages = Math.max(1, (total + size - 1) / size);
        long fromL = (long) (current - 1) * size;
        int from = (int) Math.min(total, fromL);
        List<Object> records = new ArrayList<>();
        for (T t : all.subList(from, Math.min(total, from + size))) records.add(f.apply(t));
        return map("records", records, "total", total, "size", size, "current", current, "pages", pages,
                "searchCount", true, "hitCount", false, "orders", new ArrayList<>());
    }

    /** The page number the app's page parameters carry (pageNum), 1 when absent. */
    private static int pageNum(JsonObject b) {
        Integer v = num(b, "pageNum");
        return v == null || v < 1 ? 1 : Math.min(v, 1_000_000);
    }

    private static int pageSize(JsonObject b) {
        Integer n = num(b, "pageSize", "size");
        return n == null || n < 1 ? 10 : Math.min(n, 100);
    }

    /** The raw string value of the first present field. */
    private static String str(JsonObject o, String... names) {
        for (String n : names) {
            JsonElement e = o.get(n);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    /** The trimmed value of the first field that is present and not blank or "null". */
    private static String text(JsonObject o, String... names) {
        for (String n : names) {
            String s = str(o, n);
            if (s != null && !(s = s.trim()).isEmpty() && !s.equals("null")) return s;
        }
        return null;
    }

    private static String orEmpty(String s) { return s == null ? "" : s; }

    private static Long lng(JsonObject o, String... names) { return parseLong(text(o, names)); }

    private static Long parseLong(String s) {
        if (s == null || s.isEmpty() || s.equals("null")) return null;
        try {
            return new BigDecimal(s.trim()).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw fail("参数格式错误: " + s);
        }
    }

    private static Integer num(JsonObject o, String... names) {
        Long l = lng(o, names);
        return l == null ? null : parseInt(String.valueOf(l));
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw fail("参数格式错误: " + s);
        }
    }

    private static BigDecimal dec(JsonObject o, String... names) {
        String s = text(o, names);
        if (s == null) return null;
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw fail("金额格式错误: " + s);
        }
    }

    private static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    /** Wall-clock time read through java.time, which a Robolectric sandbox leaves alone (it fakes System.currentTimeMillis). */
    static long millis() { return Instant.now().toEpochMilli(); }

    private static String now() { return LocalDateTime.now().format(TIME); }

    private static String time(long millis) { return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(TIME); }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static byte[] sha256(byte[] in) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(in);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256Hex(String s) {
        StringBuilder out = new StringBuilder();
        for (byte x : sha256(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", x));
        return out.toString();
    }

    private String hmac(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            StringBuilder out = new StringBuilder();
            for (byte x : mac.doFinal(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02X", x));
            return out.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
