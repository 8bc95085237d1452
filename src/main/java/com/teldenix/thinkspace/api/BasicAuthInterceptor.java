/*
 * Adds an HTTP Basic Authorization header built from a user and password to each request sent
 * through a client that uses this interceptor.
 */
package com.teldenix.thinkspace.api;

import android.util.Base64;

import app.helpers.AppHelpers;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Objects;

public class BasicAuthInterceptor implements Interceptor {

    private final String credentials;

    public BasicAuthInterceptor(String user, String password) {
        credentials = AppHelpers.concatThree(user, ":", password);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // NO_WRAP keeps line breaks out of the header value; for example, credentials "u:p" give
        // "Basic dTpw".
        String authHeader = AppHelpers.newBuilderWith("Basic ").append(Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP)).toString();
        Request original = chain.request();
        Objects.requireNonNull(original);
        Request.Builder builder = original.newBuilder();
        // header() replaces any existing Authorization header instead of adding a second one.
        builder.header("Authorization", authHeader);
        Request request = builder.build();
        return chain.proceed(request);
    }
}
