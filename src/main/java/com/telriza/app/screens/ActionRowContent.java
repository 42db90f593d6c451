/*
 * Stores the arguments of one showLuopanItem call so that the item can be drawn later through a
 * two-argument function that takes a Composer and an int. invoke forwards the stored record,
 * label, selection flag and two actions, and passes the changed flags with the lowest bit set
 * through updateChangedFlags.
 */
package com.telriza.app.screens;

import I4.Function0;
import I4.Function2;
import com.telriza.app.luopanapi.RecordDto;
import u0.Composer;
import u0.RecomposeScopeImplKt;
import u4.Unit;

public final class ActionRowContent implements Function2 {
    public final RecordDto record;
    public final String label;
    public final boolean selected;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final int changed;

    public ActionRowContent(RecordDto record, String label, boolean selected, Function0 primaryAction, Function0 secondaryAction, int changed) {
        this.record = record;
        this.label = label;
        this.selected = selected;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument must be a non-null Integer or the cast throws, but its value is
        // never used.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        V4ScreensDHubKt.showLuopanItem(this.record, this.label, this.selected, this.primaryAction, this.secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
