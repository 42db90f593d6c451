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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

public final class DependencyProvider implements Function0 {
    public DependencyProvider(int kind) {
        this.kind = kind;
    }

    @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0:
                    return Unit.INSTANCE;
                case 1:
                    return DianjiNetwork.createApi();
                case 2:
                    return (LiqiApi) LuopanServices.getRetrofit().b(LiqiApi.class);
                case 3: {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // These 10 and 15 second values match ConfigSupplier kind 1, which builds the
                    // same kind of object.
                    builder.a(10L, unit);
                    builder.b(15L, unit);
                    return new OkHttpClient(builder);
                }
                case 4:
                    return Unit.INSTANCE;
                case 5:
                    return Unit.INSTANCE;
                case 6:
                    return Unit.INSTANCE;
                default:
                    return Unit.INSTANCE;
            }
    }

    public final int kind;
}
