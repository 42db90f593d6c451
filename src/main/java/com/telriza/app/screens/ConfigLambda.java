/*
 * A composable lambda that redraws SurveyOptionRow from ten row values plus two integers, all
 * captured at construction. On each call it casts the first argument to the composer type. It
 * forwards every captured value, with count turned into the changed mask and flags passed through
 * unchanged as the last argument.
 */
package com.telriza.app.screens;

import java.util.List;

public final class ConfigLambda implements I4.p_2 {
    public ConfigLambda(int mode, String title, String subtitle, boolean enabled, boolean visible, I4.a_2 action, List items, String hint, boolean checked, I4.l_2 onClick, int count, int flags) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.visible = visible;
        this.action = action;
        this.items = items;
        this.hint = hint;
        this.checked = checked;
        this.onClick = onClick;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 $composer = (u0.k_2) composerArg;
        // The low bit is forced on before conversion: a count of 6 gives 6 | 1 = 7.
        SurveyScreensKt.SurveyOptionRow(this.mode, this.title, this.subtitle, this.enabled, this.visible, this.action, this.items, this.hint, this.checked, this.onClick, $composer, u0.p1_2.b(this.count | 1), this.flags);
        return u4.q_2.a;
    }

    public final int mode;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;
    public final I4.a_2 action;
    public final List items;
    public final String hint;
    public final boolean checked;
    public final I4.l_2 onClick;
    public final int count;
    public final int flags;
}
