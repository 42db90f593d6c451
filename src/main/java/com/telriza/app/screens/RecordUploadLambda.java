/*
 * Replays SurveyScreensKt.infoRow with a stored label, long id and value, plus a change mask built
 * from the stored flags.
 */
package com.telriza.app.screens;

public final class RecordUploadLambda implements I4.p_2 {
    public final String label;
    public final long id;
    public final String value;
    public final int flags$delegate;

    /**
     * The constructor order (flags, id, label, value) differs from infoRow's order (label, id,
     * value), so callers must not pass the strings first.
     */
    public RecordUploadLambda(int flags, long id, String label, String value) {
        this.label = label;
        this.id = id;
        this.value = value;
        this.flags$delegate = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed = u0.p1_2.b(this.flags$delegate | 1);
        SurveyScreensKt.infoRow(this.label, this.id, this.value, composer, changed);
        return u4.q_2.a;
    }
}
