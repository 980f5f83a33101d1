package com.renvatra.base.net;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service of one server: OkHttp with an in-memory cookie store, Gson for the
 * bodies and RxJava 2 Observables for the calls. Subclasses name the server type and base URL.
 */
public abstract class RetrofitServer<T> {
    /**
     * The cookies the server set, one per domain, path and name.
     */
    private final Map<String, Cookie> cookieStore = new ConcurrentHashMap<>();

    public abstract int getServerType();

    public abstract String getBaseUrl();

    public T getRetrofitService(Class<T> service) {
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        for (Cookie cookie : cookies) {
                            cookieStore.put(cookie.domain() + cookie.path() + "|" + cookie.name(), cookie);
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = new ArrayList<>();
                        for (Cookie cookie : cookieStore.values()) {
                            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                                cookies.add(cookie);
                            }
                        }
                        return cookies;
                    }
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public void clearCookieManager() {
        cookieStore.clear();
    }
}
