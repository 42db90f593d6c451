/*
 * Records the message and the confirm and dismiss callbacks of a DeleteProjectDialog call. i makes
 * the same call again with the supplied composer, so the dialog can be rebuilt from these saved
 * values alone.
 */
package com.telriza.app.ui2;

public final class DeleteProjectDialogRecompose implements K4.p_2 {

    public final String C$message;
    public final K4.a_2 C$onDeleteConfirm;
    public final K4.a_2 C$onDismiss;
    public final int C$$changed;

    public DeleteProjectDialogRecompose(String message, K4.a_2 onDeleteConfirm, K4.a_2 onDismiss, int changed) {
        this.C$message = message;
        this.C$onDeleteConfirm = onDeleteConfirm;
        this.C$onDismiss = onDismiss;
        this.C$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is forced on in the saved flags before I4.a_2.x is applied. The two callbacks pass
        // through untouched.
        int changedFlags = I4.a_2.x(this.C$$changed | 1);
        ProjectScreenComponents.DeleteProjectDialog(this.C$message, this.C$onDeleteConfirm, this.C$onDismiss, composer, changedFlags);
        return w4.q_2.a;
    }
}
