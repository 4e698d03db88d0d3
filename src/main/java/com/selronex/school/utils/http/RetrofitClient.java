/*
 * Builds one Retrofit-backed ApiService and shares it through a lazily created singleton. init
 * wires an OkHttp client, with timeouts, an optional disk cache and TokenInterceptor, into
 * Retrofit with Gson and RxJava2 adapters. getApi falls back to init(null) when init was never
 * called.
 */
package com.selronex.school.utils.http;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.http.interceptor.TokenInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static class InstanceHolder {
        /**
         * Created the first time getInstance reads the holder, through the JVM's class
         * initialisation.
         */
        private static RetrofitClient instance = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return InstanceHolder.instance;
    }

    private ApiService apiService;

    private RetrofitClient() {

    }

    /**
     * Every call builds a new client and replaces apiService; ApiService references obtained
     * earlier keep the old client.
     */
    public void init(Context context) {
        OkHttpClient.Builder clientBuilder = buildClientBuilder(context);
        clientBuilder.addInterceptor(new TokenInterceptor());
        createRetrofit(clientBuilder.build());
    }

    /**
     * The system property school.base.url, when set, replaces the default base URL. The String
     * deserializer lets String targets accept objects and arrays as their JSON text.
     */
    private void createRetrofit(OkHttpClient okHttpClient) {
        // 这里Base Url必须以斜线为后缀，否则报“baseUrl must end in /”异常
        apiService = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(System.getProperty("school.base.url", "http://server.example/api/v03/"))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        // user/getAllTag.do is read both as text (getAllTagsRaw) and as a list (getAllTags)
                        .registerTypeAdapter(String.class, (JsonDeserializer<String>) (json, type, context) ->
                                json.isJsonPrimitive() ? json.getAsString() : json.toString())
                        .create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    private OkHttpClient.Builder buildClientBuilder(Context context) {
        // 创建builder
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // 设置超时时间
        builder.connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);
        // 设置缓存路径
        if (context != null) {
            File cacheDir = new File(context.getCacheDir(), AppConstants.downloadsDirName);
            // 10 * 1024 * 1024 = 10485760 bytes; without a Context, no cache is configured.
            builder.cache(new Cache(cacheDir, 10 * 1024 * 1024));
        }
        return builder;
    }

    public ApiService getApi() {
        // 未初始化时以无缓存配置创建
        if (apiService == null) {
            // With no Context, the client is built without the disk cache.
            init(null);
        }
        return apiService;
    }
}
