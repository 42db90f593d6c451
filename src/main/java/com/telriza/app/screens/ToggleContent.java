/*
 * Captures the arguments for MagDeclinationKt.conversionCard: two coordinates, an enabled flag,
 * two Unary callbacks and a Nullary action. It replays that call whenever the object is invoked
 * with a Composer. The stored changedBits get bit 0 set before updateChangedFlags, so 2 becomes 3.
 */
package com.telriza.app.screens;

import core.Unit;
import app.function.Binary;
import app.function.Nullary;
import app.function.Unary;
import runtime.Composer;
import runtime.RecompositionScope;

public final class ToggleContent implements Binary {
    public final double latitude;
    public final boolean enabled;
    public final double longitude;
    public final Unary onChange;
    public final Unary onSelect;
    public final Nullary action;
    public final int changedBits;

    /**
     * Latitude and longitude are both doubles separated by the boolean, so swapping them still
     * compiles. Keep this order aligned with conversionCard's parameters.
     */
    public ToggleContent(
            double latitude,
            boolean enabled,
            double longitude,
            Unary onChange,
            Unary onSelect,
            Nullary action,
            int changedBits) {
        this.latitude = latitude;
        this.enabled = enabled;
        this.longitude = longitude;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.action = action;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerObject, Object revisionHint) {
        Composer composer = (Composer) composerObject;
        ((Number) revisionHint).intValue();
        int changed = RecompositionScope.updateChangedFlags(this.changedBits | 1);
        MagDeclinationKt.conversionCard(
                this.latitude,
                this.enabled,
                this.longitude,
                this.onChange,
                this.onSelect,
                this.action,
                composer,
                changed);
        return Unit.INSTANCE;
    }
}
