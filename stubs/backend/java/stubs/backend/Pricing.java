/*
 * Stand-in for the app's backend, for runs and tests on this machine. It is not the real service.
 *
 * Pricing: product JSON with labels, order price (items, per-photo extras, upselling offers,
 * promo and referral codes, delivery), upselling suggestions and canvas text layout.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubs.backend.Http.*;

final class Pricing {
    private final Store s;

    Pricing(Store s) {
        this.s = s;
    }

    // ------------------------------------------------------------------ products

    /** A catalogue product as the app's Product: absolute URLs, currency and labels. */
    JsonObject productJson(String country, JsonObject p) {
        JsonObject o = s.abs(p).getAsJsonObject();
        String currency = str(s.catalogue(country), "currency");
        o.addProperty("currency", currency);
        double price = num(p, "price", 0);
        o.addProperty("priceLabel", s.money(country, price));
        Double perPhoto = num(p, "perPhotoPrice");
        o.addProperty("perPhotoPriceLabel", perPhoto == null || perPhoto <= 0 ? "" : "+ " + s.money(country, perPhoto));
        Double old = num(p, "oldPrice");
        if (old != null && old > price) {
            o.addProperty("oldPriceLabel", s.money(country, old));
            o.addProperty("priceIsDiscount", true);
            o.addProperty("discountAmount", (int) Math.round(100 * (1 - price / old)));
        } else {
            o.remove("oldPrice");
            o.addProperty("oldPriceLabel", "");
        }
        JsonArray children = arr(p, "children");
        o.addProperty("hasChildren", children.size() > 0);
        if (children.size() > 0) {
            JsonArray kids = new JsonArray();
            for (JsonElement c : children) kids.add(productJson(country, c.getAsJsonObject()));
            o.add("children", kids);
        }
        return o;
    }

    // ------------------------------------------------------------------ order price

    /** One cart line after pricing. */
    static final class Line {
        JsonObject item, product;
        double base, full, price;
        boolean promo;
        JsonObject upselling;
        Integer upsellingId;
    }

    /** The outcome of pricing a cart; json is the app's OrderPriceResponse. */
    static final class Result {
        final List<Line> lines = new ArrayList<>();
        double productsFull, productsPrice, delivery, total, discount;
        JsonObject promo;                // Promo JSON, null without a code
        boolean promoValid;
        Store.Account referrer;          // set when the code is a friend's referral code
        JsonObject promoSeed;            // set when the code is a shop promo code
        JsonObject json;
    }

    Result price(String country, JsonArray items, String promoCode, Store.Account user) {
        JsonObject cat = s.catalogue(country);
        Result r = new Result();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            Line l = new Line();
            l.item = item;
            int pid = productIdOf(item);
            l.product = s.product(country, pid);
            if (l.product == null) throw fail(422, "items", "Product " + pid + " is not sold in this country.");
            l.base = basePrice(l.product, item);
            l.full = l.base;
            r.lines.add(l);
        }
        // Upselling offers: the discounted price holds while the offer's target product is in the cart.
        for (Line l : r.lines) {
            Integer actionId = integer(l.item, "upsellingActionId");
            JsonObject action = actionId == null ? null : upsellingAction(cat, actionId);
            if (action == null) continue;
            JsonObject offer = offerFor(action, integer(l.product, "id", -1));
            if (offer == null || !cartHasTarget(r.lines, integer(action, "targetProductId", -1))) continue;
            double discounted = discountedPrice(country, l.product, offer);
            l.full = s.round(country, discounted + extraPhotos(l.product, l.item) * num(l.product, "perPhotoPrice", 0));
            l.upselling = upsellingJson(country, action, user);
            l.upsellingId = actionId;
        }
        for (Line l : r.lines) l.price = l.full;
        applyPromo(country, promoCode, user, r);
        for (Line l : r.lines) {
            r.productsFull += l.full;
            r.productsPrice += l.price;
        }
        r.productsFull = s.round(country, r.productsFull);
        r.productsPrice = s.round(country, Math.max(0, r.productsPrice - fixedDiscount(r)));
        JsonObject delivery = obj(cat, "delivery");
        double freeFrom = num(delivery, "freeFrom", Double.MAX_VALUE);
        r.delivery = r.lines.isEmpty() || r.productsPrice >= freeFrom ? 0 : num(delivery, "price", 0);
        r.total = s.round(country, r.productsPrice + r.delivery);
        r.discount = s.round(country, r.productsFull - r.productsPrice);
        if (r.promo != null) r.promo.addProperty("totalPrice", r.total);
        r.json = priceJson(country, cat, r, freeFrom, user);
        return r;
    }

    static int productIdOf(JsonObject item) {
        Integer pid = integer(item, "productId");
        if ((pid == null || pid < 0) && obj(item, "product") != null) pid = integer(obj(item, "product"), "id");
        return pid == null ? -1 : pid;
    }

    /** price + (photos above the minimum) x perPhotoPrice; numOfPhotos = -1 means "not counted". */
    private double basePrice(JsonObject product, JsonObject item) {
        return num(product, "price", 0) + extraPhotos(product, item) * num(product, "perPhotoPrice", 0);
    }

    private static int extraPhotos(JsonObject product, JsonObject item) {
        int n = integer(item, "numOfPhotos", -1);
        Integer min = integer(obj(product, "options"), "minPhoto");
        return n < 0 || min == null ? 0 : Math.max(0, n - min);
    }

    private JsonObject priceJson(String country, JsonObject cat, Result r, double freeFrom, Store.Account user) {
        JsonObject o = new JsonObject();
        o.addProperty("country", country);
        o.addProperty("currency", str(cat, "currency"));
        put(o, "promo", r.promo);
        JsonArray products = new JsonArray();
        JsonArray items = new JsonArray();
        for (Line l : r.lines) {
            JsonObject p = productJson(country, l.product);
            p.addProperty("price", l.price);
            p.addProperty("priceLabel", s.money(country, l.price));
            if (l.price < l.base) {
                p.addProperty("oldPrice", l.base);
                p.addProperty("oldPriceLabel", s.money(country, l.base));
                p.addProperty("priceIsDiscount", true);
                p.addProperty("discountAmount", (int) Math.round(100 * (1 - l.price / l.base)));
            } else {
                p.remove("oldPrice");
                p.addProperty("oldPriceLabel", "");
                p.addProperty("priceIsDiscount", false);
                p.remove("discountAmount");
            }
            p.addProperty("hasPromoDiscount", l.promo);
            if (l.upselling != null) {
                p.add("selectedUpsellingAction", l.upselling);
                p.addProperty("upsellingActionId", l.upsellingId);
                p.addProperty("upsellingTargetProductId", integer(l.upselling.getAsJsonObject("targetProduct"), "id", -1));
            }
            products.add(p);
            JsonObject item = l.item.deepCopy();
            item.addProperty("priceLabel", s.money(country, l.price));
            items.add(item);
        }
        o.add("products", products);
        o.add("items", items);
        o.addProperty("deliveryTimeLabel", str(obj(cat, "delivery"), "timeLabel") == null ? "" : str(obj(cat, "delivery"), "timeLabel"));
        boolean discounted = r.discount > 0;
        if (discounted) {
            o.addProperty("productsFullPrice", r.productsFull);
            o.addProperty("totalFullPrice", s.round(country, r.productsFull + r.delivery));
        }
        o.addProperty("productsPrice", r.productsPrice);
        o.addProperty("totalPrice", r.total);
        o.addProperty("deliveryPrice", r.delivery);
        o.addProperty("productsFullPriceLabel", discounted ? s.money(country, r.productsFull) : "");
        o.addProperty("productsPriceLabel", s.money(country, r.productsPrice));
        o.addProperty("totalFullPriceLabel", discounted ? s.money(country, r.productsFull + r.delivery) : "");
        o.addProperty("totalPriceLabel", s.money(country, r.total));
        o.addProperty("deliveryPriceLabel", r.delivery == 0 ? "Free" : s.money(country, r.delivery));
        String free = "";
        if (freeFrom < Double.MAX_VALUE && !r.lines.isEmpty()) {
            free = r.productsPrice >= freeFrom ? "<b>Free delivery</b> for this order"
                    : "Add <b>" + s.money(country, freeFrom - r.productsPrice) + "</b> more for free delivery";
        }
        o.addProperty("freeDeliveryLabel", free);
        JsonObject upsell = suggestUpselling(country, r.lines, user);
        put(o, "upsellingAction", upsell);
        return o;
    }

    // ------------------------------------------------------------------ promo and referral codes

    private void applyPromo(String country, String code, Store.Account user, Result r) {
        if (blank(code)) return;
        code = code.trim();
        JsonObject promo = new JsonObject();
        promo.addProperty("code", code);
        r.promo = promo;
        JsonObject seeded = null;
        for (JsonElement e : arr(s.seed, "promoCodes")) {
            if (code.equalsIgnoreCase(str(e.getAsJsonObject(), "code"))) seeded = e.getAsJsonObject();
        }
        String kind;
        double value;
        List<Integer> scope = new ArrayList<>();
        if (seeded != null) {
            String today = LocalDate.now().toString();
            String from = str(seeded, "validFrom"), to = str(seeded, "validTo");
            if (from != null && from.compareTo(today) > 0) { status(promo, 1, "This code is not valid yet."); return; }
            if (to != null && to.compareTo(today) < 0) { status(promo, 1, "This code has expired."); return; }
            JsonArray countries = arr(seeded, "countries");
            boolean here = countries.size() == 0;
            for (JsonElement c : countries) here |= c.getAsString().equalsIgnoreCase(country);
            if (!here) { status(promo, 3, "This code is not valid in your country."); return; }
            String key = str(seeded, "code").toUpperCase(Locale.ROOT);
            Integer maxUses = integer(seeded, "maxUses");
            if (maxUses != null && s.promoUses.getOrDefault(key, 0) >= maxUses) { status(promo, 1, "This code has been used up."); return; }
            Integer perUser = integer(seeded, "perUserUses");
            if (perUser != null && user != null && s.promoUses.getOrDefault(key + "#" + user.id, 0) >= perUser) {
                status(promo, 3, "You have already used this code."); return;
            }
            for (JsonElement e : arr(seeded, "productIds")) scope.add(e.getAsInt());
            kind = str(seeded, "type");
            value = num(seeded, "value", 0);
            Double min = num(seeded, "minAmount");
            double cart = 0;
            for (Line l : r.lines) cart += l.full;
            if (min != null && cart < min) { status(promo, 3, "This code is valid for orders over " + s.money(country, min) + "."); return; }
            r.promoSeed = seeded;
        } else {
            Store.Account referrer = s.userByReferralCode(code);
            if (referrer == null) { status(promo, 1, "This code does not exist."); return; }
            if (user != null && referrer.id == user.id) { status(promo, 3, "You cannot use your own code. Share it with friends!"); return; }
            if (user != null && user.referredBy != null) { status(promo, 3, "You have already used a friend's code."); return; }
            kind = "percent";
            value = num(obj(s.catalogue(country), "info"), "referralPercentage", 0);
            r.referrer = referrer;
        }
        boolean any = false;
        for (Line l : r.lines) {
            int pid = integer(l.product, "id", -1);
            l.promo = scope.isEmpty() || scope.contains(pid) || scope.contains(parentOf(country, pid));
            any |= l.promo;
        }
        if (!any) {
            for (Line l : r.lines) l.promo = false;
            r.promoSeed = null;
            r.referrer = null;
            status(promo, 3, "This code does not apply to the products in your cart.");
            return;
        }
        r.promoValid = true;
        if ("percent".equals(kind)) {
            for (Line l : r.lines) if (l.promo) l.price = s.round(country, l.full * (1 - value / 100.0));
            status(promo, 2, (r.referrer != null ? "Friend's code applied: -" : "Code applied: -") + fmt(value) + "%");
        } else {
            status(promo, 2, "Code applied: -" + s.money(country, value));
        }
    }

    /** A fixed-amount code comes off the applicable products' sum, never below zero. */
    private static double fixedDiscount(Result r) {
        if (!r.promoValid || r.promoSeed == null || "percent".equals(str(r.promoSeed, "type"))) return 0;
        double applicable = 0;
        for (Line l : r.lines) if (l.promo) applicable += l.price;
        return Math.min(applicable, num(r.promoSeed, "value", 0));
    }

    private int parentOf(String country, int childId) {
        for (JsonElement e : arr(s.catalogue(country), "products")) {
            for (JsonElement c : arr(e.getAsJsonObject(), "children")) {
                if (integer(c.getAsJsonObject(), "id", -1) == childId) return integer(e.getAsJsonObject(), "id", -1);
            }
        }
        return -1;
    }

    private static void status(JsonObject promo, int status, String label) {
        promo.addProperty("status", status);
        promo.addProperty("statusLabel", label);
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    // ------------------------------------------------------------------ upselling

    static JsonObject upsellingAction(JsonObject cat, int id) {
        for (JsonElement e : arr(cat, "upsellingActions")) {
            if (integer(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject offerFor(JsonObject action, int productId) {
        for (JsonElement e : arr(action, "products")) {
            if (integer(e.getAsJsonObject(), "productId", -1) == productId) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean cartHasTarget(List<Line> lines, int target) {
        for (Line l : lines) {
            if (integer(l.product, "id", -1) == target && integer(l.item, "upsellingActionId") == null) return true;
        }
        return false;
    }

    private double discountedPrice(String country, JsonObject product, JsonObject offer) {
        return s.round(country, num(product, "price", 0) * (1 - num(offer, "discount", 0) / 100.0));
    }

    JsonObject upsellingJson(String country, JsonObject action, Store.Account user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", integer(action, "id", -1));
        put(o, "name", str(action, "name"));
        o.addProperty("country", country);
        JsonArray products = new JsonArray();
        for (JsonElement e : arr(action, "products")) {
            JsonObject offer = e.getAsJsonObject();
            JsonObject product = s.product(country, integer(offer, "productId", -1));
            if (product == null) continue;
            double discounted = discountedPrice(country, product, offer);
            JsonObject p = productJson(country, product);
            p.addProperty("oldPrice", num(product, "price", 0));
            p.addProperty("oldPriceLabel", s.money(country, num(product, "price", 0)));
            p.addProperty("price", discounted);
            p.addProperty("priceLabel", s.money(country, discounted));
            p.addProperty("priceIsDiscount", true);
            p.addProperty("discountAmount", (int) Math.round(num(offer, "discount", 0)));
            p.addProperty("upsellingActionId", integer(action, "id", -1));
            p.addProperty("upsellingTargetProductId", integer(action, "targetProductId", -1));
            JsonObject up = new JsonObject();
            up.addProperty("id", integer(offer, "id", -1));
            up.add("product", p);
            up.addProperty("discount", num(offer, "discount", 0));
            up.addProperty("discountedPrice", discounted);
            up.addProperty("discountedPriceLabel", s.money(country, discounted));
            up.addProperty("selected", false);
            products.add(up);
        }
        o.add("products", products);
        o.addProperty("usedCount", user == null ? 0 : user.upsellingUses.getOrDefault(integer(action, "id", -1), 0));
        JsonObject target = s.product(country, integer(action, "targetProductId", -1));
        if (target != null) o.add("targetProduct", productJson(country, target));
        return o;
    }

    /** The first offer whose target is in the cart, not yet taken, and not used up by this user. */
    JsonObject suggestUpselling(String country, List<Line> lines, Store.Account user) {
        for (JsonElement e : arr(s.catalogue(country), "upsellingActions")) {
            JsonObject action = e.getAsJsonObject();
            int id = integer(action, "id", -1);
            if (!cartHasTarget(lines, integer(action, "targetProductId", -1))) continue;
            boolean taken = false;
            for (Line l : lines) taken |= Integer.valueOf(id).equals(integer(l.item, "upsellingActionId"));
            int used = user == null ? 0 : user.upsellingUses.getOrDefault(id, 0);
            if (!taken && used < integer(action, "maxUsesPerUser", 1)) return upsellingJson(country, action, user);
        }
        return null;
    }

    List<Line> linesFor(String country, JsonArray items) {
        List<Line> out = new ArrayList<>();
        for (JsonElement e : items) {
            Line l = new Line();
            l.item = e.getAsJsonObject();
            l.product = s.product(country, productIdOf(l.item));
            if (l.product == null) throw fail(422, "items", "Product " + productIdOf(l.item) + " is not sold in this country.");
            out.add(l);
        }
        return out;
    }

    // ------------------------------------------------------------------ canvas text

    /**
     * Lays the text out for a canvas type. The total length is capped by the maxChars the app sends
     * (or the type's rule); a lines value above 1 from the app caps the line count, otherwise the
     * type's rule does. The user's own line breaks are kept; long lines wrap at word boundaries.
     * When the text needs more lines than allowed, lines get wider and the font smaller.
     */
    JsonObject canvasText(JsonObject b) {
        int type = integer(b, "canvasType", -1);
        JsonObject rules = obj(s.seed, "canvasText");
        JsonObject rule = obj(rules, String.valueOf(type));
        if (rule == null) rule = obj(rules, "default");
        int maxChars = integer(b, "maxChars", 0) > 0 ? Math.min(integer(b, "maxChars", 0), integer(rule, "maxChars", 1000)) : integer(rule, "maxChars", 30);
        int maxLines = integer(b, "lines", 1) > 1 ? integer(b, "lines", 1) : integer(rule, "maxLines", 2);
        int width = integer(rule, "lineChars", 15);
        String text = str(b, "text") == null ? "" : str(b, "text").replace("\r", "");
        if (text.length() > maxChars) text = text.substring(0, maxChars);
        String[] paragraphs = text.split("\n", -1);
        if (paragraphs.length > maxLines) {       // extra line breaks fold into the last allowed line
            String[] kept = new String[maxLines];
            System.arraycopy(paragraphs, 0, kept, 0, maxLines - 1);
            kept[maxLines - 1] = String.join(" ", java.util.Arrays.copyOfRange(paragraphs, maxLines - 1, paragraphs.length));
            paragraphs = kept;
        }
        int w = width;
        List<String> lines = wrap(paragraphs, w);
        while (lines.size() > maxLines) lines = wrap(paragraphs, ++w);
        int longest = 1;
        for (String l : lines) longest = Math.max(longest, l.length());
        float multiplier = Math.min(1f, (float) width / Math.max(width, longest));
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("canvasType", type);
        o.addProperty("formattedText", String.join("\n", lines));
        o.addProperty("lines", Math.max(1, lines.size()));
        o.addProperty("fontSizeMultiplier", Math.round(multiplier * 100) / 100.0);
        o.addProperty("maxChars", maxChars);
        return o;
    }

    private static List<String> wrap(String[] paragraphs, int width) {
        List<String> out = new ArrayList<>();
        for (String p : paragraphs) {
            String line = "";
            for (String word : p.trim().split("\\s+")) {
                if (word.isEmpty()) continue;
                if (line.isEmpty()) line = word;
                else if (line.length() + 1 + word.length() <= width) line = line + " " + word;
                else {
                    out.add(line);
                    line = word;
                }
            }
            out.add(line);
        }
        return out;
    }
}
