/*
 * Packs a scope, two E0.s_2 inputs, a Context, a LuopanRepository and two MutableState holders
 * into a no-argument callback. Each invoke builds a fresh CartDialogTask from all seven captured
 * values. It passes that task with the scope to S4.f_2.b, then returns Unit.
 */
package com.telriza.app.shop;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.telriza.app.luopanapi.LuopanRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction2 implements Function0 {
    public final X4.c_2 scope;
    public final E0.s_2 firstInput;
    public final Context context;
    public final LuopanRepository repository;
    public final E0.s_2 secondInput;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * The parameter order differs from the field order: callers pass the two E0.s_2 inputs first
     * and the scope third, and any mix-up between the two inputs would not be caught by the
     * compiler.
     */
    public LaunchAction2(E0.s_2 firstInput, E0.s_2 secondInput, X4.c_2 scope, Context context,
            LuopanRepository repository, MutableState firstState, MutableState secondState) {
        this.scope = scope;
        this.firstInput = firstInput;
        this.context = context;
        this.repository = repository;
        this.secondInput = secondInput;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        E0.s_2 firstInput = this.firstInput;
        X4.c_2 scope = this.scope;
        E0.s_2 secondInput = this.secondInput;
        MutableState firstState = this.firstState;
        MutableState secondState = this.secondState;
        Context context = this.context;
        LuopanRepository repository = this.repository;
        // A new CartDialogTask is built on every invoke, so repeated calls each hand over a
        // separate task object. The trailing null argument to the task and the values null, null
        // and 3 given to S4.f_2.b are passed through unchanged.
        S4.f_2.b(scope, null, null,
                new CartDialogTask(firstInput, context, repository, scope, secondInput, firstState, secondState, null),
                3);
        return Unit.INSTANCE;
    }
}
