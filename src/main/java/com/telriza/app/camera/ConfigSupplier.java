/*
 * Produces a value chosen by kind on every call to c(), with nothing cached, so each call returns
 * a new object. Kinds 1 to 3 build an e5.v_2 after passing two durations in seconds to builder.a
 * and builder.b. Kinds 0 and 4 to 8 return w4.q_2.a. Any other kind builds a map from the ids
 * returned by n4.i_2.b().
 */
package com.telriza.app.camera;

import com.telriza.app.luopanapi.RefreshTokenInterceptor;
import com.telriza.app.shop.AuthInterceptor;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ConfigSupplier implements K4.a_2 {
    public final int kind;

    public ConfigSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0: {
                return w4.q_2.a;
            }
            case 1: {
                e5.v_2.a_2 builder = new e5.v_2.a_2();
                TimeUnit unit = TimeUnit.SECONDS;
                builder.a(10L, unit);
                builder.b(15L, unit);
                return new e5.v_2(builder);
            }
            case 2: {
                e5.v_2.a_2 builder = new e5.v_2.a_2();
                AuthInterceptor interceptor = new AuthInterceptor();
                // The interceptor is added to builder.c before new e5.v_2 reads the builder. Apart
                // from using AuthInterceptor here and RefreshTokenInterceptor in kind 3, the two
                // kinds are identical.
                builder.c.add(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                builder.a(15L, unit);
                builder.b(20L, unit);
                return new e5.v_2(builder);
            }
            case 3: {
                e5.v_2.a_2 builder = new e5.v_2.a_2();
                RefreshTokenInterceptor interceptor = new RefreshTokenInterceptor();
                builder.c.add(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                builder.a(15L, unit);
                builder.b(20L, unit);
                return new e5.v_2(builder);
            }
            case 4: {
                return w4.q_2.a;
            }
            case 5: {
                return w4.q_2.a;
            }
            case 6: {
                return w4.q_2.a;
            }
            case 7: {
                return w4.q_2.a;
            }
            case 8: {
                return w4.q_2.a;
            }
            default: {
                Iterable zoneIds = n4.i_2.b();
                // The initial capacity is the value x4.B_2.v derives from zoneIds, raised to at
                // least 16. For example, a value of 10 gives 16, while 40 stays 40.
                int expectedSize = x4.B_2.v(x4.n_2.S(zoneIds));
                int capacity = expectedSize < 16 ? 16 : expectedSize;
                Map destination = new LinkedHashMap<>(capacity);
                for (Object element : zoneIds) {
                    String id = (String) element;
                    // Each id is stored as the value under a key derived from it. If two ids give
                    // the same key, the later id replaces the value, but the entry keeps its first
                    // position in the LinkedHashMap iteration order.
                    destination.put(x4.l_2.I(n4.b_2.a(id)), element);
                }
                return destination;
            }
        }
    }
}
