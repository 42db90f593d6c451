/*
 * Picks one of two single-argument screen calls by $kind. Kind 0 casts $arg to String for
 * V4ScreensDHubKt.caption, and any other kind casts it to PaipanChart2 for
 * PaipanScreenKt.showCourseInfo.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.PaipanChart2;

public final class DispatchWrapper implements I4.p_2 {
    public final int $kind;
    /**
     * Its runtime type must match $kind, or the cast in i throws ClassCastException.
     */
    public final Object $arg;
    public final int $$changed;

    public DispatchWrapper(int changed, int kind, Object arg) {
        this.$kind = kind;
        this.$arg = arg;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 $composer = (u0.k_2) composerArg;
        switch (this.$kind) {
            case 0:
                V4ScreensDHubKt.caption((String) this.$arg, $composer, u0.p1_2.b(this.$$changed | 1));
                return u4.q_2.a;
            // Every non-zero kind takes this branch, not only 1.
            default:
                PaipanScreenKt.showCourseInfo((PaipanChart2) this.$arg, $composer, u0.p1_2.b(this.$$changed | 1));
                return u4.q_2.a;
        }
    }
}
