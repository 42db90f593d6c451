/*
 * Saves the three permission flags and the add and edit callbacks of a showMeasureButtons call. i
 * runs that call again with the composer it receives.
 */
package com.telriza.app.ui2;

public final class MeasureButtonsRecompose implements K4.p_2 {

    public final boolean C$canAdd;
    public final boolean C$canEdit;
    public final boolean C$canDelete;
    public final K4.a_2 C$onAddClick;
    public final K4.a_2 C$onEditClick;
    public final int C$$changed;
    /**
     * A second bit set kept apart from C$$changed. It is passed to showMeasureButtons last and
     * unmodified, while only C$$changed goes through I4.a_2.x.
     */
    public final int C$$default;

    public MeasureButtonsRecompose(boolean canAdd, boolean canEdit, boolean canDelete, K4.a_2 onAddClick, K4.a_2 onEditClick,
            int changed, int defaults) {
        this.C$canAdd = canAdd;
        this.C$canEdit = canEdit;
        this.C$canDelete = canDelete;
        this.C$onAddClick = onAddClick;
        this.C$onEditClick = onEditClick;
        this.C$$changed = changed;
        this.C$$default = defaults;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = I4.a_2.x(this.C$$changed | 1);
        K4.a_2 onEditClick = this.C$onEditClick;
        // canDelete is forwarded only as a flag, because no delete callback is stored.
        V4ScreensDHubKt.showMeasureButtons(this.C$canAdd, this.C$canEdit, this.C$canDelete, this.C$onAddClick, onEditClick, composer, changedFlags, this.C$$default);
        return w4.q_2.a;
    }
}
