/*
 * Supplies a value by kind on every call to c(), with nothing cached. Kind 0 returns a new object
 * from U4.F_2.a, kind 3 returns ApiProvider.createService(), and kind 5 returns a new e5.v_2. Kind
 * 4 clears the shop data state, and the other kinds only return w4.q_2.a.
 */
package com.telriza.app.camera;

import U4.z0_2;

import com.telriza.app.shop.ApiProvider;
import com.telriza.app.shop.ShopStateHolder;

import java.util.concurrent.TimeUnit;

public final class TaskDispatcher implements K4.a_2 {
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
        public final Object c() {
            switch (this.kind) {
                case 0: {
                    z0_2 job = L0.e_2.d();
                    b5.c_2 dispatcher = U4.T_2.a;
                    // The argument combines the value from L0.e_2.d() with Z4.o_2.a.m0().
                    return U4.F_2.a(A4.f_2.a_2.a_3.c(job, Z4.o_2.a.m0()));
                }
                case 1:
                    return w4.q_2.a;
                case 2:
                    return w4.q_2.a;
                case 3:
                    return ApiProvider.createService();
                case 4:
                    ShopStateHolder.getData().setValue(null);
                    return w4.q_2.a;
                case 5:
                    // Uses the same 15 and 20 second values as ConfigSupplier kinds 2 and 3, but
                    // adds no interceptor.
                    e5.v_2.a_2 aVar = new e5.v_2.a_2();
                    TimeUnit unit = TimeUnit.SECONDS;
                    aVar.a(15L, unit);
                    aVar.b(20L, unit);
                    return new e5.v_2(aVar);
                case 6:
                    return w4.q_2.a;
                default:
                    return w4.q_2.a;
            }
    }
}
