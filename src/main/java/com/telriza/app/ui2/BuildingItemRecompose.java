/*
 * Captures one row's arguments for ProjectScreenComponents.BuildingItem: its index, its
 * BuildingDto, the selected building id, the completion and manage flags, and the toggle and
 * long-press callbacks. i redraws that row by repeating the call with the composer it receives.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.BuildingDto;

public final class BuildingItemRecompose implements K4.p_2 {

    public final int C$index;
    public final BuildingDto C$building;
    /**
     * Held apart from the row's own building. The value is fixed when this object is built and
     * does not track later selections.
     */
    public final long C$selectedBuildingId;
    public final boolean C$isCompleted;
    /**
     * This class only forwards the flag and never reads it.
     */
    public final boolean C$canManageBuilding;
    public final K4.a_2 C$onToggle;
    public final K4.a_2 C$onLongPress;
    public final int C$$changed;

    public BuildingItemRecompose(int index, BuildingDto building, long selectedBuildingId, boolean isCompleted, boolean canManageBuilding,
            K4.a_2 onToggle, K4.a_2 onLongPress, int changed) {
        this.C$index = index;
        this.C$building = building;
        this.C$selectedBuildingId = selectedBuildingId;
        this.C$isCompleted = isCompleted;
        this.C$canManageBuilding = canManageBuilding;
        this.C$onToggle = onToggle;
        this.C$onLongPress = onLongPress;
        this.C$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is ORed in before I4.a_2.x. This is the only value i computes. Building
        // and callbacks are forwarded as the same references.
        int changedFlags = I4.a_2.x(this.C$$changed | 1);
        BuildingDto building = this.C$building;
        K4.a_2 onToggle = this.C$onToggle;
        K4.a_2 onLongPress = this.C$onLongPress;
        ProjectScreenComponents.BuildingItem(this.C$index, building, this.C$selectedBuildingId, this.C$isCompleted, this.C$canManageBuilding, onToggle, onLongPress, composer, changedFlags);
        return w4.q_2.a;
    }
}
