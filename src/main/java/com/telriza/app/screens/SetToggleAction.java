/*
 * Toggles an int in a snapshot list: when $selected is true the value is removed, otherwise it is
 * added.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetToggleAction implements Function0 {
    public final boolean $selected;
    public final SnapshotStateList $flags;
    public final int $v;

    public SetToggleAction(boolean z, SnapshotStateList flags, int i) {
        this.$selected = z;
        this.$flags = flags;
        this.$v = i;
    }

    @Override
    public final Object invoke() {
        if (this.$selected) {
            // Boxing with Integer.valueOf makes remove match by value, not by index, e.g. with $v
            // 3 it removes an element equal to 3 rather than the element at position 3.
            this.$flags.remove(Integer.valueOf(this.$v));
        } else {
            // $selected is fixed at construction, so repeated calls add the value again each time.
            this.$flags.add(Integer.valueOf(this.$v));
        }
        return Unit.INSTANCE;
    }
}
