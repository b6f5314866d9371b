// Stand-in for the app's backend: a small HTTP server on this machine (JDK com.sun.net.httpserver)
// with in-memory state seeded from seed.json. One handler per endpoint the app posts to; payment
// gateways are billing, so their links lead to pages of this server that answer "Payment unpaid".
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves endpoints from a path-keyed table of Route entries, each pairing a success message, an
 * open flag and a Handler that reads or changes the parsed seed. handle serves files/ and pay/
 * paths from stored bytes and HTML, and passes the query-plus-body form parameters of known routes
 * to answer. answer records the parameters and call count, demands a Bearer header matching the
 * driver's access_token unless the route is open, and returns result "1" with message and data, or
 * "0" with the Refusal text. Relative files/ and pay/ strings in data become absolute URLs; reset
 * reloads the seed and rebuilds files.
 */
public class BackendServer {

    /** A refused request: answered with result "0" and this message. */
    static class Refusal extends Exception {
        Refusal(String message) {
            super(message);
        }
    }

    interface Handler {
        JsonElement answer(Map<String, String> p) throws Refusal;
    }

    static class Route {
        final String message;
        final boolean open;
        final Handler handler;

        Route(String message, boolean open, Handler handler) {
            this.message = message;
            this.open = open;
            this.handler = handler;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] DOC_STATUS = {"Upload pending", "Verification pending", "Verified", "Rejected", "Expired"};

    private final HttpServer server;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JsonObject> payments = new HashMap<>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private JsonObject db;
    private int seq;

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        addRoutes();
        reset();
    }

    public static BackendServer start() {
        try {
            BackendServer b = new BackendServer();
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Reloads the seed and forgets every request, upload and payment. */
    public synchronized void reset() {
        try (InputStream seed = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.clear();
        payments.clear();
        lastParams.clear();
        counts.clear();
        seq = 0;
        makeFiles(db);
    }

    // ---- state for tests ----

    public synchronized double walletBalance() {
        return db.get("wallet_balance").getAsDouble();
    }

    public synchronized String bookingStatus(String bookingId) {
        JsonObject b = find("bookings", bookingId);
        return b == null ? null : b.get("booking_status").getAsString();
    }

    public synchronized Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    public synchronized int requestCount(String path) {
        return counts.getOrDefault(path, 0);
    }

    public synchronized boolean driverOnline() {
        return driver().get("online").getAsBoolean();
    }

    /** "latitude,longitude,radius" as last saved, or null. */
    public synchronized String savedWorkArea() {
        JsonElement a = db.get("work_area");
        return a.isJsonNull() ? null : a.getAsJsonObject().get("latitude").getAsString() + ","
                + a.getAsJsonObject().get("longitude").getAsString() + "," + a.getAsJsonObject().get("radius").getAsString();
    }

    public synchronized List<String> savedSegments(String vehicleId) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : find("vehicles", vehicleId).getAsJsonArray("segment_ids")) ids.add(e.getAsString());
        return ids;
    }

    // ---- endpoints ----

    private void route(String path, String message, boolean open, Handler h) {
        routes.put(path, new Route(message, open, h));
    }

    private void addRoutes() {
        route("api/driver/demo-login", "Signed in", true, p -> {
            need(p, "phone");
            JsonObject d = driver(), data = new JsonObject(), drv = new JsonObject();
            data.add("access_token", d.get("access_token"));
            data.add("currency", d.get("currency"));
            for (String k : new String[]{"id", "phone_number"}) drv.add(k, d.get(k));
            data.add("driver", drv);
            d.addProperty("online", true);
            return data;
        });
        route("api/driver/configuration", "Configuration", true, p -> {
            JsonObject c = db.getAsJsonObject("configuration").deepCopy();
            for (JsonElement e : c.getAsJsonArray("payment_option")) {
                JsonObject o = e.getAsJsonObject();
                String s = o.get("slug").getAsString().toLowerCase();
                JsonObject pa = new JsonObject();
                pa.addProperty("payment_method_id", o.get("id").getAsString());
                pa.addProperty("payment_success_url", "pay/" + s + "/success");
                pa.addProperty("payment_fail_url", "pay/" + s + "/fail");
                pa.addProperty("payment_redirect_url_driver", "pay/" + s + "/return");
                pa.addProperty("api_public_key", "pk_standin_" + s);
                pa.addProperty("api_secret_key", "sk_standin_" + s);
                pa.addProperty("payment_url", "pay/" + s);
                o.add("params_arr", pa);
            }
            return c;
        });
        route("api/driver/location", "Status updated", false, p -> {
            String status = need(p, "status");
            if (!status.equals("1") && !status.equals("2")) throw new Refusal("Unknown status " + status);
            JsonObject d = driver();
            number(p, "latitude");
            number(p, "longitude");
            d.addProperty("online", status.equals("1"));
            return object("online", d.get("online"));
        });
        route("api/driver/wallet/add", "Money added to wallet", false, p -> {
            double amount = amount(p);
            db.add("wallet_balance", num(walletBalance() + amount));
            JsonObject t = new JsonObject();
            t.addProperty("id", "" + (db.getAsJsonArray("transactions").size() + 1));
            t.add("amount", num(amount));
            t.addProperty("narration", p.getOrDefault("description", "Wallet top-up"));
            t.addProperty("date", LocalDate.now().toString());
            db.getAsJsonArray("transactions").add(t);
            return object("wallet_balance", db.get("wallet_balance"));
        });
        route("api/driver/wallet/transactions", "Wallet transactions", false, p -> {
            JsonArray list = new JsonArray();
            JsonArray all = db.getAsJsonArray("transactions");
            for (int i = all.size() - 1; i >= 0; i--) list.add(all.get(i));
            JsonObject data = object("wallet_balance", db.get("wallet_balance"));
            data.add("transactions", list);
            return data;
        });
        route("api/driver/wallet/cashouts", "Cash-outs", false, p -> db.getAsJsonArray("cashouts"));
        route("api/payment/mpesa", "Payment request sent", false, p -> {
            need(p, "phone");
            amount(p);
            return object("status", new JsonPrimitive("PENDING"));
        });
        route("api/payment/bpay", "Payment page", false, p ->
                object("web_view_url", new JsonPrimitive(payLink("BPAY", payment("BPAY", amount(p)), ""))));
        route("api/payment/online", "Payment page", false, p -> {
            double amount = amount(p);
            JsonObject option = null;
            for (JsonElement e : db.getAsJsonObject("configuration").getAsJsonArray("payment_option"))
                if (e.getAsJsonObject().get("id").getAsString().equals(p.get("payment_option_id"))) option = e.getAsJsonObject();
            if (option == null) throw new Refusal("Unknown payment option");
            String slug = option.get("slug").getAsString(), ref = payment(slug, amount);
            JsonObject data = object("url", new JsonPrimitive(payLink(slug, ref, "")));
            data.addProperty("redirect_url", payLink(slug, ref, "/return"));
            return data;
        });
        route("api/payment/quickpay", "Payment page", false, p -> {
            String ref = payment("QUICKPAY", amount(p));
            JsonObject data = new JsonObject();
            for (String step : new String[]{"complete", "approve", "cancel", "decline"})
                data.addProperty(step + "_url", payLink("QUICKPAY", ref, "/" + step));
            return data;
        });
        route("api/payment/proxypay", "Payment reference", false, p ->
                object("reference_id", new JsonPrimitive(payment("PROXYPAY", amount(p)))));
        route("api/payment/paypal", "Payment page", false, p -> {
            double amount = amount(p);
            String ref = payment("PAYPAL", amount), currency = p.getOrDefault("currency", driver().get("currency").getAsString());
            return object("web_view_data", new JsonPrimitive("<html><body><h1>PAYPAL</h1><p>" + amount + " " + currency
                    + "</p><a href=\"" + baseUrl() + payLink("PAYPAL", ref, "") + "\">Pay</a></body></html>"));
        });
        route("api/driver/direction", "Route", false, p -> {
            double lat1 = number(p, "from_latitude"), lng1 = number(p, "from_longitude");
            double lat2 = number(p, "to_latitude"), lng2 = number(p, "to_longitude");
            StringBuilder sb = new StringBuilder();
            long pLat = 0, pLng = 0;
            for (int i = 0; i <= 4; i++) {
                long lat = Math.round((lat1 + (lat2 - lat1) * i / 4) * 1e5), lng = Math.round((lng1 + (lng2 - lng1) * i / 4) * 1e5);
                encode(lat - pLat, sb);
                encode(lng - pLng, sb);
                pLat = lat;
                pLng = lng;
            }
            return object("poly_point", new JsonPrimitive(sb.toString()));
        });
        route("api/driver/documents", "Documents", false, p -> {
            String kind = need(p, "document_for");
            JsonArray personal = new JsonArray(), segments = new JsonArray();
            if (kind.equals("PERSONAL")) {
                for (JsonElement d : db.getAsJsonArray("personal_docs")) personal.add(doc(d));
                for (JsonElement e : db.getAsJsonArray("segments")) {
                    JsonObject s = e.getAsJsonObject(), o = object("segment_id", s.get("id"));
                    for (String k : new String[]{"name", "icon", "checkable"}) o.add(k, s.get(k));
                    JsonArray list = new JsonArray();
                    for (JsonElement d : s.getAsJsonArray("documents")) list.add(doc(d));
                    o.add("document_list", list);
                    segments.add(o);
                }
            } else if (kind.equals("VEHICLE")) {
                for (JsonElement d : vehicle(p).getAsJsonArray("documents")) personal.add(doc(d));
            } else {
                throw new Refusal("Unknown document_for " + kind);
            }
            JsonObject data = object("personal_doc", personal);
            data.add("segment_doc", segments);
            return data;
        });
        route("api/driver/vehicles", "Vehicles", false, p -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("vehicles")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                int pending = v.get("other_pending").getAsInt();
                v.addProperty("show_message", pending == 1 ? "Documents pending" : pending == 2 ? "Segments not set" : "Active");
                v.addProperty("message_background_color", pending == 0 ? "4CAF50" : "F57C00");
                v.remove("documents");
                v.remove("segment_ids");
                list.add(v);
            }
            return list;
        });
        route("api/driver/vehicle/segments", "Segments", false, p -> {
            JsonArray chosen = vehicle(p).getAsJsonArray("segment_ids"), list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("segments")) {
                JsonObject s = e.getAsJsonObject(), o = object("id", s.get("id"));
                o.add("name", s.get("name"));
                o.addProperty("selected", chosen.contains(s.get("id")));
                list.add(o);
            }
            return list;
        });
        route("api/driver/vehicle/segments/save", "Segments saved", false, p -> {
            JsonObject v = vehicle(p);
            JsonArray ids = new JsonArray();
            for (String id : p.getOrDefault("segment_ids", "").split(",")) {
                if (id.trim().isEmpty()) continue;
                if (find("segments", id.trim()) == null) throw new Refusal("Unknown segment " + id);
                ids.add(id.trim());
            }
            if (ids.size() == 0) throw new Refusal("Choose at least one segment");
            v.add("segment_ids", ids);
            if (v.get("other_pending").getAsInt() == 2) v.addProperty("other_pending", 0);
            return object("driver_vehicle_id", v.get("id"));
        });
        route("api/driver/booking/info", "Ride info", false, p -> booking(p).deepCopy());
        route("api/driver/booking/arrive", "Arrived at pickup", false, p -> to(at(p, "ACCEPTED"), "ARRIVED"));
        route("api/driver/booking/start", "Ride started", false, p -> to(at(p, "ARRIVED"), "STARTED"));
        route("api/driver/booking/end", "Ride ended", false, p -> {
            JsonObject b = at(p, "STARTED");
            if (b.get("is_hourly").getAsBoolean()) {
                int hours;
                try {
                    hours = Integer.parseInt(need(p, "hours").trim().split(" ")[0]);
                } catch (NumberFormatException e) {
                    throw new Refusal("Hours must be a whole number");
                }
                if (hours <= 0) throw new Refusal("Hours must be positive");
                b.addProperty("hours", hours);
            }
            if (b.get("meter_image_required").getAsBoolean() && b.get("meter_image").getAsString().isEmpty())
                throw new Refusal("Upload the meter image first");
            return to(b, "ENDED");
        });
        route("api/driver/booking/complete", "Ride completed", false, p -> to(at(p, "ENDED"), "COMPLETED"));
        route("api/driver/booking/meter-image", "Meter image uploaded", false, p -> {
            JsonObject b = booking(p);
            b.addProperty("meter_image", upload(p, "meter-" + b.get("id").getAsString()));
            return object("meter_image", b.get("meter_image"));
        });
        route("api/driver/booking/package-photo", "Photo uploaded", false, p -> {
            JsonObject b = booking(p);
            String link = upload(p, "package-" + b.get("id").getAsString());
            b.getAsJsonArray("images_uploaded_by_driver").add(link);
            return object("uploaded_image", new JsonPrimitive(link));
        });
        route("api/driver/cancel-reasons", "Cancel reasons", false, p -> {
            JsonPrimitive slug = new JsonPrimitive(need(p, "segment_slug"));
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("cancel_reasons")) {
                JsonObject r = e.getAsJsonObject();
                if (!r.getAsJsonArray("segments").contains(slug)) continue;
                JsonObject o = object("id", r.get("id"));
                o.add("reason", r.get("reason"));
                list.add(o);
            }
            return list;
        });
        route("api/driver/booking/cancel", "Ride cancelled", false, p -> {
            JsonObject b = booking(p);
            String status = b.get("booking_status").getAsString();
            if (!status.equals("ACCEPTED") && !status.equals("ARRIVED")) throw new Refusal("A ride that is " + status + " cannot be cancelled");
            JsonObject reason = find("cancel_reasons", p.get("cancel_reason_id"));
            if (reason == null || !reason.getAsJsonArray("segments").contains(b.get("segment_slug")))
                throw new Refusal("Choose a cancel reason");
            b.addProperty("cancel_reason_id", p.get("cancel_reason_id"));
            return to(b, "CANCELLED");
        });
        route("api/driver/order/partial-accept", "Order partially accepted", false, p -> {
            JsonObject o = order(p);
            String status = o.get("order_status").getAsString();
            // a repeated partial accept (the retry after a failed reload) is answered as done
            if (!status.equals("ACCEPTED") && !status.equals("PARTIAL_ACCEPTED")) throw new Refusal("Order is " + status);
            o.addProperty("order_status", "PARTIAL_ACCEPTED");
            return o.deepCopy();
        });
        route("api/driver/order/detail", "Order detail", false, p -> order(p).deepCopy());
        route("api/driver/work-photos", "Work photos", false, p -> db.getAsJsonArray("work_photos"));
        route("api/driver/work-area", "Work area saved", false, p -> {
            number(p, "latitude");
            number(p, "longitude");
            if (!(number(p, "radius") > 0)) throw new Refusal("Radius must be positive");
            JsonObject a = new JsonObject();
            for (String k : new String[]{"latitude", "longitude", "radius"}) a.addProperty(k, p.get(k));
            db.add("work_area", a);
            return a;
        });
    }

    // ---- helpers of the handlers ----

    private JsonObject driver() {
        return db.getAsJsonObject("driver");
    }

    private JsonObject find(String list, String id) {
        for (JsonElement e : db.getAsJsonArray(list))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject found(String list, String id, String what) throws Refusal {
        JsonObject o = find(list, id);
        if (o == null) throw new Refusal("Unknown " + what + " " + id);
        return o;
    }

    private JsonObject booking(Map<String, String> p) throws Refusal {
        return found("bookings", need(p, "booking_id"), "booking");
    }

    private JsonObject vehicle(Map<String, String> p) throws Refusal {
        return found("vehicles", need(p, "driver_vehicle_id"), "vehicle");
    }

    private JsonObject order(Map<String, String> p) throws Refusal {
        return found("orders", need(p, "order_id"), "order");
    }

    /** The booking of the request, when it is at the status the step starts from. */
    private JsonObject at(Map<String, String> p, String from) throws Refusal {
        JsonObject b = booking(p);
        String status = b.get("booking_status").getAsString();
        if (!status.equals(from)) throw new Refusal("The ride is " + status + ", not " + from);
        return b;
    }

    private JsonElement to(JsonObject booking, String status) {
        booking.addProperty("booking_status", status);
        return booking.deepCopy();
    }

    private static String need(Map<String, String> p, String key) throws Refusal {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Refusal(key + " is required");
        return v;
    }

    private static double number(Map<String, String> p, String key) throws Refusal {
        try {
            return Double.parseDouble(need(p, key));
        } catch (NumberFormatException e) {
            throw new Refusal(key + " must be a number");
        }
    }

    private static double amount(Map<String, String> p) throws Refusal {
        double a = number(p, "amount");
        if (!(a > 0) || Double.isInfinite(a)) throw new Refusal("Amount must be more than 0");
        return a;
    }

    private static JsonPrimitive num(double v) {
        return v == Math.rint(v) ? new JsonPrimitive((long) v) : new JsonPrimitive(v);
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** A document row as the app reads it: status texts follow the status codes. */
    private static JsonObject doc(JsonElement e) {
        JsonObject d = e.getAsJsonObject().deepCopy();
        d.addProperty("document_verification_status", DOC_STATUS[d.get("document_status_int").getAsInt()]);
        d.addProperty("temp_document_verification_status", d.get("temp_document_file").getAsString().isEmpty()
                ? "" : DOC_STATUS[d.get("temp_doc_status").getAsInt()]);
        return d;
    }

    /** Records an unpaid payment request and returns its reference. */
    private String payment(String slug, double amount) {
        String ref = slug.toLowerCase() + "-" + (++seq);
        JsonObject pay = object("slug", new JsonPrimitive(slug));
        pay.add("amount", num(amount));
        pay.addProperty("status", "UNPAID");
        payments.put(ref, pay);
        return ref;
    }

    private static String payLink(String slug, String ref, String step) {
        return "pay/" + slug.toLowerCase() + step + "?ref=" + ref;
    }

    /** Stores the decoded base64 image and returns its files/ link. */
    private String upload(Map<String, String> p, String prefix) throws Refusal {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(need(p, "image"));
        } catch (IllegalArgumentException e) {
            throw new Refusal("image is not base64");
        }
        if (bytes.length == 0) throw new Refusal("image is empty");
        String name = prefix + "-" + (++seq) + ".png";
        files.put(name, bytes);
        return "files/" + name;
    }

    /** Encoded-polyline form of one coordinate delta (in 1e-5 degrees). */
    private static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    // ---- seed files ----

    /** Makes a file for every files/ link of the seed: a small PNG, or the APK of the update. */
    private void makeFiles(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) makeFiles(m.getValue());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) makeFiles(x);
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("files/")) {
            String name = e.getAsString().substring(6);
            files.put(name, name.endsWith(".apk") ? apk(db.getAsJsonObject("update").get("apk_size").getAsInt()) : png(name.hashCode() & 0xffffff));
        }
    }

    private static byte[] apk(int size) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.setLevel(0);
                zip.putNextEntry(new ZipEntry("README.txt"));
                StringBuilder sb = new StringBuilder();
                while (sb.length() < size) sb.append("Stand-in update package of the driver app.\n");
                zip.write(sb.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 16x16 PNG of one colour. */
    private static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < 16; y++) {
                    z.write(0);
                    for (int x = 0; x < 16; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(d, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(path.substring(6));
                }
                if (bytes == null) send(ex, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", bytes);
            } else if (path.equals("terms")) {
                send(ex, 200, "text/html", "<html><body><h1>Terms</h1><p>Terms of service of the driver app.</p></body></html>"
                        .getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("pay/")) {
                send(ex, 200, "text/html", payPage(path, params(ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8));
            } else if (routes.containsKey(path)) {
                Map<String, String> p = params(ex.getRequestURI().getRawQuery());
                p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                String body = answer(path, p, ex.getRequestHeaders().getFirst("Authorization"));
                send(ex, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("No endpoint " + path).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private synchronized String answer(String path, Map<String, String> p, String auth) {
        lastParams.put(path, p);
        counts.merge(path, 1, Integer::sum);
        Route r = routes.get(path);
        JsonObject out = new JsonObject();
        try {
            if (!r.open && !("Bearer " + driver().get("access_token").getAsString()).equals(auth)) throw new Refusal("Unauthenticated");
            JsonElement data = r.handler.answer(p);
            out.addProperty("result", "1");
            out.addProperty("message", r.message);
            out.add("data", links(data.deepCopy()));
        } catch (Refusal e) {
            out.addProperty("result", "0");
            out.addProperty("message", e.getMessage());
            out.add("data", null);
        }
        return GSON.toJson(out);
    }

    /** Turns this server's relative links (files/..., pay/...) into full URLs. */
    private JsonElement links(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(links(m.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, links(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && (e.getAsString().startsWith("files/") || e.getAsString().startsWith("pay/"))) {
            return new JsonPrimitive(baseUrl() + e.getAsString());
        }
        return e;
    }

    private synchronized String payPage(String path, Map<String, String> q) {
        JsonObject pay = payments.get(q.getOrDefault("ref", ""));
        String what = pay == null ? path.substring(4) : pay.get("slug").getAsString() + " " + pay.get("amount").getAsString()
                + " " + driver().get("currency").getAsString();
        return "<html><body><h1>" + what + "</h1><p>Payment unpaid</p></body></html>";
    }

    private static Map<String, String> params(String form) {
        Map<String, String> p = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) return p;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
