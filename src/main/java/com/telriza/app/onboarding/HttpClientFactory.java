/*
 * Kinds other than 1 and 3, including out-of-range values, only return q_2.a. Kind 1 builds a new
 * v_2 on every call and caches nothing.
 */
package com.telriza.app.onboarding;

import I4.a_2;
import c5.v_2;
import com.telriza.app.shop.ApiClient;
import java.util.concurrent.TimeUnit;
import u4.q_2;

// Supplier callback; kind 1 builds the HTTP client, kind 3 creates the API.
public final class HttpClientFactory implements a_2 {

    public final int kind;

    public HttpClientFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                return q_2.a;
            }
            case 1: {
                // The builder gets 15 seconds through a and 30 seconds through b, both in
                // TimeUnit.SECONDS, before v_2 is built from it.
                v_2.a_2 builder = new v_2.a_2();
                TimeUnit unit = TimeUnit.SECONDS;
                builder.a(15L, unit);
                builder.b(30L, unit);
                return new v_2(builder);
            }
            case 2: {
                return q_2.a;
            }
            case 3: {
                // Calls ApiClient again on each a() with kind 3 and returns its result directly.
                return ApiClient.createApi();
            }
            case 4: {
                return q_2.a;
            }
            case 5: {
                return q_2.a;
            }
            case 6: {
                return q_2.a;
            }
            default: {
                return q_2.a;
            }
        }
    }
}
