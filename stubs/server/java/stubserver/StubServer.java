// The back end's stand-in (not the real service): a small HTTP server on 127.0.0.1 that answers every call the app
// makes, matched on the end of the path so any base path works: SOAP on *.asmx, form posts on *.asmx/<Method>,
// JSON "Action" posts on *.ashx, files (the update APK, owner photos) under /files/. Data: Store, seeded from
// stubs/server/seed.json. Run alone: java -cp ... stubserver.StubServer [port]   (0 or none = a free port)
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubServer {
    /** Classes whose public static String URL fields pointApp redirects (those absent from the build are skipped). */
    public static final String[] URL_CLASSES = {
            "daltavex.calmeria.mobile.common.ServerConfig",
            "com.calmeria.epidemic.util.AppConfig",
            "com.calmeria.xdrinfo.util.AppConfig"};

    private final Store store;
    private HttpServer http;
    private int port;
    private volatile boolean refusing;

    private StubServer(Store store) {
        this.store = store;
    }

    /** A running server on 127.0.0.1:port (0 = a free port) with a freshly seeded store. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(new Store());
        s.listen(port);
        return s;
    }

    private void listen(int wanted) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 0);
        http.createContext("/", this::handle);
        http.start();
        port = http.getAddress().getPort();
        synchronized (store) {
            store.baseUrl = baseUrl();
            for (JsonObject app : store.apps) store.files.put("APK/" + Store.s(app, "File"), placeholderApk(app));
        }
    }

    public int port() {
        return port;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    public Store store() {
        return store;
    }

    /** Closes the port: calls fail to connect until restart(). */
    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** Listens again on the same port, with the same store. */
    public StubServer restart() throws IOException {
        stop();
        listen(port);
        return this;
    }

    /** While true, every request is answered 503 (the service is reachable but refuses). */
    public void setRefusing(boolean refusing) {
        this.refusing = refusing;
    }

    /**
     * Points the app's URL fields at baseUrl: every public static non-final String field of URL_CLASSES (and of
     * `more`) that holds an http(s) URL gets baseUrl in place of its scheme, host and port, keeping its path.
     * Returns the names of the fields set.
     */
    public static List<String> pointApp(String baseUrl, String... more) {
        List<String> set = new ArrayList<>();
        List<String> names = new ArrayList<>(List.of(URL_CLASSES));
        names.addAll(List.of(more));
        for (String name : names) {
            Class<?> c;
            try {
                c = Class.forName(name, true, StubServer.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (f.getType() != String.class || !Modifier.isStatic(m) || !Modifier.isPublic(m) || Modifier.isFinal(m)) continue;
                try {
                    String v = (String) f.get(null);
                    if (v == null || !v.matches("(?i)https?://[^/]+.*")) continue;
                    f.set(null, baseUrl.replaceAll("/+$", "") + v.replaceFirst("(?i)^https?://[^/]+", ""));
                    set.add(c.getName() + "." + f.getName());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return set;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 0);
        StubServer s = start(port);
        System.out.println("stub server at " + s.baseUrl() + " (e.g. " + s.baseUrl() + "/CalmeriaMobileService.asmx)");
        Thread.currentThread().join();
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (refusing) {
                send(ex, 503, "text/plain", "Service Unavailable");
                return;
            }
            String path = ex.getRequestURI().getPath(), lower = path.toLowerCase();
            int asmx = lower.indexOf(".asmx/");
            synchronized (store) {
                if (lower.contains("/files/")) {
                    store.received.add(new Store.Received("get", path, ""));
                    byte[] file = store.files.get(path.substring(lower.indexOf("/files/") + 7));
                    if (file == null) send(ex, 404, "text/plain", "Not Found");
                    else sendBytes(ex, 200, lower.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg", file);
                } else if (lower.endsWith(".ashx")) {
                    String t = body.trim();
                    String json = t.startsWith("{") ? t : formParams(body).getOrDefault("request", "{}");
                    store.received.add(new Store.Received("json", Store.s(JsonParser.parseString(json).getAsJsonObject(), "Action"), json));
                    sendJson(ex, Api.action(store, JsonParser.parseString(json).getAsJsonObject()));
                } else if (asmx >= 0) {
                    String method = path.substring(asmx + 6).replaceAll("/+$", "");
                    Map<String, String> p = formParams(body);
                    store.received.add(new Store.Received("form", method, p.getOrDefault("request", body)));
                    JsonObject reply = Api.form(store, method, p);
                    if (reply == null) send(ex, 500, "text/plain", "Unknown web method " + method);
                    else sendJson(ex, reply);
                } else if (lower.endsWith(".asmx") && "POST".equals(ex.getRequestMethod())) {
                    String reply = Soap.handle(store, ex.getRequestHeaders().getFirst("SOAPAction"), body);
                    send(ex, reply.contains("<soap:Fault>") ? 500 : 200, "text/xml; charset=utf-8", reply);
                } else if (lower.endsWith(".asmx")) {
                    store.received.add(new Store.Received("get", path, ""));
                    send(ex, 200, "text/html; charset=utf-8", "<html><body>" + path + " is up</body></html>");
                } else {
                    send(ex, 404, "text/plain", "Not Found");
                }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /**
     * The form fields of a body. The app URL-encodes the whole "k=v&k=v" string (so no '=' shows) and sends
     * JSON values unencoded inside it; a body of ordinary encoded fields works too.
     */
    static Map<String, String> formParams(String body) {
        boolean whole = !body.contains("=");
        String text = whole ? URLDecoder.decode(body, StandardCharsets.UTF_8) : body;
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : text.split("&(?=[A-Za-z_]+=)")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String v = pair.substring(eq + 1);
            boolean raw = whole || v.startsWith("{") || v.startsWith("[");
            out.put(pair.substring(0, eq), raw ? v : URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void sendJson(HttpExchange ex, JsonObject reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(reply));
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        sendBytes(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A small zip standing in for the update APK (made at start, never committed). */
    private static byte[] placeholderApk(JsonObject app) {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream(); ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Placeholder APK from the stub server: app " + Store.s(app, "AppCode") + " version "
                    + Store.s(app, "Version") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.finish();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
