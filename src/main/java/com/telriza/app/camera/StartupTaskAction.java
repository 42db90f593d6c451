/*
 * Zero-argument action whose kind picks one setup step: building a value from a fresh job,
 * resetting onboarding, clearing shop data, or creating a new c5.v_2 from a builder with fixed
 * second values.
 */
package com.telriza.app.camera;

import S4.A0_2;

import com.telriza.app.onboarding.OnboardingState;
import com.telriza.app.shop.ShopStateHolder;

import java.util.concurrent.TimeUnit;

public final class StartupTaskAction implements I4.a_2 {

    public final int kind;

    public StartupTaskAction(int kind) {

        this.kind = kind;
    }

    @Override
    public final Object a() {

        switch (this.kind) {
            case 0:
                A0_2 job = A1.k_2.c();
                Z4.c_2 defaultDispatcher = S4.T_2.a;
                return S4.F_2.a(y4.f_2.a_2.a_3.c(job, X4.o_2.a.m0()));
            case 1:
                OnboardingState.reset();
                return u4.q_2.a;
            case 2:
                // Cases 2 and 4 differ only in their numbers: 10 and 15 seconds here, 15 and 20
                // seconds there, given to a and b in that order.
                c5.v_2.a_2 builder = new c5.v_2.a_2();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.a(10L, timeUnit);
                builder.b(15L, timeUnit);
                return new c5.v_2(builder);
            case 3:
                // Writes null into the shared shop data state.
                ShopStateHolder.getData().setValue(null);
                return u4.q_2.a;
            case 4:
                builder = new c5.v_2.a_2();
                timeUnit = TimeUnit.SECONDS;
                builder.a(15L, timeUnit);
                builder.b(20L, timeUnit);
                return new c5.v_2(builder);
            case 5:
                return u4.q_2.a;
            case 6:
                return u4.q_2.a;
            case 7:
                return u4.q_2.a;
            default:
                return u4.q_2.a;
        }
    }
}
