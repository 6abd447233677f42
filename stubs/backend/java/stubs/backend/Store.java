/*
 * Stand-in for the app's backend, for runs and tests on this machine. It is not the real service.
 *
 * Store: all in-memory state (seeded from seed.json), the signed session tokens, and the JSON
 * shapes of the app's models (field names = the Kotlin property names in models/).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubs.backend.Http.*;

/**
 * Keeps the whole in-memory state of the local backend and builds it from a seed JSON object:
 * loadSeed creates accounts, addresses, cards and notifications, and passes each seeded id to bump
 * so that later nextId calls for the same kind continue above the highest seeded id. Sign-in goes
 * through issueToken, which records a Session under a random jti and returns an HS256-signed token
 * whose key is drawn at random for each Store, so a token from an earlier Store fails verify.
 * authenticate then checks the signature, expiry or the refresh window, the session's revoked flag
 * and the account, and stores the session and user on the request. Catalogue helpers read
 * per-country products, number formatting and rounding from the seed, and abs and url turn
 * relative "files/" strings into URLs on root. The *Json methods build the wire shapes of the
 * models, and advance and moveTo step placed orders through orderStatuses by elapsed time, adding
 * tracking ids and notifications.
 */
final class Store {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    final JsonObject settings;
    String root = "http://127.0.0.1/";   // set by BackendServer once the port is known
    private final byte[] tokenKey = new byte[32];
    private final Map<String, Integer> counters = new HashMap<>();

    // ---- state ----
    final Map<Integer, Account> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Integer, List<JsonObject>> devices = new HashMap<>();
    final Map<Integer, Address> addresses = new LinkedHashMap<>();
    final Map<Integer, Card> cards = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Album> albums = new HashMap<>();
    final Map<Integer, Note> notifications = new LinkedHashMap<>();
    final Map<String, Pending> pending = new HashMap<>();          // e-mail change / password reset
    final Map<String, Integer> promoUses = new HashMap<>();        // code -> purchases
    final List<JsonObject> sessionEvents = new ArrayList<>();
    final Map<String, YoloFace> yoloFaces = new HashMap<>();        // "userId:uid" -> uploaded face
    final Map<String, StoredFile> files = new HashMap<>();          // path under /files/ -> bytes
    final Map<String, JsonObject> googleTokens = new HashMap<>();   // access token -> google account
    final Map<String, JsonObject> instagramTokens = new HashMap<>();// token -> instagram account
    final Map<String, String> webForms = new HashMap<>();           // key of an address page -> "userId|expiry"
    final Map<String, Integer> cardByNonce = new HashMap<>();       // Braintree nonce -> card (retries)

    static final class Account {
        int id;
        String email, passwordHash, salt, facebookId, googleId, name, lastname, phone, birthday, country, locale,
                username, referralCode, deleteDescription;
        Integer gender, deleteReason, referredBy;
        int loginType;
        boolean hasPassword, fromSocial, finished, answeredSurvey, deleted;
        double points;
        final Set<Integer> answeredSurveys = new HashSet<>();
        final Set<Integer> closedSurveys = new HashSet<>();
        final Map<Integer, JsonArray> surveyAnswers = new HashMap<>();
        JsonObject simpleSurvey;
        final Map<Integer, Integer> upsellingUses = new HashMap<>();
    }

    static final class Session {
        String jti;
        int userId, loginType;
        long issuedAt;
        boolean revoked;
    }

    static final class Address {
        int id, userId;
        Integer type;
        String address, city, postalCode, floor, apartmentNumber, country, phone, fullName;
        boolean deleted;
    }

    static final class Card {
        int id, userId;
        String brand, last4, fullName, expiration, provider, country, vaultRef;
        boolean isDefault;
    }

    static final class Order {
        int id, userId;
        String uuid, country, promoCode, trackingId, createdAt;
        int status;                      // 0 cart; >=1 purchased (see settings.orderStatuses)
        long purchasedAtMillis;
        final List<Album> albums = new ArrayList<>();
        JsonObject address, deliveryData, rating, ratingFeedback, promo, purchase;
        Integer paymentId, cardId;
        double price, delivery, discount;
        String priceLabel = "", deliveryLabel = "";
        boolean referralCredited;
        int notifiedStatus;
    }

    static final class Album {
        int id, orderId, productId;
        JsonObject item;                 // the client's item, echoed back
        final Map<String, Upload> uploads = new LinkedHashMap<>();
    }

    static final class Upload {
        String uid, path;
        int position, width, height;
    }

    static final class Note {
        int id, userId, sendNotification;
        Integer value;
        String action, title, description, image;
        boolean open, seen;
        long createdAt;
    }

    static final class Pending {
        String token, kind, newEmail;
        int userId;
        long created;
        boolean used;
    }

    static final class YoloFace {
        int userId, order, coverId;
        String uid, path, facePath;
    }

    static final class StoredFile {
        final String type;
        final byte[] data;

        StoredFile(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    Store(JsonObject seed) {
        this.seed = seed;
        this.settings = has(seed, "settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        RANDOM.nextBytes(tokenKey);
        loadSeed();
    }

    static Store fromFile(Path file) throws Exception {
        return new Store(JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    int nextId(String kind) {
        int n = counters.getOrDefault(kind, 0) + 1;
        counters.put(kind, n);
        return n;
    }

    void bump(String kind, int seen) {
        counters.put(kind, Math.max(counters.getOrDefault(kind, 0), seen));
    }

    int setting(String k, int def) {
        return integer(settings, k, def);
    }

    // ------------------------------------------------------------------ seed

    private void loadSeed() {
        for (JsonElement e : arr(seed, "users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = new Account();
            a.id = integer(u, "id");
            bump("user", a.id);
            a.email = str(u, "email");
            if (has(u, "password")) setPassword(a, str(u, "password"));
            a.name = str(u, "name");
            a.lastname = str(u, "lastname");
            a.phone = str(u, "phone");
            a.birthday = str(u, "birthday");
            a.gender = integer(u, "gender");
            a.country = str(u, "country");
            a.locale = str(u, "locale");
            a.loginType = integer(u, "loginType", 0);
            a.facebookId = str(u, "facebookId");
            a.googleId = str(u, "googleId");
            a.fromSocial = a.facebookId != null || a.googleId != null;
            a.referralCode = str(u, "referralCode") != null ? str(u, "referralCode") : newReferralCode(a.email);
            a.points = num(u, "referralPoints", 0);
            a.answeredSurvey = bool(u, "hasAnsweredSurvey");
            a.finished = a.country != null && !blank(a.name) && !blank(a.lastname);
            users.put(a.id, a);
        }
        for (JsonElement e : arr(seed, "addresses")) {
            JsonObject o = e.getAsJsonObject();
            Address a = new Address();
            a.id = integer(o, "id");
            bump("address", a.id);
            a.userId = integer(o, "userId");
            fillAddress(a, o, users.get(a.userId));
            addresses.put(a.id, a);
        }
        for (JsonElement e : arr(seed, "cards")) {
            JsonObject o = e.getAsJsonObject();
            Card c = new Card();
            c.id = integer(o, "id");
            bump("card", c.id);
            c.userId = integer(o, "userId");
            c.brand = str(o, "brand");
            c.last4 = str(o, "last4");
            c.fullName = str(o, "fullName");
            c.expiration = str(o, "expiration");
            c.provider = str(o, "provider");
            c.country = str(o, "country");
            c.isDefault = bool(o, "default");
            c.vaultRef = "vault_" + token(8);
            cards.put(c.id, c);
        }
        for (JsonElement e : arr(seed, "notifications")) {
            JsonObject o = e.getAsJsonObject();
            Note n = new Note();
            n.id = integer(o, "id");
            bump("notification", n.id);
            n.userId = integer(o, "userId");
            n.action = str(o, "action");
            n.value = integer(o, "value");
            n.title = str(o, "title");
            n.description = str(o, "description");
            n.image = str(o, "image");
            n.sendNotification = integer(o, "sendNotification", 0);
            n.seen = bool(o, "hasSeen");
            n.createdAt = System.currentTimeMillis() - 60_000L * integer(o, "minutesAgo", 0);
            notifications.put(n.id, n);
        }
        // Seeded past orders are built after the catalogue is reachable; they use the same code as
        // orders made through the API (see Shop.seedOrders).
    }

    // ------------------------------------------------------------------ accounts & tokens

    void setPassword(Account a, String password) {
        a.salt = token(8);
        a.passwordHash = hash(a.salt + ":" + password);
        a.hasPassword = true;
    }

    boolean checkPassword(Account a, String password) {
        return a.passwordHash != null && password != null && a.passwordHash.equals(hash(a.salt + ":" + password));
    }

    Account userByEmail(String email) {
        if (email == null) return null;
        for (Account a : users.values()) {
            if (!a.deleted && a.email != null && a.email.equalsIgnoreCase(email.trim())) return a;
        }
        return null;
    }

    Account userByReferralCode(String code) {
        for (Account a : users.values()) {
            if (!a.deleted && a.referralCode != null && a.referralCode.equalsIgnoreCase(code)) return a;
        }
        return null;
    }

    String newReferralCode(String email) {
        String base = email == null ? "FRIEND" : email.replaceAll("@.*", "").replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
        if (base.length() > 6) base = base.substring(0, 6);
        if (base.length() < 3) base = base + "FOTO";
        while (true) {
            String code = base + (100 + RANDOM.nextInt(900));
            if (userByReferralCode(code) == null) return code;
        }
    }

    /** Issues a signed token (JWT layout, HS256) bound to a new session. */
    JsonObject issueToken(Account a, int loginType) {
        Session s = new Session();
        s.jti = token(12);
        s.userId = a.id;
        s.loginType = loginType;
        s.issuedAt = Instant.now().getEpochSecond();
        sessions.put(s.jti, s);
        int ttl = setting("tokenTtlSeconds", 604800);
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", a.id);
        payload.addProperty("iat", s.issuedAt);
        payload.addProperty("exp", s.issuedAt + ttl);
        payload.addProperty("jti", s.jti);
        String head = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64(GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
        String jwt = head + "." + body + "." + b64(hmac(head + "." + body));
        JsonObject out = new JsonObject();
        out.addProperty("access_token", jwt);
        out.addProperty("token_type", "bearer");
        out.addProperty("expires_in", ttl);
        return out;
    }

    /** Verified payload of a token, or null when it is malformed or its signature is wrong. */
    JsonObject verify(String jwt) {
        if (jwt == null) return null;
        String[] p = jwt.split("\\.");
        if (p.length != 3) return null;
        if (!MessageDigest.isEqual(b64(hmac(p[0] + "." + p[1])).getBytes(StandardCharsets.US_ASCII), p[2].getBytes(StandardCharsets.US_ASCII))) {
            return null;
        }
        try {
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String bearer(Http.Req r) {
        for (String h : r.headers("Authorization")) {
            String v = h.trim();
            if (v.regionMatches(true, 0, "Bearer ", 0, 7) && v.length() > 7) return v.substring(7).trim();
        }
        return null;
    }

    /**
     * The session behind the request's bearer token. allowExpired is for auth/refresh, which takes
     * an expired token inside the refresh window.
     */
    Session authenticate(Http.Req r, boolean allowExpired) {
        String jwt = bearer(r);
        if (jwt == null) throw fail(401, "token", "Unauthenticated. Please sign in.");
        JsonObject payload = verify(jwt);
        if (payload == null) throw fail(401, "token", "The session token is not valid.");
        long now = Instant.now().getEpochSecond();
        long exp = payload.get("exp").getAsLong();
        if (!allowExpired && now > exp) throw fail(401, "token", "The session has expired. Please sign in again.");
        if (allowExpired && now > exp + setting("refreshWindowSeconds", 2592000)) {
            throw fail(401, "token", "The session is too old to refresh. Please sign in again.");
        }
        Session s = sessions.get(str(payload, "jti"));
        if (s == null || s.revoked) throw fail(401, "token", "This session has ended. Please sign in again.");
        Account a = users.get(s.userId);
        if (a == null || a.deleted) throw fail(404, "user", "The account no longer exists.");
        r.session = s;
        r.user = a;
        return s;
    }

    void revokeAll(int userId) {
        for (Session s : sessions.values()) if (s.userId == userId) s.revoked = true;
    }

    // ------------------------------------------------------------------ catalogue

    JsonObject countryByCode(String code) {
        if (blank(code)) return null;
        for (JsonElement e : arr(seed, "countries")) {
            if (code.trim().equalsIgnoreCase(str(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        }
        return null;
    }

    String defaultCountry() {
        String c = str(settings, "defaultCountry");
        return c == null ? "rs" : c;
    }

    /** The shop country for a request: Country header, else the user's country, else the default. */
    String countryFor(Http.Req r) {
        String h = r.header("Country").toLowerCase(Locale.ROOT);
        if (catalogue(h) != null) return h;
        if (r.user != null && r.user.country != null && catalogue(r.user.country) != null) return r.user.country.toLowerCase(Locale.ROOT);
        return defaultCountry();
    }

    JsonObject catalogue(String country) {
        JsonObject all = obj(seed, "catalogue");
        if (all == null || blank(country)) return null;
        return obj(all, country.toLowerCase(Locale.ROOT));
    }

    /** A product of a country's catalogue by id, also looking into children (sizes). */
    JsonObject product(String country, int id) {
        JsonObject cat = catalogue(country);
        if (cat == null) return null;
        for (JsonElement e : arr(cat, "products")) {
            JsonObject p = e.getAsJsonObject();
            if (integer(p, "id", -1) == id) return p;
            for (JsonElement c : arr(p, "children")) {
                if (integer(c.getAsJsonObject(), "id", -1) == id) return c.getAsJsonObject();
            }
        }
        return null;
    }

    String money(String country, double amount) {
        JsonObject cat = catalogue(country);
        int decimals = integer(cat, "decimals", 2);
        Locale loc = Locale.forLanguageTag(str(cat, "numberLocale") == null ? "en" : str(cat, "numberLocale"));
        DecimalFormat f = new DecimalFormat(decimals == 0 ? "#,##0" : "#,##0." + "0".repeat(decimals), DecimalFormatSymbols.getInstance(loc));
        return f.format(amount) + " " + str(cat, "currency");
    }

    double round(String country, double amount) {
        int decimals = integer(catalogue(country), "decimals", 2);
        double f = Math.pow(10, decimals);
        return Math.round(amount * f) / f;
    }

    JsonObject status(int id) {
        for (JsonElement e : arr(seed, "orderStatuses")) {
            if (integer(e.getAsJsonObject(), "id", -99) == id) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    int lastStatus() {
        int max = 1;
        for (JsonElement e : arr(seed, "orderStatuses")) max = Math.max(max, integer(e.getAsJsonObject(), "id", 0));
        return max;
    }

    /** Copy of seed data with relative "files/..." URLs made absolute on this server. */
    JsonElement abs(JsonElement e) {
        JsonElement c = e.deepCopy();
        absInPlace(c);
        return c;
    }

    private void absInPlace(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = m.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("files/")) {
                    m.setValue(new JsonPrimitive(url(v.getAsString())));
                } else {
                    absInPlace(v);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("files/")) {
                    a.set(i, new JsonPrimitive(url(v.getAsString())));
                } else {
                    absInPlace(v);
                }
            }
        }
    }

    String url(String relative) {
        if (relative == null) return null;
        return relative.startsWith("http") ? relative : root + relative;
    }

    // ------------------------------------------------------------------ model JSON

    JsonObject userJson(Account a, Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        put(o, "username", a.username != null ? a.username : a.email);
        put(o, "email", a.email);
        o.addProperty("loginType", s != null ? s.loginType : a.loginType);
        put(o, "country", a.country);
        o.addProperty("referralPoints", points(a.points));
        put(o, "referralCode", a.referralCode);
        put(o, "name", a.name);
        put(o, "lastname", a.lastname);
        put(o, "phone", a.phone);
        put(o, "birthday", a.birthday);
        put(o, "gender", a.gender);
        put(o, "locale", a.locale);
        o.addProperty("isFinishedRegistration", a.finished);
        o.addProperty("hasPassword", a.hasPassword);
        o.addProperty("isFromSocialAccount", a.fromSocial);
        o.addProperty("hasAnsweredSurvey", a.answeredSurvey);
        return o;
    }

    /** Points are a String on the wire ("120", or "120.5" when not whole). */
    static String points(double p) {
        return p == Math.rint(p) ? String.valueOf((long) p) : String.valueOf(Math.round(p * 100) / 100.0);
    }

    void fillAddress(Address a, JsonObject o, Account owner) {
        a.address = trimmed(o, "address");
        a.city = trimmed(o, "city");
        a.postalCode = trimmed(o, "postalCode");
        a.floor = trimmed(o, "floor");
        a.apartmentNumber = trimmed(o, "apartmentNumber");
        a.type = integer(o, "type");
        String country = trimmed(o, "country");
        a.country = (blank(country) ? (owner != null && owner.country != null ? owner.country : defaultCountry()) : country).toLowerCase(Locale.ROOT);
        String phone = trimmed(o, "phone");
        a.phone = !blank(phone) ? phone : owner != null ? owner.phone : null;
        String fullName = trimmed(o, "fullName");
        a.fullName = !blank(fullName) ? fullName
                : owner != null && (owner.name != null || owner.lastname != null)
                ? ((owner.name == null ? "" : owner.name) + " " + (owner.lastname == null ? "" : owner.lastname)).trim() : null;
    }

    JsonObject addressJson(Address a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        put(o, "address", a.address);
        put(o, "city", a.city);
        put(o, "postalCode", a.postalCode);
        put(o, "floor", a.floor);
        put(o, "apartmentNumber", a.apartmentNumber);
        put(o, "type", a.type);
        put(o, "country", a.country);
        put(o, "phone", a.phone);
        put(o, "fullName", a.fullName);
        StringBuilder title = new StringBuilder(a.address == null ? "" : a.address);
        if (!blank(a.floor)) title.append(", floor ").append(a.floor);
        if (!blank(a.apartmentNumber)) title.append(", apt. ").append(a.apartmentNumber);
        o.addProperty("titleLabel", title.toString());
        JsonObject c = countryByCode(a.country);
        String sub = ((a.postalCode == null ? "" : a.postalCode) + " " + (a.city == null ? "" : a.city)).trim();
        if (c != null) sub = sub + (sub.isEmpty() ? "" : ", ") + str(c, "name");
        o.addProperty("subtitleLabel", sub);
        o.addProperty("isChecked", false);
        return o;
    }

    JsonObject cardJson(Card c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        put(o, "brand", c.brand);
        o.addProperty("brandIcon", url("files/brands/" + (c.brand == null ? "card" : c.brand.toLowerCase(Locale.ROOT).replace(' ', '-')) + ".png"));
        put(o, "last4", c.last4);
        put(o, "fullName", c.fullName);
        put(o, "expiration", c.expiration);
        o.addProperty("default", c.isDefault);
        put(o, "provider", c.provider);
        put(o, "country", c.country);
        o.addProperty("isChecked", false);
        return o;
    }

    JsonObject noteJson(Note n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        put(o, "action", n.action);
        put(o, "value", n.value);
        put(o, "title", n.title);
        put(o, "description", n.description);
        o.addProperty("sendNotification", n.sendNotification);
        o.addProperty("open", n.open);
        o.addProperty("timePass", timePass(n.createdAt));
        put(o, "image", url(n.image));
        o.addProperty("hasSeen", n.seen);
        return o;
    }

    static String timePass(long createdAt) {
        long s = Math.max(0, (System.currentTimeMillis() - createdAt) / 1000);
        if (s < 60) return "just now";
        if (s < 3600) return (s / 60) + " min ago";
        if (s < 86400) return (s / 3600) + "h ago";
        if (s < 86400L * 30) return (s / 86400) + "d ago";
        return (s / (86400L * 30)) + " mo ago";
    }

    Note notify(int userId, String action, Integer value, String title, String description, String image) {
        Note n = new Note();
        n.id = nextId("notification");
        n.userId = userId;
        n.action = action;
        n.value = value;
        n.title = title;
        n.description = description;
        n.image = image;
        n.sendNotification = 1;
        n.createdAt = System.currentTimeMillis();
        notifications.put(n.id, n);
        return n;
    }

    static String now() {
        return LocalDateTime.now(ZoneId.systemDefault()).format(DATE_TIME);
    }

    // ------------------------------------------------------------------ order progress

    /**
     * A placed order moves one status further every settings.statusStepSeconds (0 = never), with
     * a tracking number and a notification where the status says so.
     */
    void advance(Order o) {
        int step = setting("statusStepSeconds", 0);
        if (o.status < 1 || step <= 0) return;
        long elapsed = (System.currentTimeMillis() - o.purchasedAtMillis) / 1000;
        moveTo(o, (int) Math.min(lastStatus(), 1 + elapsed / step));
    }

    void moveTo(Order o, int target) {
        while (o.status < target) {
            o.status++;
            JsonObject st = status(o.status);
            if (bool(st, "tracking") && o.trackingId == null) o.trackingId = "FV" + o.id + String.format("%06d", random(1_000_000));
            JsonObject n = obj(st, "notify");
            if (n != null && o.notifiedStatus < o.status) {
                o.notifiedStatus = o.status;
                Note note = notify(o.userId, str(n, "action"), o.id, str(n, "title").replace("{id}", String.valueOf(o.id)),
                        str(n, "description").replace("{id}", String.valueOf(o.id)), null);
                int step = setting("statusStepSeconds", 0);
                if (step > 0) note.createdAt = Math.min(note.createdAt, o.purchasedAtMillis + (o.status - 1L) * step * 1000L);
            }
        }
    }

    /** Brings every placed order of a user up to date (statuses, tracking, notifications). */
    void advanceOrders(int userId) {
        for (Order o : orders.values()) if (o.userId == userId) advance(o);
    }

    // ------------------------------------------------------------------ small utilities

    /** Random URL-safe token of n bytes. */
    static String token(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static int random(int bound) {
        return RANDOM.nextInt(bound);
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tokenKey, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Paging for Filter endpoints: drop the ids the client has, return the next page. */
    static <T> List<T> page(List<T> items, java.util.function.ToIntFunction<T> id, JsonObject filter, int size) {
        Set<Integer> existing = new HashSet<>();
        for (JsonElement e : arr(filter, "existingIds")) {
            try {
                existing.add(e.getAsInt());
            } catch (RuntimeException ignored) {
                // a non-number cannot match anything
            }
        }
        List<T> out = new ArrayList<>();
        for (T t : items) {
            if (existing.contains(id.applyAsInt(t))) continue;
            if (out.size() >= size) break;
            out.add(t);
        }
        return out;
    }
}
