/*
 * Two-argument callback that calls AddBuildingDialogKt.OptionItem again with the captured
 * building, label, description, selection flag, modifier and click callback. It uses the first
 * argument as the composer.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.BuildingDto;

public final class ShowDialogAction2 implements K4.p_2 {
    public final BuildingDto building;
    public final String label;
    public final String description;
    public final boolean selected;
    public final F0.j_2 modifier;
    public final K4.a_2 onClick;
    /**
     * The fields are set only in the constructor, so every call to i rebuilds OptionItem from the
     * same captured values.
     */
    public final int flags;



    public ShowDialogAction2(BuildingDto building, String label, String description, boolean selected, F0.j_2 modifier, K4.a_2 onClick, int flags) {
        this.building = building;
        this.label = label;
        this.description = description;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object i(Object first, Object second) {
        t0.k_2 composer = (t0.k_2) first;
        // This unboxing only checks the type, and the resulting int is never read.
        int secondInt = ((Integer) second).intValue();

        int originalParam = this.flags;
        // OR with 1 sets the low bit whether or not it was already set, so flags 6 becomes 7 and
        // flags 7 stays 7. That value then passes through I4.a_2.x and goes last to OptionItem.
        int changedParam = originalParam | 1;
        int stableChanged = I4.a_2.x(changedParam);

        AddBuildingDialogKt.OptionItem(
                this.building,
                this.label,
                this.description,
                this.selected,
                this.modifier,
                this.onClick,
                composer,
                stableChanged
        );

        return w4.q_2.a;
    }
}
