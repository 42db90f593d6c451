/*
 * Zero-argument action that updates two shared Boolean states according to mode. Mode 0 and every
 * mode other than 1 behave the same way: primary becomes FALSE and secondary TRUE. Mode 1 clears
 * primary through V4ScreensDHubKt and flips secondary.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int mode;
    public final MutableState primary;
    public final MutableState secondary;

    public ToggleAction(MutableState primary, MutableState secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.primary.setValue(Boolean.FALSE);
                this.secondary.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1: {
                // Mode 1 toggles rather than sets. If secondary reads true it becomes false, and
                // the next call turns it back to true, while primary is forced false each time.
                V4ScreensDHubKt.writeFlagState(this.primary, false);
                MutableState secondary = this.secondary;
                secondary.setValue(!V4ScreensDHubKt.readBooleanState(secondary));
                return Unit.INSTANCE;
            }
            default:
                this.primary.setValue(Boolean.FALSE);
                this.secondary.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
