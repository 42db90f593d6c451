/*
 * Requests that already have a refreshToken value pass through untouched, so an existing value is
 * never replaced. All other requests get UserSession's token as read at the moment the request
 * passes through.
 */
package com.telriza.app.luopanapi;

import session.UserSession;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RefreshTokenInterceptor implements Interceptor {
    // 请求未带 refreshToken 头时补上
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("refreshToken") != null) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder();
        builder.header("refreshToken", UserSession.INSTANCE.getRefreshToken());
        return chain.proceed(builder.build());
    }
}
