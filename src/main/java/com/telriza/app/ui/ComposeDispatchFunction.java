/*
 * Chooses among three render calls by kind, using a shared set of fields. Kind 0 passes text, a
 * String and a K4.a_2 to showActionText. Kind 1 passes three Strings to infoCard. Any other kind
 * passes a K4.l_2 and a List to optionSelector. The caller supplies kind, so first and second must
 * hold the types that its branch casts to.
 */
package com.telriza.app.ui;

import com.telriza.app.ui2.ArchiveScreens;
import com.telriza.app.ui2.DestinyScreensKt;

import java.util.List;

public final class ComposeDispatchFunction implements K4.p_2 {
    public final int kind;
    public final String text;
    public final Object first;
    public final Object second;
    public final int changed;

    public ComposeDispatchFunction(String text, Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                ActionTextKt.showActionText(this.text, (String) this.first, (K4.a_2) this.second, composer, I4.a_2.x(this.changed | 1));
                return w4.q_2.a;
            case 1:
                ArchiveScreens.infoCard(this.text, (String) this.first, (String) this.second, composer, I4.a_2.x(this.changed | 1));
                return w4.q_2.a;
            default:
                // optionSelector takes the flags as its first argument, unlike the other two
                // calls, so they are computed ahead of time.
                int updatedFlags = I4.a_2.x(this.changed | 1);
                String text = this.text;
                List list = (List) this.first;
                DestinyScreensKt.optionSelector(updatedFlags, (K4.l_2) this.second, text, list, composer);
                return w4.q_2.a;
        }
    }
}
