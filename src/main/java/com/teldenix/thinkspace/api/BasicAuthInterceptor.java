package com.teldenix.thinkspace.api;

import android.util.Base64;

import app.helpers.AppHelpers;

import i.a0;
import i.f0;
import i.k0.g.f_2;
import i.u;

import java.io.IOException;
import java.util.Objects;

public class BasicAuthInterceptor implements u {

    private final String credentials;

    public BasicAuthInterceptor(String user, String password) {
        // Joined as user, colon, password; for example "a" and "b" give "a:b".
        credentials = AppHelpers.concatThree(user, ":", password);
    }

    @Override
    public f0 intercept(u.a chain) throws IOException {
        // NO_WRAP keeps the encoded value on one line. "a:b" encodes to "YTpi", giving "Basic
        // YTpi". getBytes() uses the platform default charset.
        String authHeader = AppHelpers.newBuilderWith("Basic ").append(Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP)).toString();
        a0 original = ((f_2) chain).f;
        Objects.requireNonNull(original);
        a0.a builder = new a0.a(original);
        builder.c("Authorization", authHeader);
        a0 request = builder.a();
        // The cast throws ClassCastException if the chain is any other type.
        f_2 realChain = (f_2) chain;
        return realChain.b(request, realChain.b, realChain.c_4, realChain.d);
    }
}
