/*
 * Re-invokes LuopanHelper.MeasureCard with the eight values captured at construction when Compose
 * restarts that card's scope, so the card can be redrawn without its caller running again. Each
 * field is fixed at creation, and changed holds the flags of the original call.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telriza.app.tfdm.MeasureKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddressEditLambda implements Function2 {
    public final String title;
    public final double value;
    public final String unit;
    public final MeasureKind kind;
    public final double reference;
    public final boolean enabled;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final int changed;

    public AddressEditLambda(String title, double value, String unit, MeasureKind kind, double reference, boolean enabled, Function0 onEdit, Function0 onDelete, int changed) {
        this.title = title;
        this.value = value;
        this.unit = unit;
        this.kind = kind;
        this.reference = reference;
        this.enabled = enabled;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer $composer = (Composer) obj;
        // Setting the low bit with | 1 forces the restarted call to run its body, and
        // updateChangedFlags re-encodes the saved parameter bits before they are reused; the
        // second invoke argument is not read.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LuopanHelper.MeasureCard(this.title, this.value, this.unit, this.kind, this.reference, this.enabled, this.onEdit, this.onDelete, $composer, $changed);
        return Unit.INSTANCE;
    }
}
