// Stand-in for the app's REST backend: an in-memory HTTP server answering every LawyerPath route (and AccountHttpImp's easeLogin) from seed data and the users' own actions.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** A route: returns the JSON object to send, or throws ApiError. */
    interface Handler {
        Object handle(Req req);
    }

    /** An error reply: HTTP status and message; 401 is the invalid-token reply HttpClientImp watches for. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its parameters from the query string and the form or JSON body, the text after a prefix route, and the caller's user. */
    final class Req {
        final Map<String, String> params = new HashMap<>();
        final String suffix;
        private final String token;

        Req(String suffix, String token) {
            this.suffix = suffix;
            this.token = token;
        }

        String str(String key) {
            String v = params.get(key);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The token's user; a missing or unknown token gets the 401 reply. */
        Store.User user() {
            Store.User u = userOrNull();
            if (u == null) {
                throw new ApiError(401, "登录已失效，请重新登录");
            }
            return u;
        }

        Store.User userOrNull() {
            return token == null ? null : store.tokens.get(token);
        }
    }

    final Store store;
    private final Map<String, Handler> exact = new HashMap<>();
    private final Map<String, Handler> prefix = new HashMap<>();
    private final Map<String, byte[]> files;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private BackendServer(int port) throws IOException {
        store = new Store(loadSeed());
        files = GeneratedFiles.build(store);
        CatalogApi.register(this);
        CommunityApi.register(this);
        MineApi.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join();
    }

    /** The envelope that the "BackAll" beans read: code 200 and the data. */
    static JSONObject ok(Object data) {
        return envelope(200, "成功", data);
    }

    /** The envelope of a login or submission that succeeded: the callers check code 601. */
    static JSONObject done(Object data) {
        return envelope(601, "操作成功", data);
    }

    private static JSONObject envelope(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("timestamp", System.currentTimeMillis());
        o.put("data", data);
        return o;
    }

    /** Registers a route under its LawyerPath text; a path ending in "/" takes the rest of the URL as Req.suffix. */
    void route(String path, Handler h) {
        (path.endsWith("/") ? prefix : exact).put("/" + path, h);
    }

    private static String loadSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return Files.readString(Paths.get("stubs/server/data/seed.json"), StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] bytes = files.get(path.substring("/files/".length()));
                if (bytes == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, GeneratedFiles.contentType(path), bytes);
                }
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            Object result;
            int status = 200;
            try {
                result = dispatch(ex, path);
            } catch (ApiError e) {
                status = e.status;
                JSONObject err = new JSONObject();
                err.put("code", e.status);
                err.put("message", e.getMessage());
                result = err;
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                result = JSON.parseObject("{\"code\":500,\"message\":\"服务器错误\"}");
            }
            // Stored file links are relative ("/files/x"); the client gets them on the host it called.
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/files/";
            String text = JSON.toJSONString(result).replace("\"/files/", "\"" + base).replace(",/files/", "," + base);
            send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object dispatch(HttpExchange ex, String path) throws IOException {
        Handler h = exact.get(path);
        String suffix = "";
        if (h == null) {
            for (Map.Entry<String, Handler> e : prefix.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    h = e.getValue();
                    suffix = path.substring(e.getKey().length());
                }
            }
        }
        if (h == null) {
            throw new ApiError(404, "接口不存在: " + path);
        }
        String token = ex.getRequestHeaders().getFirst("authorization");
        Req req = new Req(suffix, token == null || token.isEmpty() ? null : token);
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (!body.isEmpty() && type != null && type.contains("json")) {
            for (Map.Entry<String, Object> e : JSON.parseObject(body).entrySet()) {
                req.params.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        } else if (!body.isEmpty()) {
            parseForm(body, req.params);
        }
        synchronized (store) {
            return h.handle(req);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
