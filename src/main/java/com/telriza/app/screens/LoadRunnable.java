/*
 * Holds sixteen values. Each time a runs, it builds a SaveSurveyProjectCoroutine from fifteen of
 * them and hands it, with the remaining one (the scope), to S4.f_2.b. The method only copies
 * fields into locals and passes them on; it reads no state value itself.
 */
package com.telriza.app.screens;

import android.content.Context;
import com.telriza.app.luopanapi.LuopanRepository;
import java.util.List;

public final class LoadRunnable implements I4.a_2 {
    public final S4.E_2 scope;
    public final List items;
    public final MeasureKind model;
    public final double scale;
    public final LuopanRepository luopan;
    public final String path;
    public final Context context;
    public final boolean flag;
    public final NavActions dialogs;
    public final u0.n0_2 nameState;
    public final u0.n0_2 sizeState;
    public final u0.n0_2 colorState;
    public final u0.n0_2 angleState;
    public final u0.n0_2 lockState;
    public final String title;
    public final u0.n0_2 errorState;

    public LoadRunnable(S4.E_2 scope, List items, MeasureKind model, double scale, LuopanRepository luopan, String path, Context context, boolean flag, NavActions dialogs, u0.n0_2 nameState, u0.n0_2 sizeState, u0.n0_2 colorState, u0.n0_2 angleState, u0.n0_2 lockState, String title, u0.n0_2 errorState) {
        this.scope = scope;
        this.items = items;
        this.model = model;
        this.scale = scale;
        this.luopan = luopan;
        this.path = path;
        this.context = context;
        this.flag = flag;
        this.dialogs = dialogs;
        this.nameState = nameState;
        this.sizeState = sizeState;
        this.colorState = colorState;
        this.angleState = angleState;
        this.lockState = lockState;
        this.title = title;
        this.errorState = errorState;
    }

    @Override
    public final Object a() {
        // Locals are read in a different order from the constructor's parameters. Only the order
        // in the SaveSurveyProjectCoroutine call below matters.
        List items = this.items;
        MeasureKind model = this.model;
        String path = this.path;
        u0.n0_2 nameState = this.nameState;
        u0.n0_2 sizeState = this.sizeState;
        u0.n0_2 lockState = this.lockState;
        String title = this.title;
        u0.n0_2 errorState = this.errorState;
        double scale = this.scale;
        LuopanRepository luopan = this.luopan;
        Context context = this.context;
        boolean flag = this.flag;
        NavActions dialogs = this.dialogs;
        u0.n0_2 colorState = this.colorState;
        u0.n0_2 angleState = this.angleState;
        // Arguments must follow the coroutine's parameter order exactly. That order is items,
        // model, scale, repository, path, context, flag and dialogs, then the states name, size,
        // color, angle and lock, then title and errorState, with null last. The states share one
        // type, so swapping two of them still compiles.
        SaveSurveyProjectCoroutine coroutine = new SaveSurveyProjectCoroutine(items, model, scale, luopan, path, context, flag, dialogs, nameState, sizeState, colorState, angleState, lockState, title, errorState, null);
        // A new coroutine object is built on each call, so running this twice passes two separate
        // coroutines with the same inputs to S4.f_2.b.
        S4.f_2.b(this.scope, null, null, coroutine, 3);
        return u4.q_2.a;
    }
}
