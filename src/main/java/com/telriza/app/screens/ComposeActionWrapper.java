/*
 * Stores three untyped arguments, a flag word and a kind, and in i casts the arguments to the
 * types one of three composables needs and calls it: kind 0 calls HintScreens.DiagnosisCard, kind
 * 1 calls ImportScreens.InfoRow, and any other kind calls SurveyScreensKt.showInfoCard.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.RecordDto;
import com.telriza.app.rtk.session.DiagnosisReason;

public final class ComposeActionWrapper implements I4.p_2 {
    public final int $$changed;
    public final Object $p0;
    public final Object $p1;
    public final Object $p2;
    public final int kind;

    /**
     * The fourth argument becomes $$changed and the fifth selects the kind; obj to obj3 must match
     * that kind's types, since nothing is checked until the casts in i, which throw
     * ClassCastException on a mismatch.
     */
    public ComposeActionWrapper(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.$p0 = obj;
        this.$p1 = obj2;
        this.$p2 = obj3;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int n = this.kind;
        final u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (n) {
            case 0: {
                final DiagnosisReason diagnosisReason = (DiagnosisReason) this.$p0;
                final I4.a_2 onMeasure = (I4.a_2) this.$p1;
                final I4.a_2 onReset = (I4.a_2) this.$p2;
                // As in every branch, the stored flags get bit 0 set before conversion, e.g. 4
                // becomes 5.
                int i = this.$$changed | 1;
                int n1 = u0.p1_2.b(i);
                HintScreens.DiagnosisCard(diagnosisReason, onMeasure, onReset, composer, n1);
                return u4.q_2.a;
            }
            case 1: {
                final String name = (String) this.$p0;
                final String value = (String) this.$p1;
                final N0.C_2 col = (N0.C_2) this.$p2;
                int i = this.$$changed | 1;
                int n1 = u0.p1_2.b(i);
                ImportScreens.InfoRow(name, value, col, composer, n1);
                return u4.q_2.a;
            }
            // Kind 2 and any other value end here; here $p2 must be a two-argument I4.p_2, not an
            // I4.a_2.
            default: {
                final RecordDto d = (RecordDto) this.$p0;
                final I4.a_2 onClose = (I4.a_2) this.$p1;
                final I4.p_2 onRename = (I4.p_2) this.$p2;
                int i = this.$$changed | 1;
                int n1 = u0.p1_2.b(i);
                SurveyScreensKt.showInfoCard(d, onClose, onRename, composer, n1);
                return u4.q_2.a;
            }
        }
    }
}
