/*
 * Adapts BackupScreens.drawPathIcon to a two-argument composable lambda. The item list, animation
 * duration and start and end scales are captured once. Each invoke casts its first argument to the
 * Composer and replays that call.
 */
package com.telriza.app.screens;

import core.Unit;
import app.function.Binary;
import java.util.List;
import runtime.Composer;
import runtime.RecompositionScope;

public final class HeaderContent implements Binary {
    public final List items;
    public final long durationMillis;
    public final float startScale;
    public final float endScale;
    public final int changedBits;
    public final int flags;

    public HeaderContent(
            List items,
            long durationMillis,
            float startScale,
            float endScale,
            int changedBits,
            int flags) {
        this.items = items;
        this.durationMillis = durationMillis;
        this.startScale = startScale;
        this.endScale = endScale;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerObject, Object revisionHint) {
        Composer composer = (Composer) composerObject;
        ((Number) revisionHint).intValue();
        // Only changedBits receives the added bit 0 and goes through updateChangedFlags, so a
        // changedBits of 4 is sent as the converted value of 5. flags reaches drawPathIcon
        // unchanged as its last argument.
        int changed = RecompositionScope.updateChangedFlags(this.changedBits | 1);
        BackupScreens.drawPathIcon(
                this.items,
                this.durationMillis,
                this.startScale,
                this.endScale,
                composer,
                changed,
                this.flags);
        return Unit.INSTANCE;
    }
}
