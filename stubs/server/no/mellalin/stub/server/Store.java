/*
 * Stand-in for the operator's API server, part 2: the in-memory state behind StubServer. It is
 * seeded from stubs/server/data.json (customers, catalog, vouchers, countries, addresses, settings)
 * and changed by the calls the app makes: tokens, SMS codes, vouchers, purchase and payment orders,
 * order-flow orders and identifications.
 */
package no.mellalin.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String NOR = "dd.MM.yyyy HH:mm:ss";
    static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";
    /** "@+30" is now plus 30 days as NOR, "@-5:dd.MM.yyyy" now minus 5 days in the given pattern. */
    private static final Pattern DATE = Pattern.compile("@([+-]?\\d+)(?::(.+))?");
    private static final long DAY = 86_400_000L, HOUR = 3_600_000L;
    private static final int PAGE = 10;

    record Token(String access, String refresh, String user, long expires, long refreshExpires) {}

    /** A request that cannot be served: answered with this status and message (upper: {STATUS,MESSAGE} body). */
    static final class Fail extends RuntimeException {
        final int status;
        final boolean upper;

        Fail(int status, String message) {
            this(status, message, false);
        }

        Fail(int status, String message, boolean upper) {
            super(message);
            this.status = status;
            this.upper = upper;
        }
    }

    /** A payment order; the non-transient fields are the payment client's Response.Order. */
    static final class Payment {
        String orderId, orderHash, paymentStatusDescription = "Awaiting payment";
        double total, totalRecurring, vat;
        int paymentStatus = 11, ticketPaymentStatus = 0;
        boolean isRecurring;
        List<JsonObject> products = new ArrayList<>();
        transient String user, method, agreement;
        transient Integer purchaseOrderId;
        transient boolean cof, addCard;
        transient JsonObject urls = new JsonObject();
        transient List<JsonObject> methods = new ArrayList<>(), lines = new ArrayList<>();
    }

    final JsonObject data;
    final String base;
    final Map<String, JsonObject> customers = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>(), lastSms = new HashMap<>();
    private final Set<String> usedVouchers = new HashSet<>(), takenNumbers = new HashSet<>();
    final Map<String, Payment> payments = new HashMap<>();
    private final Map<String, JsonObject> purchaseOrders = new HashMap<>(), flows = new HashMap<>();
    private final Map<String, JsonObject> authIds = new HashMap<>(), transactions = new HashMap<>();
    private final Map<String, JsonArray> reservations = new HashMap<>();
    private final Random random = new Random();
    private int seq = 5000;

    Store(Path file, String base) throws IOException {
        this.base = base;
        data = dates(JsonParser.parseString(Files.readString(file))).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            customers.put(s(c.getAsJsonObject("info"), "CELLPHONE"), c);
        }
    }

    // ---- sign-in (/oauth2/*)

    JsonObject accessToken(JsonObject b) {
        String grant = String.valueOf(s(b, "grantType")), user = s(b, "username");
        switch (grant) {
            case "basic":
                return issue(null);
            case "password": {
                JsonObject c = customers.get(user);
                if (c == null || !s(c, "password").equals(s(b, "password"))) throw new Fail(401, "Wrong username or password");
                return issue(user);
            }
            case "smsCode": {
                String code = smsCodes.get(user);
                if (code == null || !code.equals(s(b, "smsCode"))) throw new Fail(401, "Wrong one-time code");
                smsCodes.remove(user);
                return issue(user);
            }
            case "refreshToken": {
                Token t = refreshTokens.remove(String.valueOf(s(b, "refreshToken")));
                if (t == null || t.refreshExpires() < now()) throw new Fail(401, "Unknown or expired refresh token");
                tokens.remove(t.access());
                return issue(t.user());
            }
            default:
                throw new Fail(400, "Unsupported grant type " + grant);
        }
    }

    private JsonObject issue(String user) {
        Token t = new Token(UUID.randomUUID().toString(), UUID.randomUUID().toString(), user, now() + HOUR, now() + 30 * DAY);
        tokens.put(t.access(), t);
        refreshTokens.put(t.refresh(), t);
        return obj("accessToken", t.access(), "accessTokenExpires", fmt(ISO, t.expires()), "refreshToken", t.refresh(),
                "refreshTokenExpires", fmt(ISO, t.refreshExpires()), "scopeValue", user == null ? "basic" : "mcuser",
                "subscriberIDHash", user == null ? null : hash(s(info(user), "SUBSCRIBERID")), "REQUIRESMFA", "0");
    }

    /** Lets every access token run out, as time would: the refresh tokens stay good. */
    void expireAccessTokens() {
        tokens.replaceAll((access, t) -> new Token(t.access(), t.refresh(), t.user(), 0, t.refreshExpires()));
    }

    /** The valid token behind an access token, or null. */
    Token token(String access) {
        Token t = access == null ? null : tokens.get(access);
        return t == null || t.expires() < now() ? null : t;
    }

    JsonObject sendCode(JsonObject b) {
        String user = s(b, "username");
        if (!customers.containsKey(user)) throw new Fail(404, "Unknown user");
        String code = String.format("%05d", random.nextInt(100_000));
        smsCodes.put(user, code);
        lastSms.put(user, code);
        return obj("code", 200, "message", "Code sent by SMS");
    }

    String lastSms(String user) {
        return lastSms.get(user);
    }

    JsonObject checkAccessToken(JsonObject b) {
        Token t = token(s(b, "accessToken"));
        if (t == null) throw new Fail(401, "Invalid token", true);
        return obj("STATUS", "200", "MESSAGE", "OK", "SCOPEVALUE", t.user() == null ? "basic" : "mcuser",
                "subscriberIDHash", t.user() == null ? null : hash(s(info(t.user()), "SUBSCRIBERID")), "USERID", t.user());
    }

    JsonObject revoke(JsonObject b) {
        String user = s(b, "userId");
        tokens.values().removeIf(t -> user != null && user.equals(t.user()));
        refreshTokens.values().removeIf(t -> user != null && user.equals(t.user()));
        return obj("STATUS", "200", "MESSAGE", "OK");
    }

    JsonArray forgotPassword(JsonObject b) {
        JsonObject c = customers.get(s(b, "cellphone"));
        if (c == null) throw new Fail(404, "Unknown user", true);
        String password = String.format("%08d", random.nextInt(100_000_000));
        c.addProperty("password", password);
        lastSms.put(s(b, "cellphone"), password);
        return array(obj("STATUS", "200", "MESSAGE", "OK", "DESCRIPTION", "A new password was sent by SMS"));
    }

    // ---- customer (/api/mcuser/{userId}/...)

    JsonObject customer(String user) {
        return known(customers.get(user), "user " + user);
    }

    JsonObject info(String user) {
        return customer(user).getAsJsonObject("info");
    }

    static boolean prepaid(JsonObject c) {
        return "PREPAID".equals(s(c, "customerType"));
    }

    JsonArray usage(JsonObject c) {
        JsonArray out = c.getAsJsonArray("usage").deepCopy();
        if (prepaid(c)) {
            double balance = c.get("balance").getAsDouble();
            out.add(obj("COUNTERTYPE", "BALANCE", "COUNTERCATEGORY", null, "COUNTERNAME", "SALDO", "COUNTERUNIT", "KR",
                    "AMOUNTTOTAL", balance, "AMOUNTUSED", 0, "AMOUNTREMAINING", balance, "AMOUNTROLLOVER", 0, "UNLIMITED", 0));
        }
        return out;
    }

    JsonArray currentProducts(JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list(c, "products")) {
            if (p.get("PRODUCT_STATUS").getAsInt() > 1) continue;
            out.add(obj("PRODUCT_ID", s(p, "PRODUCT_ID"), "SUBSCRIBER_PRODUCT_ID", s(p, "SUBSCRIBER_PRODUCT_ID"),
                    "IS_SUBSCRIPTION_PRODUCT", s(p, "ISMAINPRODUCT"), "CAN_DELETE", s(p, "CANDELETE")));
        }
        return out;
    }

    JsonArray openRenewals(JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list(c, "products")) {
            if (p.get("PRODUCT_STATUS").getAsInt() == 2) {
                out.add(obj("SUBSCRIBER_RENEWAL_ID", s(p, "SUBSCRIBER_PRODUCT_ID"), "PRODUCT_ID", s(p, "PRODUCT_ID")));
            }
        }
        return out;
    }

    /** Removes the pending renewal; the running product it would renew no longer recurs. */
    JsonObject stopRenewal(JsonObject c, JsonObject b) {
        JsonObject pending = userProduct(c, s(b, "subscriberRenewalId"));
        if (pending == null || pending.get("PRODUCT_STATUS").getAsInt() != 2) return status("-1", "Unknown renewal");
        c.getAsJsonArray("products").remove(pending);
        for (JsonObject p : list(c, "products")) {
            if (s(p, "PRODUCT_ID").equals(s(pending, "PRODUCT_ID")) && p.get("PRODUCT_STATUS").getAsInt() == 1) {
                p.addProperty("PRODUCT_STATUS", 0);
            }
        }
        return status("0", "OK");
    }

    JsonObject stopSubscription(JsonObject c, JsonObject b) {
        JsonObject p = userProduct(c, s(b, "subscriberProductId"));
        if (p == null || !"1".equals(s(p, "CANDELETE"))) return status("-1", "Product cannot be stopped");
        removeProduct(c, p);
        return status("0", "OK");
    }

    JsonObject changeInvoiceType(JsonObject c, JsonObject b) {
        String method = s(b, "invoiceMethod");
        String stored = "Mail".equals(method) ? "Paper" : "Email".equals(method) ? "Mail" : null;
        if (stored == null) return status("-1", "Unknown invoice method " + method);
        c.getAsJsonObject("info").addProperty("PAYMENTMETHOD", stored);
        return status("0", "OK");
    }

    JsonObject redeemVoucher(JsonObject c, String user, JsonObject b) {
        String code = String.valueOf(s(b, "voucher")).trim();
        JsonObject v = find(data.getAsJsonArray("vouchers"), "code", code);
        if (!user.equals(s(b, "username"))) return voucher(false, "-8", "Unknown user");
        if (v == null) return voucher(false, "-9", "Invalid voucher");
        if (usedVouchers.contains(code)) return voucher(false, "-2", "Voucher already used");
        if (v.has("customerType") && !s(v, "customerType").equals(s(c, "customerType"))) {
            return voucher(false, "-10", "Voucher cannot be used on this subscription");
        }
        usedVouchers.add(code);
        if (v.has("amount")) addBalance(c, v.get("amount").getAsDouble());
        else applyProduct(c, product(s(v, "productId"), null));
        return voucher(true, "0", "Voucher redeemed");
    }

    JsonObject invoice(JsonObject c, String number) {
        return known(find(c.getAsJsonArray("invoices"), "FAKTURANR", number), "invoice " + number);
    }

    /** One page of the purchase history, newest first; moreTrans counts the entries on later pages. */
    JsonArray purchases(JsonObject c, int page) {
        List<JsonObject> all = list(c, "purchases");
        JsonArray out = new JsonArray();
        int from = Math.max(page - 1, 0) * PAGE, to = Math.min(from + PAGE, all.size());
        for (int i = from; i < to; i++) {
            JsonObject h = all.get(all.size() - 1 - i).deepCopy();
            h.addProperty("moreTrans", all.size() - to);
            out.add(h);
        }
        return out;
    }

    JsonObject receipt(JsonObject c, String receiptId) {
        return known(find(c.getAsJsonArray("purchases"), "receiptId", receiptId), "receipt " + receiptId);
    }

    JsonObject paymentMethods(JsonObject c) {
        return obj("status", 0, "msisdn", s(c.getAsJsonObject("info"), "CELLPHONE"), "hasPrepaidSub", prepaid(c),
                "supportedPaymentMethods", array(obj("methodName", "PAASE_TICKET"), obj("methodName", "VIPPS_RECUR")),
                "selectedPaymentMethod", c.get("selectedPaymentMethod"));
    }

    // ---- catalog

    JsonArray topupGroups(String group, String country) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject p : list(data, "topups")) {
            if (group != null && !group.equals(s(p, "productGroup")) || !inCountry(p, country)) continue;
            groups.computeIfAbsent(s(p, "productGroup"), k -> new JsonArray()).add(p);
        }
        JsonArray out = new JsonArray();
        groups.forEach((name, products) -> out.add(obj("groupName", name, "products", products)));
        return out;
    }

    JsonArray topupGroupNames() {
        JsonArray out = new JsonArray();
        for (JsonElement g : topupGroups(null, null)) {
            out.add(obj("topupGroupName", s(g.getAsJsonObject(), "groupName"), "topupGroupRank", out.size() + 1));
        }
        return out;
    }

    JsonArray planGroup(String group, String country) {
        JsonArray products = new JsonArray();
        for (JsonObject p : list(data, "plans")) {
            if (group.equals(s(p, "productGroup")) && inCountry(p, country)) products.add(p);
        }
        return array(obj("groupName", group, "products", products));
    }

    /** A plan, or a top-up filled in with the fields of a subscription product. */
    JsonArray productById(String id) {
        JsonObject p = product(id, null);
        if (p == null || "service".equals(kind(p))) throw new Fail(404, "Unknown product " + id);
        p = p.deepCopy();
        if (!p.has("subIsVisible")) {
            p.add("subIsVisible", p.get("topupIsVisible"));
            p.add("productType", p.get("topupCategory"));
            p.addProperty("kontantVisible", false);
        }
        return array(obj("groupName", s(p, "productGroup"), "products", array(p)));
    }

    /** The distinct values of a field over a catalog list, e.g. the top-up categories. */
    JsonArray distinct(String list, String field) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list(data, list)) {
            String value = s(p, field);
            if (value != null && !out.contains(new JsonPrimitive(value))) out.add(value);
        }
        return out;
    }

    /** Services with serviceExists set where the customer already has the product. */
    JsonArray services(JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list(data, "services")) {
            JsonObject copy = p.deepCopy();
            boolean exists = list(c, "products").stream().anyMatch(u -> s(u, "PRODUCT_ID").equals(s(p, "productId")));
            copy.addProperty("serviceExists", exists ? 1 : 0);
            out.add(copy);
        }
        return out;
    }

    JsonArray oneClickProducts(int max) {
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject p : list(data, "topups")) if (s(p, "oneClickRank") != null) ranked.add(p);
        ranked.sort((a, b) -> a.get("oneClickRank").getAsInt() - b.get("oneClickRank").getAsInt());
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(max, ranked.size()); i++) {
            JsonObject p = ranked.get(i).deepCopy();
            p.add("oneclickRank", p.get("oneClickRank"));
            p.addProperty("isLastRow", i == Math.min(max, ranked.size()) - 1);
            out.add(obj("oneclickRank", p.get("oneClickRank"), "product", p));
        }
        return out;
    }

    JsonArray appVersion(int version) {
        JsonObject v = data.getAsJsonObject("appVersion");
        int code = v.get("maintenance").getAsBoolean() ? 3 : version < v.get("minimum").getAsInt() ? 2
                : version < v.get("latest").getAsInt() ? 1 : 0;
        return array(obj("os", "ANDROID", "version", v.get("latest"), "code", code));
    }

    JsonArray phrases(String page) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list(data, "phrases")) if (s(p, "PAGE_ID").equals(page)) out.add(p);
        return out;
    }

    /** GeoNorway /adresser/v1/sok: a free-text search (sok) or an exact check of street, post code and place. */
    JsonObject addresses(Map<String, String> q) {
        String search = q.get("sok");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : list(data, "addresses")) {
            String text = (s(a, "adressetekst") + " " + s(a, "postnummer") + " " + s(a, "poststed")).toLowerCase(Locale.ROOT);
            boolean match = search != null
                    ? List.of(search.toLowerCase(Locale.ROOT).split("[\\s,]+")).stream().allMatch(text::contains)
                    : same(a, "adressetekst", q.get("adressetekst")) && same(a, "postnummer", q.get("postnummer"))
                    && same(a, "poststed", q.get("poststed"));
            if (match) hits.add(a);
        }
        int per = Integer.parseInt(q.getOrDefault("treffPerSide", "10")), page = Integer.parseInt(q.getOrDefault("side", "0"));
        JsonArray out = new JsonArray();
        hits.stream().skip((long) page * per).limit(per).forEach(out::add);
        return obj("metadata", obj("totaltAntallTreff", hits.size(), "side", page, "treffPerSide", per), "adresser", out);
    }

    private static boolean same(JsonObject a, String key, String value) {
        return value == null || value.isBlank() || value.trim().equalsIgnoreCase(s(a, key));
    }

    // ---- purchase orders (api/payment/*) and payment orders (/api/orders...)

    JsonObject createPurchaseOrder(String user, JsonObject b) {
        JsonObject phone = b.getAsJsonObject("PHONE");
        if (phone == null || !user.equals(s(phone, "MSISDN"))) throw new Fail(403, "Order for another subscriber");
        String type = s(b, "ORDER_TYPE");
        JsonObject c = customer(user);
        if (c.has("ordersBarred") && c.get("ordersBarred").getAsBoolean()) return orderResponse("", "1", "0");
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonObject p : list(b, "PRODUCTS")) {
            JsonObject t = p.getAsJsonObject("TYPE");
            JsonObject line = "PRODUCT_DELETION".equals(type) ? find(c.getAsJsonArray("products"), "PRODUCT_ID", s(t, "PRODUCT_ID"))
                    : product(s(t, "PRODUCT_ID"), s(t, "PRODUCT_OPTION_ID"));
            if (line == null) return orderResponse("", "1", "0");
            lines.add(line);
            total += price(line);
        }
        JsonObject payment = b.getAsJsonObject("PAYMENT");
        boolean pay = payment != null && "PREPAID".equals(s(payment, "PAYMENT_TYPE")) && !"PRODUCT_DELETION".equals(type) && total > 0;
        String id = String.valueOf(++seq);
        purchaseOrders.put(id, obj("id", id, "user", user, "type", type, "session", s(b, "SESSION_ID"), "lines", lines,
                "total", total, "paymentRequired", pay, "status", "created"));
        return orderResponse(id, "0", pay ? "1" : "0");
    }

    JsonObject confirmPurchaseOrder(String user, JsonObject b) {
        JsonObject po = purchaseOrder(user, s(b, "purchaseOrderId"));
        if (!s(po, "session").equals(s(b, "sessionId")) || !"created".equals(s(po, "status"))) {
            return orderResponse(s(po, "id"), "1", "0");
        }
        boolean pay = po.get("paymentRequired").getAsBoolean();
        po.addProperty("status", pay ? "confirmed" : "completed");
        if (!pay) applyPurchaseOrder(customer(user), po, "INVOICE", null);
        return orderResponse(s(po, "id"), "0", pay ? "1" : "0");
    }

    private JsonObject purchaseOrder(String user, String id) {
        JsonObject po = id == null ? null : purchaseOrders.get(id);
        return known(po != null && user.equals(s(po, "user")) ? po : null, "purchase order " + id);
    }

    private void applyPurchaseOrder(JsonObject c, JsonObject po, String method, String cardEnd) {
        List<JsonObject> lines = list(po, "lines");
        if ("PRODUCT_DELETION".equals(s(po, "type"))) {
            for (JsonObject line : lines) removeProduct(c, line);
            return;
        }
        for (JsonObject line : lines) applyProduct(c, line);
        history(c, method, cardEnd, lines);
    }

    Payment createOrder(String user, JsonObject b) {
        Payment p = new Payment();
        p.user = user;
        if (b.has("purchaseOrderId") && !b.get("purchaseOrderId").isJsonNull()) {
            JsonObject po = purchaseOrder(user, s(b, "purchaseOrderId"));
            if (!"confirmed".equals(s(po, "status"))) throw new Fail(409, "Purchase order is not awaiting payment");
            p.purchaseOrderId = po.get("id").getAsInt();
            p.lines = list(po, "lines");
        } else {
            for (JsonObject line : list(b, "products")) {
                JsonObject product = product(s(line, "id"), s(line, "option"));
                if (product == null) throw new Fail(400, "Unknown product " + s(line, "id"));
                p.lines.add(product);
            }
        }
        if (p.lines.isEmpty()) throw new Fail(400, "No products");
        p.orderId = String.valueOf(++seq);
        p.orderHash = hash(p.orderId + user);
        for (JsonObject line : p.lines) {
            double price = price(line);
            boolean recurring = recurring(line);
            p.total += price;
            p.totalRecurring += recurring ? price : 0;
            p.isRecurring |= recurring;
            p.products.add(obj("category", category(line), "productName", description(line), "total", price, "vat", vat(price),
                    "productId", line.get("productId").getAsInt(), "productOptionId", line.get("productOptionId"), "isRecurring", recurring));
        }
        p.vat = vat(p.total);
        p.methods = methods(customer(user), p);
        payments.put(p.orderId, p);
        return p;
    }

    /** A card-adding order: no products, its page saves the card. */
    JsonObject addCard(String user, JsonObject b) {
        Payment p = new Payment();
        p.user = user;
        p.orderId = String.valueOf(++seq);
        p.orderHash = hash(p.orderId + user);
        p.addCard = true;
        p.method = "CARD";
        p.urls = b;
        payments.put(p.orderId, p);
        return page(method(0, "CARD"), p);
    }

    Payment payment(String user, String orderId) {
        Payment p = payments.get(orderId);
        return known(p != null && p.user.equals(user) ? p : null, "order " + orderId);
    }

    private List<JsonObject> methods(JsonObject c, Payment p) {
        List<JsonObject> out = new ArrayList<>();
        if (p.total == 0) {
            out.add(method(0, "NONE"));
            return out;
        }
        out.add(method(0, "CARD"));
        for (JsonObject card : list(c, "cards")) {
            JsonObject m = card.deepCopy();
            m.addProperty("index", out.size());
            out.add(m);
        }
        out.add(method(out.size(), "VIPPS"));
        if (p.isRecurring) out.add(method(out.size(), "VIPPS_RECUR"));
        if (prepaid(c) && p.lines.stream().noneMatch(l -> "SALDO".equals(category(l)))) {
            JsonObject m = method(out.size(), "BALANCE");
            m.add("balance", c.get("balance"));
            out.add(m);
        }
        return out;
    }

    private static JsonObject method(int index, String type) {
        return obj("index", index, "url", null, "type", type, "name", type, "ticket", null, "expiry", null, "mask", null,
                "balance", null, "params", null, "saveRequired", false);
    }

    /** Saved cards, balance and "nothing to pay" complete at once; card and Vipps answer with their page. */
    JsonObject selectMethod(String user, String orderId, int index, JsonObject b) {
        Payment p = payment(user, orderId);
        if (index < 0 || index >= p.methods.size()) throw new Fail(404, "Unknown payment method " + index);
        if (p.paymentStatus != 11) throw new Fail(409, "Order is not awaiting payment");
        JsonObject m = p.methods.get(index);
        p.method = s(m, "type");
        p.cof = b.has("cof") && !b.get("cof").isJsonNull() && b.get("cof").getAsBoolean();
        p.urls = b;
        switch (p.method) {
            case "CARD", "VIPPS", "VIPPS_RECUR":
                return page(m.deepCopy(), p);
            case "BALANCE":
                if (customer(user).get("balance").getAsDouble() < p.total) throw new Fail(400, "Insufficient balance");
                pay(p, null, null);
                return m;
            default:
                pay(p, s(m, "mask"), null);
                return m;
        }
    }

    private JsonObject page(JsonObject m, Payment p) {
        m.addProperty("url", base + "pay/" + p.orderId);
        if ("CARD".equals(p.method)) {
            m.add("params", obj("orderid", p.orderId, "amount", String.valueOf(p.total), "currency", "NOK"));
        }
        return m;
    }

    /** Marks the order paid and applies it: balance, saved card, products, Vipps agreement, purchase history. */
    void pay(Payment p, String mask, String expiry) {
        if (p.paymentStatus != 11) return;
        JsonObject c = customer(p.user);
        if ("BALANCE".equals(p.method)) addBalance(c, -p.total);
        if (p.addCard || p.cof && "CARD".equals(p.method)) {
            // A customer keeps one card profile (the app offers "Replace card"): the new card replaces the saved one.
            c.add("cards", new JsonArray());
            JsonObject card = method(c.getAsJsonArray("cards").size() + 1, "PAASE_TICKET");
            card.addProperty("name", mask != null && mask.startsWith("5") ? "MC" : "VISA");
            card.addProperty("ticket", "T-" + ++seq);
            card.addProperty("expiry", expiry);
            card.addProperty("mask", mask == null ? null : mask.substring(Math.max(0, mask.length() - 4)));
            c.getAsJsonArray("cards").add(card);
        }
        if ("VIPPS_RECUR".equals(p.method)) {
            p.agreement = "ACTIVE";
            c.add("selectedPaymentMethod", obj("paymentMethod", "VIPPS_RECUR", "agreementId", "agr-" + p.orderId, "vippsStatus", "ACTIVE",
                    "agreementUrl", base + "pay/" + p.orderId, "suggestedMaxAmount", (int) p.totalRecurring, "userAmount", null));
        }
        p.paymentStatus = 0;
        p.paymentStatusDescription = "Paid";
        if (p.addCard) return;
        String cardEnd = mask == null ? null : mask.substring(Math.max(0, mask.length() - 4));
        JsonObject po = p.purchaseOrderId == null ? null : purchaseOrders.get(String.valueOf(p.purchaseOrderId));
        if (po != null) {
            // Another payment of the same purchase order may have applied it already.
            if ("completed".equals(s(po, "status"))) return;
            po.addProperty("status", "completed");
            applyPurchaseOrder(c, po, p.method, cardEnd);
        } else {
            for (JsonObject line : p.lines) applyProduct(c, line);
            history(c, p.method, cardEnd, p.lines);
        }
    }

    /**
     * Why the issuer declines this card, or null: its expiry (MMYY) is not a month or has passed, or its number is in
     * the data's blockedCards. The order stays awaiting payment, so another card can pay it.
     */
    String decline(Payment p, String card, String expiry) {
        Matcher m = Pattern.compile("(\\d\\d)(\\d\\d)").matcher(String.valueOf(expiry));
        int month = m.matches() ? Integer.parseInt(m.group(1)) : 0, year = m.matches() ? 2000 + Integer.parseInt(m.group(2)) : 0;
        String reason = null;
        if (month < 1 || month > 12) reason = "Invalid expiry date";
        else if (year * 12 + month < Integer.parseInt(fmt("yyyy", now())) * 12 + Integer.parseInt(fmt("MM", now()))) reason = "Card expired";
        else if (data.has("blockedCards") && data.getAsJsonArray("blockedCards").contains(new JsonPrimitive(card))) reason = "Card blocked";
        if (reason != null) p.paymentStatusDescription = "Declined: " + reason;
        return reason;
    }

    void cancel(Payment p) {
        if (p.paymentStatus != 11) return;
        p.paymentStatus = -1;
        p.paymentStatusDescription = "Cancelled";
        if ("VIPPS_RECUR".equals(p.method)) p.agreement = "STOPPED";
    }

    JsonObject vippsAgreement(String user, String orderId) {
        Payment p = payment(user, orderId);
        if (!"VIPPS_RECUR".equals(p.method)) throw new Fail(404, "No Vipps agreement for order " + orderId);
        return obj("agreementId", "agr-" + p.orderId, "suggestedMaxAmount", (int) p.totalRecurring, "userAmount", null,
                "vippsStatus", p.agreement == null ? "PENDING" : p.agreement);
    }

    JsonObject profiles(JsonObject c) {
        return obj("version", 1, "tickets", c.get("cards"));
    }

    JsonObject deleteProfile(JsonObject c, String ticket) {
        c.getAsJsonArray("cards").remove(known(find(c.getAsJsonArray("cards"), "ticket", ticket), "card " + ticket));
        return obj("status", 0, "ticket", ticket);
    }

    JsonObject tracking(String orderId, String purchaseOrderId, UnaryOperator<String> header) {
        Payment p = orderId == null ? null : payments.get(orderId);
        JsonObject po = purchaseOrderId == null ? null : purchaseOrders.get(purchaseOrderId);
        if (p == null && po == null) throw new Fail(404, "Unknown order");
        List<JsonObject> lines = p != null ? p.lines : list(po, "lines");
        JsonArray products = new JsonArray();
        for (JsonObject l : lines) {
            products.add(obj("productId", Integer.parseInt(id(l)), "productName", description(l), "price", price(l),
                    "category", category(l)));
        }
        return obj("httpStatus", "200", "orderStatus", p != null ? p.paymentStatus : 0,
                "orderType", po != null ? s(po, "type") : "PRODUCT_ADDITION", "paymentType", p != null ? p.method : "INVOICE",
                "newCustomer", false, "products", products, "identity", header.apply("X-Identity"), "channel", "APP",
                "source", "APP", "platform", header.apply("X-Platform"), "version", header.apply("X-AppVersion"));
    }

    // ---- what a bought product does to the customer

    private void applyProduct(JsonObject c, JsonObject p) {
        String category = category(p);
        if ("SALDO".equals(category)) {
            addBalance(c, component(p, "BALANCE", price(p)));
            return;
        }
        boolean main = recurring(p);
        int days = (int) component(p, "DURATION", 30) / ("HOUR".equals(unit(p, "DURATION")) ? 24 : 1);
        double rollover = 0;
        if (main) {
            for (Iterator<JsonElement> it = c.getAsJsonArray("products").iterator(); it.hasNext(); ) {
                JsonObject u = it.next().getAsJsonObject();
                if ("1".equals(s(u, "ISMAINPRODUCT"))) {
                    rollover += removeCounters(c, s(u, "PRODUCT_ID"));
                    it.remove();
                }
            }
        }
        String userCategory = main ? ("plan".equals(kind(p)) ? "SUBSCRIPTION" : "PACKAGE") : "service".equals(kind(p)) ? "SERVICE" : "TOPUP";
        // A main product and its pending renewal come first, as in the seed data: the app reads the first as the plan.
        List<JsonElement> products = c.getAsJsonArray("products").asList();
        products.add(main ? 0 : products.size(), newUserProduct(p, userCategory, main ? 1 : 0, 0, days, main));
        if (main) products.add(1, newUserProduct(p, userCategory, 2, days, days, true));
        JsonArray usage = c.getAsJsonArray("usage");
        for (JsonObject k : list(p, "productComponents")) {
            String type = s(k, "counterType"), country = s(p, "countryCode"), category2, name, unit = "MIN";
            double amount = k.get("counterAmount").getAsDouble();
            switch (type) {
                case "GPRS" -> { category2 = name = "GPRS"; unit = "GB"; amount /= "GB".equals(s(k, "unitName")) ? 1 : 1000; }
                case "MO" -> category2 = name = "MO";
                case "MORO" -> { category2 = country == null ? "MO" : "MORO"; name = country == null ? "MO" : "MOROIDD_" + country; }
                case "MOROEU" -> { category2 = "MORO"; name = "MOROEU"; }
                case "SMSMO" -> { category2 = "SMSMMS"; name = "SMSMO"; unit = "STK"; }
                default -> { continue; }
            }
            boolean unlimited = "1".equals(s(k, "isUnlimited"));
            // Data left on the replaced plan rolls over onto the first data counter of the new one.
            double total = unlimited ? 10000 : amount, extra = "GPRS".equals(type) ? rollover : 0;
            rollover -= extra;
            usage.add(obj("COUNTERTYPE", type, "COUNTERCATEGORY", category2, "COUNTERNAME", name, "COUNTERUNIT", unit,
                    "AMOUNTTOTAL", total, "AMOUNTUSED", 0, "AMOUNTREMAINING", total + extra, "AMOUNTROLLOVER", extra,
                    "PRODUCT_ADDED", fmt(NOR, now()), "DATEVALUE", fmt(NOR, now() + days * DAY), "UNLIMITED", unlimited ? 1 : 0,
                    "PRODUCT_ID", s(p, "productId"), "PRODUCT_OPTION_ID", s(p, "productOptionId"),
                    "PRODUCT_COUNTRY_CODE", country, "INCLUDED_COUNTRIES", s(p, "includedCountries")));
        }
    }

    private JsonObject newUserProduct(JsonObject p, String category, int status, int from, int days, boolean main) {
        JsonArray components = new JsonArray();
        for (JsonObject k : list(p, "productComponents")) {
            components.add(obj("type", s(k, "counterType"), "country", s(p, "countryCode"), "amount", k.get("counterAmount").getAsInt(),
                    "unit", s(k, "unitName"), "isUnlimited", "1".equals(s(k, "isUnlimited"))));
        }
        JsonObject group = find(data.getAsJsonArray("subscriptionGroups"), "subscriptionGroupName", s(p, "productGroup"));
        JsonObject attributes = group == null ? null : list(group, "groupAttributes").stream().findFirst().orElse(null);
        JsonObject addn = attributes == null ? null : obj("GROUP", s(p, "productGroup"), "RLAH", attributes.get("rlah"),
                "ROLLOVER_MIN", attributes.get("rolloverMin"), "INCL", s(attributes, "incl"), "INCL_MAIN", s(attributes, "inclMain"), "LAND", null);
        return obj("PRODUCT_ID", s(p, "productId"), "PRODUCT_OPTION_ID", s(p, "productOptionId"),
                "PRODUCT_TYPE", p.has("productType") ? s(p, "productType") : category, "PRODUCT_CATEGORY", category,
                "PRODUCT_DESC", description(p), "START_DATE", fmt(NOR, now() + from * DAY), "EXPIRY_DATE", fmt(NOR, now() + (from + days) * DAY),
                "PRODUCTPRICE", String.valueOf((int) price(p)), "PAIDFOR", status == 2 ? "0" : "1", "CANDELETE", main ? "0" : "1",
                "ISMAINPRODUCT", main ? "1" : "0", "PRODUCT_STATUS", status, "ADDITIONAL_PRODUCTS", "",
                "productComponents", components, "productAddnInfo", addn, "SUBSCRIBER_PRODUCT_ID", String.valueOf(++seq));
    }

    private void removeProduct(JsonObject c, JsonObject userProduct) {
        c.getAsJsonArray("products").remove(userProduct);
        removeCounters(c, s(userProduct, "PRODUCT_ID"));
    }

    /** Removes the product's counters and returns the data left on them. */
    private static double removeCounters(JsonObject c, String productId) {
        double left = 0;
        for (Iterator<JsonElement> it = c.getAsJsonArray("usage").iterator(); it.hasNext(); ) {
            JsonObject u = it.next().getAsJsonObject();
            if (!productId.equals(s(u, "PRODUCT_ID"))) continue;
            if ("GPRS".equals(s(u, "COUNTERCATEGORY"))) left += u.get("AMOUNTREMAINING").getAsDouble();
            it.remove();
        }
        return left;
    }

    private static JsonObject userProduct(JsonObject c, String subscriberProductId) {
        return find(c.getAsJsonArray("products"), "SUBSCRIBER_PRODUCT_ID", subscriberProductId);
    }

    private static void addBalance(JsonObject c, double amount) {
        c.addProperty("balance", c.get("balance").getAsDouble() + amount);
    }

    private void history(JsonObject c, String method, String cardEnd, List<JsonObject> lines) {
        JsonArray details = new JsonArray();
        double total = 0;
        for (JsonObject l : lines) {
            double price = price(l);
            total += price;
            details.add(obj("amount", price, "category", category(l), "description", description(l), "netAmount", price - vat(price),
                    "vatAmount", vat(price)));
        }
        JsonObject info = c.getAsJsonObject("info");
        c.getAsJsonArray("purchases").add(obj("cardEnd", cardEnd, "channel", "APP", "details", details, "moreTrans", 0,
                "msisdn", s(info, "CELLPHONE"), "netAmount", total - vat(total), "orderAmount", total, "orderDate", fmt(ISO, now()),
                "orderId", ++seq, "paymentMethod", method, "refundedAmount", 0, "refunds", new JsonArray(),
                "subscriberId", Integer.parseInt(s(info, "SUBSCRIBERID")), "sumAmount", total, "transactionId", ++seq,
                "receiptId", ++seq, "refundId", null, "vatAmount", vat(total)));
    }

    // ---- catalog entries: top-ups (topupCategory), plans (subIsVisible) and postpaid services (serviceCategory)

    JsonObject product(String id, String option) {
        for (String list : new String[]{"plans", "topups", "services"}) {
            for (JsonObject p : list(data, list)) {
                String own = s(p, "productOptionId");
                if (s(p, "productId").equals(id) && (option == null || option.isEmpty() || own == null || own.equals(option))) return p;
            }
        }
        return null;
    }

    private static String kind(JsonObject p) {
        return p.has("subIsVisible") ? "plan" : p.has("serviceCategory") ? "service" : "topup";
    }

    private static String category(JsonObject p) {
        String kind = kind(p);
        return kind.equals("plan") ? "SUBSCRIPTION" : kind.equals("service") ? s(p, "serviceCategory") : s(p, "topupCategory");
    }

    private static boolean recurring(JsonObject p) {
        return p.has("subIsVisible") || "PACKAGE".equals(s(p, "topupCategory"));
    }

    private static String id(JsonObject p) {
        return p.has("productId") ? s(p, "productId") : s(p, "PRODUCT_ID");
    }

    private static String description(JsonObject p) {
        return p.has("productDesc") ? s(p, "productDesc") : s(p, "PRODUCT_DESC");
    }

    /** Price to pay: user price, a service's "price,bonus,option" amount, or a user product's price. */
    private static double price(JsonObject p) {
        if (p.has("userPrice")) return p.get("userPrice").getAsDouble();
        if (p.has("amount")) return Double.parseDouble(s(p, "amount").split(",")[0]);
        return p.has("PRODUCTPRICE") ? Double.parseDouble(s(p, "PRODUCTPRICE")) : 0;
    }

    private static double component(JsonObject p, String type, double fallback) {
        JsonObject k = find(p.getAsJsonArray("productComponents"), "counterType", type);
        return k == null ? fallback : k.get("counterAmount").getAsDouble();
    }

    private static String unit(JsonObject p, String type) {
        JsonObject k = find(p.getAsJsonArray("productComponents"), "counterType", type);
        return k == null ? null : s(k, "unitName");
    }

    private static boolean inCountry(JsonObject p, String country) {
        if (country == null || country.isBlank()) return true;
        String own = s(p, "countryCode"), included = s(p, "includedCountries");
        return own == null || own.isEmpty() || own.equals(country) || included != null && List.of(included.split(",")).contains(country);
    }

    // ---- onboarding

    JsonObject validateNumber(String msisdn) {
        JsonObject c = customers.get(msisdn);
        boolean onOrder = c == null && takenNumbers.contains(msisdn);
        return obj("IS_MYCALL_NUMBER", c != null ? "1" : "0", "IS_ACTIVE", c != null ? "1" : "0",
                "IS_PREPAID", c != null && prepaid(c) ? "1" : "0", "IS_POSTPAID", c != null && !prepaid(c) ? "1" : "0",
                "NAVI_STATUS", c != null || onOrder ? "" : "-1", "ON_ORDER", onOrder ? "1" : "0", "ORDER_ERROR", "0", "ACTIVATION", null);
    }

    /** Offers the numbers no customer or completed order has; the same numbers id gets the same list again. */
    JsonObject availableNumbers(String uuid) {
        JsonArray numbers = reservations.get(uuid);
        if (numbers == null) {
            numbers = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("availableNumbers")) {
                String n = e.getAsString();
                if (takenNumbers.contains(n) || customers.containsKey(n)) continue;
                numbers.add(obj("msisdn", n, "numberType", "new", "rowValue", numbers.size() + 1, "numbersUUID", uuid, "assignedDate", fmt(ISO, now())));
            }
            reservations.put(uuid, numbers);
        }
        return obj("status", 200, "numbers", numbers);
    }

    JsonObject initiateFlow(JsonObject order) {
        String id = UUID.randomUUID().toString();
        order.addProperty("id", id);
        flows.put(id, order);
        return obj("status", 200, "id", id);
    }

    JsonObject updateFlow(String id, JsonObject order) {
        openFlow(id);
        flows.put(id, order);
        for (JsonObject p : list(order, "products")) {
            String productId = s(p, "id");
            if (!"1".equals(productId) && find(data.getAsJsonArray("plans"), "productId", productId) == null) {
                return obj("status", 200, "resp", array(obj("STATUS", "-1", "DESCRIPTION", "Unknown product " + productId,
                        "ORDER_IN_ERROR", "1", "ERROR_REASON_CODE", "PRODUCT")));
            }
        }
        return obj("status", 200, "resp", array(obj("STATUS", "0", "DESCRIPTION", "OK", "ORDER_IN_ERROR", "0", "ERROR_REASON_CODE", null)));
    }

    /** Completes the order: a new number must be one offered to its numbers id and still free; a kept number is ported in. */
    JsonObject completeFlow(String id, JsonObject order) {
        openFlow(id);
        JsonObject step = order.has("steps") ? order.getAsJsonObject("steps").getAsJsonObject("choose_number") : null;
        JsonObject choice = step == null || !step.has("data") || step.get("data").isJsonNull() ? new JsonObject() : step.getAsJsonObject("data");
        boolean isNew = "new".equals(s(choice, "numberType"));
        String msisdn = isNew ? s(choice, "newNumber") : s(choice, "currentNumber");
        if (msisdn == null || msisdn.isEmpty()) msisdn = s(order.getAsJsonObject("preFlow"), "msisdn");
        JsonObject number = isNew ? find(reservations.getOrDefault(s(order, "numbersUUID"), new JsonArray()), "msisdn", msisdn)
                : obj("msisdn", msisdn, "numberType", "porting", "rowValue", null, "numbersUUID", null, "assignedDate", fmt(ISO, now()));
        if (number == null || takenNumbers.contains(msisdn) || customers.containsKey(msisdn)) throw new Fail(409, "Number " + msisdn + " is not available");
        order.addProperty("completed", true);
        flows.put(id, order);
        takenNumbers.add(msisdn);
        return obj("status", 200, "resp", array(number));
    }

    /** Whether a completed order-flow order holds this number. */
    boolean ordered(String msisdn) {
        return takenNumbers.contains(msisdn);
    }

    private void openFlow(String id) {
        JsonObject order = known(flows.get(id), "order " + id);
        if (order.has("completed") && order.get("completed").getAsBoolean()) throw new Fail(409, "Order " + id + " is completed");
    }

    // ---- identification

    JsonObject newAuthId(JsonObject b) {
        String type = s(b, "type");
        if (!"bankId".equals(type) && !"ixsafen".equals(type)) throw new Fail(400, "Unknown identification type " + type);
        String id = UUID.randomUUID().toString();
        authIds.put(id, obj("type", type, "done", 0L));
        return obj("status", 0, "authIdUUID", id);
    }

    /** Marks an identification done; false when the id is unknown. */
    boolean identified(String authId) {
        JsonObject a = authId == null ? null : authIds.get(authId);
        if (a != null) a.addProperty("done", now());
        return a != null;
    }

    /** Lets every done identification run out. */
    void expireIdentifications() {
        for (JsonObject a : authIds.values()) if (a.get("done").getAsLong() != 0) a.addProperty("done", now() - 31 * 60_000L);
    }

    /** A done identification is valid for 30 minutes; timeLeft counts the minutes left. An id never issued has no session. */
    JsonObject authStatus(String authId) {
        JsonObject a = authId == null ? null : authIds.get(authId);
        if (a == null) return obj("status", 1, "hasValidAuthIdSession", false, "timeLeft", 0, "type", "", "info", null);
        long done = a.get("done").getAsLong();
        double left = done == 0 ? 0 : Math.max(0, (done + 30 * 60_000L - now()) / 60_000.0);
        JsonObject info = data.getAsJsonObject("identity").deepCopy();
        if ("ixsafen".equals(s(a, "type"))) {
            info.addProperty("hasRegisteredAddress", false);
            info.add("address", null);
        }
        return obj("status", 0, "hasValidAuthIdSession", left > 0, "timeLeft", left, "type", s(a, "type"), "info", left > 0 ? info : null);
    }

    JsonObject ixsafenToken() {
        String id = UUID.randomUUID().toString();
        JsonObject t = obj("id", id, "method", "auth", "provider", "ixsafen",
                "providerInfo", obj("ixsafenAuth", obj("applicantId", UUID.randomUUID().toString(), "checksClear", null,
                        "completionData", null, "errorData", null, "sdkToken", UUID.randomUUID().toString())),
                "providerParameters", obj("auth", obj("ixsafen", new JsonObject())), "redirectUrl", base + "api/scrive/transactions/" + id, "status", "new");
        transactions.put(id, t);
        return t;
    }

    /** Checks the captured document (the data's identityDocument): an expired one fails the transaction. */
    JsonObject continueIxsafen(String id) {
        JsonObject t = transaction(id);
        JsonObject person = data.getAsJsonObject("identity"), document = data.getAsJsonObject("identityDocument");
        JsonObject auth = t.getAsJsonObject("providerInfo").getAsJsonObject("ixsafenAuth");
        if (s(document, "expiryDate").compareTo(fmt("yyyy-MM-dd", now())) < 0) {
            auth.addProperty("checksClear", false);
            auth.add("errorData", obj("documentErrors", List.of(), "documentValidationErrors", List.of("DataValidationDocumentExpiration"),
                    "facialSimilarityErrors", List.of(), "sdkError", List.of()));
            t.addProperty("status", "failed");
            return obj("checksCleared", "false");
        }
        auth.addProperty("checksClear", true);
        auth.add("completionData", obj("documentReportData", obj("firstName", s(person, "firstName"), "lastName", s(person, "lastName"),
                "documentType", s(document, "documentType"), "issuingCountry", s(document, "issuingCountry")), "facialSimilarityScore", 0.97));
        t.addProperty("status", "complete");
        return obj("checksCleared", "true");
    }

    /** A complete transaction marks the polling identification done. */
    JsonObject pollIxsafen(String id, String authId) {
        JsonObject t = transaction(id);
        if ("complete".equals(s(t, "status")) && !identified(authId)) throw new Fail(404, "Unknown auth id " + authId);
        return t;
    }

    private JsonObject transaction(String id) {
        return known(transactions.get(id), "transaction " + id);
    }

    // ---- JSON and date helpers

    /** The looked-up record, or a 404 naming what was not found. */
    static <T> T known(T found, String what) {
        if (found == null) throw new Fail(404, "Unknown " + what);
        return found;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    static JsonObject find(JsonArray a, String key, String value) {
        if (a == null || value == null) return null;
        for (JsonElement e : a) if (value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray array(JsonElement... elements) {
        JsonArray a = new JsonArray();
        for (JsonElement e : elements) a.add(e);
        return a;
    }

    private static JsonObject status(String status, String description) {
        return obj("status", status, "description", description);
    }

    private static JsonObject voucher(boolean accepted, String status, String description) {
        return obj("accepted", accepted, "status", status, "description", description);
    }

    private static JsonObject orderResponse(String id, String error, String paymentRequired) {
        return obj("PURCHASE_ORDER_ID", id, "ORDER_IN_ERROR", error, "PAYMENT_REQUIRED", paymentRequired);
    }

    /** Norwegian VAT (25 %) contained in a price. */
    private static double vat(double price) {
        return Math.round(price * 20) / 100.0;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(millis));
    }

    static String hash(String text) {
        return UUID.nameUUIDFromBytes(String.valueOf(text).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    /** Replaces the data file's relative dates ("@+30", "@-5:dd.MM.yyyy") with dates from today. */
    private static JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(dates(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, dates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = DATE.matcher(e.getAsString());
            if (m.matches()) {
                return new JsonPrimitive(fmt(m.group(2) == null ? NOR : m.group(2), now() + Integer.parseInt(m.group(1)) * DAY));
            }
        }
        return e;
    }
}
