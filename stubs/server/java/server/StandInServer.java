/*
 * Stand-in of the app's own server (the painting, account and order backend behind
 * com.renvatra.fancy.constant.ApiConstant), for tests and the start command. It runs the JDK's
 * com.sun.net.httpserver on 127.0.0.1 on a free port and answers every endpoint the app calls with
 * the {"code", "msg", "data"} envelope, computed from the request and from its state in memory:
 * users and their tokens, works, painting tasks, orders, uploads and reported events.
 *
 * Painting is not rebuilt: a task finishes after its refresh time with a solid-colour placeholder
 * PNG that this server makes and serves itself, as it does every catalogue image. Every clip it
 * names (media/*.mp4) is the app's own placeholder clip, src/main/res/raw/intro_video.mp4, read
 * from the project's folder. Every user is unpaid and no receipt is verified unless a test
 * has charged its order: only a test's own call (markPaid, givePoints, chargeOrder) makes a user
 * paid or gives points.
 *
 * Use: StandInServer server = new StandInServer(); String url = server.start(); then
 * System.setProperty("fancy.base.url", url) before the app's ApiConstant loads (or assign
 * ApiConstant.BASE_URL = url); server.stop() at the end.
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StandInServer {
    /** Codes of the envelope, as the app's ResultObserver handles them. */
    public static final int OK = 0;
    /** A bad or unknown request, an unknown id, an unverified receipt: silent in the app. */
    public static final int FAIL = 1;
    /** Login needed and no token sent: silent in the app. */
    public static final int LOGIN_NEEDED = 1001;
    /** Not enough points: the app offers to buy points. */
    public static final int NO_POINTS = 1002;
    /** The nickname belongs to another user. */
    public static final int NAME_IN_USE = 1004;
    /** The token is unknown (logged off, or another server run): the app opens its login. */
    public static final int TOKEN_INVALID = 1012;
    /** The user already has a painting in progress. */
    public static final int PAINT_RUNNING = 2002;

    /** Paintings an unpaid user may make. */
    static final int FREE_PAINTS = 3;
    /** Points an HD painting costs. */
    static final int HIGH_DOT = 2;
    /** Styles per page of MODEL_STYLE_LIST. */
    static final int STYLE_PAGE = 4;
    static final long VIP_SECONDS = 30L * 24 * 3600;
    /** The newest build this server knows of. */
    static final int LATEST_VERSION_CODE = 2024010203;
    static final String LATEST_VERSION = "1.2.2";

    /** One reported UI event (ApiConstant.EVENT_REPORT). */
    public static class Event {
        public final String userId;
        public final String name;
        public final String type;
        public final String params;

        Event(String userId, String name, String type, String params) {
            this.userId = userId;
            this.name = name;
            this.type = type;
            this.params = params;
        }
    }

    static class User {
        String id, googleKey, email, nickname, image = "", guid;
        boolean paid, nameLocked;
        long dot;
        final List<Integer> styles = new ArrayList<>();
        int painted;
    }

    static class Work {
        String id, type, prompt, image, drawingId;
        User user;
        int isHigh, width, height, colour;
        long doneAt;
        boolean done, nsfw;
        String taskId;
    }

    static class Order {
        String id, ruleId, status;
        User user;
        boolean charged;
    }

    /** A refused request: the envelope gets this code and message. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Api {
        Object answer(Map<String, String> p);
    }

    /** Catalogue: {id, name, vip, life pro, hot, colour}. */
    static final Object[][] MODELS = {
            {1, "Anime", false, false, true, 0xE57373},
            {2, "Realistic", true, false, true, 0x64B5F6},
            {3, "Oil painting", false, true, false, 0x81C784}};
    /** {id, model id, name, prompt, points to buy}. */
    static final Object[][] STYLES = {
            {101, 1, "Sakura", "cherry blossoms in spring, anime style", 0},
            {102, 1, "Neon city", "a city at night under neon lights", 0},
            {103, 1, "Starry night", "a quiet village under a starry sky", 3},
            {104, 1, "Forest spirit", "a small spirit in a green forest", 0},
            {105, 1, "Sea breeze", "a girl by the sea on a windy day", 0},
            {201, 2, "Portrait", "portrait photo of an old fisherman", 0},
            {202, 2, "Street", "a busy street in the rain", 0},
            {301, 3, "Still life", "fruit on a table, oil on canvas", 0}};
    /** {id, name, vip, points a painting costs}. */
    static final Object[][] IMG2IMG = {{1, "Cartoon", false, 0}, {2, "Sketch", false, 2}, {3, "Watercolour", true, 0}};
    /** {id, name, describition}. */
    static final Object[][] PRESETS = {
            {1, "Cat", "a cat sleeping on a window sill"},
            {2, "Castle", "a castle on a hill at sunset"},
            {3, "Spaceship", "a spaceship above a red planet"}};
    /** {id, name, dot, google_order_id, google_is_subscribe, group}: group s = subscription page,
     * 1 and 2 = the two point-pack types, d = discount. */
    static final Object[][] RULES = {
            {"1", "Weekly", 0, "weekly", "1", "s"},
            {"2", "Annual", 0, "annual", "1", "s"},
            {"3", "Lifetime", 0, "lifetime", "0", "s"},
            {"11", "100 points", 100, "points_100", "0", "1"},
            {"12", "500 points", 500, "points_500", "0", "2"},
            {"21", "Lifetime offer", 0, "lifetime_offer", "0", "d"}};

    private final Gson gson = new Gson();
    private final Map<String, String> methods = new HashMap<>();
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> guests = new HashMap<>();
    private final Map<String, Work> works = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> uploadTypes = new HashMap<>();
    private final List<Event> events = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private int refreshSeconds = 3;
    private boolean lifetimeOffer, h5Button, discordButton, updateOut;
    private boolean nsfw;
    private int nextId = 1;
    private HttpServer http;
    private String base;

    public StandInServer() {
        get("api/init", this::init);
        get("api/user/info", p -> userJson(caller(p, true), null));
        post("api/user/google_login", this::googleLogin);
        post("api/user/edit_nickname", this::editNickname);
        post("api/user/edit_image", p -> {
            caller(p, true).image = text(p, "image");
            return null;
        });
        get("api/user/my_prompt", this::myPrompt);
        post("api/user/logoff", this::logoff);
        get("api/system/index", this::systemIndex);
        get("api/system/update_version", p -> num(p, "version_code") >= LATEST_VERSION_CODE ? null
                : obj("version", LATEST_VERSION, "type", 1, "jump_type", 1, "url", base + "page/download",
                "explain", "A newer version is out."));
        get("api/pay/discount_rule_list", p -> rules("d"));
        get("api/pay/rules", p -> rules("s"));
        get("api/pay/dot_rules", p -> {
            String type = text(p, "type");
            if (!type.equals("1") && !type.equals("2")) {
                throw new Refusal(FAIL, "unknown rule type");
            }
            return rules(type);
        });
        get("api/pay/new_recommend_list", p -> obj("url", base + "media/points.mp4"));
        get("api/pay/subscribe_top", p -> obj("imgs", List.of(png(360, 200, 0xF06292), png(360, 200, 0xBA68C8), png(360, 200, 0x4DD0E1))));
        post("api/pay/create_order", this::createOrder);
        post("api/pay/google_callback", p -> {
            Order order = order(p);
            text(p, "receipt");
            if (!order.charged) {
                order.status = "unverified";
                throw new Refusal(FAIL, "receipt not verified");
            }
            order.status = "verified";
            for (Object[] rule : RULES) {
                if (rule[0].equals(order.ruleId)) {
                    order.user.dot += (int) rule[2];
                    order.user.paid |= (int) rule[2] == 0;
                }
            }
            return null;
        });
        post("api/pay/google_client_notify", p -> {
            Order order = order(p);
            order.status = "1".equals(p.get("type")) ? "client_reported_paid" : "client_reported_failed";
            return null;
        });
        get("api/model/all", p -> obj("list", models(false)));
        get("api/model/index", p -> obj("list", models(true)));
        get("api/model/style_list", this::styleList);
        get("api/model/style_detail", this::styleDetail);
        post("api/model/buy_style", this::buyStyle);
        get("api/img2img/list", p -> obj("list", img2imgList(), "page", 0));
        get("api/img2img/detail", p -> obj("high_drawing_dot", HIGH_DOT, "info", img2img(img2imgRow(num(p, "id")))));
        post("api/draw_board/prepare", p -> {
            List<Object> list = new ArrayList<>();
            for (Object[] preset : PRESETS) {
                list.add(obj("id", preset[0], "name", preset[1], "describition", preset[2]));
            }
            return list;
        });
        post("api/task/prepare", p -> obj("alert", alert(caller(p, false), target(num(p, "id")))));
        post("api/task/txt", this::taskTxt);
        post("api/task/img", this::taskImg);
        get("api/task/refresh", this::taskRefresh);
        post("api/task/check_no_high_alert", p -> {
            User user = caller(p, false);
            return obj("alert", user.dot >= HIGH_DOT, "is_pay", user.paid || user.dot > 0);
        });
        get("api/works/mine", this::myWorks);
        get("api/works/detail", p -> workJson(work(p)));
        get("api/works/delete", p -> {
            works.remove(work(p).id);
            return null;
        });
        get("api/upload/credential", p -> {
            caller(p, false);
            String key = "u" + (nextId++) + "-" + UUID.randomUUID();
            uploads.put(key, null);
            return obj("upload_url", base + "upload/" + key, "image_url", base + "uploads/" + key);
        });
        post("api/event/report", p -> {
            events.add(new Event(caller(p, false).id, text(p, "event_name"), p.get("event_type"), p.get("event_params")));
            return null;
        });
    }

    /** Starts the server on 127.0.0.1 on a free port and returns its base URL (ending in '/'). */
    public synchronized String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return base;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** Test-only: makes the user a paying member. Nothing the app sends can do this. */
    public synchronized void markPaid(String userId) {
        user(userId).paid = true;
    }

    /** Test-only: gives the user points. Nothing the app sends can do this. */
    public synchronized void givePoints(String userId, long points) {
        user(userId).dot += points;
    }

    /** Test-only: the store has charged this order, so the app's receipt for it is accepted and
     * the rule's points (or membership) go to the order's user. Nothing the app sends can do this. */
    public synchronized void chargeOrder(String orderId) {
        orders.get(orderId).charged = true;
    }

    /** The orders made so far, oldest first, each {order id, rule id, user id, status}. */
    public synchronized List<String[]> orders() {
        List<String[]> list = new ArrayList<>();
        for (Order order : orders.values()) {
            list.add(new String[]{order.id, order.ruleId, order.user.id, order.status});
        }
        return list;
    }

    /** Test-only: what api/system/index offers on the home screen: the limited-time lifetime
     * offer, the H5 site button, the Discord button (all off unless a test turns them on). The H5
     * switch also opens the web version to sensitive paintings (is_open_h5 of tasks and works). */
    public synchronized void setHomeOffers(boolean lifetimeOffer, boolean h5Button, boolean discordButton) {
        this.lifetimeOffer = lifetimeOffer;
        this.h5Button = h5Button;
        this.discordButton = discordButton;
    }

    /** Test-only: api/system/index says an update is out (is_update), so home opens the rating
     * dialog instead of the paywall (off unless a test turns it on). */
    public synchronized void setUpdateOut(boolean out) {
        updateOut = out;
    }

    /** Test-only: the user may no longer change the nickname (the profile says so with isedit 0). */
    public synchronized void lockNickname(String userId) {
        user(userId).nameLocked = true;
    }

    /** Test-only: flags the work of a painting task as not safe for work, as a review would. */
    public synchronized void markNsfw(String taskId) {
        for (Work work : works.values()) {
            work.nsfw |= work.taskId.equals(taskId);
        }
    }

    /** The id of the user a login token belongs to, or null. */
    public synchronized String userIdForToken(String token) {
        User user = tokens.get(token);
        return user == null ? null : user.id;
    }

    /** The id of the guest user (not logged in) of a device guid, or null. */
    public synchronized String userIdForGuid(String guid) {
        User user = guests.get(guid);
        return user == null ? null : user.id;
    }

    /** The events reported so far, oldest first. */
    public synchronized List<Event> events() {
        return new ArrayList<>(events);
    }

    /** The API paths requested so far (e.g. "api/task/refresh"), oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Test-only: whether the paintings started from now on come out flagged as sensitive (default false). */
    public synchronized void setNsfw(boolean flagged) {
        nsfw = flagged;
    }

    /** Seconds a painting task takes (default 3); 0 finishes tasks at once. */
    public synchronized void setRefreshSeconds(int seconds) {
        refreshSeconds = seconds;
    }

    // ---- HTTP ----

    private void get(String path, Api api) {
        methods.put(path, "GET");
        apis.put(path, api);
    }

    private void post(String path, Api api) {
        methods.put(path, "POST");
        apis.put(path, api);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String method = ex.getRequestMethod();
            synchronized (this) {
                if (path.startsWith("img/") && method.equals("GET")) {
                    servePng(ex, path);
                } else if (path.startsWith("upload/") && method.equals("PUT")) {
                    String key = path.substring("upload/".length());
                    if (!uploads.containsKey(key)) {
                        send(ex, 404, "text/plain", new byte[0]);
                        return;
                    }
                    uploads.put(key, ex.getRequestBody().readAllBytes());
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    uploadTypes.put(key, type == null ? "application/octet-stream" : type);
                    send(ex, 200, "application/json", envelope(OK, "ok", null));
                } else if (path.startsWith("uploads/") && method.equals("GET")) {
                    byte[] bytes = uploads.get(path.substring("uploads/".length()));
                    if (bytes == null) {
                        send(ex, 404, "text/plain", new byte[0]);
                    } else {
                        send(ex, 200, uploadTypes.get(path.substring("uploads/".length())), bytes);
                    }
                } else if (path.startsWith("media/") && path.endsWith(".mp4") && method.equals("GET")) {
                    send(ex, 200, "video/mp4", Files.readAllBytes(Path.of("src/main/res/raw/intro_video.mp4")));
                } else if (path.startsWith("page/") && method.equals("GET")) {
                    send(ex, 200, "text/html; charset=utf-8", ("<html><body><p>Stand-in page "
                            + path.substring(5).replaceAll("[^A-Za-z0-9_-]", "") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                } else if (!apis.containsKey(path)) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else if (!methods.get(path).equals(method)) {
                    send(ex, 405, "text/plain", new byte[0]);
                } else {
                    Map<String, String> params = params(ex);
                    requests.add(path);
                    settle();
                    byte[] body;
                    try {
                        body = envelope(OK, "ok", apis.get(path).answer(params));
                    } catch (Refusal refusal) {
                        body = envelope(refusal.code, refusal.getMessage(), null);
                    }
                    send(ex, 200, "application/json; charset=utf-8", body);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    private byte[] envelope(int code, String msg, Object data) {
        return gson.toJson(obj("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The query parameters and, for a form body, its fields. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void decode(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ---- request helpers ----

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String text(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(FAIL, key + " is missing");
        }
        return value;
    }

    private static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(text(p, key).trim());
        } catch (NumberFormatException e) {
            throw new Refusal(FAIL, key + " is not a number");
        }
    }

    /**
     * The user a request comes from: the owner of its token; without a token, the guest of its
     * device guid, unless the endpoint needs a login.
     */
    private User caller(Map<String, String> p, boolean loginNeeded) {
        String token = p.get("token");
        if (token != null && !token.isEmpty()) {
            User user = tokens.get(token);
            if (user == null) {
                throw new Refusal(TOKEN_INVALID, "please log in again");
            }
            return user;
        }
        if (loginNeeded) {
            throw new Refusal(LOGIN_NEEDED, "please log in");
        }
        String guid = text(p, "guid");
        User guest = guests.get(guid);
        if (guest == null) {
            guest = newUser();
            guest.guid = guid;
            guest.nickname = "guest" + guest.id;
            guests.put(guid, guest);
        }
        return guest;
    }

    private User newUser() {
        User user = new User();
        user.id = String.valueOf(nextId++);
        users.put(user.id, user);
        return user;
    }

    private User user(String userId) {
        User user = users.get(userId);
        if (user == null) {
            throw new IllegalArgumentException("no user " + userId);
        }
        return user;
    }

    private String png(int width, int height, int colour) {
        return base + "img/" + width + "x" + height + "/" + String.format("%06x", colour) + ".png";
    }

    /** Marks the works whose painting time is over as done. */
    private void settle() {
        long now = System.currentTimeMillis();
        for (Work work : works.values()) {
            if (!work.done && now >= work.doneAt) {
                work.done = true;
            }
        }
    }

    // ---- accounts ----

    private Object init(Map<String, String> p) {
        return obj("customer_service", "support@fancy.example",
                "user_protocol", base + "page/terms%s",
                "privacy_protocol", base + "page/privacy%s",
                "high_drawing_dot", HIGH_DOT,
                "model_num", queue(),
                "video_url", base + "media/intro.mp4",
                "h5_msg", List.of("More styles are waiting on the web."),
                "discord_msg", List.of("Join the community for bonus points."),
                "nsfw_msg", List.of("This picture may be sensitive."));
    }

    private Object googleLogin(Map<String, String> p) {
        String key = text(p, "key");
        User user = null;
        for (User known : users.values()) {
            if (key.equals(known.googleKey)) {
                user = known;
            }
        }
        if (user == null) {
            user = newUser();
            user.googleKey = key;
            user.email = p.getOrDefault("email", "");
            String name = user.email.contains("@") ? user.email.substring(0, user.email.indexOf('@')) : "user";
            user.nickname = nicknameTaken(name, user) ? name + user.id : name;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return userJson(user, token);
    }

    /** A UserBean; token only in the answer to a login. */
    private Object userJson(User user, String token) {
        long now = System.currentTimeMillis() / 1000;
        return obj("token", token, "id", user.id, "email", user.email, "google", user.googleKey,
                "nickname", user.nickname, "image", user.image, "dot", user.dot, "dh_dot", 0,
                "vip_surplus", user.paid ? VIP_SECONDS : 0, "vip_exp", user.paid ? now + VIP_SECONDS : 0,
                "drawing_data", user.styles, "isedit", user.nameLocked ? 0 : 1);
    }

    private boolean nicknameTaken(String nickname, User except) {
        for (User user : users.values()) {
            if (user != except && nickname.equalsIgnoreCase(user.nickname)) {
                return true;
            }
        }
        return false;
    }

    private Object editNickname(Map<String, String> p) {
        User user = caller(p, true);
        String nickname = text(p, "nickname").trim();
        if (user.nameLocked) {
            throw new Refusal(FAIL, "the nickname may not be changed");
        }
        if (nicknameTaken(nickname, user)) {
            throw new Refusal(NAME_IN_USE, "username already exists");
        }
        user.nickname = nickname;
        return null;
    }

    private Object logoff(Map<String, String> p) {
        User user = caller(p, true);
        users.remove(user.id);
        tokens.values().removeIf(owner -> owner == user);
        works.values().removeIf(work -> work.user == user);
        return null;
    }

    private Object systemIndex(Map<String, String> p) {
        User user = caller(p, false);
        return obj("is_update", updateOut, "is_force_update", false, "is_pay", user.paid, "is_login", user.guid == null,
                "show_life_time", lifetimeOffer, "h5_show_button", h5Button, "discord_show_button", discordButton,
                "h5_url", base + "page/h5", "discord_url", base + "page/discord");
    }

    // ---- orders ----

    private List<Object> rules(String group) {
        List<Object> list = new ArrayList<>();
        for (Object[] rule : RULES) {
            if (rule[5].equals(group)) {
                list.add(rule(rule));
            }
        }
        return list;
    }

    private Object rule(Object[] rule) {
        boolean subscription = "1".equals(rule[4]);
        return obj("id", rule[0], "name", rule[1], "dot", rule[2], "google_order_id", rule[3],
                "google_original_order_id", rule[5].equals("d") ? "lifetime" : rule[3], "google_is_subscribe", rule[4],
                "is_free_sub", subscription, "member_desc", rule[1] + (subscription ? " membership" : ""),
                "image", png(120, 120, 0xFFB74D));
    }

    private Object createOrder(Map<String, String> p) {
        User user = caller(p, false);
        Object[] found = null;
        for (Object[] rule : RULES) {
            if (rule[0].equals(p.get("rule_id"))) {
                found = rule;
            }
        }
        if (found == null) {
            throw new Refusal(FAIL, "unknown rule");
        }
        if (!"3".equals(p.get("pay_type"))) {
            throw new Refusal(FAIL, "only Google Play payments are taken");
        }
        if (p.get("user_id") != null && !p.get("user_id").isEmpty()) {
            user = users.get(p.get("user_id"));
            if (user == null) {
                throw new Refusal(FAIL, "unknown user");
            }
        }
        Order order = new Order();
        order.id = "o" + (nextId++);
        order.ruleId = (String) found[0];
        order.user = user;
        order.status = "created";
        orders.put(order.id, order);
        return obj("order_id", order.id);
    }

    private Order order(Map<String, String> p) {
        Order order = orders.get(text(p, "order_id"));
        if (order == null) {
            throw new Refusal(FAIL, "unknown order");
        }
        return order;
    }

    // ---- catalogue ----

    private List<Object> models(boolean hotOnly) {
        List<Object> list = new ArrayList<>();
        for (Object[] model : MODELS) {
            if (!hotOnly || (boolean) model[4]) {
                list.add(obj("id", model[0], "name", model[1], "img", png(48, 64, (int) model[5]), "width", 480, "height", 640,
                        "is_life_vip_pro", (boolean) model[3] ? 1 : 0, "vip", (boolean) model[2] ? png(24, 24, 0xFFD700) : "",
                        "hot", (boolean) model[4] ? png(24, 24, 0xFF5722) : ""));
            }
        }
        return list;
    }

    private static Object[] model(int id) {
        for (Object[] model : MODELS) {
            if ((int) model[0] == id) {
                return model;
            }
        }
        return null;
    }

    private static Object[] style(int id) {
        for (Object[] style : STYLES) {
            if ((int) style[0] == id) {
                return style;
            }
        }
        return null;
    }

    /** A style id, or a model id (the drawing board paints with a model): {model row, style row or null}. */
    private static Object[][] target(int id) {
        Object[] style = style(id);
        Object[] model = style != null ? model((int) style[1]) : model(id);
        if (model == null) {
            throw new Refusal(FAIL, "unknown model or style");
        }
        return new Object[][]{model, style};
    }

    private Object styleJson(Object[] style, boolean detail) {
        Object[] model = model((int) style[1]);
        int colour = (int) model[5] ^ ((int) style[0] * 0x1F3D);
        Map<String, Object> json = obj("id", style[0], "img", png(48, 64, colour & 0xFFFFFF), "width", 480, "height", 640,
                "is_life_vip_pro", (boolean) model[3] ? 1 : 0, "vip", (boolean) model[2] ? png(24, 24, 0xFFD700) : "");
        if (detail) {
            json.putAll(obj("name", style[2], "prompt", style[3], "dot", style[4], "model_id", model[0],
                    "share_img", json.get("img"), "status", "1"));
        }
        return json;
    }

    private Object styleList(Map<String, String> p) {
        int modelId = num(p, "model_id");
        int page = num(p, "page");
        if (model(modelId) == null) {
            throw new Refusal(FAIL, "unknown model");
        }
        List<Object[]> all = new ArrayList<>();
        for (Object[] style : STYLES) {
            if ((int) style[1] == modelId) {
                all.add(style);
            }
        }
        List<Object> list = new ArrayList<>();
        int from = Math.max(page - 1, 0) * STYLE_PAGE;
        for (int i = from; i < Math.min(from + STYLE_PAGE, all.size()); i++) {
            list.add(styleJson(all.get(i), false));
        }
        // the next page to ask for; 0 (with an empty list) once past the end, as the app reads it
        return obj("list", list, "page", list.isEmpty() ? 0 : page + 1);
    }

    private Object styleDetail(Map<String, String> p) {
        Object[] style = style(num(p, "id"));
        if (style == null) {
            throw new Refusal(FAIL, "unknown style");
        }
        return obj("high_drawing_dot", HIGH_DOT, "info", styleJson(style, true));
    }

    /** The styles the user bought, a page of STYLE_PAGE at a time (pages from 1). */
    private Object myPrompt(Map<String, String> p) {
        User user = caller(p, false);
        int page = num(p, "page");
        List<Object> list = new ArrayList<>();
        int from = Math.max(page - 1, 0) * STYLE_PAGE;
        for (int i = from; i < Math.min(from + STYLE_PAGE, user.styles.size()); i++) {
            Object[] style = style(user.styles.get(i));
            list.add(obj("id", style[0], "name", style[2], "prompt", style[3], "img", ((Map<?, ?>) styleJson(style, false)).get("img")));
        }
        return obj("list", list, "page", from + STYLE_PAGE < user.styles.size() ? page + 1 : 0);
    }

    private Object buyStyle(Map<String, String> p) {
        User user = caller(p, false);
        Object[] style = style(num(p, "id"));
        if (style == null) {
            throw new Refusal(FAIL, "unknown style");
        }
        if (!user.styles.contains((Integer) style[0])) {
            if (user.dot < (int) style[4]) {
                throw new Refusal(NO_POINTS, "not enough points");
            }
            user.dot -= (int) style[4];
            user.styles.add((Integer) style[0]);
        }
        return null;
    }

    private List<Object> img2imgList() {
        List<Object> list = new ArrayList<>();
        for (Object[] row : IMG2IMG) {
            list.add(img2img(row));
        }
        return list;
    }

    private static Object[] img2imgRow(int id) {
        for (Object[] row : IMG2IMG) {
            if ((int) row[0] == id) {
                return row;
            }
        }
        throw new Refusal(FAIL, "unknown style");
    }

    private Object img2img(Object[] row) {
        String img = png(48, 64, 0x9575CD + (int) row[0] * 0x20);
        return obj("id", row[0], "name", row[1], "dot", row[3], "status", 1, "vip", (boolean) row[2] ? png(24, 24, 0xFFD700) : "",
                "hot", "", "video", base + "media/img2img_" + row[0] + ".mp4", "video_img", img, "detail_video_img", img,
                "width_v", 480, "height_v", 640);
    }

    // ---- painting ----

    private int queue() {
        int running = 0;
        for (Work work : works.values()) {
            running += work.done ? 0 : 1;
        }
        return running;
    }

    /** What stops this user painting with this model (and style), or null. */
    private Object alert(User user, Object[][] target) {
        Object[] model = target[0];
        Object[] style = target[1];
        String flag = null;
        if ((boolean) model[3] && !user.paid) {
            flag = "is_life_vip_pro_alert";
        } else if ((boolean) model[2] && !user.paid) {
            flag = "model_vip_alert";
        } else if (style != null && (int) style[4] > 0 && !user.styles.contains((Integer) style[0])) {
            flag = "buy_style_alert";
        } else if (!user.paid && user.painted >= FREE_PAINTS) {
            flag = "free_num_alert";
        }
        if (flag == null) {
            return null;
        }
        Map<String, Object> alert = obj("model_num", queue(), flag, true);
        if (flag.equals("is_life_vip_pro_alert")) {
            alert.put("payRuleData", rule(RULES[2]));
        }
        return alert;
    }

    private Object taskTxt(Map<String, String> p) {
        User user = caller(p, false);
        Object[][] target = target(num(p, "id"));
        String prompt = text(p, "prompt");
        int resolution = num(p, "resolution");
        boolean high = "1".equals(p.get("is_high"));
        Object alert = alert(user, target);
        if (alert != null) {
            return obj("alert", alert, "is_high", high ? 1 : 0);
        }
        String drawing = String.valueOf(target[1] != null ? target[1][0] : target[0][0]);
        return startTask(user, "1", prompt, "", drawing, resolution, high, (int) target[0][5]);
    }

    private Object taskImg(Map<String, String> p) {
        User user = caller(p, false);
        Object[] row = img2imgRow(num(p, "id"));
        String img = text(p, "img");
        int resolution = num(p, "resolution");
        if ((boolean) row[2] && !user.paid) {
            return obj("alert", obj("model_num", queue(), "model_vip_alert", true));
        }
        if (!user.paid && user.painted >= FREE_PAINTS) {
            return obj("alert", obj("model_num", queue(), "free_num_alert", true));
        }
        if (user.dot < (int) row[3]) {
            throw new Refusal(NO_POINTS, "not enough points");
        }
        Object task = startTask(user, "2", (String) row[1], img, String.valueOf(row[0]), resolution, false, 0x9575CD);
        user.dot -= (int) row[3];
        return task;
    }

    private Object startTask(User user, String type, String prompt, String image, String drawingId, int resolution,
                             boolean high, int colour) {
        if (resolution < 1 || resolution > 3) {
            throw new Refusal(FAIL, "unknown resolution");
        }
        for (Work work : works.values()) {
            if (work.user == user && !work.done) {
                throw new Refusal(PAINT_RUNNING, "another painting is in progress");
            }
        }
        if (high) {
            if (user.dot < HIGH_DOT) {
                throw new Refusal(NO_POINTS, "not enough points");
            }
            user.dot -= HIGH_DOT;
        }
        user.painted++;
        Work work = new Work();
        work.id = String.valueOf(nextId++);
        work.taskId = "task" + work.id;
        work.user = user;
        work.type = type;
        work.prompt = prompt;
        work.image = image;
        work.drawingId = drawingId;
        work.isHigh = high ? 1 : 0;
        work.width = resolution == 3 ? 768 : 512;
        work.height = resolution == 1 ? 768 : 512;
        work.colour = (colour + work.id.hashCode() * 0x2F1B) & 0xFFFFFF;
        work.doneAt = System.currentTimeMillis() + refreshSeconds * 1000L;
        work.done = refreshSeconds <= 0;
        work.nsfw = nsfw;
        works.put(work.id, work);
        return obj("alert", null, "is_high", work.isHigh, "info", obj("task_id", work.taskId, "refresh_time", refreshSeconds));
    }

    private Object taskRefresh(Map<String, String> p) {
        User user = caller(p, false);
        String taskId = text(p, "task_id");
        for (Work work : works.values()) {
            if (work.taskId.equals(taskId) && work.user == user) {
                Map<String, Object> json = obj("task_id", taskId, "status", work.done ? 2 : 1, "type", work.type,
                        "prompt", work.prompt, "image", work.image, "drawing_id", work.drawingId,
                        "width", work.width, "height", work.height, "nsfw", work.nsfw ? "1" : "0", "is_open_h5", h5Button,
                        "is_pay", user.paid, "over_times_alert", !user.paid && user.painted >= FREE_PAINTS,
                        "refresh_time", work.done ? refreshSeconds : Math.max(1, (work.doneAt - System.currentTimeMillis() + 999) / 1000));
                if (work.done) {
                    json.putAll(obj("url", workPng(work, 1), "down_url", workPng(work, 1)));
                }
                return json;
            }
        }
        throw new Refusal(FAIL, "unknown task");
    }

    private String workPng(Work work, int scale) {
        return png(work.width / 8 / scale, work.height / 8 / scale, work.colour);
    }

    private Object workJson(Work work) {
        return obj("id", work.id, "type", work.type, "prompt", work.prompt, "image", work.image,
                "drawing_id", work.drawingId, "is_high", work.isHigh, "width", work.width, "height", work.height,
                "nsfw", work.nsfw ? "1" : "0", "is_open_h5", h5Button, "is_pay", work.user.paid, "user_id", work.user.id,
                "nickname", work.user.nickname,
                "url", work.done ? workPng(work, 1) : "", "down_url", work.done ? workPng(work, 1) : "",
                "thumb_url", work.done ? workPng(work, 2) : "");
    }

    private Object myWorks(Map<String, String> p) {
        User user = caller(p, false);
        int index = num(p, "index");
        int len = num(p, "len");
        List<Work> mine = new ArrayList<>();
        for (Work work : works.values()) {
            if (work.user == user) {
                mine.add(0, work);
            }
        }
        List<Object> page = new ArrayList<>();
        for (int i = Math.max(index, 0); i < Math.min(index + len, mine.size()); i++) {
            page.add(workJson(mine.get(i)));
        }
        return page;
    }

    private Work work(Map<String, String> p) {
        Work work = works.get(text(p, "id"));
        if (work == null || work.user != caller(p, false)) {
            throw new Refusal(FAIL, "work not found");
        }
        return work;
    }

    // ---- placeholder images ----

    /** img/WIDTHxHEIGHT/RRGGBB.png: a solid-colour PNG, at most 1024 pixels a side. */
    private static void servePng(HttpExchange ex, String path) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("img/(\\d{1,4})x(\\d{1,4})/([0-9a-f]{6})\\.png").matcher(path);
        if (!m.matches() || Integer.parseInt(m.group(1)) > 1024 || Integer.parseInt(m.group(2)) > 1024
                || Integer.parseInt(m.group(1)) == 0 || Integer.parseInt(m.group(2)) == 0) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, "image/png", solidPng(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3), 16)));
    }

    static byte[] solidPng(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + width * 3];
            for (int x = 0; x < width; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < height; y++) {
                deflate.write(row);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
