/*
 * Stores a building or a string together with dismiss and select callbacks. On i(...) it replays
 * showNoteDialog when i is 0 or MethodButton when i is 1.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.BuildingDto;

public final class SelectionComposable implements K4.p_2 {
    public final int i;
    public final Object $glass;
    public final K4.a_2 onDismiss;
    public final K4.l_2 onSelect;
    public final int $changed;

    /**
     * This constructor takes onDismiss before onSelect, while the String constructor takes them
     * the other way round, so check the order at call sites.
     */
    public SelectionComposable(BuildingDto building, K4.a_2 onDismiss, K4.l_2 onSelect, int changed) {
        this.i = 0;
        this.$glass = building;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.$changed = changed;
    }

    public SelectionComposable(String str, K4.l_2 onSelect, K4.a_2 onDismiss, int changed) {
        this.i = 1;
        this.$glass = str;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.i) {
            case 0:
                t0.k_2 composer = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = I4.a_2.x(this.$changed | 1);
                V4ScreensDHubKt.showNoteDialog((BuildingDto) this.$glass, this.onDismiss, this.onSelect, composer, changedFlags);
                return w4.q_2.a;
            default:
                t0.k_2 composer2 = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = I4.a_2.x(this.$changed | 1);
                String str = (String) this.$glass;
                K4.l_2 onSelect = this.onSelect;
                // MethodButton takes its arguments in a different order from showNoteDialog:
                // changed flags first, then onDismiss, onSelect and the string, with the composer
                // last.
                DestinyScreensKt.MethodButton(changedFlags2, this.onDismiss, onSelect, str, composer2);
                return w4.q_2.a;
        }
    }
}
