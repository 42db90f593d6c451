package com.telriza.app.screens;

/**
 * Runs exactly one of two actions. flag is fixed at construction, so the choice never changes
 * later.
 */
public final class ConditionalAction2 implements I4.a_2 {

    public final boolean flag;

    public final I4.a_2 whenTrue;

    public final I4.a_2 whenFalse;


    public ConditionalAction2(I4.a_2 whenTrue, I4.a_2 whenFalse, boolean flag) {
        this.flag = flag;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final Object a() {
        (this.flag ? this.whenTrue : this.whenFalse).a();
        return u4.q_2.a;
    }
}
