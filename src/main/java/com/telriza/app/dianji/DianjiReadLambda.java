/*
 * Holds everything DianjiReadPartsKt.SpeakPanel needs and passes it on each call to i. That is the
 * G0.j_2 owner, the SpeakState, three callbacks, two I4.l_2 handlers, a retry callback, the
 * composer argument, and the flags with bit 0 set via u0.p1_2.b.
 */
package com.telriza.app.dianji;

public final class DianjiReadLambda implements I4.p_2 {
    public final G0.j_2 owner;
    public final int flags;
    public final I4.a_2 onCancel;
    public final I4.a_2 onConfirm;
    public final I4.a_2 onDismiss;
    public final I4.l_2 onItem;
    public final I4.a_2 onRetry;
    public final I4.l_2 onSelect;
    public final SpeakState state;

    /**
     * The first I4.l_2 argument becomes onSelect and the second becomes onItem, and SpeakPanel
     * receives them in that same order.
     */
    public DianjiReadLambda(G0.j_2 modifier, SpeakState speakState, I4.a_2 function0, I4.a_2 function02, I4.a_2 function03, I4.l_2 function1, I4.l_2 function12, I4.a_2 function04, int i) {
        this.owner = modifier;
        this.state = speakState;
        this.onCancel = function0;
        this.onConfirm = function02;
        this.onDismiss = function03;
        this.onSelect = function1;
        this.onItem = function12;
        this.onRetry = function04;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).getClass();
        int changedFlags = u0.p1_2.b(this.flags | 1);
        I4.l_2 function1 = this.onItem;
        I4.a_2 onRetry = this.onRetry;
        DianjiReadPartsKt.SpeakPanel(this.owner, this.state, this.onCancel, this.onConfirm, this.onDismiss, this.onSelect, function1, onRetry, composer, changedFlags);
        return u4.q_2.a;
    }
}
