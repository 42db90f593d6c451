/*
 * Captures the arguments for one of two list screens and calls it from i with the composer
 * argument. The options constructor sets kind 0, which leads to
 * AlignScreenKt.SelectableOptionList. The navigator constructor sets kind 1, which leads to
 * V4ScreensDHubKt.ProjectPickerScaffold. The shared first and second fields hold different types
 * for each kind, so the casts in i hold only because each constructor fixes the matching kind.
 */
package com.telriza.app.screens;

import java.util.List;

public final class ListSectionLambda implements I4.p_2 {
    public final int kind;
    public final Object first;
    public final int changed;
    public final Object second;
    public final String text;
    public final I4.l_2 callback;
    public final String title;

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                int flags = u0.p1_2.b(this.changed | 1);
                // Kind 0 passes title, options, text, action and callback in that order. Kind 1
                // passes title, text, extraText, navigator and callback, so the first field moves
                // from second to third position.
                AlignScreenKt.SelectableOptionList(this.title, (List) this.first, this.text, (I4.a_2) this.second, this.callback, composer, flags);
                return u4.q_2.a;
            default:
                int flags2 = u0.p1_2.b(this.changed | 1);
                V4ScreensDHubKt.ProjectPickerScaffold(this.title, this.text, (String) this.first, (NavActions) this.second, this.callback, composer, flags2);
                return u4.q_2.a;
        }
    }

    public ListSectionLambda(String title, List options, String text, I4.a_2 action, I4.l_2 callback, int changed) {
        this.kind = 0;
        this.title = title;
        this.first = options;
        this.text = text;
        this.second = action;
        this.callback = callback;
        this.changed = changed;
    }

    public ListSectionLambda(String title, String text, String extraText, NavActions navigator, I4.l_2 callback, int changed) {
        this.kind = 1;
        this.title = title;
        this.text = text;
        this.first = extraText;
        this.second = navigator;
        this.callback = callback;
        this.changed = changed;
    }
}
