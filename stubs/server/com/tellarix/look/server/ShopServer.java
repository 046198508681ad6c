/*
 * Stand-in for the shop's HTTP API, which can't be had here: a small working server on 127.0.0.1
 * (a free port) that keeps its data in memory, starting from seed.json beside it, and answers the
 * paths that the app calls with the reply envelope that RequestManager reads:
 * {"code":200,"msg":"…","data":…}, any other code being an error with its message.
 */
package com.tellarix.look.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {
    private static final Path HOME = Paths.get("stubs", "server");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** The app version on offer: version_number, file, force. */
    public final JsonObject version;
    private final JsonObject seed;
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();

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

    private String absolute(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : baseUrl() + path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = readAll(exchange.getRequestBody());
        if (path.startsWith("uploads/")) {
            Path file = HOME.resolve(path).normalize();
            boolean found = file.startsWith(HOME.resolve("uploads")) && Files.isRegularFile(file);
            reply(exchange, found ? 200 : 404, found ? Files.readAllBytes(file) : new byte[0], "image/png");
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        Route route = routes.get(path);
        try {
            if (route == null) {
                throw new ApiException("接口不存在: " + path);
            }
            Object data = route.handle(parseForm(exchange.getRequestHeaders().getFirst("Content-Type"), body));
            envelope.put("code", 200);
            envelope.put("msg", "ok");
            envelope.put("data", data);
        } catch (ApiException e) {
            envelope.put("code", 400);
            envelope.put("msg", e.getMessage());
        }
        reply(exchange, 200, gson.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** The text fields of a multipart/form-data body. */
    static Map<String, String> parseForm(String contentType, byte[] body) {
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
                String value = part.substring(split + 4, part.length() - 2);
                form.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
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
