/*
 * Replays one of two text composables with a stored label, value and flag mask. Kind 0 calls
 * ConnectScreenKt.TitleWithSubtitle, and any other kind calls PaipanScreenKt.showLabeledText, both
 * with the same two strings.
 */
package com.telriza.app.screens;

public final class ExportLambda implements I4.p_2 {
    public final int kind;
    public final String label;
    public final String value;
    public final int flags$delegate;

    /**
     * Parameter order (label, flags, kind, value) differs from field order, so callers must pass
     * flags before kind.
     */
    public ExportLambda(String label, int flags, int kind, String value) {
        this.kind = kind;
        this.label = label;
        this.value = value;
        this.flags$delegate = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.kind;
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only 0 is tested explicitly, so every nonzero kind renders showLabeledText.
        switch (kind) {
            case 0: {
                int changed = u0.p1_2.b(this.flags$delegate | 1);
                ConnectScreenKt.TitleWithSubtitle(this.label, this.value, composer, changed);
                return u4.q_2.a;
            }
            default: {
                int changed = u0.p1_2.b(this.flags$delegate | 1);
                PaipanScreenKt.showLabeledText(this.label, this.value, composer, changed);
                return u4.q_2.a;
            }
        }
    }
}
