/*
 * Requests that already have a refreshToken value pass through untouched, so an existing value is
 * never replaced. All other requests get UserSession's token as read at the moment the request
 * passes through.
 */
package com.telriza.app.luopanapi;

import session.UserSession;

import java.io.IOException;

public final class RefreshTokenInterceptor implements e5.s_2 {
    // 请求未带 refreshToken 头时补上
    @Override
    public final e5.B_2 a(j5.f_2 chain) throws IOException {
        e5.x_2 request = chain.e;
        if (request.c.d("refreshToken") != null) {
            return chain.b(request);
        }
        e5.x_2.a_2 builder = request.b();
        builder.a("refreshToken", UserSession.INSTANCE.getRefreshToken());
        return chain.b(builder.b());
    }
}
