/*
 * Holds the arguments for one of two screen functions and forwards them when i is called. Kind 0,
 * from the first constructor, goes to ConnectScreenKt.statusCard with $slot as a G0.j_2 modifier.
 * Kind 1, from the second constructor, goes to SurveyScreensKt.ActionItem with $slot as a subtitle
 * string.
 */
package com.telriza.app.screens;

public final class ActionWrapperY implements I4.p_2 {
    public final int $kind;
    public final String $title;
    public final boolean $selected;
    /**
     * Holds a G0.j_2 for kind 0 and a String for kind 1, so the casts in i hold only while $kind
     * matches the constructor that filled it.
     */
    public final Object $slot;
    public final I4.a_2 $action;
    public final int $$changed;

    public ActionWrapperY(int changed, G0.j_2 modifier, I4.a_2 action, String title, boolean selected) {
        this.$kind = 0;
        this.$title = title;
        this.$selected = selected;
        this.$slot = modifier;
        this.$action = action;
        this.$$changed = changed;
    }

    public ActionWrapperY(String title, String subtitle, boolean selected, I4.a_2 action, int changed) {
        this.$kind = 1;
        this.$title = title;
        this.$slot = subtitle;
        this.$selected = selected;
        this.$action = action;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 $composer = (u0.k_2) composerArg;
        switch (this.$kind) {
            case 0:
                // The second argument of i is ignored. The stored changed value is passed with its
                // lowest bit set by the OR with 1.
                ConnectScreenKt.statusCard(this.$title, this.$selected, (G0.j_2) this.$slot, this.$action, $composer, u0.p1_2.b(this.$$changed | 1));
                return u4.q_2.a;
            // Every kind other than 0 lands here, and only the second constructor sets such a
            // kind.
            default:
                SurveyScreensKt.ActionItem(this.$title, (String) this.$slot, this.$selected, this.$action, $composer, u0.p1_2.b(this.$$changed | 1));
                return u4.q_2.a;
        }
    }
}
