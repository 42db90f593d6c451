/*
 * One class serves two composables: classId decides whether invoke re-runs
 * PaipanScreenKt.drawLabelValue or TianxiScreenKt.InfoBlock. Each call gets the same two captured
 * strings and a changed value derived from flags.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {

    /**
     * 0 selects drawLabelValue; any other value selects InfoBlock.
     */
    public final int classId;

    public final String title;

    public final String label;

    public final int flags;

    /**
     * The parameter order differs from the field order: flags comes second and classId third.
     */
    public ContentLambda2(final String title, final int flags, final int classId, final String label) {
        this.classId = classId;
        this.title = title;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int classId = this.classId;
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (classId) {
            case 0: {
                // Both branches set bit 0 of flags before updateChangedFlags, so flags 2 gives 3.
                final int n = this.flags | 0x1;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(n);
                PaipanScreenKt.drawLabelValue(this.title, this.label, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                final int n2 = this.flags | 0x1;
                final int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(n2);
                TianxiScreenKt.InfoBlock(this.title, this.label, (Composer) composer, changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
