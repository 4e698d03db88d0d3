/*
 * Adds the stored login values as headers on every outgoing request. Both keys are read from the
 * local database on each call, so a changed login applies to the next request without rebuilding
 * the client.
 */
package com.selronex.school.utils.http.interceptor;

import androidx.annotation.NonNull;

import com.selronex.school.login.bean.KeyEntity;
import com.selronex.school.utils.db.DatabaseManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored token and user id (the "token" and "userId" keys) as headers of each request.
 */
public class TokenInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        DatabaseManager manager = DatabaseManager.getInstance();
        KeyEntity token = manager.getKey("token");
        KeyEntity userId = manager.getKey("userId");
        // A missing key or a null value leaves that header off entirely rather than sending it
        // empty. header() replaces any header of the same name the request already carried.
        if (token != null && token.getValue() != null) {
            builder.header("token", token.getValue());
        }
        if (userId != null && userId.getValue() != null) {
            builder.header("userId", userId.getValue());
        }
        return chain.proceed(builder.build());
    }
}
