package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The core rules of the stand-in server, over HTTP as the app calls it.
 */
public class StandInServerTest {
    private StandInServer server;
    private String base;

    @Before
    public void start() throws IOException {
        server = new StandInServer();
        base = server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Sends the form fields (GET: as the query) and returns the envelope. */
    private JsonObject call(String method, String path, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(base + path + (method.equals("GET") ? "?" + form : "")).openConnection();
        http.setRequestMethod(method);
        if (method.equals("POST")) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private String login(String key, String email) throws IOException {
        JsonObject answer = call("POST", "api/user/google_login", "token", "id-token", "key", key, "email", email, "guid", "device1");
        assertEquals(0, answer.get("code").getAsInt());
        return answer.getAsJsonObject("data").get("token").getAsString();
    }

    @Test
    public void loginMakesOrFindsAUser() throws IOException {
        String token = login("google-1", "ann@mail.example");
        JsonObject user = call("GET", "api/user/info", "token", token, "guid", "device1").getAsJsonObject("data");
        assertEquals("ann", user.get("nickname").getAsString());
        assertEquals(0, user.getAsJsonArray("drawing_data").size());
        assertEquals(server.userIdForToken(token), server.userIdForToken(login("google-1", "ann@mail.example")));
        assertEquals(1001, call("GET", "api/user/info", "token", "", "guid", "device1").get("code").getAsInt());
        assertEquals(1012, call("GET", "api/user/info", "token", "nobody", "guid", "device1").get("code").getAsInt());
    }

    @Test
    public void taskFinishesAfterItsRefreshTimeAndItsWorkIsListedUntilDeleted() throws Exception {
        server.setRefreshSeconds(1);
        String token = login("google-1", "ann@mail.example");
        JsonObject task = call("POST", "api/task/txt", "token", token, "id", "101", "prompt", "a cat", "is_high", "0", "resolution", "2")
                .getAsJsonObject("data").getAsJsonObject("info");
        String taskId = task.get("task_id").getAsString();
        assertEquals(1, task.get("refresh_time").getAsInt());
        assertEquals(1, call("GET", "api/task/refresh", "token", token, "task_id", taskId).getAsJsonObject("data").get("status").getAsInt());
        assertEquals(2002, call("POST", "api/task/txt", "token", token, "id", "101", "prompt", "a dog", "resolution", "2").get("code").getAsInt());
        Thread.sleep(1100);
        JsonObject done = call("GET", "api/task/refresh", "token", token, "task_id", taskId).getAsJsonObject("data");
        assertEquals(2, done.get("status").getAsInt());
        HttpURLConnection image = (HttpURLConnection) new URL(done.get("url").getAsString()).openConnection();
        assertEquals("image/png", image.getContentType());
        assertEquals((byte) 0x89, image.getInputStream().readAllBytes()[0]);

        JsonObject work = call("GET", "api/works/mine", "token", token, "index", "0", "len", "10").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("a cat", work.get("prompt").getAsString());
        assertFalse(work.get("thumb_url").getAsString().isEmpty());
        assertEquals(0, call("GET", "api/works/delete", "token", token, "id", work.get("id").getAsString()).get("code").getAsInt());
        assertEquals(0, call("GET", "api/works/mine", "token", token, "index", "0", "len", "10").getAsJsonArray("data").size());
        assertEquals(1, call("GET", "api/works/detail", "token", token, "id", work.get("id").getAsString()).get("code").getAsInt());
    }

    @Test
    public void aNicknameInUseAnswers1004() throws IOException {
        login("google-1", "ann@mail.example");
        String bob = login("google-2", "bob@mail.example");
        assertEquals(1004, call("POST", "api/user/edit_nickname", "token", bob, "nickname", "Ann").get("code").getAsInt());
        assertEquals(0, call("POST", "api/user/edit_nickname", "token", bob, "nickname", "Robert").get("code").getAsInt());
        assertEquals("Robert", call("GET", "api/user/info", "token", bob).getAsJsonObject("data").get("nickname").getAsString());
    }

    @Test
    public void listsEndWithPageZeroOrAnEmptyList() throws IOException {
        JsonObject first = call("GET", "api/model/style_list", "guid", "device1", "model_id", "1", "page", "1").getAsJsonObject("data");
        assertEquals(4, first.getAsJsonArray("list").size());
        assertEquals(2, first.get("page").getAsInt());
        JsonObject last = call("GET", "api/model/style_list", "guid", "device1", "model_id", "1", "page", "2").getAsJsonObject("data");
        assertEquals(1, last.getAsJsonArray("list").size());
        assertEquals(3, last.get("page").getAsInt());
        JsonObject past = call("GET", "api/model/style_list", "guid", "device1", "model_id", "1", "page", "3").getAsJsonObject("data");
        assertEquals(0, past.getAsJsonArray("list").size());
        assertEquals(0, past.get("page").getAsInt());
        assertEquals(0, call("GET", "api/works/mine", "guid", "device1", "index", "10", "len", "10").getAsJsonArray("data").size());
    }

    @Test
    public void everyUserIsUnpaidUntilATestMarksThemPaid() throws IOException {
        String token = login("google-1", "ann@mail.example");
        assertFalse(call("GET", "api/system/index", "token", token).getAsJsonObject("data").get("is_pay").getAsBoolean());
        String order = call("POST", "api/pay/create_order", "token", token, "rule_id", "3", "pay_type", "3")
                .getAsJsonObject("data").get("order_id").getAsString();
        assertNotEquals(0, call("POST", "api/pay/google_callback", "token", token, "order_id", order, "receipt", "{}", "signature", "s").get("code").getAsInt());
        assertTrue(call("POST", "api/task/txt", "token", token, "id", "2", "prompt", "a cat", "resolution", "1")
                .getAsJsonObject("data").getAsJsonObject("alert").get("model_vip_alert").getAsBoolean());

        server.markPaid(server.userIdForToken(token));
        assertTrue(call("GET", "api/system/index", "token", token).getAsJsonObject("data").get("is_pay").getAsBoolean());
        assertTrue(call("POST", "api/task/txt", "token", token, "id", "2", "prompt", "a cat", "resolution", "1")
                .getAsJsonObject("data").has("info"));
    }
}
