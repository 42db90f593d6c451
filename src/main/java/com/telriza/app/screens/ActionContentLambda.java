/*
 * Holds the arguments for one of three DoorDetailKt calls and replays that call when i is invoked
 * with a composer and an Integer. The mode field chooses the call: 0 gives onGraphClick for a
 * RecordDto, 1 gives onDeleteClick for a BuildingDto, and any other value gives onApplyClick for a
 * BazhaiCell. The fields typed Object hold whatever the chosen call needs, so each mode fixes what
 * they must contain.
 */
package com.telriza.app.screens;

public final class ActionContentLambda implements I4.p_2 {
    public final Object target;
    public final boolean enabled;
    public final Object first;
    public final Object second;
    public final int flags;
    public final int mode;

    /**
     * Used for modes 0 and 1, where first and second are both I4.a_2 callbacks and target must be
     * a RecordDto (mode 0) or a BuildingDto (mode 1).
     */
    public ActionContentLambda(Object target, boolean enabled, I4.a_2 first, I4.a_2 second, int flags, int mode) {
        this.mode = mode;
        this.target = target;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Always sets mode 2 and keeps the label in first and the modifier in second, so the default
     * branch can cast them back to String and G0.j_2.
     */
    public ActionContentLambda(com.telriza.app.bazhai.BazhaiCell cell, String label, boolean enabled, G0.j_2 modifier, int flags) {
        this.mode = 2;
        this.target = cell;
        this.first = label;
        this.enabled = enabled;
        this.second = modifier;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                u0.k_2 composer = (u0.k_2) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is forced on before u0.p1_2.b, so stored flags 6 become 7; every branch
                // repeats this step.
                int updatedFlags = u0.p1_2.b(flags | 1);
                DoorDetailKt.onGraphClick((com.telriza.app.luopanapi.RecordDto) this.target, this.enabled, (I4.a_2) this.first, (I4.a_2) this.second, composer, updatedFlags);
                return u4.q_2.a;
            }
            case 1: {
                u0.k_2 composer = (u0.k_2) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = u0.p1_2.b(flags | 1);
                DoorDetailKt.onDeleteClick((com.telriza.app.luopanapi.BuildingDto) this.target, this.enabled, (I4.a_2) this.first, (I4.a_2) this.second, composer, updatedFlags);
                return u4.q_2.a;
            }
            default: {
                u0.k_2 composer = (u0.k_2) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = u0.p1_2.b(flags | 1);
                DoorDetailKt.onApplyClick((com.telriza.app.bazhai.BazhaiCell) this.target, (String) this.first, this.enabled, (G0.j_2) this.second, composer, updatedFlags);
                return u4.q_2.a;
            }
        }
    }
}
