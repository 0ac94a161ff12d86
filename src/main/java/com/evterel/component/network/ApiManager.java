/*
 * Process-wide singleton that lazily builds and caches one Gson and RxJava Retrofit per base URL,
 * all sharing a single OkHttpClient, and returns service proxies from them.
 */
package com.evterel.component.network;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per host.
 */
public class ApiManager {
    private static final ApiManager INSTANCE = new ApiManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized because the HashMap is not thread-safe; host is used as the base URL, which
     * Retrofit rejects unless it ends in a slash.
     */
    public synchronized <T> T createApi(String host, Class<T> service) {
        Retrofit retrofit = retrofits.get(host);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(host, retrofit);
        }
        return retrofit.create(service);
    }
}
