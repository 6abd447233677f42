/*
 * Stand-in for the app's backend, for runs and tests on this machine. It is not the real service.
 *
 * Shop: app data and catalogue, carts and orders with their albums, photo uploads, the
 * personalised story book, purchase, order list and rating.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubs.backend.Http.*;

final class Shop {
    private final Store s;
    private final Pricing pricing;
    private final Accounts accounts;

    Shop(Store s, Pricing pricing, Accounts accounts) {
        this.s = s;
        this.pricing = pricing;
        this.accounts = accounts;
        seedOrders();
    }

    void routes(BackendServer.Routes r) {
        r.auth("GET", "app/data", this::appData);
        r.auth("GET", "app/data/payingmethods/{}", this::payingMethods);
        r.auth("GET", "products", q -> products(s.countryFor(q)));
        r.auth("GET", "products/categories", q -> categories(s.countryFor(q)));
        r.auth("GET", "products/{}", this::product);
        r.auth("GET", "products/category/{}", this::productsOfCategory);
        r.auth("GET", "covers/categories/{}", this::coverCategories);
        r.auth("GET", "covers/category/{}", this::covers);
        r.auth("POST", "canvas-text", q -> pricing.canvasText(q.obj()));
        r.auth("POST", "order/price", this::orderPrice);
        r.auth("POST", "order/upselling/check", this::upsellingCheck);
        r.auth("POST", "order", this::saveOrder);
        r.auth("DELETE", "albums/{}", this::deleteAlbum);
        r.auth("PATCH", "order/{}/address", this::orderAddress);
        r.auth("PATCH", "order/{}/payment", this::orderPayment);
        r.auth("POST", "order/{}/purchase", this::purchase);
        r.auth("POST", "orders", this::orders);
        r.auth("POST", "order/{}/rating", this::rate);
        r.auth("POST", "albums/{}/image", this::uploadImage);
        r.auth("POST", "albums/yolo-stories", this::uploadFace);
        r.auth("POST", "albums/generate/yolo-stories", this::generateStory);
    }

    // ------------------------------------------------------------------ catalogue

    private Object appData(Http.Req q) {
        String country = s.countryFor(q);
        JsonObject cat = s.catalogue(country);
        JsonObject o = new JsonObject();
        List<JsonObject> banners = new ArrayList<>();
        for (JsonElement e : arr(cat, "banners")) {
            if (integer(e.getAsJsonObject(), "is_active", 0) == 1) banners.add(s.abs(e).getAsJsonObject());
        }
        banners.sort(Comparator.comparingInt(b -> integer(b, "priority", 0)));
        JsonArray ba = new JsonArray();
        banners.forEach(ba::add);
        o.add("banners", ba);
        o.add("payingMethods", payingMethodsOf(country));
        o.add("products", products(country));
        o.add("categories", categories(country));
        JsonObject info = obj(cat, "info").deepCopy();
        info.addProperty("currency", str(cat, "currency"));
        info.addProperty("referralPoints", Store.points(num(info, "referralPoints", 0)));   // Strings in the app
        info.addProperty("surveyPoints", Store.points(num(info, "surveyPoints", 0)));
        o.add("info", info);
        JsonObject rating = obj(s.seed, "orderRating").deepCopy();
        if (!has(rating, "id")) rating.addProperty("id", 1);
        o.add("orderRating", rating);
        o.addProperty("cropVideoUrl", s.url(str(s.settings, "cropVideoUrl")));
        return o;
    }

    private JsonArray payingMethodsOf(String country) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(s.catalogue(country), "payingMethods")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("isChecked", false);
            out.add(m);
        }
        return out;
    }

    private Object payingMethods(Http.Req q) {
        String code = q.param(0).toLowerCase(Locale.ROOT);
        if (s.catalogue(code) == null) throw fail(404, "country", "The shop does not deliver to this country yet.");
        return payingMethodsOf(code);
    }

    private JsonArray products(String country) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(s.catalogue(country), "products")) list.add(pricing.productJson(country, e.getAsJsonObject()));
        list.sort(Comparator.comparingInt(p -> -integer(p, "priority", 0)));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private JsonArray categories(String country) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(s.catalogue(country), "categories")) out.add(category(country, e.getAsJsonObject()));
        return out;
    }

    private JsonObject category(String country, JsonObject c) {
        JsonObject o = s.abs(c).getAsJsonObject();
        o.remove("productIds");
        JsonArray products = new JsonArray();
        for (JsonElement id : arr(c, "productIds")) {
            JsonObject p = s.product(country, id.getAsInt());
            if (p != null) products.add(pricing.productJson(country, p));
        }
        o.add("products", products);
        return o;
    }

    private Object product(Http.Req q) {
        String country = s.countryFor(q);
        JsonObject p = s.product(country, q.id(0));
        if (p == null) throw fail(404, "product", "Product not found.");
        return pricing.productJson(country, p);
    }

    private Object productsOfCategory(Http.Req q) {
        String country = s.countryFor(q);
        int id = q.id(0);
        for (JsonElement e : arr(s.catalogue(country), "categories")) {
            if (integer(e.getAsJsonObject(), "id", -1) == id) return category(country, e.getAsJsonObject()).get("products");
        }
        throw fail(404, "category", "Category not found.");
    }

    private Object coverCategories(Http.Req q) {
        int type = q.id(0);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(s.catalogue(s.countryFor(q)), "coverCategories")) {
            if (integer(e.getAsJsonObject(), "type", 0) == type) out.add(s.abs(e));
        }
        return out;
    }

    private Object covers(Http.Req q) {
        int id = q.id(0);
        for (JsonElement e : arr(s.catalogue(s.countryFor(q)), "coverCategories")) {
            if (integer(e.getAsJsonObject(), "id", -1) == id) return s.abs(arr(e.getAsJsonObject(), "covers"));
        }
        throw fail(404, "category", "Cover category not found.");
    }

    private boolean coverExists(String country, int coverId) {
        for (JsonElement e : arr(s.catalogue(country), "coverCategories")) {
            for (JsonElement c : arr(e.getAsJsonObject(), "covers")) {
                if (integer(c.getAsJsonObject(), "id", -1) == coverId) return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ price and upselling

    /**
     * The user's open cart with this id, else null. The app's local order may carry a
     * local database id, so an id that names no open cart of this user means "no server order".
     */
    private Store.Order cartOrNull(Http.Req q, Integer id) {
        Store.Order o = id == null ? null : s.orders.get(id);
        return o != null && o.userId == q.user.id && o.status == 0 ? o : null;
    }

    private Object orderPrice(Http.Req q) {
        JsonObject b = q.obj();
        Store.Order order = cartOrNull(q, integer(b, "id"));
        String country = order != null ? order.country : s.countryFor(q);
        String code = trimmed(b, "promoCode");
        if (blank(code) && order != null) code = order.promoCode;
        return pricing.price(country, arr(b, "items"), code, q.user).json;
    }

    private Object upsellingCheck(Http.Req q) {
        JsonObject b = q.obj();
        Store.Order order = cartOrNull(q, integer(b, "id"));
        String country = order != null ? order.country : s.countryFor(q);
        JsonObject action = pricing.suggestUpselling(country, pricing.linesFor(country, arr(b, "items")), q.user);
        return action == null ? Http.noContent() : action;     // no offer: an empty body, which the app skips
    }

    // ------------------------------------------------------------------ orders

    private Object saveOrder(Http.Req q) {
        JsonObject b = q.obj();
        JsonArray items = arr(b, "items");
        if (items.size() == 0) throw fail(422, "items", "The cart is empty.");
        // Upsert: the open cart with the client's uuid, else the open cart with the body's id (when no
        // uuid is sent), else a new order.
        String uuid = trimmed(b, "uuid");
        Store.Order o = null;
        for (Store.Order x : s.orders.values()) {
            if (!blank(uuid) && x.userId == q.user.id && x.status == 0 && uuid.equals(x.uuid)) o = x;
        }
        if (o == null && blank(uuid)) o = cartOrNull(q, integer(b, "id"));
        String country = o != null ? o.country : s.countryFor(q);
        for (JsonElement e : items) {             // check every item before changing anything
            JsonObject item = e.getAsJsonObject();
            int pid = Pricing.productIdOf(item);
            JsonObject product = s.product(country, pid);
            if (product == null) throw fail(422, "items", "Product " + pid + " is not sold in this country.");
            Integer max = integer(obj(product, "options"), "maxPhoto");
            int n = integer(item, "numOfPhotos", -1);
            if (max != null && n > max) throw fail(422, "items", str(product, "name") + " takes at most " + max + " photos.");
            Integer cover = integer(item, "coverId");
            if (cover != null && cover > 0 && !coverExists(country, cover)) throw fail(422, "items", "Cover " + cover + " does not exist.");
        }
        if (o == null) {
            o = new Store.Order();
            o.id = s.nextId("order");
            o.userId = q.user.id;
            o.uuid = blank(uuid) ? java.util.UUID.randomUUID().toString() : uuid;
            o.country = country;
            o.createdAt = Store.now();
            s.orders.put(o.id, o);
        }
        String code = trimmed(b, "promoCode");
        o.promoCode = blank(code) ? null : code;
        List<Store.Album> keep = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            Integer aid = integer(item, "id");
            Store.Album a = aid != null && aid > 0 ? s.albums.get(aid) : null;
            if (a == null || a.orderId != o.id) {
                a = new Store.Album();
                a.id = s.nextId("album");
                a.orderId = o.id;
                s.albums.put(a.id, a);
            }
            a.productId = Pricing.productIdOf(item);
            a.item = item.deepCopy();
            a.item.addProperty("id", a.id);
            a.item.addProperty("orderId", o.id);
            a.item.addProperty("productId", a.productId);
            keep.add(a);
        }
        for (Store.Album old : o.albums) if (!keep.contains(old)) s.albums.remove(old.id);
        o.albums.clear();
        o.albums.addAll(keep);
        reprice(o);
        return orderJson(o);
    }

    /** Stores the order's current price; with a bad code the order is priced without it. */
    private Pricing.Result reprice(Store.Order o) {
        JsonArray items = new JsonArray();
        for (Store.Album a : o.albums) items.add(a.item);
        Pricing.Result r = pricing.price(o.country, items, o.promoCode, s.users.get(o.userId));
        o.price = r.total;
        o.priceLabel = s.money(o.country, r.total);
        o.delivery = r.delivery;
        o.deliveryLabel = r.delivery == 0 ? "Free" : s.money(o.country, r.delivery);
        o.discount = r.discount;
        o.promo = r.promo;
        for (int i = 0; i < o.albums.size(); i++) {
            o.albums.get(i).item.addProperty("priceLabel", s.money(o.country, r.lines.get(i).price));
        }
        return r;
    }

    JsonObject orderJson(Store.Order o) {
        s.advance(o);
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("status", o.status);
        JsonObject st = s.status(o.status);
        JsonObject details = new JsonObject();
        details.addProperty("color", str(st, "color") == null ? "#9E9E9E" : str(st, "color"));
        details.addProperty("progress", str(st, "progress") == null ? "0%" : str(st, "progress"));
        details.addProperty("ratingAllowed", bool(st, "ratingAllowed"));
        details.addProperty("name", str(st, "name") == null ? "" : str(st, "name"));
        j.add("statusDetails", details);
        JsonArray items = new JsonArray();
        for (Store.Album a : o.albums) {
            JsonObject item = a.item.deepCopy();
            if (obj(item, "product") == null) {
                JsonObject p = s.product(o.country, a.productId);
                if (p != null) item.add("product", pricing.productJson(o.country, p));
            }
            items.add(item);
        }
        j.add("items", items);
        j.addProperty("price", o.price);
        j.addProperty("priceLabel", o.priceLabel);
        if (o.discount > 0) j.addProperty("discountPrice", o.discount);
        j.addProperty("currency", str(s.catalogue(o.country), "currency"));
        put(j, "deliveryData", o.deliveryData);
        put(j, "address", o.address);
        put(j, "orderAddress", o.address);
        if (o.paymentId != null) {
            j.addProperty("payingMethod", o.paymentId);
            j.addProperty("paymentType", o.paymentId);
            for (JsonElement e : arr(s.catalogue(o.country), "payingMethods")) {
                if (integer(e.getAsJsonObject(), "id", -1) == o.paymentId) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    m.addProperty("isChecked", true);
                    j.add("payment", m);
                }
            }
        }
        if (o.cardId != null && s.cards.containsKey(o.cardId)) j.add("card", s.cardJson(s.cards.get(o.cardId)));
        put(j, "rating", o.rating);
        j.addProperty("delivery", o.delivery);
        j.addProperty("deliveryLabel", o.deliveryLabel);
        put(j, "uuid", o.uuid);
        put(j, "promoCode", o.promoCode);
        put(j, "promo", o.promo);
        put(j, "createdAt", o.createdAt);
        put(j, "trackingId", o.trackingId);
        if (o.trackingId != null) j.addProperty("trackingUrl", s.root + "web/tracking/" + o.trackingId);
        return j;
    }

    private Store.Order ownOrder(Http.Req q, int id) {
        Store.Order o = s.orders.get(id);
        if (o == null || o.userId != q.user.id) throw fail(404, "order", "Order not found.");
        return o;
    }

    private Store.Order ownCart(Http.Req q, int id) {
        Store.Order o = ownOrder(q, id);
        if (o.status != 0) throw fail(409, "order", "This order has already been placed.");
        return o;
    }

    private Object deleteAlbum(Http.Req q) {
        Store.Album a = s.albums.get(q.id(0));
        if (a == null) throw fail(404, "album", "Album not found.");
        Store.Order o = ownCart(q, a.orderId);
        o.albums.remove(a);
        s.albums.remove(a.id);
        reprice(o);
        return orderJson(o);
    }

    private Object orderAddress(Http.Req q) {
        Store.Order o = ownCart(q, q.id(0));
        JsonObject b = q.obj();
        JsonObject addr = obj(b, "address");
        Integer addrId = integer(addr, "id");
        if (addr == null || addrId == null) throw fail(422, "address", "Please choose a delivery address.");
        Store.Address a = accounts.ownAddress(q, addrId, "address");
        List<String> deliversTo = new ArrayList<>();
        for (JsonElement e : arr(s.catalogue(o.country), "deliversTo")) deliversTo.add(e.getAsString());
        if (deliversTo.isEmpty()) deliversTo.add(o.country);
        if (!deliversTo.contains(a.country)) {
            JsonObject c = s.countryByCode(a.country);
            throw fail(422, "address", "This order cannot be delivered to " + (c == null ? a.country : str(c, "name")) + ".");
        }
        o.address = s.addressJson(a);
        JsonObject info = obj(b, "deliveryInfo");
        JsonObject d = new JsonObject();
        Store.Account u = q.user;
        d.addProperty("note", info != null && str(info, "note") != null ? str(info, "note") : "");
        put(d, "email", info != null && !blank(str(info, "email")) ? str(info, "email") : u.email);
        put(d, "phone", info != null && !blank(str(info, "phone")) ? str(info, "phone") : a.phone != null ? a.phone : u.phone);
        put(d, "name", info != null && !blank(str(info, "name")) ? str(info, "name") : u.name);
        put(d, "lastName", info != null && !blank(str(info, "lastName")) ? str(info, "lastName") : u.lastname);
        o.deliveryData = d;
        reprice(o);
        return orderJson(o);
    }

    private Object orderPayment(Http.Req q) {
        Store.Order o = ownCart(q, q.id(0));
        JsonObject b = q.obj();
        Integer method = integer(obj(b, "payment"), "id");
        if (method == null) throw fail(422, "payment", "Please choose how you will pay.");
        String country = o.address != null ? str(o.address, "country") : o.country;
        boolean allowed = false;
        for (JsonElement e : arr(s.catalogue(country), "payingMethods")) allowed |= integer(e.getAsJsonObject(), "id", -1) == method;
        if (!allowed) throw fail(422, "payment", "This payment method is not available for the delivery country.");
        if (method == 2) {
            Integer cardId = integer(obj(b, "card"), "id");
            if (cardId == null || cardId < 0) throw fail(422, "card", "Please choose a card.");
            o.cardId = accounts.ownCard(q, cardId, "card").id;
        } else {
            o.cardId = null;
        }
        o.paymentId = method;
        return orderJson(o);
    }

    private Object purchase(Http.Req q) {
        Store.Order o = ownCart(q, q.id(0));
        if (o.albums.isEmpty()) throw fail(422, "items", "The cart is empty.");
        if (o.address == null) throw fail(422, "address", "Please choose a delivery address.");
        if (o.paymentId == null) throw fail(422, "payment", "Please choose how you will pay.");
        if (o.paymentId == 2 && (o.cardId == null || !s.cards.containsKey(o.cardId))) throw fail(422, "card", "Please choose a card.");
        for (Store.Album a : o.albums) {
            JsonObject p = s.product(o.country, a.productId);
            String name = str(p, "name");
            if (integer(p, "type", -1) == 40) {
                if (arr(a.item, "yoloStoriesPages").size() == 0) throw fail(422, "items", "The story book \"" + name + "\" has no pages yet.");
                continue;
            }
            if (bool(obj(p, "options"), "textRequired") && blank(str(a.item, "canvasText"))) {
                throw fail(422, "items", "Please add the text for \"" + name + "\".");
            }
            int required = Math.max(integer(a.item, "numOfPhotos", -1), integer(obj(p, "options"), "minPhoto", 0));
            if (a.uploads.size() < required) {
                throw fail(422, "photos", "The photos for \"" + name + "\" are not all uploaded yet (" + a.uploads.size() + " of " + required + ").");
            }
        }
        Pricing.Result r = reprice(o);
        Store.Account u = q.user;
        if (o.paymentId == 3) {
            if (u.points < r.total) {
                throw fail(422, "payment", "You have " + Store.points(u.points) + " bonus points; this order costs " + s.money(o.country, r.total) + ".");
            }
            u.points -= r.total;
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("amount", r.total);
        pay.addProperty("method", o.paymentId);
        put(pay, "cardId", o.cardId);
        pay.addProperty("at", Store.now());
        o.purchase = pay;
        if (r.promoValid && r.promoSeed != null) {
            String key = str(r.promoSeed, "code").toUpperCase(Locale.ROOT);
            s.promoUses.merge(key, 1, Integer::sum);
            s.promoUses.merge(key + "#" + u.id, 1, Integer::sum);
        }
        if (r.promoValid && r.referrer != null && !o.referralCredited) {
            u.referredBy = r.referrer.id;
            double bonus = num(obj(s.catalogue(o.country), "info"), "referralPoints", 0);
            r.referrer.points += bonus;
            o.referralCredited = true;
            s.notify(r.referrer.id, "eventInfo", null, "Your friend used your code",
                    "You received " + Store.points(bonus) + " " + str(s.catalogue(o.country), "currency") + " in bonus points.", null);
        }
        for (Pricing.Line l : r.lines) if (l.upsellingId != null) u.upsellingUses.merge(l.upsellingId, 1, Integer::sum);
        o.status = 1;
        o.notifiedStatus = 1;
        o.purchasedAtMillis = System.currentTimeMillis();
        o.createdAt = Store.now();
        s.notify(u.id, "info", o.id, "Order #" + o.id + " received",
                "Thank you! We received your order of " + o.priceLabel + ".", null);
        return orderJson(o);
    }

    private Object orders(Http.Req q) {
        List<Store.Order> placed = new ArrayList<>();
        for (Store.Order o : s.orders.values()) if (o.userId == q.user.id && o.status >= 1) placed.add(o);   // carts are never listed
        placed.sort(Comparator.comparingLong((Store.Order o) -> o.purchasedAtMillis).reversed());
        JsonArray out = new JsonArray();
        for (Store.Order o : Store.page(placed, x -> x.id, q.obj(), s.setting("pageSize", 10))) out.add(orderJson(o));
        return out;
    }

    private Object rate(Http.Req q) {
        Store.Order o = ownOrder(q, q.id(0));
        s.advance(o);
        if (o.status < 1 || !bool(s.status(o.status), "ratingAllowed")) throw fail(422, "rating", "You can rate the order once it has been delivered.");
        if (o.rating != null) throw fail(409, "rating", "You have already rated this order.");
        JsonObject b = q.obj();
        JsonObject config = obj(s.seed, "orderRating");
        Integer typeId = integer(obj(b, "rating"), "id");
        JsonObject type = null;
        for (JsonElement e : arr(config, "ratingTypes")) {
            if (typeId != null && typeId == integer(e.getAsJsonObject(), "id", -1)) type = e.getAsJsonObject();
        }
        if (type == null) throw fail(422, "rating", "Please choose a rating.");
        JsonArray reasons = new JsonArray();
        for (JsonElement e : arr(b, "additionalTypes")) {
            Integer rid = integer(e.getAsJsonObject(), "id");
            JsonObject found = null;
            for (JsonElement c : arr(config, "additionalTypes")) {
                if (rid != null && rid == integer(c.getAsJsonObject(), "id", -1)) found = c.getAsJsonObject();
            }
            if (found == null) throw fail(422, "additionalTypes", "Unknown reason " + rid + ".");
            reasons.add(found);
        }
        o.rating = type.deepCopy();
        o.ratingFeedback = new JsonObject();
        o.ratingFeedback.add("reasons", reasons);
        put(o.ratingFeedback, "comment", trimmed(b, "comment"));
        JsonObject out = new JsonObject();
        out.addProperty("id", integer(type, "id", -1));
        out.addProperty("orderId", o.id);
        out.addProperty("rating", integer(type, "rating", -1));
        out.addProperty("ratingName", str(type, "ratingName") == null ? "" : str(type, "ratingName"));
        return out;
    }

    // ------------------------------------------------------------------ uploads

    private static Http.Part filePart(Http.Req q) {
        for (Http.Part p : q.multipart()) if (p.filename != null && p.data.length > 0) return p;
        throw fail(422, "image", "No photo was sent.");
    }

    private Object uploadImage(Http.Req q) {
        Store.Album a = s.albums.get(q.id(0));
        if (a == null) throw fail(404, "album", "Album not found.");
        Store.Order o = ownOrder(q, a.orderId);
        String uid = q.q("uid");
        if (blank(uid)) throw fail(422, "uid", "The photo id is missing.");
        int position = q.qInt("order", 0);
        if (position < 1) throw fail(422, "order", "The photo position must be 1 or more.");
        Http.Part part = filePart(q);
        BufferedImage img = Media.read(part.data);
        if (img == null) throw fail(422, "image", "The file is not a picture that can be printed.");
        JsonObject product = s.product(o.country, a.productId);
        Integer max = integer(obj(product, "options"), "maxPhoto");
        if (!a.uploads.containsKey(uid) && max != null && a.uploads.size() >= max) {
            throw fail(422, "image", str(product, "name") + " takes at most " + max + " photos.");
        }
        Store.Upload up = new Store.Upload();           // the same uid again replaces the earlier file
        up.uid = uid;
        up.position = position;
        up.width = img.getWidth();
        up.height = img.getHeight();
        up.path = "uploads/album-" + a.id + "/" + safe(uid) + Media.extension(part.data);
        s.files.put(up.path, new Store.StoredFile(Media.contentType(part.data), part.data));
        a.uploads.put(uid, up);
        JsonObject out = new JsonObject();
        out.addProperty("message", "Uploaded.");
        out.addProperty("uid", uid);
        out.addProperty("order", position);
        out.addProperty("url", s.root + "files/" + up.path);
        out.addProperty("uploaded", a.uploads.size());
        return out;
    }

    static String safe(String s) {
        return s.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /**
     * Face photo for the story book. With noRecognition=0 a face must be found (Media.findFace:
     * the largest skin-coloured region); with 1 the whole (already cropped) picture is the face.
     */
    private Object uploadFace(Http.Req q) {
        String uid = q.q("uid");
        if (blank(uid)) throw fail(422, "uid", "The photo id is missing.");
        int order = q.qInt("order", 0);
        int noRecognition = q.qInt("noRecognition", 0);
        int coverId = q.qInt("coverId", -1);
        Http.Part part = filePart(q);
        BufferedImage img = Media.read(part.data);
        if (img == null) throw fail(422, "image", "The file is not a picture that can be printed.");
        java.awt.Rectangle face = noRecognition == 1 ? new java.awt.Rectangle(0, 0, img.getWidth(), img.getHeight()) : Media.findFace(img);
        if (face == null) {
            throw fail(422, "image", "No face was found on this photo. Crop the face yourself, or choose another photo.");
        }
        Store.YoloFace f = new Store.YoloFace();
        f.uid = uid;
        f.userId = q.user.id;
        f.order = order;
        f.coverId = coverId;
        String base = "yolo/user-" + q.user.id + "/" + safe(uid);
        f.path = base + Media.extension(part.data);
        f.facePath = base + "-face.png";
        s.files.put(f.path, new Store.StoredFile(Media.contentType(part.data), part.data));
        s.files.put(f.facePath, new Store.StoredFile("image/png", Media.png(Media.crop(img, face))));
        s.yoloFaces.put(q.user.id + ":" + uid, f);
        JsonObject p = new JsonObject();
        p.addProperty("uid", uid);
        p.addProperty("url", s.root + "files/" + f.facePath);
        p.addProperty("path", f.facePath);
        p.addProperty("disk", "stand-in");
        p.addProperty("originalUploadedImageUrl", s.root + "files/" + f.path);
        p.addProperty("faceUrl", s.root + "files/" + f.facePath);
        p.addProperty("width", face.width);
        p.addProperty("height", face.height);
        return p;
    }

    private Object generateStory(Http.Req q) {
        JsonObject b = q.obj();
        String name = trimmed(b, "name");
        if (blank(name)) throw fail(422, "name", "Please enter the child's name.");
        if (name.length() > 20) throw fail(422, "name", "The name can have at most 20 characters.");
        JsonObject faceIn = obj(b, "face");
        Store.YoloFace face = faceIn == null ? null : s.yoloFaces.get(q.user.id + ":" + str(faceIn, "uid"));
        if (face == null && faceIn != null) {
            for (Store.YoloFace f : s.yoloFaces.values()) {
                String url = s.root + "files/" + f.facePath;
                if (url.equals(str(faceIn, "url")) || url.equals(str(faceIn, "faceUrl"))) face = f;
            }
        }
        if (face == null || face.userId != q.user.id) throw fail(422, "face", "Please upload a photo of the face first.");
        int coverId = integer(b, "coverId", -1);
        if (coverId > 0 && !coverExists(s.countryFor(q), coverId)) throw fail(422, "coverId", "Please choose a cover.");
        boolean latin = !has(b, "isLatin") || bool(b, "isLatin");
        boolean female = !has(b, "isFemale") || bool(b, "isFemale");
        String shown = latin ? name : Media.toCyrillic(name);
        BufferedImage faceImg = Media.read(s.files.get(face.facePath).data);
        int pages = s.setting("yoloStoryPages", 6);
        String batch = Store.token(4);
        JsonArray out = new JsonArray();
        for (int i = 1; i <= pages; i++) {
            String path = "stories/user-" + q.user.id + "/" + safe(face.uid) + "-" + batch + "-" + i + ".png";
            byte[] png = Media.storyPage(faceImg, shown, i, pages, female, latin, coverId);
            s.files.put(path, new Store.StoredFile("image/png", png));
            JsonObject p = new JsonObject();
            p.addProperty("uid", face.uid + "-page-" + i);
            p.addProperty("url", s.root + "files/" + path);
            p.addProperty("path", path);
            p.addProperty("disk", "stand-in");
            p.addProperty("position", i - 1);
            p.addProperty("width", Media.PAGE);
            p.addProperty("height", Media.PAGE);
            out.add(p);
        }
        return out;
    }

    // ------------------------------------------------------------------ seeded past orders

    /** Orders listed in seed.json, built like API orders (albums, address snapshot, price). */
    private void seedOrders() {
        for (JsonElement e : arr(s.seed, "orders")) {
            JsonObject so = e.getAsJsonObject();
            Store.Order o = new Store.Order();
            o.id = integer(so, "id");
            s.bump("order", o.id);
            o.userId = integer(so, "userId");
            o.country = str(so, "country");
            o.uuid = java.util.UUID.nameUUIDFromBytes(("seed-order-" + o.id).getBytes()).toString();
            for (JsonElement ie : arr(so, "items")) {
                Store.Album a = new Store.Album();
                a.id = s.nextId("album");
                a.orderId = o.id;
                a.item = ie.getAsJsonObject().deepCopy();
                a.productId = integer(a.item, "productId", -1);
                a.item.addProperty("id", a.id);
                a.item.addProperty("orderId", o.id);
                s.albums.put(a.id, a);
                o.albums.add(a);
            }
            Store.Address addr = s.addresses.get(integer(so, "addressId", -1));
            if (addr != null) o.address = s.addressJson(addr);
            Store.Account u = s.users.get(o.userId);
            JsonObject d = new JsonObject();
            d.addProperty("note", "");
            put(d, "email", u.email);
            put(d, "phone", u.phone);
            put(d, "name", u.name);
            put(d, "lastName", u.lastname);
            o.deliveryData = d;
            o.paymentId = integer(so, "paymentId");
            s.orders.put(o.id, o);
            reprice(o);
            int days = integer(so, "daysAgo", 1);
            o.createdAt = LocalDateTime.now(ZoneId.systemDefault()).minusDays(days).format(Store.DATE_TIME);
            int wanted = Math.min(integer(so, "status", 1), s.lastStatus());
            int step = s.setting("statusStepSeconds", 0);
            // A delivered order is history; one still on its way keeps moving like a new one.
            o.purchasedAtMillis = wanted < s.lastStatus() && step > 0
                    ? System.currentTimeMillis() - (long) (wanted - 1) * step * 1000L - 1000L
                    : System.currentTimeMillis() - days * 86_400_000L;
            o.status = 1;
            o.notifiedStatus = s.lastStatus();      // no fresh notifications for seeded history
            s.moveTo(o, wanted);
            s.advance(o);
        }
    }
}
