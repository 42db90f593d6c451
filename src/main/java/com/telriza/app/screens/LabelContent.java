/*
 * Replays a PaipanScreenKt.LabeledText call with the stored label, text and highlight flag. The
 * defaults mask is passed unmodified, while changed gets its lowest bit set before it goes through
 * updateChangedFlags.
 */
package com.telriza.app.screens;

import I4.Function2;
import u0.Composer;
import u0.RecomposeScopeImplKt;
import u4.Unit;

public final class LabelContent implements Function2 {
    public final String label;
    public final String text;
    public final boolean highlighted;
    public final int changed;
    public final int defaults;

    public LabelContent(String label, String text, boolean highlighted, int changed, int defaults) {
        this.label = label;
        this.text = text;
        this.highlighted = highlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The int argument is only checked for null and type; its value is not used.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        PaipanScreenKt.LabeledText(this.label, this.text, this.highlighted, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
