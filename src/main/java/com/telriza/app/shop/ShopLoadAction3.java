/*
 * When run, clears state to null and then launches an OrderLoadCoroutine in scope with the
 * repository, the order, the context, the two E0.s_2 values and the two remaining states.
 */
package com.telriza.app.shop;

import android.content.Context;
import com.telriza.app.luopanapi.LuopanRepository;

public final class ShopLoadAction3
        implements I4.a_2 {


    public final X4.c_2 scope;

    public final u0.n0_2 state;

    public final MallOrder holder;

    public final LuopanRepository api;

    public final Context context;

    public final E0.s_2 first;

    public final E0.s_2 second;

    public final u0.n0_2 third;

    public final u0.n0_2 fourth;

    public ShopLoadAction3(E0.s_2 first, E0.s_2 second, X4.c_2 scope, Context context, LuopanRepository api, MallOrder holder, u0.n0_2 state, u0.n0_2 third, u0.n0_2 fourth) {
        this.scope = scope;
        this.state = state;
        this.api = api;
        this.holder = holder;
        this.context = context;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object a() {
        // Cleared before the launch, so any earlier value is gone by the time S4.f_2.b receives
        // the new task.
        state.setValue(null);
        // scope is both the launch target and an argument to the coroutine itself.
        S4.f_2.b(scope, null, null, new OrderLoadCoroutine(api, holder, context, scope,
                first, second, third, fourth, null), 3);
        return u4.q_2.a;
    }
}
