/*
 * Supplies a value chosen by kind each time invoke is called. Kind 0 builds a fresh OkHttpClient from a
 * builder given a RefreshTokenInterceptor and the values 15 and 20 seconds, so no instance is
 * shared between calls. Every other kind returns Unit.INSTANCE.
 */
package com.telriza.app.luopanapi;

import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

public final class HttpClientProvider implements Function0 {
    public final int kind;

    public HttpClientProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                RefreshTokenInterceptor refreshTokenInterceptor = new RefreshTokenInterceptor();
                builder.interceptors().add(refreshTokenInterceptor);
                builder.connectTimeout(15L, TimeUnit.SECONDS);
                builder.readTimeout(20L, TimeUnit.SECONDS);
                return builder.build();
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
