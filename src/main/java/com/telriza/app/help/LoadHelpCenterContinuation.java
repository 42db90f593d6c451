package com.telriza.app.help;

/**
 * Resume state for HelpCenterScreen$load, which has one suspension point. The saved fields carry
 * its locals across that suspension.
 */
@A4.f_2(c = "com.telriza.app.help.HelpCenterScreenKt", f = "HelpCenterScreen.kt", l = {62}, m = "HelpCenterScreen$load")
public final class LoadHelpCenterContinuation extends A4.d_2 {
    boolean savedFlag;
    int savedInt;
    int label;
    Object result;
    Object savedArg0;
    Object savedArg1;
    Object savedArg2;
    Object savedArg3;

    @Override
    public final Object r(Object $result) {
        result = $result;
        // The sign bit marks a resumed call rather than a fresh one.
        label |= Integer.MIN_VALUE;
        return HelpCenterScreenKt.HelpCenterScreen$load(null, null, null, null, null, false, this);
    }

    public LoadHelpCenterContinuation(y4.d_2 $completion) {
        super($completion);
    }
}
