// Stand-in for the ad SDK's servers (recommendations, remote config, telemetry), an ad service that can't be
// reached here: a small HTTP server on 127.0.0.1 at a free port (the JDK's HttpServer). The SDK is pointed at it
// through TBLNetworkManager.serverUrl.
//   GET config?publisher=            the publisher's remote configuration: the JSON of `config`, which a test or a
//                                    try changes (bannerKillSwitch, bannerAutoRefreshInterval, ...)
//   GET deeperdive?q=                the Deeper Dive answer page (HTML) to a question: the placements' items
//   GET recommendations?placement=&publisher=&url=&pageType=&...
//                                    {"placement", "html"}: the widget page of that placement, its items (from
//                                    `placements`) as links; a click, the close button and a Deeper Dive question
//                                    call the page's TBLNative bridge. An unknown placement answers 404 with
//                                    {"message"}.
//   POST kusto                       a telemetry event (JSON), kept in `events`
//   GET libtrc/<publisher>/mobile-loader.js
//                                    the widget pages' loader script (the SDK's CDN; HttpBytesFetcher.cdnUrl)
// Each request line is kept in `requests`, for tests to read.
package com.cyratra.android.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SdkServer implements AutoCloseable {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Object> config = new ConcurrentHashMap<>();
    public final Map<String, List<String>> placements = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private final HttpServer server;

    private SdkServer() throws IOException {
        config.put("bannerKillSwitch", false);
        config.put("bannerAutoRefreshInterval", 0);
        config.put("deeperDiveKillSwitch", false);
        placements.put("Below Article Banner", Arrays.asList("Ten places to see this winter", "How to keep warm for less"));
        placements.put("Article Interstitial", Arrays.asList("The week in pictures", "A quiet village by the sea"));
        placements.put("Deeper Dive", Arrays.asList("Ask about this story"));
        placements.put("Explore More", Arrays.asList("More from today", "Most read", "Editors' picks"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port. */
    public static SdkServer start() throws IOException {
        return new SdkServer();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The telemetry events of one type ("Banner", "Interstitial", ...) as "status" or "status: reason". */
    public List<String> events(String eventType) {
        List<String> found = new ArrayList<>();
        synchronized (events) {
            for (JsonObject event : events) {
                if (!eventType.equals(event.get("eventType").getAsString())) {
                    continue;
                }
                for (String key : event.keySet()) {
                    if (key.endsWith("Status")) {
                        String reason = event.has("reason") ? event.get("reason").getAsString()
                                : event.has("failReason") ? event.get("failReason").getAsString() : null;
                        found.add(event.get(key).getAsString() + (reason != null ? ": " + reason : ""));
                    }
                }
            }
        }
        return found;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + exchange.getRequestURI());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if ("GET".equals(method) && path.equals("/deeperdive")) {
                send(exchange, 200, "text/html", answerPage(query.getOrDefault("q", "")));
            } else if ("GET".equals(method) && path.equals("/config")) {
                send(exchange, 200, "application/json", gson.toJson(config));
            } else if ("GET".equals(method) && path.equals("/recommendations")) {
                String placement = query.get("placement");
                List<String> items = placement != null ? placements.get(placement) : null;
                if (items == null) {
                    send(exchange, 404, "application/json", message("Unknown placement: " + placement));
                    return;
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("placement", placement);
                answer.addProperty("html", page(placement, items, query));
                send(exchange, 200, "application/json", gson.toJson(answer));
            } else if ("GET".equals(method) && path.startsWith("/libtrc/") && path.endsWith("/mobile-loader.js")) {
                send(exchange, 200, "application/javascript", "window.tblLoader = { publisher: '" + path.split("/")[2] + "' };");
            } else if ("POST".equals(method) && path.equals("/kusto")) {
                try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    events.add(gson.fromJson(in, JsonObject.class));
                }
                send(exchange, 200, "application/json", "{}");
            } else {
                send(exchange, 404, "application/json", message("Not found: " + path));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", message(String.valueOf(e)));
        }
    }

    private static String page(String placement, List<String> items, Map<String, String> query) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body");
        if ("true".equals(query.get("darkMode"))) {
            html.append(" style=\"background:#000;color:#fff\"");
        }
        html.append("><div id=\"").append(query.getOrDefault("containerId", "tbl-container"))
                .append("\" data-placement=\"").append(escape(placement)).append("\">");
        if ("true".equals(query.get("isInterstitial"))) {
            html.append("<button id=\"close\" onclick=\"TBLNative.onCloseClick()\">X</button>");
        }
        for (int i = 0; i < items.size(); i++) {
            html.append("<a class=\"item\" href=\"#item").append(i).append("\" onclick=\"TBLNative.onClick()\">")
                    .append(escape(items.get(i))).append("</a>");
        }
        if ("true".equals(query.get("isDeeperDive"))) {
            html.append("<form onsubmit=\"TBLNative.onDeeperDiveQuestion('/deeperdive?q=' + encodeURIComponent(q.value));")
                    .append("return false\"><input name=\"q\" id=\"q\"></form>");
        }
        return html.append("</div></body></html>").toString();
    }

    private String answerPage(String question) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body><h1>").append(escape(question)).append("</h1>");
        for (List<String> items : placements.values()) {
            for (String item : items) {
                html.append("<a class=\"item\" onclick=\"TBLNative.onClick()\">").append(escape(item)).append("</a>");
            }
        }
        return html.append("<button onclick=\"TBLNative.onCloseClick()\">X</button></body></html>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private String message(String text) {
        Map<String, String> body = new HashMap<>();
        body.put("message", text);
        return gson.toJson(body);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
