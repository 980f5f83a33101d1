package util;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the HTTP helper that DouYinHandler calls (not in the tree): a blocking GET through
 * OkHttp.
 */
public class HttpHelper {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * The body of the answer to a GET of url, or an empty string when the request fails.
     */
    public static String get(String url) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        } catch (IOException e) {
            return "";
        }
    }
}
