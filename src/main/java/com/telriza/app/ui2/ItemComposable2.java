/*
 * Replays one drawChartHeader call. The PaipanQimenZhiban item, description, favourites count and
 * subtitle captured at construction are passed on with the composer when i(...) runs.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.PaipanQimenZhiban;

public final class ItemComposable2 implements K4.p_2 {
    public final PaipanQimenZhiban $favoriteItem;
    public final String $description;
    public final int $favorites;
    public final String $subtitle;
    public final int $changed;

    public ItemComposable2(PaipanQimenZhiban favoriteItem, String description, int favorites, String subtitle, int changed) {
        this.$favoriteItem = favoriteItem;
        this.$description = description;
        this.$favorites = favorites;
        this.$subtitle = subtitle;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        // $changed has its lowest bit set before I4.a_2.x. The Integer argument is only unboxed,
        // so a null there throws NullPointerException.
        int changedFlags = I4.a_2.x(this.$changed | 1);
        AlmanacInfoKt.drawChartHeader(this.$favoriteItem, this.$description, this.$favorites, this.$subtitle, composer, changedFlags);
        return w4.q_2.a;
    }
}
