/*
 * Chooses one of three row calls by mode and gives it the stored int value and payload: 0 gives
 * DoorDetailKt.IndexedButton, 1 gives TfdmScreenKt.TfdmItemRow, and any other value gives
 * TianxiScreenKt.TianxiItemRow.
 */
package com.telriza.app.screens;

public final class DialogContentLambda implements I4.p_2 {
    public final int value;
    public final int flags;
    /**
     * Cast on use, so it must be an I4.a_2 for mode 0, a TfdmItem for mode 1 and a TianxiItem
     * otherwise, or i throws ClassCastException.
     */
    public final Object payload;
    public final int mode;

    public DialogContentLambda(Object payload, int value, int flags, int mode) {
        this.mode = mode;
        this.value = value;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (mode) {
            case 0: {
                // Each branch sets bit 0 of flags before u0.p1_2.b, so flags 8 becomes 9.
                int updatedFlags = u0.p1_2.b(flags | 1);
                DoorDetailKt.IndexedButton(value, (I4.a_2) payload, composer, updatedFlags);
                return u4.q_2.a;
            }
            case 1: {
                int updatedFlags = u0.p1_2.b(flags | 1);
                TfdmScreenKt.TfdmItemRow(value, (com.telriza.app.tfdm.TfdmItem) payload, composer, updatedFlags);
                return u4.q_2.a;
            }
            default: {
                int updatedFlags = u0.p1_2.b(flags | 1);
                TianxiScreenKt.TianxiItemRow(value, (com.telriza.app.tianxi.TianxiItem) payload, composer, updatedFlags);
                return u4.q_2.a;
            }
        }
    }
}
