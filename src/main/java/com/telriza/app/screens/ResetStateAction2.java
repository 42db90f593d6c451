/*
 * Writes fixed values into two states according to kind: string values with a second value for
 * kinds 0 to 2, and LuopanMode.CHUANG with a true flag for any other kind.
 */
package com.telriza.app.screens;

import app.data.AppPrefs;

public final class ResetStateAction2 implements I4.a_2 {
    public final int kind;
    public final u0.n0_2 $target;
    public final u0.n0_2 $arg;

    public ResetStateAction2(u0.n0_2 target, u0.n0_2 arg, int i) {
        this.kind = i;
        this.$target = target;
        this.$arg = arg;
    }

    @Override
    public final Object a() {
        int n2 = this.kind;
        switch (n2) {
            case 0:
                this.$target.setValue("cors");
                this.$arg.setValue(Boolean.TRUE);
                return u4.q_2.a;
            // Kind 1 clears $target to null and puts a string into $arg, so here $arg holds a
            // String rather than a Boolean.
            case 1:
                this.$target.setValue(null);
                this.$arg.setValue("addSub");
                return u4.q_2.a;
            case 2:
                this.$target.setValue("measure");
                // The flag is the negation of AppPrefs.isRtkIntroSeen(), so it is true only while
                // that call returns false.
                this.$arg.setValue(Boolean.valueOf(!AppPrefs.isRtkIntroSeen()));
                return u4.q_2.a;
            default: {
                LuopanMode mode = LuopanMode.CHUANG;
                int defaultMode = QiAnalysisKt.defaultMode;
                this.$target.setValue(mode);
                QiAnalysisKt.setBooleanState(this.$arg, true);
                return u4.q_2.a;
            }
        }
    }
}
