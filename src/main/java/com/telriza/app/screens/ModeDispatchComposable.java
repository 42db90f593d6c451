/*
 * Chooses between two screen calls by kind. Kind 0 calls ScreensKt.accountScreen, and every other
 * value calls TianxiScreenKt.DividerBox. Both receive the flags with the lowest bit forced on
 * through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class ModeDispatchComposable implements I4.p_2 {
    public final int kind;
    public final int flags;

    /**
     * The flags argument comes first and kind second, the reverse of the field order.
     */
    public ModeDispatchComposable(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object i(Object first, Object second) {
        int kind = this.kind;
        u0.k_2 composer = (u0.k_2) first;
        ((Integer) second).intValue();
        switch (kind) {
            case 0:
                ScreensKt.accountScreen(u0.p1_2.b(flags | 1), composer);
                return u4.q_2.a;
            default:
                TianxiScreenKt.DividerBox(u0.p1_2.b(flags | 1), composer);
                return u4.q_2.a;
        }
    }
}
