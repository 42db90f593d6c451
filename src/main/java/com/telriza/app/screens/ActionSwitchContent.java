/*
 * Picks one of five screen functions by mode and calls it with the composer. Every branch sets bit
 * 0 of flags, passes the result through u0.p1_2.b, and returns u4.q_2.a.
 */
package com.telriza.app.screens;

public final class ActionSwitchContent implements I4.p_2 {
    public final int flags;
    public final int mode;

    public ActionSwitchContent(int i, int i2) {
        this.mode = i2;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.mode;
        u0.k_2 composer = (u0.k_2) obj;
        Integer num = (Integer) obj2;
        // Modes 0 to 3 each map to one function. Any other value, negatives included, falls to
        // SurveyScreensKt.loadItems.
        switch (i) {
            case 0:
                // The unboxed value is discarded, but a null second argument still throws a
                // NullPointerException here.
                num.intValue();
                HomeScreenUi.showHeader(u0.p1_2.b(this.flags | 1), composer);
                break;
            case 1:
                num.intValue();
                LiqiCaseScreenKt.EmptyLiqiCases(u0.p1_2.b(this.flags | 1), composer);
                break;
            case 2:
                num.intValue();
                ProfileScreensKt.LoadingIndicator(u0.p1_2.b(this.flags | 1), composer);
                break;
            case 3:
                num.intValue();
                RikeDetailScreensKt.LoadingPlaceholder(u0.p1_2.b(this.flags | 1), composer);
                break;
            default:
                num.intValue();
                SurveyScreensKt.loadItems(u0.p1_2.b(this.flags | 1), composer);
                break;
        }
        return u4.q_2.a;
    }
}
