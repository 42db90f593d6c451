/*
 * Replays one drawPillarCell call with the values captured at construction: a QimenPalace, two
 * flags, two strings and the changed value.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.QimenPalace;

public final class ModelComposable implements K4.p_2 {
    /**
     * Despite its name, $enabled holds the QimenPalace. $title and $status are booleans and are
     * passed to drawPillarCell as its second and third arguments.
     */
    public final QimenPalace $enabled;
    public final boolean $title;
    public final boolean $status;
    public final String $model;
    public final String $highlighted;
    public final int $changed;

    public ModelComposable(QimenPalace palace, boolean title, boolean status, String model, String highlighted, int changed) {
        this.$enabled = palace;
        this.$title = title;
        this.$status = status;
        this.$model = model;
        this.$highlighted = highlighted;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        // $changed gets its lowest bit set before I4.a_2.x, and the Integer argument is only
        // unboxed.
        int changedFlags = I4.a_2.x(this.$changed | 1);
        AlmanacInfoKt.drawPillarCell(this.$enabled, this.$title, this.$status, this.$model, this.$highlighted, composer, changedFlags);
        return w4.q_2.a;
    }
}
