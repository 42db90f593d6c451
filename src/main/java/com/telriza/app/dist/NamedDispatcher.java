/*
 * Defers a row-like call that takes a title, one extra value and a click action. Kind 0 casts
 * extra to String and calls DistScreensKt.NavigationRow. Any other kind casts extra to F0.j_2 and
 * calls AzimuthScreenPanels.drawPointLabel.
 */
package com.telriza.app.dist;

import com.telriza.app.ui2.AzimuthScreenPanels;

public final class NamedDispatcher implements K4.p_2 {

    public final int kind;
    public final String title;
    public final Object extra;
    /**
     * Never run here, only forwarded unchanged to the chosen target.
     */
    public final K4.a_2 onClick;
    public final int changed;


    public NamedDispatcher(String title, Object extra, K4.a_2 onClick, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.extra = extra;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composer, Object changedArg) {
        Object unit = w4.q_2.a;
        String text = this.title;
        Object other = this.extra;
        K4.a_2 action = this.onClick;
        int flags = this.changed;
        switch (kind) {
            case 0:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                DistScreensKt.NavigationRow(text, (String) other, action, (t0.k_2) composer, flags);
                break;
            default:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                AzimuthScreenPanels.drawPointLabel(text, (F0.j_2) other, action, (t0.k_2) composer, flags);
        }

        return unit;
    }
}
