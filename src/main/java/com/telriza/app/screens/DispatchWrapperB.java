/*
 * Binds a text and an action, then routes them by $kind. Kind 0 goes to
 * V4ScreensDHubKt.drawClickableRow and any other kind to TianxiScreenKt.RetryButton, each with the
 * changed value's lowest bit set.
 */
package com.telriza.app.screens;

public final class DispatchWrapperB implements I4.p_2 {
    public final int $kind;
    public final String $text;
    public final I4.a_2 $action;
    public final int $$changed;

    /**
     * The constructor takes kind last, after changed, unlike DispatchWrapper, so callers must
     * watch the argument order.
     */
    public DispatchWrapperB(String text, I4.a_2 action, int changed, int kind) {
        this.$kind = kind;
        this.$text = text;
        this.$action = action;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 $composer = (u0.k_2) composerArg;
        switch (this.$kind) {
            case 0:
                V4ScreensDHubKt.drawClickableRow(this.$text, this.$action, $composer, u0.p1_2.b(this.$$changed | 1));
                return u4.q_2.a;
            // Reached for any kind other than 0.
            default:
                TianxiScreenKt.RetryButton(this.$text, this.$action, $composer, u0.p1_2.b(this.$$changed | 1));
                return u4.q_2.a;
        }
    }
}
