/*
 * Supplies a value chosen by kind each time c is called. Kind 0 builds a fresh e5.v_2 from a
 * builder given a RefreshTokenInterceptor and the values 15 and 20 seconds, so no instance is
 * shared between calls. Every other kind returns w4.q_2.a.
 */
package com.telriza.app.luopanapi;

import java.util.concurrent.TimeUnit;

public final class HttpClientProvider implements K4.a_2 {
    public final int kind;

    public HttpClientProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                e5.v_2.a_2 builder = new e5.v_2.a_2();
                RefreshTokenInterceptor refreshTokenInterceptor = new RefreshTokenInterceptor();
                builder.c.add(refreshTokenInterceptor);
                builder.a(15L, TimeUnit.SECONDS);
                builder.b(20L, TimeUnit.SECONDS);
                return new e5.v_2(builder);
            case 1:
                return w4.q_2.a;
            case 2:
                return w4.q_2.a;
            default:
                return w4.q_2.a;
        }
    }
}
