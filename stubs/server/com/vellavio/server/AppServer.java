// Backend replacement for the app's server (the API called through com.vellavio.api.AppApi), which can't be
// had. A JDK HttpServer on 127.0.0.1 at an ephemeral port; point the app at it with the system property
// "appserver.url" set to url(). Its H5 version, tabs and known tokens come from appserver.json beside it.
//   POST /appapi/v1/apifunc.php  act=h5_info      -> {"code":0,"result":{"version":<h5Version>}}
//                                act=tabs_config  -> {"code":0,"result":{"tabs":[...]}}, or {"code":1} when refuseTabs
//                                any other act    -> {"code":1}
//   POST /ajax_m.php             act=check_login  -> {"code":0} when the Token header is in tokens, else {"code":2}
//                                any other act    -> {"code":1}
package com.vellavio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppServer {
    /** Tokens check_login accepts; starts with the data file's tokens. */
    public final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** The H5 version h5_info answers; starts with the data file's version. */
    public volatile String h5Version;
    /** When true, tabs_config answers code 1. */
    public volatile boolean refuseTabs;
    /** One entry per request: path, a space, then the form fields sorted by name, e.g. "/ajax_m.php act=check_login". */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final JsonArray tabs;
    private final HttpServer server;

    private AppServer() throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream("appserver.json")) {
            if (in == null) {
                throw new IOException("appserver.json is not on the class path beside AppServer");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
                h5Version = data.get("h5_version").getAsString();
                tabs = data.getAsJsonArray("tabs");
                for (JsonElement token : data.getAsJsonArray("tokens")) {
                    tokens.add(token.getAsString());
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 at an ephemeral port. */
    public static AppServer start() {
        try {
            AppServer s = new AppServer();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>" */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            Map<String, String> form = parseForm(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            StringJoiner fields = new StringJoiner("&");
            form.forEach((name, value) -> fields.add(name + "=" + value));
            requests.add(path + " " + fields);

            String act = form.get("act");
            JsonObject answer = new JsonObject();
            if ("/appapi/v1/apifunc.php".equals(path)) {
                if ("h5_info".equals(act)) {
                    JsonObject result = new JsonObject();
                    result.addProperty("version", h5Version);
                    answer.addProperty("code", 0);
                    answer.add("result", result);
                } else if ("tabs_config".equals(act) && !refuseTabs) {
                    JsonObject result = new JsonObject();
                    result.add("tabs", tabs.deepCopy());
                    answer.addProperty("code", 0);
                    answer.add("result", result);
                } else {
                    answer.addProperty("code", 1);
                }
            } else if ("/ajax_m.php".equals(path)) {
                if ("check_login".equals(act)) {
                    String token = exchange.getRequestHeaders().getFirst("Token");
                    answer.addProperty("code", token != null && tokens.contains(token) ? 0 : 2);
                } else {
                    answer.addProperty("code", 1);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new TreeMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }
}
