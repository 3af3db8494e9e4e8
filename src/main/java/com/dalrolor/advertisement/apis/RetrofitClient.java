/*
 * Builds Retrofit instances for a given base URL on top of one shared OkHttpClient, so every
 * request uses the same connection pool, timeouts and header interceptor, and all can be cancelled
 * together.
 */
package com.dalrolor.advertisement.apis;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * Adds Cache-Control: no-cache to every outgoing request and leaves it otherwise unchanged.
     */
    private static final okhttp3.Interceptor interceptor = chain -> {
        Request request =
                chain.request()
                        .newBuilder()
                        .addHeader("Cache-Control", "no-cache")
                        .build();
        return chain.proceed(request);
    };
    /**
     * Waits up to 60 seconds to connect and 60 seconds to read, and keeps no response cache.
     */
    private final static OkHttpClient client =
            new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(interceptor)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .cache(null)
                    .build();
    private static Retrofit retrofit = null;

    /**
     * Builds a new Retrofit on every call and overwrites the static field; only the OkHttpClient
     * is reused.
     */
    public static Retrofit getClient(String baseUrl) {

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * Cancels queued and running calls from every caller, since all of them share this client; an
     * enqueued call that is cancelled ends in onFailure.
     */
    public static void cancelAllRequest() {
        client.dispatcher().cancelAll();
    }
}
