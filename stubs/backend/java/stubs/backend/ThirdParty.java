/*
 * Stand-in for the app's backend, for runs and tests on this machine. It is not the real service.
 *
 * ThirdParty: the outside services the app calls by absolute URL, served under path prefixes of
 * this server (the app's host setting maps them here):
 *   https://www.googleapis.com/oauth2/v4/token       -> /google/oauth2/v4/token
 *   https://photoslibrary.googleapis.com/v1/...       -> /google/photos/v1/...
 *   https://graph.instagram.com/...                   -> /instagram/graph/...
 *   https://api.photoapp.example/instagram/auth/      -> /instagram/auth/ (the backend's OAuth redirect)
 * Accounts, photos and codes come from seed.json (googleAccounts, instagramAccounts). Sign-in
 * pages and SDK flows are not rebuilt; the Braintree gateway is not either (/braintree/ answers 501).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Set;

import static stubs.backend.Http.*;

final class ThirdParty {
    private final Store s;

    ThirdParty(Store s) {
        this.s = s;
    }

    void routes(BackendServer.Routes r) {
        r.raw("POST", "/google/oauth2/v4/token", this::googleToken);
        r.raw("GET", "/google/photos/v1/mediaItems", this::googlePhotos);
        r.raw("GET", "/instagram/graph/access_token", q -> instagramToken(q, "ig_exchange_token", false));
        r.raw("GET", "/instagram/graph/refresh_access_token", q -> instagramToken(q, "ig_refresh_token", true));
        r.raw("GET", "/instagram/graph/me", this::instagramMe);
        r.raw("GET", "/instagram/graph/me/media", this::instagramMedia);
        r.raw("GET", "/instagram/auth", this::instagramRedirect);
        r.raw("GET", "/instagram/access_token/{}", q -> html(200, "<p>Signed in with Instagram. You can close this page.</p>"));
        for (String m : new String[]{"GET", "POST"}) {
            r.raw(m, "/braintree/.*", q -> json(501, errorBody(null, "The Braintree gateway is not part of the stand-in; card payments cannot be completed here.")));
        }
    }

    // ------------------------------------------------------------------ Google

    private static Reply googleError(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        o.addProperty("message", description);
        return json(status, o);
    }

    /** Authorization-code exchange; a code is valid when a seeded Google account lists it. */
    private Object googleToken(Http.Req q) {
        Map<String, String> form = q.form();
        // Only the authorization_code grant is accepted here, while Google's token endpoint also
        // takes refresh_token grants; those get unsupported_grant_type from this stub.
        if (!"authorization_code".equals(form.get("grant_type"))) return googleError(400, "unsupported_grant_type", "Invalid grant_type: " + form.get("grant_type"));
        // Only a non-blank client_id is checked, so any client_id passes. Google also verifies the
        // client_secret and redirect_uri against the registered OAuth client, and this stub looks
        // at neither.
        if (blank(form.get("client_id"))) return googleError(401, "invalid_client", "The OAuth client was not found.");
        String code = form.get("code");
        if (blank(code)) return googleError(400, "invalid_request", "Missing required parameter: code");
        JsonObject account = null;
        for (JsonElement e : arr(s.seed, "googleAccounts")) {
            if (code.equals(str(e.getAsJsonObject(), "code"))) account = e.getAsJsonObject();
        }
        if (account == null) return googleError(400, "invalid_grant", "Malformed auth code.");
        String token = "ya29.standin." + Store.token(24);
        s.googleTokens.put(token, account);
        // The reply never has a refresh_token or an id_token, and its scope is the same fixed list
        // whatever was requested. Google adds an id_token when openid was among the requested
        // scopes.
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 3599);
        o.addProperty("scope", "openid email profile https://www.googleapis.com/auth/photoslibrary.readonly");
        o.addProperty("token_type", "Bearer");
        return o;
    }

    /**
     * The app's interceptor adds a second "Authorization: Bearer <app token>" after the Google
     * one, so every Authorization value is tried.
     */
    private Object googlePhotos(Http.Req q) {
        JsonObject account = null;
        for (String h : q.headers("Authorization")) {
            String v = h.trim();
            if (v.regionMatches(true, 0, "Bearer ", 0, 7) && account == null) account = s.googleTokens.get(v.substring(7).trim());
        }
        if (account == null) {
            JsonObject err = new JsonObject();
            err.addProperty("code", 401);
            err.addProperty("message", "Request had invalid authentication credentials.");
            err.addProperty("status", "UNAUTHENTICATED");
            JsonObject o = new JsonObject();
            o.add("error", err);
            o.addProperty("message", "Request had invalid authentication credentials.");
            return json(401, o);
        }
        JsonArray photos = arr(account, "photos");
        int size = Math.max(1, Math.min(100, q.qInt("pageSize", 25)));
        int from = cursor(q.q("pageToken"));
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(photos.size(), from + size); i++) {
            JsonObject p = photos.get(i).getAsJsonObject();
            String base = s.root + "files/google/" + str(p, "id") + "-" + str(p, "width") + "x" + str(p, "height");
            JsonObject m = new JsonObject();
            m.addProperty("id", str(p, "id"));
            put(m, "description", str(p, "description"));
            // productUrl is set to the same file link as baseUrl, unlike the Photos Library API,
            // where productUrl is a link that opens the item in Google Photos.
            m.addProperty("productUrl", base);
            m.addProperty("baseUrl", base);
            m.addProperty("mimeType", str(p, "mimeType") == null ? "image/jpeg" : str(p, "mimeType"));
            JsonObject meta = new JsonObject();
            put(meta, "creationTime", str(p, "creationTime"));
            meta.addProperty("width", str(p, "width"));
            meta.addProperty("height", str(p, "height"));
            m.add("mediaMetadata", meta);
            m.addProperty("filename", str(p, "filename"));
            items.add(m);
        }
        JsonObject o = new JsonObject();
        if (items.size() > 0) o.add("mediaItems", items);
        if (from + size < photos.size()) o.addProperty("nextPageToken", encodeCursor(from + size));
        return o;
    }

    private static int cursor(String token) {
        if (blank(token)) return 0;
        try {
            return Math.max(0, Integer.parseInt(new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8).replace("offset:", "")));
        } catch (RuntimeException e) {
            throw fail(400, "pageToken", "The page token is not valid.");
        }
    }

    private static String encodeCursor(int offset) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(("offset:" + offset).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ Instagram

    private static Reply graphError(int status, String message, int code) {
        JsonObject err = new JsonObject();
        err.addProperty("message", message);
        err.addProperty("type", "OAuthException");
        err.addProperty("code", code);
        JsonObject o = new JsonObject();
        o.add("error", err);
        o.addProperty("message", message);
        return json(status, o);
    }

    /** Seeded short-lived tokens and tokens this server issued both identify an account. */
    private JsonObject instagramAccount(String token) {
        if (blank(token)) return null;
        JsonObject issued = s.instagramTokens.get(token);
        if (issued != null) return issued;
        for (JsonElement e : arr(s.seed, "instagramAccounts")) {
            if (token.equals(str(e.getAsJsonObject(), "token"))) return e.getAsJsonObject();
        }
        return null;
    }

    private Object instagramToken(Http.Req q, String grant, boolean longLivedOnly) {
        if (!grant.equals(q.q("grant_type"))) return graphError(400, "Unsupported grant_type; expected " + grant + ".", 100);
        String token = q.q("access_token");
        JsonObject account = instagramAccount(token);
        if (account == null) return graphError(400, "Invalid OAuth access token - Cannot parse access token", 190);
        // Any token with the IGLL prefix is refreshed at once. Instagram only refreshes long-lived
        // tokens that are at least 24 hours old.
        if (longLivedOnly && !token.startsWith("IGLL")) return graphError(400, "Only long-lived tokens can be refreshed.", 190);
        if (!longLivedOnly && blank(q.q("client_secret"))) return graphError(400, "Missing client_secret.", 100);
        String fresh = "IGLL" + Store.token(24);
        s.instagramTokens.put(fresh, account);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", fresh);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", 5184000);
        return o;
    }

    private Object instagramMe(Http.Req q) {
        JsonObject account = instagramAccount(q.q("access_token"));
        if (account == null) return graphError(400, "Invalid OAuth access token - Cannot parse access token", 190);
        JsonObject o = new JsonObject();
        Set<String> fields = fields(q, "id,username");
        if (fields.contains("id")) o.addProperty("id", str(account, "userId"));
        if (fields.contains("username")) o.addProperty("username", str(account, "username"));
        return o;
    }

    private static Set<String> fields(Http.Req q, String def) {
        return Set.of((blank(q.q("fields")) ? def : q.q("fields")).split(","));
    }

    private Object instagramMedia(Http.Req q) {
        JsonObject account = instagramAccount(q.q("access_token"));
        if (account == null) return graphError(400, "Invalid OAuth access token - Cannot parse access token", 190);
        JsonArray media = arr(account, "media");
        Set<String> fields = fields(q, "id,caption");
        int size = Math.max(1, Math.min(100, q.qInt("limit", 10)));
        int from = cursor(q.q("after"));
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(media.size(), from + size); i++) {
            JsonObject m = media.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(m, "id"));
            if (fields.contains("caption")) put(o, "caption", str(m, "caption"));
            if (fields.contains("media_type")) o.addProperty("media_type", str(m, "media_type") == null ? "IMAGE" : str(m, "media_type"));
            if (fields.contains("media_url")) o.addProperty("media_url", s.root + "files/instagram/" + str(m, "id") + "-" + integer(m, "width", 1080) + "x" + integer(m, "height", 1080) + ".jpg");
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        JsonObject paging = new JsonObject();
        JsonObject cursors = new JsonObject();
        cursors.addProperty("before", encodeCursor(from));
        if (from + size < media.size()) {
            cursors.addProperty("after", encodeCursor(from + size));
            paging.add("cursors", cursors);
            paging.addProperty("next", s.root + "instagram/graph/me/media?fields=" + String.join(",", fields) + "&after=" + encodeCursor(from + size)
                    + "&access_token=" + q.q("access_token"));
        } else {
            paging.add("cursors", cursors);     // no "after": the app stops paging
        }
        o.add("paging", paging);
        return o;
    }

    /**
     * The backend's redirect_uri: exchanges the code of a seeded Instagram account and redirects
     * to .../instagram/access_token/access_token=<token>, whose last segment the app reads.
     */
    private Object instagramRedirect(Http.Req q) {
        String code = q.q("code");
        if (!blank(q.q("error"))) return html(400, "<p>Instagram sign-in was cancelled: " + escapeHtml(q.q("error_description")) + "</p>");
        JsonObject account = null;
        for (JsonElement e : arr(s.seed, "instagramAccounts")) {
            if (!blank(code) && code.equals(str(e.getAsJsonObject(), "code"))) account = e.getAsJsonObject();
        }
        if (account == null) return html(400, "<p>Instagram sign-in failed: the code is not valid.</p>");
        String token = "IGQV" + Store.token(24);
        s.instagramTokens.put(token, account);
        return redirect(s.root + "instagram/access_token/access_token=" + token);
    }
}
