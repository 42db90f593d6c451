/*
 * Returns a dependency chosen by kind on each call to c(). Kind 1 returns
 * DianjiNetwork.createApi(), kind 2 returns a LiqiApi obtained through
 * LuopanServices.getRetrofit(), and kind 3 returns a new e5.v_2. All other kinds return w4.q_2.a.
 */
package com.telriza.app.camera;

import com.telriza.app.dianji.DianjiNetwork;
import com.telriza.app.liqi.LiqiApi;
import com.telriza.app.luopanapi.LuopanServices;

import java.util.concurrent.TimeUnit;

public final class DependencyProvider implements K4.a_2 {
    public DependencyProvider(int kind) {
        this.kind = kind;
    }

    @Override
        public final Object c() {
            switch (this.kind) {
                case 0:
                    return w4.q_2.a;
                case 1:
                    return DianjiNetwork.createApi();
                case 2:
                    return (LiqiApi) LuopanServices.getRetrofit().b(LiqiApi.class);
                case 3: {
                    e5.v_2.a_2 builder = new e5.v_2.a_2();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // These 10 and 15 second values match ConfigSupplier kind 1, which builds the
                    // same kind of object.
                    builder.a(10L, unit);
                    builder.b(15L, unit);
                    return new e5.v_2(builder);
                }
                case 4:
                    return w4.q_2.a;
                case 5:
                    return w4.q_2.a;
                case 6:
                    return w4.q_2.a;
                default:
                    return w4.q_2.a;
            }
    }

    public final int kind;
}
