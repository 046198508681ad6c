/*
 * Stand-in for the shop's HTTP API, which can't be had here: a small working server on 127.0.0.1
 * (a free port) that keeps its data in memory, starting from seed.json beside it, and answers the
 * paths that the app calls with the reply envelope that RequestManager reads:
 * {"code":200,"msg":"…","data":…}, any other code being an error with its message.
 * Each area of the app has its routes in a class of its own beside this one (register(ShopServer)),
 * working on the collections of db (seed.json's, changed as the app calls).
 */
package com.tellarix.look.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {
    private static final Path HOME = Paths.get("stubs", "server");
    private static final Pattern PART_NAME = Pattern.compile(" name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** The app version on offer: version_number, file, force. */
    public final JsonObject version;
    /** The shop's data: the collections of seed.json (users, ...), changed by the routes. */
    public final JsonObject db;
    private final JsonObject seed;
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    /** Files the app uploaded, by their path under uploads/. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Gson gson = new Gson();
    private int lastId;

    interface Route {
        Object handle(Map<String, String> form) throws ApiException;
    }

    static class ApiException extends Exception {
        ApiException(String message) {
            super(message);
        }
    }

    public ShopServer() throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(HOME.resolve("seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        version = seed.getAsJsonObject("version");
        db = seed.deepCopy();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        routes.put("api/login/appleand", form -> {
            JsonObject reply = version.deepCopy();
            reply.addProperty("file", absolute(version.get("file").getAsString()));
            return reply;
        });
        routes.put("api/login/bootpage_data", form -> absolute(seed.get("bootpage").getAsString()));
        routes.put("api/login/agreement", form -> {
            JsonElement text = seed.getAsJsonObject("documents").get(form.getOrDefault("type", ""));
            if (text == null) {
                throw new ApiException("文档不存在");
            }
            return text.getAsString();
        });
        // The areas' routes:
        NewsApi.register(this);
        HomeApi.register(this);
        MessageApi.register(this);
        LoginApi.register(this);
        WalletApi.register(this);
        MyApi.register(this);
        GoodsApi.register(this);
        StoreApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
    }

    /** Serves path (as the app's getUrl() names it, without a leading slash). */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A collection of db, made empty when seed.json has none. */
    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The row of table whose field key is value, or null. */
    public JsonObject find(String table, String key, String value) {
        for (JsonElement row : table(table)) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new id, unique across all tables. */
    synchronized String nextId() {
        return String.valueOf(100000 + ++lastId);
    }

    /** The user that the form's uid names; guests are refused. */
    JsonObject user(Map<String, String> form) throws ApiException {
        JsonObject user = find("users", "uid", form.getOrDefault("uid", ""));
        if (user == null) {
            throw new ApiException("请先登录");
        }
        return user;
    }

    /**
     * Adds amount (negative: takes it) to the user's wallet, "1" the buyer's (field money) or "2" the
     * seller's (field seller_money), and writes it to table balance_log; too little balance is refused.
     */
    void changeBalance(JsonObject user, String type, BigDecimal amount, String title) throws ApiException {
        String field = "2".equals(type) ? "seller_money" : "money";
        BigDecimal balance = new BigDecimal(user.has(field) ? user.get(field).getAsString() : "0").add(amount);
        if (balance.signum() < 0) {
            throw new ApiException("余额不足");
        }
        user.addProperty(field, balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId());
        row.addProperty("uid", user.get("uid").getAsString());
        row.addProperty("type", "2".equals(type) ? "2" : "1");
        row.addProperty("money", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        row.addProperty("title", title);
        row.addProperty("time", now());
        table("balance_log").add(row);
    }

    /** Writes a message to the user: kind "1" a system notice, "2" about an order. */
    void notify(String uid, String kind, String title, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId());
        row.addProperty("uid", uid);
        row.addProperty("kind", kind);
        row.addProperty("title", title);
        row.addProperty("content", content);
        row.addProperty("time", now());
        table("messages").add(row);
    }

    /** A form field, "" when missing or sent as the text "null". */
    static String field(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null || value.equals("null") ? "" : value;
    }

    /** A row's field as text, "" when missing. */
    static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The whole number in text, else otherwise. */
    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** An address that the app can load: relative paths are made absolute. */
    String absolute(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : baseUrl() + path;
    }

    /** Keeps an uploaded file and answers its path under uploads/. */
    synchronized String store(String fileName, byte[] content) {
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String path = "uploads/" + nextId() + ext;
        uploads.put(path, content);
        return path;
    }

    public ShopServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = readAll(exchange.getRequestBody());
        if (path.startsWith("uploads/")) {
            Path file = HOME.resolve(path).normalize();
            byte[] kept = uploads.get(path);
            boolean found = kept != null || file.startsWith(HOME.resolve("uploads")) && Files.isRegularFile(file);
            reply(exchange, found ? 200 : 404, kept != null ? kept : found ? Files.readAllBytes(file) : new byte[0], "image/png");
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        Route route = routes.get(path);
        try {
            if (route == null) {
                throw new ApiException("接口不存在: " + path);
            }
            Object data;
            synchronized (this) {
                data = route.handle(parseForm(exchange.getRequestHeaders().getFirst("Content-Type"), body));
            }
            envelope.put("code", 200);
            envelope.put("msg", "ok");
            envelope.put("data", data);
        } catch (ApiException e) {
            envelope.put("code", 400);
            envelope.put("msg", e.getMessage());
        }
        reply(exchange, 200, gson.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /**
     * The fields of a multipart/form-data body. A file part is kept (see store) and its field holds
     * the file's path under uploads/; repeated fields (key[]) are joined with commas.
     */
    Map<String, String> parseForm(String contentType, byte[] body) {
        Map<String, String> form = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return form;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find() && part.endsWith("\r\n")) {
                byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = FILE_NAME.matcher(part.substring(0, split));
                String field = file.find() ? store(file.group(1), value) : new String(value, StandardCharsets.UTF_8);
                form.merge(name.group(1), field, (a, b) -> a + "," + b);
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
