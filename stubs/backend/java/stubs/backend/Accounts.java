/*
 * Stand-in for the app's backend, for runs and tests on this machine. It is not the real service.
 *
 * Accounts: sign-in and sessions, the user's own data, devices, addresses, cards, notifications,
 * surveys and session events.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static stubs.backend.Http.*;

final class Accounts {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9][0-9 ()/-]{4,24}$");

    private final Store s;

    Accounts(Store s) {
        this.s = s;
    }

    void routes(BackendServer.Routes r) {
        r.open("POST", "auth/login", this::login);
        r.open("POST", "auth/register", this::register);
        r.open("GET", "validation/email", this::checkEmail);
        r.open("POST", "auth/refresh", this::refresh);
        r.open("POST", "auth/facebook", this::facebook);
        r.open("POST", "auth/google", this::google);
        r.auth("POST", "auth/logout", this::logout);
        r.auth("GET", "auth/me", q -> s.userJson(q.user, q.session));
        r.auth("POST", "auth/device", this::device);
        r.open("GET", "countries", this::countries);
        r.auth("PATCH", "user", this::updateUser);
        r.auth("POST", "user/password", this::updatePassword);
        r.auth("POST", "services/email/update/send", this::changeEmail);
        r.open("POST", "services/password/reset/send", this::resetPassword);
        r.auth("GET", "user/delete/reasons", q -> s.abs(arr(s.seed, "deleteReasons")));
        r.auth("POST", "user/delete", this::deleteUser);
        r.auth("POST", "user/addresses", this::addresses);
        r.auth("POST", "user/address", this::addAddress);
        r.auth("PATCH", "user/address/{}", this::updateAddress);
        r.auth("DELETE", "user/address/{}", this::deleteAddress);
        r.auth("POST", "user/cards", this::cards);
        r.auth("GET", "user/cards/braintree/token", this::braintreeToken);
        r.auth("POST", "user/cards/braintree", this::addCard);
        r.auth("GET", "user/cards/braintree/{}/nonce", this::cardNonce);
        r.auth("DELETE", "user/cards/{}", this::deleteCard);
        r.auth("POST", "user/notifications", this::notifications);
        r.auth("GET", "user/notifications/{}", q -> openNotification(q, false));
        r.auth("GET", "user/notifications/{}/notification", q -> openNotification(q, true));
        r.auth("GET", "surveys/check", this::checkSurvey);
        r.auth("POST", "surveys/answer", this::answerSurvey);
        r.auth("GET", "surveys/close/{}", this::closeSurvey);
        r.auth("POST", "surveys/simple", this::simpleSurvey);
        r.auth("POST", "session/add", this::addSession);
    }

    // ------------------------------------------------------------------ sign-in

    private JsonObject loginResponse(Store.Account a, int loginType) {
        JsonObject jwt = s.issueToken(a, loginType);
        JsonObject user = s.userJson(a, null);
        user.addProperty("loginType", loginType);
        JsonObject o = new JsonObject();
        o.add("user", user);
        o.add("jwt", jwt);
        return o;
    }

    private static String validEmail(JsonObject body, String key) {
        String email = trimmed(body, key);
        if (blank(email)) throw fail(422, key, "Please enter your e-mail address.");
        if (!EMAIL.matcher(email).matches()) throw fail(422, key, "Please enter a valid e-mail address.");
        return email.toLowerCase(Locale.ROOT);
    }

    private void rememberLocale(Store.Account a, JsonObject body) {
        String locale = trimmed(body, "locale");
        if (!blank(locale)) a.locale = locale;
    }

    private Object login(Http.Req q) {
        JsonObject b = q.obj();
        String email = validEmail(b, "email");
        String password = str(b, "password");
        if (blank(password)) throw fail(422, "password", "Please enter your password.");
        Store.Account a = s.userByEmail(email);
        // A 404 without a field error tells the app that the account is gone.
        if (a == null) throw fail(404, "No account is registered with this e-mail address.");
        if (!a.hasPassword) {
            throw fail(422, "password", "This account signs in with Facebook or Google. Sign in that way, then set a password in My data.");
        }
        if (!s.checkPassword(a, password)) throw fail(422, "password", "The password is incorrect.");
        rememberLocale(a, b);
        return loginResponse(a, 0);
    }

    private Object register(Http.Req q) {
        JsonObject b = q.obj();
        String email = validEmail(b, "email");
        String password = str(b, "password");
        checkNewPassword(password, "password");
        if (s.userByEmail(email) != null) throw fail(422, "email", "This e-mail address is already registered.");
        Store.Account a = new Store.Account();
        a.id = s.nextId("user");
        a.email = email;
        a.loginType = 0;
        s.setPassword(a, password);
        a.referralCode = s.newReferralCode(email);
        rememberLocale(a, b);
        String country = trimmed(b, "country");
        if (s.countryByCode(country) != null) a.country = country.toLowerCase(Locale.ROOT);
        s.users.put(a.id, a);
        welcome(a);
        return loginResponse(a, 0);
    }

    private void welcome(Store.Account a) {
        s.notify(a.id, "info", null, "Welcome!",
                "Your account is ready. Share your code " + a.referralCode + " with friends to collect bonus points.", "files/notifications/welcome.png");
    }

    private void checkNewPassword(String password, String field) {
        int min = s.setting("minPasswordLength", 6);
        if (blank(password)) throw fail(422, field, "Please enter a password.");
        if (password.length() < min) throw fail(422, field, "The password must have at least " + min + " characters.");
    }

    private Object checkEmail(Http.Req q) {
        JsonObject b = new JsonObject();
        put(b, "email", q.q("email"));
        String email = validEmail(b, "email");
        boolean taken = s.userByEmail(email) != null;
        JsonObject o = new JsonObject();
        o.addProperty("message", taken ? "This e-mail address is already registered." : "This e-mail address is free.");
        o.addProperty("isEmailTaken", taken);
        return o;
    }

    private Object refresh(Http.Req q) {
        Store.Session old = s.authenticate(q, true);
        old.revoked = true;                      // rotation: the old token stops working
        return loginResponse(q.user, old.loginType);
    }

    /**
     * Facebook tokens are only matched against the seed's facebookAccounts list and no call goes
     * to Facebook, so a token that the real Facebook SDK issues fails here with 401 unless that
     * exact string is in the seed.
     */
    private Object facebook(Http.Req q) {
        JsonObject b = q.obj();
        String token = trimmed(b, "token");
        if (blank(token)) throw fail(422, "token", "The Facebook token is missing.");
        JsonObject identity = null;
        for (JsonElement e : arr(s.seed, "facebookAccounts")) {
            if (token.equals(str(e.getAsJsonObject(), "token"))) identity = e.getAsJsonObject();
        }
        if (identity == null) throw fail(401, "token", "Facebook sign-in could not be verified. Please try again.");
        return socialLogin(identity, true, b);
    }

    /**
     * Google tokens are only looked up in the store's googleTokens map and are never checked with
     * Google, so a real Google ID token fails with 401 unless it is in that map.
     */
    private Object google(Http.Req q) {
        JsonObject b = q.obj();
        String token = trimmed(b, "token");
        if (blank(token)) throw fail(422, "token", "The Google token is missing.");
        JsonObject identity = s.googleTokens.get(token);
        if (identity == null) throw fail(401, "token", "Google sign-in could not be verified. Please try again.");
        return socialLogin(identity, false, b);
    }

    private Object socialLogin(JsonObject identity, boolean facebook, JsonObject body) {
        String socialId = facebook ? str(identity, "id") : str(identity, "sub");
        String email = str(identity, "email");
        Store.Account a = null;
        for (Store.Account u : s.users.values()) {
            if (!u.deleted && socialId.equals(facebook ? u.facebookId : u.googleId)) a = u;
        }
        if (a == null && email != null) a = s.userByEmail(email);
        if (a == null) {
            a = new Store.Account();
            a.id = s.nextId("user");
            a.email = email == null ? null : email.toLowerCase(Locale.ROOT);
            a.name = str(identity, "name");
            a.lastname = str(identity, "lastname");
            a.loginType = facebook ? 1 : 2;
            a.fromSocial = true;
            a.referralCode = s.newReferralCode(email);
            String country = trimmed(body, "country");
            if (s.countryByCode(country) != null) a.country = country.toLowerCase(Locale.ROOT);
            s.users.put(a.id, a);
            welcome(a);
        }
        if (facebook) a.facebookId = socialId;
        else a.googleId = socialId;
        rememberLocale(a, body);
        return loginResponse(a, facebook ? 1 : 2);
    }

    private Object logout(Http.Req q) {
        q.session.revoked = true;
        JsonObject o = new JsonObject();
        o.addProperty("message", "Signed out.");
        return o;
    }

    private Object device(Http.Req q) {
        JsonObject b = q.obj();
        String token = trimmed(b, "token");
        if (blank(token)) throw fail(422, "token", "The device token is missing.");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"token", "osVersion", "model", "type", "appVersion"}) {
            d.addProperty(k, str(b, k) == null ? "" : str(b, k));
        }
        for (List<JsonObject> list : s.devices.values()) list.removeIf(x -> token.equals(str(x, "token")));
        s.devices.computeIfAbsent(q.user.id, k -> new ArrayList<>()).add(d);
        return d;
    }

    private Object countries(Http.Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(s.seed, "countries")) {
            JsonObject c = s.abs(e).getAsJsonObject();
            c.addProperty("isChecked", false);
            out.add(c);
        }
        return out;
    }

    // ------------------------------------------------------------------ user data

    private Object updateUser(Http.Req q) {
        JsonObject b = q.obj();
        Store.Account a = q.user;
        String name = str(b, "name"), lastname = str(b, "lastname");
        if (name != null && name.isBlank()) throw fail(422, "name", "Please enter your first name.");
        if (lastname != null && lastname.isBlank()) throw fail(422, "lastname", "Please enter your last name.");
        if (name != null && name.trim().length() > 50) throw fail(422, "name", "The first name can have at most 50 characters.");
        if (lastname != null && lastname.trim().length() > 50) throw fail(422, "lastname", "The last name can have at most 50 characters.");
        String phone = trimmed(b, "phone");
        if (phone != null && phone.matches("\\+?\\d{0,4}")) phone = "";   // only "+" and a calling code: no phone
        if (!blank(phone) && !PHONE.matcher(phone).matches()) throw fail(422, "phone", "Please enter a valid phone number.");
        String birthday = trimmed(b, "birthday");
        if (!blank(birthday)) {
            try {
                LocalDate d = LocalDate.parse(birthday);
                if (d.isAfter(LocalDate.now())) throw fail(422, "birthday", "The date of birth cannot be in the future.");
                if (d.isAfter(LocalDate.now().minusYears(13))) throw fail(422, "birthday", "You must be at least 13 years old.");
                if (d.isBefore(LocalDate.now().minusYears(120))) throw fail(422, "birthday", "Please enter a real date of birth.");
            } catch (DateTimeParseException e) {
                throw fail(422, "birthday", "The date of birth must look like 1990-05-31.");
            }
        }
        Integer gender = integer(b, "gender");
        if (gender != null && (gender < 0 || gender > 2)) throw fail(422, "gender", "Please choose a gender.");
        String country = trimmed(b, "country");
        if (!blank(country) && s.countryByCode(country) == null) throw fail(422, "country", "The shop does not deliver to this country yet.");

        if (name != null) a.name = name.trim();
        if (lastname != null) a.lastname = lastname.trim();
        if (phone != null) a.phone = phone.isEmpty() ? null : phone;
        if (birthday != null) a.birthday = birthday.isEmpty() ? null : birthday;
        if (gender != null) a.gender = gender;
        if (!blank(country)) a.country = country.toLowerCase(Locale.ROOT);
        rememberLocale(a, b);
        // Points, survey flags, e-mail and the registration flag are the server's: the app sends its
        // cached copy and those values are ignored.
        if (a.country != null && !blank(a.name) && !blank(a.lastname)) a.finished = true;
        return s.userJson(a, q.session);
    }

    private Object updatePassword(Http.Req q) {
        JsonObject b = q.obj();
        Store.Account a = q.user;
        if (a.hasPassword) {
            String old = str(b, "oldPassword");
            if (blank(old)) throw fail(422, "oldPassword", "Please enter your current password.");
            if (!s.checkPassword(a, old)) throw fail(422, "oldPassword", "The current password is incorrect.");
        }
        String password = str(b, "password");
        checkNewPassword(password, "password");
        if (a.hasPassword && s.checkPassword(a, password)) throw fail(422, "password", "The new password must differ from the current one.");
        s.setPassword(a, password);
        return s.userJson(a, q.session);
    }

    /**
     * No e-mail is sent, even though the message says one was. The confirmation link is handed
     * back in the response's link field instead, and it points at this server.
     */
    private Object changeEmail(Http.Req q) {
        JsonObject b = q.obj();
        Store.Account a = q.user;
        String newEmail = validEmail(b, "newEmail");
        String oldEmail = trimmed(b, "oldEmail");
        if (!blank(oldEmail) && a.email != null && !a.email.equalsIgnoreCase(oldEmail)) {
            throw fail(422, "oldEmail", "The current e-mail address does not match your account.");
        }
        if (newEmail.equalsIgnoreCase(a.email)) throw fail(422, "newEmail", "This is already your e-mail address.");
        if (s.userByEmail(newEmail) != null) throw fail(422, "newEmail", "This e-mail address is already registered.");
        Store.Pending p = pending("email", a.id);
        p.newEmail = newEmail;
        JsonObject o = new JsonObject();
        o.addProperty("message", "We sent a confirmation link to " + newEmail + ".");
        o.addProperty("link", s.root + "web/email/confirm?token=" + p.token);
        return o;
    }

    /**
     * No e-mail is sent here either. The reset link with its pending token comes back in the
     * response's link field.
     */
    private Object resetPassword(Http.Req q) {
        JsonObject b = q.obj();
        String email = validEmail(b, "email");
        Store.Account a = s.userByEmail(email);
        if (a == null) throw fail(404, "email", "No account is registered with this e-mail address.");
        Store.Pending p = pending("password", a.id);
        JsonObject o = new JsonObject();
        o.addProperty("message", "We sent instructions for a new password to " + email + ".");
        o.addProperty("link", s.root + "web/password/reset?token=" + p.token);
        return o;
    }

    private Store.Pending pending(String kind, int userId) {
        Store.Pending p = new Store.Pending();
        p.token = Store.token(16);
        p.kind = kind;
        p.userId = userId;
        p.created = System.currentTimeMillis();
        s.pending.put(p.token, p);
        return p;
    }

    private Object deleteUser(Http.Req q) {
        JsonObject b = q.obj();
        Integer reasonId = integer(obj(b, "reason"), "id");
        JsonObject reason = null;
        for (JsonElement e : arr(s.seed, "deleteReasons")) {
            if (reasonId != null && reasonId == integer(e.getAsJsonObject(), "id", -1)) reason = e.getAsJsonObject();
        }
        if (reason == null) throw fail(422, "reason", "Please choose why you are leaving.");
        String description = trimmed(b, "description");
        Store.Account a = q.user;
        a.deleted = true;
        a.deleteReason = reasonId;
        a.deleteDescription = description;
        s.revokeAll(a.id);
        s.devices.remove(a.id);
        JsonObject o = new JsonObject();
        o.add("reason", s.abs(reason));
        put(o, "description", description);
        return o;
    }

    // ------------------------------------------------------------------ addresses

    private List<Store.Address> ownAddresses(int userId) {
        List<Store.Address> out = new ArrayList<>();
        for (Store.Address a : s.addresses.values()) if (a.userId == userId && !a.deleted) out.add(a);
        return out;
    }

    Store.Address ownAddress(Http.Req q, int id, String field) {
        Store.Address a = s.addresses.get(id);
        if (a == null || a.deleted || a.userId != q.user.id) {
            throw field == null ? fail(404, "address", "Address not found.") : fail(422, field, "Please choose one of your addresses.");
        }
        return a;
    }

    private Object addresses(Http.Req q) {
        JsonArray out = new JsonArray();
        for (Store.Address a : Store.page(ownAddresses(q.user.id), x -> x.id, q.obj(), s.setting("pageSize", 10))) {
            out.add(s.addressJson(a));
        }
        return out;
    }

    private void validateAddress(Store.Address a) {
        if (blank(a.address)) throw fail(422, "address", "Please enter the street and number.");
        if (blank(a.city)) throw fail(422, "city", "Please enter the city.");
        if (blank(a.postalCode)) throw fail(422, "postalCode", "Please enter the postal code.");
        if (!a.postalCode.matches("[0-9A-Za-z -]{3,10}")) throw fail(422, "postalCode", "Please enter a valid postal code.");
        if (a.type != null && (a.type < 1 || a.type > 3)) throw fail(422, "type", "Please choose home, work or other.");
        if (s.countryByCode(a.country) == null) throw fail(422, "country", "The shop does not deliver to this country yet.");
    }

    Store.Address createAddress(Store.Account user, JsonObject body) {
        Store.Address a = new Store.Address();
        a.userId = user.id;
        s.fillAddress(a, body, user);
        validateAddress(a);
        a.id = s.nextId("address");
        s.addresses.put(a.id, a);
        return a;
    }

    Store.Address editAddress(Store.Account user, Store.Address a, JsonObject body) {
        JsonObject merged = s.addressJson(a);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) merged.add(e.getKey(), e.getValue());
        Store.Address copy = new Store.Address();
        s.fillAddress(copy, merged, user);
        validateAddress(copy);
        s.fillAddress(a, merged, user);
        return a;
    }

    private Object addAddress(Http.Req q) {
        return s.addressJson(createAddress(q.user, q.obj()));
    }

    private Object updateAddress(Http.Req q) {
        return s.addressJson(editAddress(q.user, ownAddress(q, q.id(0), null), q.obj()));
    }

    private Object deleteAddress(Http.Req q) {
        ownAddress(q, q.id(0), null).deleted = true;
        JsonObject o = new JsonObject();
        o.addProperty("message", "Address deleted.");
        return o;
    }

    // ------------------------------------------------------------------ cards

    private List<Store.Card> ownCards(int userId) {
        List<Store.Card> out = new ArrayList<>();
        for (Store.Card c : s.cards.values()) if (c.userId == userId) out.add(c);
        out.sort(Comparator.comparing((Store.Card c) -> !c.isDefault).thenComparingInt(c -> c.id));
        return out;
    }

    Store.Card ownCard(Http.Req q, int id, String field) {
        Store.Card c = s.cards.get(id);
        if (c == null || c.userId != q.user.id) {
            throw field == null ? fail(404, "card", "Card not found.") : fail(422, field, "Please choose one of your cards.");
        }
        return c;
    }

    private Object cards(Http.Req q) {
        JsonArray out = new JsonArray();
        for (Store.Card c : Store.page(ownCards(q.user.id), x -> x.id, q.obj(), s.setting("pageSize", 10))) out.add(s.cardJson(c));
        return out;
    }

    /**
     * A client token in Braintree's layout (base64 JSON). Its configUrl points at this server,
     * which has no gateway behind it: tokenizing and 3-D Secure are not rebuilt here.
     */
    private Object braintreeToken(Http.Req q) {
        JsonObject t = new JsonObject();
        t.addProperty("version", 2);
        t.addProperty("authorizationFingerprint", Store.token(24) + "|user=" + q.user.id);
        t.addProperty("configUrl", s.root + "braintree/merchants/stand-in/client_api/v1/configuration");
        t.addProperty("merchantId", "stand-in");
        t.addProperty("environment", "development");
        JsonObject o = new JsonObject();
        o.addProperty("token", Base64.getEncoder().encodeToString(GSON.toJson(t).getBytes(StandardCharsets.UTF_8)));
        return o;
    }

    private Object addCard(Http.Req q) {
        JsonObject b = q.obj();
        String nonce = trimmed(b, "nonce");
        if (blank(nonce)) throw fail(422, "nonce", "The card could not be verified. Please check the card details.");
        Integer known = s.cardByNonce.get(nonce);            // the worker retries: the same nonce gives the same card
        if (known != null && s.cards.containsKey(known)) return s.cardJson(s.cards.get(known));
        String fullName = trimmed(b, "fullName");
        if (blank(fullName)) throw fail(422, "fullName", "Please enter the name on the card.");
        String expiration = trimmed(b, "expiration");
        YearMonth exp = parseExpiration(expiration);
        if (exp.isBefore(YearMonth.now())) throw fail(422, "expiration", "The card has expired.");
        String number = str(b, "cardNumber") == null ? null : str(b, "cardNumber").replaceAll("[\\s-]", "");
        String last4 = trimmed(b, "last4");
        String brand = trimmed(b, "brand");
        if (!blank(number)) {
            if (!number.matches("\\d{12,19}") || !luhn(number)) throw fail(422, "cardNumber", "The card number is not valid.");
            last4 = number.substring(number.length() - 4);
            brand = brand(number);
        }
        if (blank(last4)) throw fail(422, "cardNumber", "Please enter the card number.");
        Store.Card c = new Store.Card();
        c.id = s.nextId("card");
        c.userId = q.user.id;
        c.brand = blank(brand) ? "Card" : brand;
        c.last4 = last4;
        c.fullName = fullName;
        c.expiration = String.format("%02d/%02d", exp.getMonthValue(), exp.getYear() % 100);
        c.provider = blank(str(b, "provider")) ? "braintree" : str(b, "provider");
        String country = trimmed(b, "country");
        c.country = blank(country) ? q.user.country : country.toLowerCase(Locale.ROOT);
        c.vaultRef = "vault_" + Store.hash(nonce).substring(0, 16);   // number and CVV are not kept
        c.isDefault = ownCards(q.user.id).isEmpty();
        s.cards.put(c.id, c);
        s.cardByNonce.put(nonce, c.id);
        return s.cardJson(c);
    }

    private static YearMonth parseExpiration(String e) {
        if (e != null) {
            java.util.regex.Matcher m = Pattern.compile("^(\\d{1,2})\\s*/\\s*(\\d{2}|\\d{4})$").matcher(e);
            if (m.matches()) {
                int month = Integer.parseInt(m.group(1));
                int year = Integer.parseInt(m.group(2));
                if (year < 100) year += 2000;
                if (month >= 1 && month <= 12) return YearMonth.of(year, month);
            }
        }
        throw fail(422, "expiration", "The expiry date must look like MM/YY.");
    }

    private static boolean luhn(String n) {
        int sum = 0;
        boolean dbl = false;
        for (int i = n.length() - 1; i >= 0; i--) {
            int d = n.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    private static String brand(String n) {
        if (n.startsWith("4")) return "Visa";
        if (n.matches("^(5[1-5]|222[1-9]|22[3-9]\\d|2[3-6]\\d{2}|27[01]\\d|2720).*")) return "Mastercard";
        if (n.matches("^3[47].*")) return "American Express";
        if (n.matches("^(6011|65|64[4-9]).*")) return "Discover";
        if (n.matches("^(5018|5020|5038|5893|6304|6759|676[1-3]).*")) return "Maestro";
        if (n.matches("^9891.*")) return "DinaCard";
        return "Card";
    }

    /**
     * A real Braintree nonce comes from Braintree's gateway. This one is a made-up string built
     * from the card id and a random part, and it is not stored or checked by anything in this
     * file.
     */
    private Object cardNonce(Http.Req q) {
        Store.Card c = ownCard(q, q.id(0), null);
        JsonObject o = new JsonObject();
        o.addProperty("nonce", "tokencc_standin_" + c.id + "_" + Store.token(9));
        return o;
    }

    private Object deleteCard(Http.Req q) {
        Store.Card c = ownCard(q, q.id(0), null);
        s.cards.remove(c.id);
        for (Store.Order o : s.orders.values()) {
            if (o.status == 0 && c.id == (o.cardId == null ? -1 : o.cardId)) o.cardId = null;
        }
        if (c.isDefault) {
            List<Store.Card> rest = ownCards(q.user.id);
            if (!rest.isEmpty()) rest.get(0).isDefault = true;
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", "Card deleted.");
        return o;
    }

    // ------------------------------------------------------------------ notifications

    private Object notifications(Http.Req q) {
        s.advanceOrders(q.user.id);
        List<Store.Note> own = new ArrayList<>();
        for (Store.Note n : s.notifications.values()) if (n.userId == q.user.id) own.add(n);
        own.sort(Comparator.comparingLong((Store.Note n) -> n.createdAt).thenComparingInt(n -> n.id).reversed());
        JsonArray out = new JsonArray();
        for (Store.Note n : Store.page(own, x -> x.id, q.obj(), s.setting("pageSize", 10))) out.add(s.noteJson(n));
        return out;
    }

    private Object openNotification(Http.Req q, boolean fromPush) {
        Store.Note n = s.notifications.get(q.id(0));
        if (n == null || n.userId != q.user.id) throw fail(404, "notification", "Notification not found.");
        n.seen = true;
        if (fromPush) n.open = true;
        return s.noteJson(n);
    }

    // ------------------------------------------------------------------ surveys

    private JsonObject activeSurvey(Store.Account a) {
        String today = LocalDate.now().toString();
        for (JsonElement e : arr(s.seed, "surveys")) {
            JsonObject sv = e.getAsJsonObject();
            int id = integer(sv, "id", -1);
            String start = str(sv, "start"), end = str(sv, "end");
            boolean running = (start == null || start.compareTo(today) <= 0) && (end == null || end.compareTo(today) >= 0);
            if (running && !a.answeredSurveys.contains(id) && !a.closedSurveys.contains(id)) return sv;
        }
        return null;
    }

    private Object checkSurvey(Http.Req q) {
        JsonObject sv = activeSurvey(q.user);
        if (sv == null) throw fail(404, "survey", "There is no survey for you right now.");
        JsonObject o = s.abs(sv).getAsJsonObject();
        o.remove("end");
        return o;
    }

    private Object answerSurvey(Http.Req q) {
        JsonArray answers = q.arr();
        if (answers.size() == 0) throw fail(422, "answers", "Please answer the questions.");
        JsonObject survey = null;
        for (JsonElement e : arr(s.seed, "surveys")) {
            for (JsonElement qe : arr(e.getAsJsonObject(), "questions")) {
                if (integer(qe.getAsJsonObject(), "id", -1) == integer(answers.get(0).getAsJsonObject(), "questionId", -2)) {
                    survey = e.getAsJsonObject();
                }
            }
        }
        if (survey == null) throw fail(422, "questionId", "These answers belong to no survey.");
        int surveyId = integer(survey, "id", -1);
        if (q.user.answeredSurveys.contains(surveyId)) throw fail(409, "survey", "You have already answered this survey.");
        if (q.user.closedSurveys.contains(surveyId)) throw fail(409, "survey", "This survey was closed.");
        Map<Integer, JsonObject> questions = new HashMap<>();
        for (JsonElement qe : arr(survey, "questions")) questions.put(integer(qe.getAsJsonObject(), "id", -1), qe.getAsJsonObject());
        Set<Integer> answered = new HashSet<>();
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            int qid = integer(a, "questionId", -1);
            JsonObject question = questions.get(qid);
            if (question == null) throw fail(422, "questionId", "Question " + qid + " is not part of this survey.");
            String value = trimmed(a, "value");
            if (blank(value)) throw fail(422, "value", "Please answer: " + str(question, "question"));
            JsonArray choices = arr(question, "answers");
            if (choices.size() > 0 && !choices.contains(new com.google.gson.JsonPrimitive(value))) {
                throw fail(422, "value", "Please pick one of the offered answers to: " + str(question, "question"));
            }
            answered.add(qid);
        }
        if (!answered.containsAll(questions.keySet())) throw fail(422, "answers", "Please answer every question.");
        q.user.answeredSurveys.add(surveyId);
        q.user.surveyAnswers.put(surveyId, answers.deepCopy());
        int bonus = integer(survey, "bonus", 0);
        q.user.points += bonus;
        String currency = str(s.catalogue(s.countryFor(q)), "currency");
        Store.Note n = s.notify(q.user.id, "info", surveyId, "Thank you!",
                "You received " + bonus + " " + currency + " in bonus points for answering \"" + str(survey, "name") + "\".", null);
        n.seen = true;
        return s.noteJson(n);
    }

    private Object closeSurvey(Http.Req q) {
        int id = q.id(0);
        boolean exists = false;
        for (JsonElement e : arr(s.seed, "surveys")) exists |= integer(e.getAsJsonObject(), "id", -1) == id;
        if (!exists) throw fail(404, "survey", "Survey not found.");
        q.user.closedSurveys.add(id);
        JsonObject o = new JsonObject();
        o.addProperty("message", "Survey closed.");
        return o;
    }

    private Object simpleSurvey(Http.Req q) {
        JsonObject answers = obj(q.obj(), "answers");
        if (answers == null) throw fail(422, "answers", "Please answer the questions.");
        int[] max = {3, 2, 6};                  // the options the bonus-points dialog offers
        for (int i = 0; i < 3; i++) {
            Integer v = integer(answers, "question_" + (i + 1));
            if (v == null || v < 1 || v > max[i]) throw fail(422, "question_" + (i + 1), "Please answer question " + (i + 1) + ".");
        }
        Store.Account a = q.user;
        if (!a.answeredSurvey) {
            a.answeredSurvey = true;
            a.simpleSurvey = answers.deepCopy();
            a.points += num(s.catalogue(s.countryFor(q)).getAsJsonObject("info"), "surveyPoints", 0);
        }
        JsonObject o = new JsonObject();
        o.add("data", s.userJson(a, q.session));
        return o;
    }

    private Object addSession(Http.Req q) {
        JsonObject b = q.obj();
        if (!has(b, "id") && !has(b, "name")) throw fail(422, "id", "The event id is missing.");
        JsonObject ev = b.deepCopy();
        ev.addProperty("userId", q.user.id);
        ev.addProperty("at", Store.now());
        s.sessionEvents.add(ev);
        JsonObject o = new JsonObject();
        o.addProperty("message", "Recorded.");
        return o;
    }
}
