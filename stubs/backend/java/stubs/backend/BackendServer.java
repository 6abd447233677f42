/*
 * Stand-in for the app's backend, for runs and tests on this machine. It is not the real service.
 *
 * BackendServer: starts the JDK HTTP server on 127.0.0.1, routes requests, turns failures into
 * the error JSON the app parses, and serves /files/ (uploads and generated pictures).
 *
 *   /api/...        the app's API (ApiInterface.kt), base URL baseUrl()
 *   /files/...      pictures: uploads, rendered story pages, generated images for seed URLs
 *   /web/...        the backend's web pages (address form, FAQ/terms/privacy, cropper, links)
 *   /google/..., /instagram/...   third-party services the app calls by absolute URL
 *
 * Seed: the file named by -Dbackend.seed, else stubs/backend/seed.json under the working
 * directory. Start: java -cp <classes>:<gson.jar> stubs.backend.BackendServer [port]
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.Http.*;

public final class BackendServer {
    interface Handler {
        Object handle(Http.Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;
        final boolean auth;

        Route(String method, String template, Handler handler, boolean auth) {
            this.method = method;
            this.pattern = Pattern.compile(template.replace("{}", "([^/]+)") + "/?");
            this.handler = handler;
            this.auth = auth;
        }
    }

    /** Route table; the first route whose path and method match wins. */
    final class Routes {
        void open(String method, String apiPath, Handler h) {
            routes.add(new Route(method, "/api/" + apiPath, h, false));
        }

        void auth(String method, String apiPath, Handler h) {
            routes.add(new Route(method, "/api/" + apiPath, h, true));
        }

        void raw(String method, String path, Handler h) {
            routes.add(new Route(method, path, h, false));
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Store.StoredFile> generated = new ConcurrentHashMap<>();
    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final boolean log;

    private BackendServer(Store store, int port) throws IOException {
        this.store = store;
        this.log = Boolean.getBoolean("backend.log");
        Routes r = new Routes();
        Accounts accounts = new Accounts(store);
        Pricing pricing = new Pricing(store);
        accounts.routes(r);
        new Shop(store, pricing, accounts).routes(r);
        new ThirdParty(store).routes(r);
        new WebPages(store, accounts).routes(r);
        r.raw("GET", "/files/.+", this::file);
        r.raw("GET", "/", q -> index());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 64);
        pool = Executors.newFixedThreadPool(8, task -> {
            Thread t = new Thread(task, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        store.root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port) with the seed described above. */
    public static BackendServer start(int port) {
        String configured = System.getProperty("backend.seed");
        Path seed = Path.of(configured != null ? configured : "stubs/backend/seed.json");
        if (!Files.isRegularFile(seed)) {
            throw new IllegalStateException("Seed file not found: " + seed.toAbsolutePath() + " (set -Dbackend.seed=<file>)");
        }
        try {
            BackendServer server = new BackendServer(Store.fromFile(seed), port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the seed " + seed.toAbsolutePath() + ": " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's API base URL on this server, e.g. http://127.0.0.1:8080/api/ */
    public String baseUrl() {
        return rootUrl() + "api/";
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        if (System.getProperty("backend.log") == null) System.setProperty("backend.log", "true");
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening: " + server.baseUrl());
        System.out.flush();
        CountDownLatch forever = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        forever.await();
    }

    // ------------------------------------------------------------------ dispatch

    private void exchange(HttpExchange ex) {
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Http.Req q = new Http.Req(ex, body);
            try {
                reply = dispatch(q);
            } catch (ApiError e) {
                reply = json(e.status, errorBody(e.field, e.getMessage()));
            } catch (IllegalStateException | ClassCastException | UnsupportedOperationException | NumberFormatException e) {
                // a JSON value of the wrong kind (an array where an object belongs, text for a number)
                reply = json(400, errorBody(null, "The request does not have the expected shape: " + e.getMessage()));
            } catch (Exception e) {
                e.printStackTrace();
                reply = json(500, errorBody(null, "Internal error in the backend stand-in: " + e));
            }
            send(ex, reply);
            if (log) System.out.println(q.method + " " + ex.getRequestURI() + " -> " + reply.status);
        } catch (IOException e) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(Http.Req q) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(q.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(q.method)) continue;
            List<String> params = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) params.add(m.group(i));
            q.params = params;
            Object out;
            if (route.pattern.pattern().startsWith("/files/")) {
                out = route.handler.handle(q);            // pictures are made outside the lock
            } else {
                synchronized (store) {
                    if (route.auth) store.authenticate(q, false);
                    out = route.handler.handle(q);
                }
            }
            if (out instanceof Reply) return (Reply) out;
            if (out == null) return noContent();
            return json(200, (JsonElement) out);
        }
        if (pathKnown) throw fail(405, "Method " + q.method + " is not allowed for " + q.path + ".");
        throw fail(404, "Nothing here: " + q.method + " " + q.path + ".");
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        if (reply.contentType != null) ex.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean empty = reply.status == 204 || reply.status == 304 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
    }

    private Object file(Http.Req q) {
        String path = java.net.URLDecoder.decode(q.path.substring("/files/".length()), java.nio.charset.StandardCharsets.UTF_8);
        Store.StoredFile f;
        synchronized (store) {
            f = store.files.get(path);
        }
        if (f == null) f = generated.get(path);
        if (f == null) {
            f = Media.placeholder(path);
            if (f == null) throw fail(404, "file", "No such file: " + path);
            generated.put(path, f);
        }
        return bytes(f.type, f.data).header("Cache-Control", "max-age=3600");
    }

    private JsonObject index() {
        JsonObject o = new JsonObject();
        o.addProperty("service", "Backend stand-in for the photo-products app (not the real service)");
        o.addProperty("api", store.root + "api/");
        o.addProperty("files", store.root + "files/");
        o.addProperty("web", store.root + "web/");
        return o;
    }
}
