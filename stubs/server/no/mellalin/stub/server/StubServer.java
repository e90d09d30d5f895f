/*
 * Stand-in for the operator's API server: the main API (/api/...), sign-in (/oauth2/...), the auth
 * host's BankID page and callback, GeoNorway's address search (/adresser/v1/sok) and the hosted
 * card-payment and Vipps pages, all on one HTTP server bound to 127.0.0.1. Its state (Store) is
 * seeded from stubs/server/data.json, or the file named by the system property mellalin.server.data.
 * Tests start it in process on a free port; main() starts it on the configured one.
 */
package no.mellalin.stub.server;

import static no.mellalin.stub.server.Store.list;
import static no.mellalin.stub.server.Store.obj;
import static no.mellalin.stub.server.Store.s;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** Who may call a route: anyone, any valid token (also the basic one), a customer, the customer named in the path. */
    private static final int NONE = 0, ANY = 1, USER = 2, OWNER = 3;
    private static final String U = "(?<user>[^/]+)";

    private interface Handler {
        Object handle(Call call) throws IOException;
    }

    private record Route(String method, Pattern path, int access, Handler handler) {
    }

    private record Reply(int status, String type, byte[] body, String location) {
    }

    /** One request: path groups, query, body and the signed-in customer. */
    private final class Call {
        final HttpExchange exchange;
        final Matcher path;
        final Map<String, String> query;
        final String body;
        String user;

        Call(HttpExchange exchange, Matcher path) throws IOException {
            this.exchange = exchange;
            this.path = path;
            this.query = params(exchange.getRequestURI().getRawQuery());
            this.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        String group(int i) {
            return path.group(i);
        }

        String query(String name) {
            return query.get(name);
        }

        int query(String name, int fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        JsonObject json() {
            return body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        JsonObject customer() {
            return store.customer(user);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port, Path data) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        try {
            store = new Store(data, url());
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
        routes();
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts the server on 127.0.0.1 and the given port; 0 picks a free one. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, Path.of(System.getProperty("mellalin.server.data", "stubs/server/data.json")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base address of every API, e.g. "http://127.0.0.1:8089/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Lets every access token that was issued run out; their refresh tokens stay good. */
    public void expireAccessTokens() {
        synchronized (store) {
            store.expireAccessTokens();
        }
    }

    /** Sets the app version rule that /api/system/app/version/status answers from. */
    public void setAppVersion(int minimum, int latest, boolean maintenance) {
        synchronized (store) {
            JsonObject v = store.data.getAsJsonObject("appVersion");
            v.addProperty("minimum", minimum);
            v.addProperty("latest", latest);
            v.addProperty("maintenance", maintenance);
        }
    }

    /** Bars (or lets again) the customer from ordering, as unpaid invoices would: new purchase orders come back in error. */
    public void barOrders(String username, boolean barred) {
        synchronized (store) {
            store.customer(username).addProperty("ordersBarred", barred);
        }
    }

    /** Sets the expiry date of the identity document that the ixsafen capture hands in, in days from today. */
    public void setIdentityDocumentExpiry(int daysFromToday) {
        synchronized (store) {
            store.data.getAsJsonObject("identityDocument").addProperty("expiryDate", Store.fmt("yyyy-MM-dd", Store.now() + daysFromToday * 86_400_000L));
        }
    }

    /** The last code sent to this customer by SMS: a one-time sign-in code or a new password. */
    public String lastSmsCode(String username) {
        synchronized (store) {
            return store.lastSms(username);
        }
    }

    /** Lets every identification that was done run out (BankID and ixsafen sessions last 30 minutes). */
    public void expireIdentifications() {
        synchronized (store) {
            store.expireIdentifications();
        }
    }

    /** Whether an order-flow order for this number (a new one or one ported in) was completed. */
    public boolean orderCompleted(String msisdn) {
        synchronized (store) {
            return store.ordered(msisdn);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("mellalin.server.port", 8089);
        StubServer server = start(port);
        System.out.println("Stand-in server listening on " + server.url());
        Thread.currentThread().join();
    }

    private void routes() {
        // sign-in
        on("POST", "/oauth2/accessTokens", NONE, c -> store.accessToken(c.json()));
        on("POST", "/oauth2/sendCode", NONE, c -> store.sendCode(c.json()));
        on("POST", "/oauth2/checkAccessToken", NONE, c -> store.checkAccessToken(c.json()));
        on("POST", "/oauth2/revokeToken", NONE, c -> store.revoke(c.json()));
        on("POST", "/api/usertools/forgotPassword", ANY, c -> store.forgotPassword(c.json()));
        // the customer's own data
        String user = "/api/mcuser/" + U;
        on("GET", user + "/getUserinfo", OWNER, c -> c.customer().get("info"));
        on("GET", user + "/isPrepaidOrPostpaid", OWNER, c -> obj("CUSTOMER_TYPE", s(c.customer(), "customerType")));
        on("GET", user + "/mcsubsriber/[^/]+/getRollOverData", OWNER, c -> store.usage(c.customer()));
        on("GET", user + "/getNextSubData", OWNER, c -> c.customer().get("products"));
        on("GET", user + "/getSimInfo", OWNER, c -> c.customer().get("sim"));
        on("GET", user + "/getCurrentProducts", OWNER, c -> store.currentProducts(c.customer()));
        on("GET", user + "/getOpenRenewals", OWNER, c -> store.openRenewals(c.customer()));
        on("POST", user + "/stopRenewal", OWNER, c -> store.stopRenewal(c.customer(), c.json()));
        on("POST", user + "/stopSubscription", OWNER, c -> store.stopSubscription(c.customer(), c.json()));
        on("POST", user + "/redeemVoucher", OWNER, c -> store.redeemVoucher(c.customer(), c.user, c.json()));
        on("GET", user + "/getInvoices", OWNER, c -> c.customer().get("invoices"));
        on("GET", user + "/invoices/([^/]+)/pdf", OWNER, c -> invoicePdf(store.invoice(c.customer(), c.group(2))));
        on("POST", user + "/changeInvoiceType", OWNER, c -> store.changeInvoiceType(c.customer(), c.json()));
        on("GET", user + "/purchase-history", OWNER, c -> store.purchases(c.customer(), c.query("pagenum", 1)));
        on("GET", user + "/purchase-history/pdf/([^/]+)", OWNER, c -> receiptPdf(store.receipt(c.customer(), c.group(2))));
        on("GET", user + "/subscription-payment-methods", OWNER, c -> store.paymentMethods(c.customer()));
        // catalog ("basic" paths are the onboarding ones, called with the anonymous token)
        on("GET", "/api/products/subscriptions/groups/basic", ANY, c -> store.data.get("subscriptionGroups"));
        on("GET", "/api/groups/([^/]+)/products/basic", ANY, c -> store.planGroup(c.group(1), null));
        on("GET", "/api/products/subscriptions/groups/" + U, OWNER, c -> store.data.get("subscriptionGroups"));
        on("GET", "/api/products/topups/groups/" + U, OWNER, c -> store.topupGroupNames());
        on("GET", "/api/products/topups/groups/([^/]+)/" + U, OWNER, c -> store.topupGroups(c.group(1), c.query("countryCode")));
        on("GET", "/api/products/topups/categories/" + U, OWNER, c -> store.distinct("topups", "topupCategory"));
        on("GET", "/api/products/services/categories/" + U, OWNER, c -> store.distinct("services", "serviceCategory"));
        on("GET", "/api/products/topups/countries/" + U, OWNER, c -> store.data.get("countries"));
        on("GET", "/api/products/services/countries/" + U, OWNER, c -> store.distinct("services", "countryCode"));
        on("GET", "/api/products/services/" + U, OWNER, c -> store.services(c.customer()));
        on("GET", "/api/products/topups/" + U, OWNER, c -> store.topupGroups(null, null));
        on("GET", "/api/products/purchases/" + U, OWNER, c -> store.oneClickProducts(c.query("maxProducts", 3)));
        on("GET", "/api/products/([^/]+)/" + U, OWNER, c -> store.productById(c.group(1)));
        on("GET", "/api/groups/([^/]+)/products/" + U, OWNER, c -> store.planGroup(c.group(1), c.query("countryCode")));
        on("GET", "/api/countries", ANY, c -> store.data.get("countryGroups"));
        on("GET", "/api/countries/resources", ANY, c -> store.data.get("countries"));
        on("GET", "/api/price/getAll", ANY, c -> obj("countries", store.data.get("prices")));
        on("GET", "/api/system/app/version/status", ANY, c -> store.appVersion(c.query("version", 0)));
        on("GET", "/api/cms/phrase/getPhrasesByPageName", ANY, c -> store.phrases(c.query("pageName")));
        on("GET", "/api/settings", ANY, c -> store.data.get("settings"));
        // purchase orders (postpaid add-ons, plan changes) and payment orders
        on("POST", "/api/payment/createPurchaseOrder", USER, c -> store.createPurchaseOrder(c.user, c.json()));
        on("POST", "/api/payment/confirmPurchaseOrder", USER, c -> store.confirmPurchaseOrder(c.user, c.json()));
        on("GET", "/api/analytics/events/receipts", USER, c -> store.tracking(c.query("orderId"), c.query("purchaseOrderId"), c::header));
        on("POST", "/api/orders", USER, c -> store.createOrder(c.user, c.json()));
        on("GET", "/api/orders/([^/]+)", USER, c -> store.payment(c.user, c.group(1)));
        on("GET", "/api/orders/([^/]+)/payments/methods", USER, c -> store.payment(c.user, c.group(1)).methods);
        on("POST", "/api/orders/([^/]+)/payments/methods/(\\d+)", USER,
                c -> store.selectMethod(c.user, c.group(1), Integer.parseInt(c.group(2)), c.json()));
        on("POST", "/api/payments/profiles", USER, c -> store.addCard(c.user, c.json()));
        on("GET", "/api/payments/profiles", USER, c -> store.profiles(c.customer()));
        on("DELETE", "/api/payments/profiles/([^/]+)", USER, c -> store.deleteProfile(c.customer(), c.group(1)));
        on("GET", "/vipps-recurring/orders/([^/]+)", USER, c -> store.vippsAgreement(c.user, c.group(1)));
        // onboarding and identification
        on("GET", "/api/usertools/validatePrepaidNumber", ANY, c -> store.validateNumber(c.query("username")));
        on("GET", "/api/order-flow/([^/]+)/availableNumbers", ANY, c -> store.availableNumbers(c.group(1)));
        on("POST", "/api/order-flow/orders/null", ANY, c -> store.initiateFlow(c.json()));
        on("PATCH", "/api/order-flow/orders/([^/]+)", ANY, c -> store.updateFlow(c.group(1), c.json()));
        on("POST", "/api/order-flow/orders/([^/]+)/complete", ANY, c -> store.completeFlow(c.group(1), c.json()));
        on("POST", "/api/authentication/auth-id", ANY, c -> store.newAuthId(c.json()));
        on("GET", "/api/authentication/auth-id", ANY, c -> store.authStatus(c.query("authIdUUID")));
        on("GET", "/api/scrive/ixsafen-sdk-token", ANY, c -> store.ixsafenToken());
        on("POST", "/api/scrive/transactions/([^/]+)/continue-ixsafen", ANY, c -> store.continueIxsafen(c.group(1)));
        on("GET", "/api/scrive/transactions/([^/]+)", ANY, c -> store.pollIxsafen(c.group(1), c.query("authIdUUID")));
        // GeoNorway and the web pages
        on("GET", "/adresser/v1/sok", NONE, c -> store.addresses(c.query));
        on("GET|POST", "/pay/([^/]+)", NONE, c -> payPage(store.payments.get(c.group(1))));
        on("POST", "/pay/([^/]+)/submit", NONE, this::submitPayment);
        on("GET", "/(bankid|api/bank-id/callback)?", NONE, this::bankId);
    }

    private void on(String method, String path, int access, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), access, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            synchronized (store) {
                reply = reply(dispatch(exchange));
            }
        } catch (Store.Fail f) {
            reply = json(f.status, f.upper ? obj("STATUS", String.valueOf(f.status), "MESSAGE", f.getMessage())
                    : obj("status", String.valueOf(f.status), "message", f.getMessage(), "messages", List.of(f.getMessage())));
        } catch (RuntimeException e) {
            System.err.println("Stand-in server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + ": " + e);
            reply = json(400, obj("status", "400", "message", "Bad request: " + e.getMessage(), "messages", List.of(String.valueOf(e))));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        if (reply.location() != null) exchange.getResponseHeaders().set("Location", reply.location());
        exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Object dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod(), path = exchange.getRequestURI().getPath();
        for (Route route : routes) {
            Matcher m = route.path().matcher(path);
            if (!method.matches(route.method()) || !m.matches()) continue;
            Call call = new Call(exchange, m);
            if (route.access() > NONE) {
                String auth = call.header("Authorization");
                Store.Token token = store.token(auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null);
                if (token == null) throw new Store.Fail(401, "Missing, unknown or expired token");
                if (route.access() >= USER && token.user() == null) throw new Store.Fail(401, "A customer must be signed in");
                if (route.access() == OWNER && !token.user().equals(m.group("user"))) throw new Store.Fail(403, "Not this customer's data");
                call.user = token.user();
            }
            return route.handler().handle(call);
        }
        throw new Store.Fail(404, "No endpoint " + method + " " + path);
    }

    private static Reply reply(Object result) {
        if (result instanceof Reply r) return r;
        if (result instanceof byte[] pdf) return new Reply(200, "application/pdf", pdf, null);
        return json(200, result);
    }

    private static Reply json(int status, Object body) {
        return new Reply(status, "application/json", Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    private static Reply html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), null);
    }

    private static Reply redirect(String location) {
        return new Reply(303, "text/html; charset=utf-8", new byte[0], location);
    }

    // ---- pages standing in for the hosted card page, Vipps and BankID

    /** The card or Vipps page of an order: a form whose submit pays or cancels it. */
    private static Reply payPage(Store.Payment p) {
        if (p == null) return html(404, "Unknown order", "");
        boolean vipps = p.method != null && p.method.startsWith("VIPPS");
        String title = vipps ? "Vipps" : p.addCard ? "Add card" : "Card payment";
        if (p.paymentStatus != 11) return html(200, title, "<p>Order " + p.orderId + ": " + p.paymentStatusDescription + "</p>");
        String card = vipps ? "" : "<p><label>Card number <input name='card' value='4925000000000004'></label></p>"
                + "<p><label>Expiry (MMYY) <input name='expiry' value='1230'></label></p>";
        return html(200, title, "<p>Order " + p.orderId + (p.addCard ? "" : String.format(": %.2f NOK", p.total)) + "</p>"
                + "<form method='post' action='/pay/" + p.orderId + "/submit'>" + card
                + "<button name='action' value='pay'>" + (p.addCard ? "Save card" : "Pay") + "</button> "
                + "<button name='action' value='cancel'>Cancel</button></form>");
    }

    /**
     * Pays (or cancels) the order and sends the browser to the address the app gave for that outcome; a card the
     * issuer declines (Store.decline) goes to the decline address and leaves the order awaiting payment.
     */
    private Reply submitPayment(Call c) {
        Store.Payment p = store.payments.get(c.group(1));
        if (p == null || p.method == null) return html(404, "Unknown order", "");
        Map<String, String> form = params(c.body);
        // Here a Vipps payment is settled by the Pay or Cancel button on this page, whereas real
        // Vipps asks the payer to approve the payment in the Vipps app.
        boolean vipps = p.method.startsWith("VIPPS"), paid = "pay".equals(form.get("action"));
        String target;
        if (paid) {
            String card = form.getOrDefault("card", "").replaceAll("\\D", "");
            if (!vipps && card.length() < 12) return html(400, "Card payment", "<p>Invalid card number</p>");
            String declined = vipps ? null : store.decline(p, card, form.get("expiry"));
            if (declined != null) {
                target = first(p.urls, "declineUrl");
                return target == null ? html(402, "Card payment", "<p>" + declined + "</p>") : redirect(target);
            }
            store.pay(p, vipps ? null : card, form.get("expiry"));
            target = vipps ? withQuery(first(p.urls, "returnUrl", "fallbackUrl"), "status=100") : first(p.urls, "acceptUrl");
        } else {
            store.cancel(p);
            target = vipps ? withQuery(first(p.urls, "returnUrl", "fallbackUrl"), "status=-1") : first(p.urls, "cancelUrl", "declineUrl");
        }
        return target == null ? payPage(p) : redirect(target);
    }

    /** The BankID page: visiting it identifies the auth id and returns to the app's redirect address. */
    private Reply bankId(Call c) {
        // Visiting this page settles the identification with no sign-in step, whereas real BankID
        // returns to the app only after the person has authenticated with their BankID.
        String authId = c.query("authIdUUID");
        if (authId == null) return html(404, "BankID", "<p>No identification requested</p>");
        String status = store.identified(authId) ? "success" : "validation-failed";
        return redirect(c.query.getOrDefault("redirectDomain", "no.mellalin.app") + c.query.getOrDefault("redirectPath", "://onboarding.bankid")
                + "?auth-status=" + status);
    }

    private static String first(JsonObject o, String... keys) {
        for (String key : keys) {
            String value = s(o, key);
            if (value != null && !value.isEmpty()) return value;
        }
        return null;
    }

    private static String withQuery(String url, String query) {
        return url == null ? null : url + (url.contains("?") ? "&" : "?") + query;
    }

    private static byte[] invoicePdf(JsonObject i) {
        return Pdf.page("Invoice " + s(i, "FAKTURANR"), List.of("Period: " + s(i, "PERIODE"), "Delivery: " + s(i, "FAKTURATYPE"),
                "Amount: " + s(i, "MSISDN_AMOUNT") + " NOK", "Due date: " + s(i, "FORFALL"), "Status: " + s(i, "STATUS")));
    }

    private static byte[] receiptPdf(JsonObject h) {
        List<String> lines = new ArrayList<>();
        lines.add("Order " + s(h, "orderId") + ", " + s(h, "orderDate") + ", phone " + s(h, "msisdn"));
        lines.add("Paid with " + s(h, "paymentMethod") + (s(h, "cardEnd") == null ? "" : " **** " + s(h, "cardEnd")));
        for (JsonObject d : list(h, "details")) lines.add(s(d, "description") + ": " + s(d, "amount") + " NOK");
        lines.add("Total: " + s(h, "sumAmount") + " NOK, of which VAT " + s(h, "vatAmount") + " NOK");
        return Pdf.page("Receipt " + s(h, "receiptId"), lines);
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            out.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(i < 0 ? "" : pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return out;
    }
}
