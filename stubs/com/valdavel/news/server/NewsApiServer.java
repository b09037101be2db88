// Stand-in for the app's news API (the servers behind R.string.api_domain and news_domain, which can't be reached
// here): a small HTTP server on 127.0.0.1 at a free port (the JDK's HttpServer) that answers the endpoints the app
// calls from the sample data next to it (news-api.json), selecting by what each request asks:
//   GET api/v1/version?os=          the version info of that platform
//   GET api/v1/splash?os=           the splash picture active now (status "1", start <= now <= end), its picture URL
//                                   made absolute on this server
//   GET api/v1/deeplink?path=       the article at a link's path
//   GET api/v1/member/notify?member_id=   the member's unread notification count
//   GET api/v1/menu?os=             the news menu (categories) of that platform, a JSON array
//   GET api/v1/news/list?category=&page=&limit=   one page (from 1; limit 10 unless asked, at most 50) of a
//                                   category's news ("latest": every category), newest first, as
//                                   {"page", "limit", "total", "total_pages", "data": [news items]}; a page past the
//                                   end has no data. Items carry the API's news_* fields and a picture on this server.
//   GET images/<name>.png           a picture, drawn on the fly
//   GET api/token                   the CRM token: {"token"}, a new one it issues (R.string.crm_server)
//   POST v1/notifications/tokens    a push token registration (JSON: token, previous_token, enabled), kept in
//                                   `pushTokens`
// and the legacy member API (the CRM behind R.string.tvbs_real_url / url_tvbstaege / web_server_host), which takes
// forms whose payload is JSON sent as Base64 of its UTF-8 text, and answers {"type": "success"|"error", "app_message"};
// its api_token must be built from a token it issued, as the app builds it (Base64 of the token and the CRM salt):
//   POST member/api/register        api_token, register_info: step "one" checks the account (an email not registered
//                                   yet, see "accounts") and that passcode and confirmPassword match; step "two"
//                                   checks them again with the gender, birthday and privacy consent, and registers
//                                   the account, which signs it up as a user of the Cognito stand-in (AWSMobileClient)
//                                   with that email and passcode
//   POST member/api/social_register api_token, social_register: registers a social sign-up's account (same checks,
//                                   gender and consent) and answers its "profile", "profileData" and "tvbsProfile"
//                                   (JSON texts; tvbsProfile carries the member's app_token)
// Unknown items answer 404 with {"message": ...}, a malformed page or limit 400. Each request line is kept in
// `requests`, each POST's form fields in `forms`, for tests to read.
package com.valdavel.news.server;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class NewsApiServer implements AutoCloseable {
    private static final String CRM_SALT = "_YOUR_CRM_SALT";
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> forms = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> pushTokens = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> accounts = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<>());
    private final JsonObject data;
    private final HttpServer server;

    private NewsApiServer() throws IOException {
        try (Reader in = new InputStreamReader(NewsApiServer.class.getResourceAsStream("news-api.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        }
        accounts.addAll(data.getAsJsonObject("accounts").keySet());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port. */
    public static NewsApiServer start() throws IOException {
        return new NewsApiServer();
    }

    /** The base URL to point the app's domains at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A new CRM token, as api/token answers it. */
    public String issueToken() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (path.equals("/api/v1/version")) {
                answer(exchange, data.getAsJsonObject("version").get(query.getOrDefault("os", "")), "no version info for os");
            } else if (path.equals("/api/v1/splash")) {
                answer(exchange, activeSplash(), "no splash now");
            } else if (path.equals("/api/v1/deeplink")) {
                answer(exchange, article(query.getOrDefault("path", "")), "no article at path");
            } else if (path.equals("/api/v1/member/notify")) {
                answer(exchange, data.getAsJsonObject("members").get(query.getOrDefault("member_id", "")), "no such member");
            } else if (path.equals("/api/v1/menu")) {
                answer(exchange, data.getAsJsonObject("menu").get(query.getOrDefault("os", "")), "no menu for os");
            } else if (path.equals("/api/v1/news/list")) {
                answer(exchange, newsList(query.getOrDefault("category", ""), number(query.get("page"), 1), Math.min(number(query.get("limit"), 10), 50)), null);
            } else if (path.equals("/api/token")) {
                JsonObject token = new JsonObject();
                token.addProperty("token", issueToken());
                answer(exchange, token, null);
            } else if (path.equals("/member/api/register") && exchange.getRequestMethod().equals("POST")) {
                send(exchange, 200, "application/json", register(form(exchange), false).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/member/api/social_register") && exchange.getRequestMethod().equals("POST")) {
                send(exchange, 200, "application/json", register(form(exchange), true).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/v1/notifications/tokens") && exchange.getRequestMethod().equals("POST")) {
                pushTokens.add(new Gson().fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class));
                send(exchange, 200, "application/json", "{\"status\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", picture(path));
            } else {
                answer(exchange, null, "no endpoint " + path);
            }
        } catch (IllegalArgumentException e) {
            send(exchange, 400, "application/json", message(e.toString()));
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", message(e.toString()));
        }
    }

    private JsonElement activeSplash() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (JsonElement element : data.getAsJsonArray("splash")) {
            JsonObject splash = element.getAsJsonObject().deepCopy();
            if (!"1".equals(splash.get("splash_status").getAsString())) continue;
            if (now.compareTo(splash.get("splash_time_start").getAsString()) < 0) continue;
            if (now.compareTo(splash.get("splash_time_end").getAsString()) > 0) continue;
            for (String key : new String[] {"splash_img_android", "splash_img_ios"}) {
                splash.addProperty(key, baseUrl() + splash.get(key).getAsString().substring(1));
            }
            return splash;
        }
        return null;
    }

    private JsonElement article(String path) {
        String wanted = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        for (JsonElement element : data.getAsJsonArray("news")) {
            if (element.getAsJsonObject().get("path").getAsString().equals(wanted)) return element;
        }
        return null;
    }

    private JsonElement newsList(String category, int page, int limit) {
        if (page < 1 || limit < 1) throw new IllegalArgumentException("page and limit start at 1");
        List<JsonObject> selected = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("news")) {
            JsonObject news = element.getAsJsonObject();
            if (category.equals("latest") || news.get("category").getAsString().equals(category)) selected.add(news);
        }
        selected.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        JsonArray items = new JsonArray();
        for (JsonObject news : selected.subList(Math.min((page - 1) * limit, selected.size()), Math.min(page * limit, selected.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("news_id", news.get("id").getAsString());
            item.addProperty("type", news.get("type").getAsString());
            item.addProperty("news_title", news.get("title").getAsString());
            item.addProperty("news_published_date", news.get("time").getAsString());
            item.addProperty("news_category_name", news.get("category").getAsString());
            item.addProperty("news_category_label", news.get("category_label").getAsString());
            item.addProperty("news_share_url", news.get("share_url").getAsString());
            item.addProperty("news_img", baseUrl() + "images/news-" + news.get("id").getAsString() + ".png");
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", page);
        answer.addProperty("limit", limit);
        answer.addProperty("total", selected.size());
        answer.addProperty("total_pages", (selected.size() + limit - 1) / limit);
        answer.add("data", items);
        return answer;
    }

    private Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        forms.add(form);
        return form;
    }

    /** A member API registration: the form's Base64 payload decoded and checked, the account kept once registered. */
    private JsonObject register(Map<String, String> form, boolean social) {
        String token = form.getOrDefault("api_token", "");
        if (token.isEmpty() || token.equals("null")) return result("error", "The API token is missing.");
        if (!issuedApiToken(token)) return result("error", "The API token is not valid.");
        JsonObject info;
        try {
            String payload = form.getOrDefault(social ? "social_register" : "register_info", "");
            info = new Gson().fromJson(new String(Base64.getDecoder().decode(payload), StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            return result("error", "The registration data can't be read.");
        }
        if (info == null) return result("error", "The registration data is empty.");
        String account = text(info, "account");
        String step = text(info, "step");
        if (!account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return result("error", "The email address is not valid.");
        if (accounts.contains(account.toLowerCase())) return result("error", "This email is already registered.");
        if (!social && !text(info, "passcode").equals(text(info, "confirmPassword"))) return result("error", "The two passwords differ.");
        if (!social && text(info, "passcode").isEmpty()) return result("error", "The password is missing.");
        if (!social && step.equals("one")) return result("success", "");
        if (!step.equals("two")) return result("error", "Unknown registration step.");
        if (text(info, "sex").isEmpty() && !text(info, "sex_secret").equals("1")) return result("error", "The gender is missing.");
        if (!text(info, "birthday_secret").equals("1") && text(info, "birth").isEmpty()) return result("error", "The birthday is missing.");
        if (!text(info, "chk_privacy").equals("1")) return result("error", "The privacy policy was not accepted.");
        if (!social) {
            String[] failure = new String[1];
            Map<String, String> attributes = new HashMap<>();
            attributes.put("email", account);
            AWSMobileClient.getInstance().signUp(account, text(info, "passcode"), attributes, null, new Callback<SignUpResult>() {
                @Override
                public void onResult(SignUpResult result) {
                }

                @Override
                public void onError(Exception e) {
                    failure[0] = e.getMessage();
                }
            });
            if (failure[0] != null) return result("error", failure[0]);
        }
        accounts.add(account.toLowerCase());
        JsonObject answer = result("success", "");
        if (social) {
            String memberId = "M-" + (2000 + accounts.size());
            JsonObject profile = new JsonObject();
            profile.addProperty("account", account);
            profile.addProperty("nickname", text(info, "nickname"));
            profile.addProperty("sex", text(info, "sex"));
            profile.addProperty("birth", text(info, "birth"));
            JsonObject profileData = new JsonObject();
            profileData.addProperty("userID", text(info, "userID"));
            profileData.addProperty("type", text(info, "type"));
            JsonObject tvbsProfile = new JsonObject();
            tvbsProfile.addProperty("member_id", memberId);
            tvbsProfile.addProperty("app_token", "app-" + memberId);
            answer.addProperty("profile", profile.toString());
            answer.addProperty("profileData", profileData.toString());
            answer.addProperty("tvbsProfile", tvbsProfile.toString());
        }
        return answer;
    }

    /** Whether the api_token is Base64 of a token this server issued followed by the CRM salt. */
    private boolean issuedApiToken(String apiToken) {
        try {
            String text = new String(Base64.getDecoder().decode(apiToken), StandardCharsets.UTF_8);
            return text.endsWith(CRM_SALT) && tokens.contains(text.substring(0, text.length() - CRM_SALT.length()));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject result(String type, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("type", type);
        result.addProperty("app_message", message);
        return result;
    }

    private static int number(String value, int otherwise) {
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    /** A 480x800 picture whose colour follows its name. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(480, 800, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(0x1a237e + (path.hashCode() & 0x3f3f3f));
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, y < 600 ? color.getRGB() : Color.WHITE.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void answer(HttpExchange exchange, JsonElement body, String missing) throws IOException {
        if (body == null) send(exchange, 404, "application/json", message(missing));
        else send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? "; charset=utf-8" : ""));
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
