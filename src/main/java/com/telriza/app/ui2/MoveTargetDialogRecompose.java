/*
 * Records the building id and callbacks of a MoveTargetDialog call. i makes that call again with
 * the composer it is given.
 */
package com.telriza.app.ui2;

public final class MoveTargetDialogRecompose implements K4.p_2 {

    public final long C$buildingId;
    /**
     * Unlike onDismiss, this is a one-argument K4.l_2, the same kind of callback IndexClickAction
     * calls with a value.
     */
    public final K4.l_2 C$onConfirm;
    public final K4.a_2 C$onDismiss;
    public final int C$$changed;

    public MoveTargetDialogRecompose(long buildingId, K4.l_2 onConfirm, K4.a_2 onDismiss, int changed) {
        this.C$buildingId = buildingId;
        this.C$onConfirm = onConfirm;
        this.C$onDismiss = onDismiss;
        this.C$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = I4.a_2.x(this.C$$changed | 1);
        ProjectScreenComponents.MoveTargetDialog(this.C$buildingId, this.C$onConfirm, this.C$onDismiss, composer, changedFlags);
        return w4.q_2.a;
    }
}
