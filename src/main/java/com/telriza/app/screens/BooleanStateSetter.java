/*
 * Single-argument callback whose behavior is picked by the kind fixed at construction: kinds 0 and
 * 1 store a Boolean argument into $target and clear $arg to null, and any other kind stores a
 * Float argument and sets $arg to false.
 */
package com.telriza.app.screens;

public final class BooleanStateSetter implements I4.l_2 {
    public final int kind;
    public final u0.n0_2 $target;
    public final u0.n0_2 $arg;

    public BooleanStateSetter(u0.n0_2 target, u0.n0_2 arg, int i) {
        this.kind = i;
        this.$target = target;
        this.$arg = arg;
    }

    @Override
    public final Object b(Object obj) {
        int n2 = this.kind;
        // Cases 0 and 1 run the same steps; in them the argument must be a Boolean, or the cast
        // throws ClassCastException.
        switch (n2) {
            case 0: {
                Boolean boolValue = (Boolean) obj;
                boolValue.booleanValue();
                int mode = QiAnalysisKt.defaultMode;
                this.$target.setValue(boolValue);
                this.$arg.setValue(null);
                return u4.q_2.a;
            }
            case 1: {
                Boolean boolValue = (Boolean) obj;
                boolValue.booleanValue();
                int mode = QiAnalysisKt.defaultMode;
                this.$target.setValue(boolValue);
                this.$arg.setValue(null);
                return u4.q_2.a;
            }
            // Every kind other than 0 or 1 lands here, e.g. kind 2 with 0.5f stores 0.5f in
            // $target and sets $arg to Boolean.FALSE.
            default: {
                Float floatValue = (Float) obj;
                floatValue.floatValue();
                this.$target.setValue(floatValue);
                this.$arg.setValue(Boolean.FALSE);
                return u4.q_2.a;
            }
        }
    }
}
