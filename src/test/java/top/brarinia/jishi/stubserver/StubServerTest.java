/*
 * Checks the shop server's rules over real HTTP with java.net.http. One StubServer is shared by
 * every test: it is started before the class and stopped after it. Each test makes fresh accounts
 * through register, and each account gets a unique phone from a shared counter, so tests do not
 * share users, goods or orders. The helpers build on each other: register, then login, then
 * sellerGoodsAndBuyer, then order. The server's own methods captchaCode, lastSmsCode and markPaid
 * supply the codes and the paid state that a client would otherwise get from an image, an SMS or a
 * payment.
 */
package top.brarinia.jishi.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The shop server stand-in's rules where a fault would break a job, each checked once. */
public class StubServerTest {
    private static StubServer server;
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    /**
     * The first registration gives "139" + 10000001 = "13910000001", an 11-digit phone. Each later
     * call adds one, so no two accounts in the run share a phone.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(10000000);

    @BeforeClass
    public static void startServer() { server = StubServer.start(0); }

    @AfterClass
    public static void stopServer() { server.stop(); }

    /**
     * A null json sends no body. A null token leaves out X-Access-Token, which is how captcha,
     * SMS, register and login are called before any token exists.
     */
    private static HttpResponse<String> send(String method, String path, String token, String json) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json))
                .header("Content-Type", "application/json; charset=utf-8");
        if (token != null) b.header("X-Access-Token", token);
        return CLIENT.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject post(String path, String token, String json) throws Exception {
        HttpResponse<String> r = send("POST", path, token, json);
        // The response body is the assertion message, so a non-200 failure shows what the server
        // answered.
        assertEquals(r.body(), 200, r.statusCode());
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    /**
     * A refused operation still answers 200 and is told apart only by this success flag.
     */
    private static boolean ok(JsonObject r) { return r.get("success").getAsBoolean(); }

    /** Registers a new account through captcha, SMS and register; returns its phone. */
    private static String register(String password) throws Exception {
        // The captcha key comes from the phone, so each registration has its own captcha.
        String phone = "139" + PHONES.incrementAndGet(), key = "k" + phone;
        assertEquals(200, send("GET", "sys/randomImage/" + key, null, null).statusCode());
        assertTrue(ok(post("sys/sms", null, "{\"mobile\":\"" + phone + "\",\"smsmode\":1}")));
        // Register needs the captcha code for the key and the last SMS code for the phone, and
        // both are read back from the server.
        assertTrue(ok(post("sys/register", null, "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\",\"captcha\":\""
                + server.captchaCode(key) + "\",\"checkKey\":\"" + key + "\",\"smsCode\":\"" + server.lastSmsCode(phone) + "\"}")));
        return phone;
    }

    private static String login(String phone) throws Exception {
        // The password is always "secret1", so this login works only for accounts registered with
        // it, as every caller here does.
        JsonObject r = post("sys/mLogin", null, "{\"username\":\"" + phone + "\",\"password\":\"secret1\"}");
        assertTrue(r.toString(), ok(r));
        return r.getAsJsonObject("result").get("token").getAsString();
    }

    /** Seller lists a goods, buyer adds an address; returns {sellerToken, buyerToken, goodsId, addressId}. */
    private static String[] sellerGoodsAndBuyer() throws Exception {
        // The seller and the buyer are two separate accounts, and the audit test relies on this to
        // tell them apart.
        String seller = login(register("secret1")), buyer = login(register("secret1"));
        String goodsId = post("product_info/yxxjProductInfo/productAdd", seller, "{\"classId\":\"1\",\"productTitle\":\"Lamp\","
                + "\"productDesc\":\"desk lamp\",\"productFineness\":\"9\",\"productDelivery\":\"1\",\"productImg\":\"http://x/a.png\","
                + "\"productImgs\":\"http://x/a.png\",\"productPrice\":12.5}").get("result").getAsString();
        assertTrue(ok(post("receiver_address/yxxjReceiverAddress/addReceiverAddress", buyer, "{\"receiverName\":\"Li\","
                + "\"phone\":\"13900000000\",\"province\":\"P\",\"city\":\"C\",\"district\":\"D\",\"detail\":\"Road 1\",\"isDefault\":1}")));
        // The buyer owns only the address just added, so page 1 with size 1 returns exactly that
        // address.
        String addressId = post("receiver_address/yxxjReceiverAddress/getReceiverAddressList", buyer, "{\"pageNum\":1,\"pageSize\":1}")
                .getAsJsonObject("result").getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsString();
        return new String[]{seller, buyer, goodsId, addressId};
    }

    private static JsonObject order(String buyer, String goodsId, String addressId) throws Exception {
        // goodsId is inserted unquoted as a JSON number, so it must be numeric text, while
        // addressId is sent as a string.
        return post("order/yxxjOrder/orderAdd", buyer, "{\"productId\":" + goodsId + ",\"addressId\":\"" + addressId + "\"}");
    }

    @Test
    public void wrongPasswordOrSmsCodeIsRefused() throws Exception {
        String phone = register("secret1");
        assertFalse(ok(post("sys/mLogin", null, "{\"username\":\"" + phone + "\",\"password\":\"secret2\"}")));
        assertTrue(ok(post("sys/sms", null, "{\"mobile\":\"" + phone + "\",\"smsmode\":0}")));
        // Picks a code that always differs from the real one: "000001" if the real code is
        // "000000", otherwise "000000".
        String code = server.lastSmsCode(phone), wrong = code.equals("000000") ? "000001" : "000000";
        assertFalse(ok(post("sys/pLogin", null, "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + wrong + "\"}")));
        JsonObject r = post("sys/pLogin", null, "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + code + "\"}");
        assertTrue(ok(r));
        assertFalse(r.getAsJsonObject("result").get("token").getAsString().isEmpty());
    }

    @Test
    public void unknownTokenAnswersTokenInvalid() throws Exception {
        // send is used instead of post, because post would fail on the non-200 status expected
        // here.
        HttpResponse<String> r = send("POST", "sys/getUserInfo", "no-such-token", "{}");
        assertEquals(500, r.statusCode());
        assertEquals(StubServer.TOKEN_INVALID_MESSAGE, JsonParser.parseString(r.body()).getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void orderOnGoodsNotListedIsRefused() throws Exception {
        String[] s = sellerGoodsAndBuyer();
        // After status 2 the order is refused, and after status 1 the same order goes through, so
        // an order depends on the goods being listed.
        assertTrue(ok(post("product_info/yxxjProductInfo/upOrDownProduct", s[0], "{\"productStatus\":2,\"id\":" + s[2] + "}")));
        assertFalse(ok(order(s[1], s[2], s[3])));
        assertTrue(ok(post("product_info/yxxjProductInfo/upOrDownProduct", s[0], "{\"productStatus\":1,\"id\":" + s[2] + "}")));
        assertTrue(ok(order(s[1], s[2], s[3])));
    }

    @Test
    public void refundOnUnpaidOrderIsRefused() throws Exception {
        String[] s = sellerGoodsAndBuyer();
        // The order starts out unpaid, so the first refund request is refused.
        String orderId = order(s[1], s[2], s[3]).getAsJsonObject("result").get("orderId").getAsString();
        String refund = "{\"orderId\":\"" + orderId + "\",\"reason\":\"broken\"}";
        assertFalse(ok(post("refunds/yxxjRefunds/refundAdd", s[1], refund)));
        // The order is marked paid directly on the server, with no payment request, and then the
        // same refund body is accepted.
        assertTrue(server.markPaid(orderId));
        assertTrue(ok(post("refunds/yxxjRefunds/refundAdd", s[1], refund)));
    }

    @Test
    public void auditByNotTheSellerIsRefused() throws Exception {
        String[] s = sellerGoodsAndBuyer();
        String orderId = order(s[1], s[2], s[3]).getAsJsonObject("result").get("orderId").getAsString();
        assertTrue(server.markPaid(orderId));
        String refundId = post("refunds/yxxjRefunds/refundAdd", s[1], "{\"orderId\":\"" + orderId + "\",\"reason\":\"broken\"}")
                .get("result").getAsString();
        String audit = "{\"id\":\"" + refundId + "\",\"status\":1}";
        // The buyer who asked for the refund cannot audit it; only the seller of the goods (s[0])
        // can.
        assertFalse(ok(post("refunds/yxxjRefunds/auditRefund", s[1], audit)));
        assertTrue(ok(post("refunds/yxxjRefunds/auditRefund", s[0], audit)));
    }
}
