/*
 * Stand-in for the app's backend, for runs and tests on this machine. It is not the real service.
 *
 * WebPages: the backend's own web pages that the app opens in a WebView, under /web/:
 * the address form (calls Android.goToNextScreen), FAQ/terms/privacy, the face cropper (calls
 * Android.convertBlobToImage), the e-mail change and password reset links, order tracking.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static stubs.backend.Http.*;

final class WebPages {
    private final Store s;
    private final Accounts accounts;

    WebPages(Store s, Accounts accounts) {
        this.s = s;
        this.accounts = accounts;
    }

    void routes(BackendServer.Routes r) {
        r.raw("GET", "/web/user/address", this::addressPage);
        r.raw("POST", "/web/user/address", this::saveAddress);
        r.raw("GET", "/web/cropper", this::cropper);
        r.raw("GET", "/web/email/confirm", this::confirmEmail);
        r.raw("GET", "/web/password/reset", this::resetForm);
        r.raw("POST", "/web/password/reset", this::resetSubmit);
        r.raw("GET", "/web/tracking/{}", this::tracking);
        r.raw("GET", "/web/{}", this::page);
        r.raw("GET", "/web/{}/{}", this::page);           // e.g. /web/cards/terms
    }

    private static String doc(String title, String body) {
        return "<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + escapeHtml(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#222}"
                + "label{display:block;margin-top:10px;font-size:14px}input,select,textarea{width:100%;padding:8px;font-size:16px;box-sizing:border-box}"
                + "button{margin-top:16px;width:100%;padding:12px;font-size:16px;background:#f4b400;border:0;border-radius:6px}"
                + ".err{color:#c62828;font-size:13px}</style></head><body>" + body + "</body></html>";
    }

    // ------------------------------------------------------------------ address form

    private Object addressPage(Http.Req q) {
        try {
            s.authenticate(q, false);
        } catch (ApiError e) {
            return html(e.status, doc("Sign in", "<p>" + escapeHtml(e.getMessage()) + "</p>"));
        }
        Store.Address existing = null;
        if (!blank(q.q("id"))) {
            Store.Address a = s.addresses.get(q.qInt("id", -1));
            if (a == null || a.deleted || a.userId != q.user.id) return html(404, doc("Address", "<p>Address not found.</p>"));
            existing = a;
        }
        String key = Store.token(16);
        s.webForms.put(key, q.user.id + "|" + (System.currentTimeMillis() + 3_600_000L));
        String next = q.q("nextScreen") == null ? "" : q.q("nextScreen");
        StringBuilder countries = new StringBuilder();
        String current = existing != null ? existing.country : q.user.country;
        for (JsonElement e : arr(s.seed, "countries")) {
            String code = str(e.getAsJsonObject(), "code");
            countries.append("<option value=\"").append(escapeHtml(code)).append("\"").append(code.equalsIgnoreCase(current) ? " selected" : "")
                    .append(">").append(escapeHtml(str(e.getAsJsonObject(), "name"))).append("</option>");
        }
        String[][] fields = {{"address", "Street and number"}, {"city", "City"}, {"postalCode", "Postal code"}, {"floor", "Floor"},
                {"apartmentNumber", "Apartment"}, {"fullName", "Full name"}, {"phone", "Phone"}};
        JsonObject values = existing != null ? s.addressJson(existing) : new JsonObject();
        StringBuilder form = new StringBuilder();
        for (String[] f : fields) {
            form.append("<label>").append(f[1]).append("<input name=\"").append(f[0]).append("\" value=\"").append(escapeHtml(str(values, f[0])))
                    .append("\"></label><div class=\"err\" id=\"e-").append(f[0]).append("\"></div>");
        }
        Integer type = existing != null ? existing.type : null;
        form.append("<label>Type<select name=\"type\"><option value=\"\">-</option>")
                .append(option("1", "Home", type)).append(option("2", "Work", type)).append(option("3", "Other", type)).append("</select></label>")
                .append("<label>Country<select name=\"country\">").append(countries).append("</select></label><div class=\"err\" id=\"e-country\"></div>");
        String script = "<script>document.getElementById('f').onsubmit=function(ev){ev.preventDefault();"
                + "var d={};new FormData(this).forEach(function(v,k){d[k]=v;});if(d.type==='')delete d.type;else d.type=parseInt(d.type);"
                + "document.querySelectorAll('.err').forEach(function(e){e.textContent='';});"
                + "fetch(location.pathname,{method:'POST',headers:{'Content-Type':'application/json','X-Form-Key':'" + key + "'},"
                + "body:JSON.stringify({id:" + (existing == null ? "null" : existing.id) + ",address:d})})"
                + ".then(function(r){return r.json().then(function(j){return {ok:r.ok,j:j};});}).then(function(x){"
                + "if(x.ok){document.getElementById('done').textContent='Saved.';if(window.Android)Android.goToNextScreen('" + escapeJs(next) + "');}"
                + "else{var k=Object.keys(x.j.errors||{})[0];var el=document.getElementById('e-'+k)||document.getElementById('e-general');el.textContent=x.j.message;}});};</script>";
        return html(200, doc(existing == null ? "Add address" : "Edit address",
                "<form id=\"f\">" + form + "<div class=\"err\" id=\"e-general\"></div><button type=\"submit\">Save</button></form><p id=\"done\"></p>" + script));
    }

    private static String option(String v, String label, Integer current) {
        return "<option value=\"" + v + "\"" + (current != null && String.valueOf(current).equals(v) ? " selected" : "") + ">" + label + "</option>";
    }

    private static String escapeJs(String s) {
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3c");
    }

    private Object saveAddress(Http.Req q) {
        String entry = s.webForms.get(q.header("X-Form-Key"));
        if (entry == null || Long.parseLong(entry.split("\\|")[1]) < System.currentTimeMillis()) {
            throw fail(401, "This form has expired. Please open it again.");
        }
        Store.Account user = s.users.get(Integer.parseInt(entry.split("\\|")[0]));
        if (user == null || user.deleted) throw fail(404, "user", "The account no longer exists.");
        q.user = user;
        JsonObject b = q.obj();
        JsonObject body = obj(b, "address") == null ? new JsonObject() : obj(b, "address");
        Integer id = integer(b, "id");
        Store.Address a = id == null ? accounts.createAddress(user, body) : accounts.editAddress(user, accounts.ownAddress(q, id, null), body);
        return s.addressJson(a);
    }

    // ------------------------------------------------------------------ static pages

    private Object page(Http.Req q) {
        String name = q.params.get(q.params.size() - 1);
        JsonObject pages = obj(s.seed, "pages");
        String text = str(pages, name);
        if (text == null) return html(404, doc("Not found", "<p>There is no such page.</p>"));
        StringBuilder body = new StringBuilder("<h1>" + escapeHtml(Character.toUpperCase(name.charAt(0)) + name.substring(1)) + "</h1>");
        for (String para : text.split("\n\n")) body.append("<p>").append(escapeHtml(para)).append("</p>");
        return html(200, doc(name, body.toString()));
    }

    // ------------------------------------------------------------------ cropper

    /** Shows the uploaded photo with a square frame; "Use" sends the framed part to the app. */
    private Object cropper(Http.Req q) {
        String image = q.q("imageUrl");
        if (blank(image) || !image.startsWith(s.root)) return html(400, doc("Crop", "<p>The picture to crop is missing.</p>"));
        String script = "<script>var img=new Image();img.crossOrigin='anonymous';img.onload=draw;img.src='" + escapeJs(image) + "';"
                + "var z=document.getElementById('z'),x=document.getElementById('x'),y=document.getElementById('y'),c=document.getElementById('c');"
                + "function box(){var s=Math.min(img.width,img.height)*z.value/100;return {s:s,x:(img.width-s)*x.value/100,y:(img.height-s)*y.value/100};}"
                + "function draw(){var b=box();c.width=c.height=600;c.getContext('2d').drawImage(img,b.x,b.y,b.s,b.s,0,0,600,600);}"
                + "[z,x,y].forEach(function(i){i.oninput=draw;});"
                + "document.getElementById('use').onclick=function(){var u=c.toDataURL('image/jpeg',0.9);"
                + "if(window.Android){if(Android.convertBlobToImageNew)Android.convertBlobToImageNew(u);else Android.convertBlobToImage(u);}"
                + "else document.getElementById('done').textContent='Cropped ('+u.length+' bytes)';};</script>";
        return html(200, doc("Crop the face", "<canvas id=\"c\" style=\"width:100%\"></canvas>"
                + "<label>Size<input id=\"z\" type=\"range\" min=\"20\" max=\"100\" value=\"60\"></label>"
                + "<label>Left-right<input id=\"x\" type=\"range\" min=\"0\" max=\"100\" value=\"50\"></label>"
                + "<label>Up-down<input id=\"y\" type=\"range\" min=\"0\" max=\"100\" value=\"30\"></label>"
                + "<button id=\"use\">Use this face</button><p id=\"done\"></p>" + script));
    }

    // ------------------------------------------------------------------ e-mail and password links

    private Store.Pending pending(Http.Req q, String kind) {
        Store.Pending p = s.pending.get(q.q("token") == null ? "" : q.q("token"));
        long maxAge = 24 * 3_600_000L;
        if (p == null || !kind.equals(p.kind) || p.used || System.currentTimeMillis() - p.created > maxAge) return null;
        return p;
    }

    private Object confirmEmail(Http.Req q) {
        Store.Pending p = pending(q, "email");
        if (p == null) return html(404, doc("E-mail", "<p>This link is not valid any more.</p>"));
        Store.Account a = s.users.get(p.userId);
        if (a == null || a.deleted) return html(404, doc("E-mail", "<p>The account no longer exists.</p>"));
        if (s.userByEmail(p.newEmail) != null) return html(409, doc("E-mail", "<p>This e-mail address is already registered.</p>"));
        a.email = p.newEmail;
        p.used = true;
        return html(200, doc("E-mail", "<p>Your e-mail address is now " + escapeHtml(p.newEmail) + ".</p>"));
    }

    private Object resetForm(Http.Req q) {
        Store.Pending p = pending(q, "password");
        if (p == null) return html(404, doc("Password", "<p>This link is not valid any more.</p>"));
        return html(200, doc("New password", "<form method=\"post\"><input type=\"hidden\" name=\"token\" value=\"" + escapeHtml(p.token) + "\">"
                + "<label>New password<input type=\"password\" name=\"password\"></label><button type=\"submit\">Save</button></form>"));
    }

    private Object resetSubmit(Http.Req q) {
        Map<String, String> form = q.form();
        Store.Pending p = s.pending.get(form.getOrDefault("token", ""));
        if (p == null || p.used || !"password".equals(p.kind)) return html(404, doc("Password", "<p>This link is not valid any more.</p>"));
        String password = form.get("password");
        int min = s.setting("minPasswordLength", 6);
        if (password == null || password.length() < min) {
            return html(422, doc("Password", "<p class=\"err\">The password must have at least " + min + " characters.</p>"));
        }
        Store.Account a = s.users.get(p.userId);
        if (a == null || a.deleted) return html(404, doc("Password", "<p>The account no longer exists.</p>"));
        s.setPassword(a, password);
        s.revokeAll(a.id);
        p.used = true;
        return html(200, doc("Password", "<p>Your password has been changed. Sign in with the new password in the app.</p>"));
    }

    // ------------------------------------------------------------------ tracking

    private Object tracking(Http.Req q) {
        String id = q.param(0);
        for (Store.Order o : s.orders.values()) {
            if (id.equals(o.trackingId)) {
                JsonObject st = s.status(o.status);
                return html(200, doc("Tracking " + id, "<h1>Parcel " + escapeHtml(id) + "</h1><p>Order #" + o.id + ": "
                        + escapeHtml(str(st, "name")) + " (" + escapeHtml(str(st, "progress")) + ")</p>"));
            }
        }
        return html(404, doc("Tracking", "<p>Unknown tracking number.</p>"));
    }
}
