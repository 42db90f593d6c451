/*
 * Holds the state needed to resume the help center's suspending load. When resumed, it records the
 * result, marks itself in label, and re-enters HelpCenterScreenKt.loadPage with null arguments and
 * itself.
 */
package com.telriza.app.help;

@C4.e_2(c = "com.telriza.app.help.HelpCenterScreenKt", f = "HelpCenterScreen.kt", l = {62}, m = "HelpCenterScreen$load")
public final class HelpCenterLoadContinuation extends C4.c_2 {
    // None of these saved fields is assigned in this class; only r writes result and label.
    Object savedObject0;
    Object savedObject1;
    Object savedObject2;
    Object savedObject3;
    boolean savedBoolean;
    int savedInt;
    int label;
    Object result;

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return HelpCenterScreenKt.loadPage(null, null, null, null, null, false, this);
    }

    public HelpCenterLoadContinuation(A4.d_2 continuation) {
        super(continuation);
    }
}
