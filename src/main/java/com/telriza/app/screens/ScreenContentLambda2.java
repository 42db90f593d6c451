/*
 * Replays one of two item calls with the captured payload, enabled flag, target and action: mode 0
 * calls DoorDetailKt.owlCard, and any other mode calls V4ScreensDBuildingKt.SelectableLabel.
 */
package com.telriza.app.screens;

public final class ScreenContentLambda2 implements I4.p_2 {
    public final boolean enabled;
    /**
     * Its expected type follows mode: an x0.c_2 for mode 0, a String otherwise.
     */
    public final Object payload;
    /**
     * Cast to I4.l_2 in mode 0 and to G0.j_2 in the other branch, so its type must match the mode.
     */
    public final Object target;
    public final int flags;
    public final I4.a_2 action;
    public final int mode;

    public ScreenContentLambda2(Object payload, boolean enabled, Object target, I4.a_2 action, int flags, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.enabled = enabled;
        this.target = target;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                u0.k_2 composer = (u0.k_2) composerArg;
                ((Integer) changedArg).getClass();
                // Flags get bit 0 set, so 10 becomes 11.
                int updatedFlags = u0.p1_2.b(flags | 1);
                I4.l_2 onSelect = (I4.l_2) this.target;
                I4.a_2 onClick = this.action;
                DoorDetailKt.owlCard((x0.c_2) payload, this.enabled, onSelect, onClick, composer, updatedFlags);
                return u4.q_2.a;
            }
            default: {
                u0.k_2 composer = (u0.k_2) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = u0.p1_2.b(flags | 1);
                V4ScreensDBuildingKt.SelectableLabel((String) payload, this.enabled, (G0.j_2) this.target, this.action, composer, updatedFlags);
                return u4.q_2.a;
            }
        }
    }
}
