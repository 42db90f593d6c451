/*
 * Replays a showErrorDialog call with the two strings, the j_2 and the two a_2 callbacks captured
 * at construction, plus the k_2 supplied on invocation.
 */
package com.telriza.app.screens;

import G0.j_2;
import I4.a_2;
import I4.p_2;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

public final class ComposableDialogLambda implements p_2 {
    public final String $title;
    public final j_2 $description;
    public final String $subtitle;
    public final a_2 $hint;
    public final a_2 $enabled;
    public final int $$changed;

    /**
     * Arguments reach showErrorDialog in constructor order: the first a_2 is stored in $enabled
     * and the second in $hint, and they are passed on in that same order.
     */
    public ComposableDialogLambda(String str, String str2, j_2 modifier, a_2 action, a_2 action2, int i) {
        this.$title = str;
        this.$subtitle = str2;
        this.$description = modifier;
        this.$enabled = action;
        this.$hint = action2;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        int updateChanged = p1_2.b(this.$$changed | 1);
        V4ScreensDHubKt.showErrorDialog(this.$title, this.$subtitle, this.$description, this.$enabled, this.$hint, composer, updateChanged);
        return q_2.a;
    }
}
