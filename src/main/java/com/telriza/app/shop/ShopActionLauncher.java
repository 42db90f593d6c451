/*
 * Holds the arguments for one of four deferred actions and runs that action when a() is called.
 * Each constructor fixes kind at a value from 0 to 3 and fills the shared Object fields, whose
 * meaning changes with kind. a() casts the fields back according to kind, so each field must hold
 * the type its kind expects. Kinds 2 and 3 build a task object and hand it with the scope to
 * S4.f_2.b, while kinds 0 and 1 call a screen helper directly.
 */
package com.telriza.app.shop;

import android.content.Context;
import com.telriza.app.luopanapi.CategoryDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.screens.AxisScreens;
import com.telriza.app.screens.CategoryActionCoroutine;
import com.telriza.app.screens.ContextLoadCoroutine;

public final class ShopActionLauncher implements I4.a_2 {


    /**
     * Picks the branch in a(): 0 calls currentLocationResolver, 1 calls resetDialogState, 2
     * launches the category task, and 3 (or any other value) launches the context load.
     */
    public final int kind;

    public final Object scope;

    public final Object context;

    public final Object input;

    public final Object callback;

    public final u0.n0_2 state;

    public final Object payload;

    /**
     * Kind 2 stores the repository in context and the category in payload, so those field names do
     * not match what they carry here.
     */
    public ShopActionLauncher(S4.E_2 scope, LuopanRepository api, CategoryDto category, String input, u0.k0_2 callback, u0.n0_2 state) {
        this.kind = 2;
        this.scope = scope;
        this.context = api;
        this.payload = category;
        this.input = input;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Kind 1 puts the four E0.u_2 values into scope, context, input and callback in that order,
     * and a() passes them to resetDialogState in the same order.
     */
    public ShopActionLauncher(E0.u_2 first, E0.u_2 second, E0.u_2 third, E0.u_2 fourth, u0.n0_2 state, u0.n0_2 payload) {
        this.kind = 1;
        this.scope = first;
        this.context = second;
        this.input = third;
        this.callback = fourth;
        this.state = state;
        this.payload = payload;
    }

    public ShopActionLauncher(X4.c_2 scope, u0.n0_2 state, Context context, u0.n0_2 payload, u0.n0_2 input, u0.n0_2 callback) {
        this.kind = 3;
        this.scope = scope;
        this.state = state;
        this.context = context;
        this.payload = payload;
        this.input = input;
        this.callback = callback;
    }

    public ShopActionLauncher(X4.c_2 scope, LuopanRepository api, u0.n0_2 state, u0.n0_2 payload, u0.n0_2 input, u0.n0_2 callback) {
        this.kind = 0;
        this.scope = scope;
        this.context = api;
        this.state = state;
        this.payload = payload;
        this.input = input;
        this.callback = callback;
    }

    public final Object a() {
        switch(kind) {
            case 0:
                OrderTrackingScreenKt.currentLocationResolver((X4.c_2) scope, (LuopanRepository) context, state, (u0.n0_2) payload, (u0.n0_2) input, (u0.n0_2) callback);
                break;
            case 1:
                AxisScreens.resetDialogState((E0.u_2) scope, (E0.u_2) context, (E0.u_2) input, (E0.u_2) callback, state, (u0.n0_2) payload);
                break;
            case 2:
                CategoryActionCoroutine categoryTask = new CategoryActionCoroutine((LuopanRepository) context, (CategoryDto) payload,
                        (String) input, (u0.k0_2) callback, state, null);
                S4.f_2.b((S4.E_2) scope, null, null, categoryTask, 3);
                break;
            // Kind 3 ends up here; state is set to TRUE before the task is built and handed to
            // S4.f_2.b, so the flag is already raised when the launch is requested.
            default:
                state.setValue(Boolean.TRUE);
                ContextLoadCoroutine loadTask = new ContextLoadCoroutine((Context) context, (u0.n0_2) payload,
                        (u0.n0_2) input, (u0.n0_2) callback, state, null);
                S4.f_2.b((X4.c_2) scope, null, null, loadTask, 3);
        }

        return u4.q_2.a;
    }
}
