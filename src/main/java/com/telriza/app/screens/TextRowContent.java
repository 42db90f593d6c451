/*
 * Replays an AlignScreenKt.InfoRow call with the stored label, value, detail and highlight flag.
 * It passes the Composer argument and the changed flags with the lowest bit set.
 */
package com.telriza.app.screens;

import I4.Function2;
import u0.Composer;
import u0.RecomposeScopeImplKt;
import u4.Unit;

public final class TextRowContent implements Function2 {
    public final String label;
    public final String value;
    public final String detail;
    public final boolean highlighted;
    public final int changed;

    /**
     * changed comes first here but is handed to InfoRow after the four display arguments.
     */
    public TextRowContent(int changed, String label, String value, String detail, boolean highlighted) {
        this.label = label;
        this.value = value;
        this.detail = detail;
        this.highlighted = highlighted;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        AlignScreenKt.InfoRow(this.label, this.value, this.detail, this.highlighted, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
