/*
 * Shows the success dialog when invoked with a composer and an Integer. It passes the title,
 * message and confirm action to MemberCatalog.showSuccessDialog, with one flag value derived from
 * caseIndex and the stored flags passed unchanged.
 */
package com.telriza.app.ui2;

public final class ShowDialogAction implements K4.p_2 {
    public ShowDialogAction(String title, String message, K4.a_2 onConfirm, int caseIndex, int flags) {
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.caseIndex = caseIndex;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        // The derived value comes from caseIndex with its low bit set, not from flags: caseIndex 0
        // becomes 1.
        int updatedFlags = I4.a_2.x(caseIndex | 1);
        String title = this.title;
        String message = this.message;
        K4.a_2 onConfirm = this.onConfirm;
        int flags = this.flags;
        // flags goes last, unchanged, after the derived value.
        MemberCatalog.showSuccessDialog(title, message, onConfirm, composer, updatedFlags, flags);
        return w4.q_2.a;
    }
    public final String title;
    public final String message;
    public final K4.a_2 onConfirm;
    public final int caseIndex;
    public final int flags;
}
