/*
 * Stand-in for the app's backend, for runs and tests on this machine. It is not the real service.
 *
 * Http: request/reply types, the error shape the app parses, JSON accessors, form and multipart
 * parsing.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Http {
    private Http() {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A failure that becomes {"message": ..., "errors": {field: message}} with the given status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String field;

        ApiError(int status, String field, String message) {
            super(message);
            this.status = status;
            this.field = field;
        }
    }

    /**
     * The app reads the first key of "errors" as the field in several places and dereferences it,
     * so every error carries exactly one key; errors that concern no field use "general".
     */
    static ApiError fail(int status, String field, String message) {
        return new ApiError(status, field == null ? "general" : field, message);
    }

    static ApiError fail(int status, String message) {
        return fail(status, null, message);
    }

    static JsonObject errorBody(String field, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        JsonObject errors = new JsonObject();
        errors.addProperty(field == null ? "general" : field, message);
        o.add("errors", errors);
        return o;
    }

    /** What a handler returns when it needs more than "200 with this JSON". */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static Reply json(int status, JsonElement e) {
        return new Reply(status, "application/json; charset=UTF-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    static Reply html(int status, String html) {
        return new Reply(status, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Reply bytes(String type, byte[] b) {
        return new Reply(200, type, b);
    }

    static Reply noContent() {
        return new Reply(204, null, new byte[0]);
    }

    static Reply redirect(String location) {
        return new Reply(302, "text/plain; charset=UTF-8", new byte[0]).header("Location", location);
    }

    /** One uploaded multipart part. */
    static final class Part {
        final String name;
        final String filename;
        final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }
    }

    static final class Req {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> query;
        final byte[] body;
        List<String> params = Collections.emptyList();
        Store.Account user;      // set by the dispatcher for authenticated routes
        Store.Session session;
        private JsonElement parsed;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            this.path = ex.getRequestURI().getRawPath();
            this.query = parseUrlEncoded(ex.getRequestURI().getRawQuery());
            this.body = body;
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }

        List<String> headers(String name) {
            List<String> v = ex.getRequestHeaders().get(name);
            return v == null ? Collections.emptyList() : v;
        }

        String q(String name) {
            return query.get(name);
        }

        int qInt(String name, int def) {
            String v = query.get(name);
            if (v == null || v.isBlank()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw fail(422, name, "The " + name + " parameter must be a whole number.");
            }
        }

        /** Path parameter i as an int; a non-number cannot name anything, so it is a 404. */
        int id(int i) {
            try {
                return Integer.parseInt(params.get(i));
            } catch (NumberFormatException e) {
                throw fail(404, "Not found.");
            }
        }

        String param(int i) {
            return URLDecoder.decode(params.get(i), StandardCharsets.UTF_8);
        }

        JsonElement json() {
            if (parsed == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    parsed = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw fail(400, "The request body is not valid JSON.");
                }
            }
            return parsed;
        }

        /** The body as an object; a missing body counts as {}. */
        JsonObject obj() {
            JsonElement e = json();
            if (e.isJsonNull()) return new JsonObject();
            if (!e.isJsonObject()) throw fail(400, "The request body must be a JSON object.");
            return e.getAsJsonObject();
        }

        JsonArray arr() {
            JsonElement e = json();
            if (!e.isJsonArray()) throw fail(400, "The request body must be a JSON array.");
            return e.getAsJsonArray();
        }

        Map<String, String> form() {
            return parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }

        List<Part> multipart() {
            String type = header("Content-Type");
            int at = type.toLowerCase(Locale.ROOT).indexOf("boundary=");
            if (!type.toLowerCase(Locale.ROOT).startsWith("multipart/") || at < 0) {
                throw fail(415, "image", "Expected a multipart/form-data body.");
            }
            String boundary = type.substring(at + 9).split(";")[0].trim();
            if (boundary.startsWith("\"") && boundary.endsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            return parseMultipart(body, boundary);
        }
    }

    static Map<String, String> parseUrlEncoded(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static List<Part> parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            start = skipCrlf(body, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            byte[] data = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            String name = null, filename = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    name = dispositionValue(line, "name");
                    filename = dispositionValue(line, "filename");
                }
            }
            parts.add(new Part(name, filename, data));
            pos = next;
        }
        return parts;
    }

    private static String dispositionValue(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') return i + 2;
        return i;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- JSON accessors: tolerant of absent keys and JSON nulls ----

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String str(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String trimmed(JsonObject o, String k) {
        String s = str(o, k);
        return s == null ? null : s.trim();
    }

    static Integer integer(JsonObject o, String k) {
        if (!has(o, k)) return null;
        try {
            JsonPrimitive p = o.getAsJsonPrimitive(k);
            if (p.isNumber()) return (int) Math.round(p.getAsDouble());
            String s = p.getAsString().trim();
            return s.isEmpty() ? null : (int) Math.round(Double.parseDouble(s));
        } catch (RuntimeException e) {
            throw fail(422, k, "The " + k + " field must be a number.");
        }
    }

    static int integer(JsonObject o, String k, int def) {
        Integer v = integer(o, k);
        return v == null ? def : v;
    }

    static Double num(JsonObject o, String k) {
        if (!has(o, k)) return null;
        try {
            return o.get(k).getAsDouble();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double num(JsonObject o, String k, double def) {
        Double v = num(o, k);
        return v == null ? def : v;
    }

    static boolean bool(JsonObject o, String k) {
        if (!has(o, k)) return false;
        JsonElement e = o.get(k);
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsInt() != 0;
        return "true".equalsIgnoreCase(e.getAsString());
    }

    static JsonObject obj(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static JsonArray arr(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static void put(JsonObject o, String k, String v) {
        if (v != null) o.addProperty(k, v);
    }

    static void put(JsonObject o, String k, Number v) {
        if (v != null) o.addProperty(k, v);
    }

    static void put(JsonObject o, String k, JsonElement v) {
        if (v != null && !v.isJsonNull()) o.add(k, v);
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static String escapeHtml(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
