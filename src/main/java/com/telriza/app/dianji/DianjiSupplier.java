/*
 * Supplies one of several objects by kind. Kind 0 builds a c5.v_2 from a builder that carries a
 * RefreshTokenInterceptor, and kind 1 returns ApiFactory.createApi(). Kinds 2 to 6 return
 * u4.q_2.a. Any other kind builds a lookup map over the names in DataTables.getGua().
 */
package com.telriza.app.dianji;

import com.telriza.app.luopanapi.RefreshTokenInterceptor;
import com.telriza.app.openvideo.ApiFactory;
import app.tables.DataTables;
import app.tables.Liuyao;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DianjiSupplier implements I4.a_2 {
    public final int kind;
    public DianjiSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                c5.v_2.a_2 builder = new c5.v_2.a_2();
                RefreshTokenInterceptor interceptor = new RefreshTokenInterceptor();
                // The interceptor is added to the builder's c list before c5.v_2 is built from the
                // builder; builder.a and builder.b then receive 15 and 20 seconds.
                builder.c.add(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                builder.a(15L, unit);
                builder.b(20L, unit);
                return new c5.v_2(builder);
            }
            case 1: {
                return ApiFactory.createApi();
            }
            case 2: {
                return u4.q_2.a;
            }
            case 3: {
                return u4.q_2.a;
            }
            case 4: {
                return u4.q_2.a;
            }
            case 5: {
                return u4.q_2.a;
            }
            case 6: {
                return u4.q_2.a;
            }
            default: {
                Iterable names = DataTables.getGua();
                // initial capacity sized for the number of names, at least 16
                int expected = v4.A_2.v(v4.n_2.S(names));
                // For example, an expected size of 10 is raised to 16, while 40 is kept as is.
                int capacity = expected < 16 ? 16 : expected;
                Map map = new LinkedHashMap<>(capacity);
                for (Object name : names) {
                    // The key is Liuyao.linesOf of each name passed through v4.l_2.Z. The
                    // LinkedHashMap keeps table order, and if two names give the same key, the
                    // later name replaces the value while the key keeps its first position.
                    map.put(v4.l_2.Z(Liuyao.linesOf((String) name)), name);
                }
                return map;
            }
        }
    }
}
