/*
 * Stores all sixteen arguments of a DiagramsKt.HouseDiagram call: the label, the active flag, the
 * label lines, four outside labels, the section and door-gap angles, the modifier, two click
 * callbacks and three int words. i repeats that call with the composer it receives. The flags are
 * split over two ints, C$$changed and C$$changed1, and i treats each one differently.
 */
package com.telriza.app.ui2;

import java.util.List;

public final class HouseDiagramRecompose implements K4.p_2 {

    public final String C$label;
    public final boolean C$active;
    /**
     * This is a raw List kept by reference, so HouseDiagram sees whatever the list holds when i
     * runs.
     */
    public final List C$labelLines;
    public final String C$outsideLabelTop;
    public final String C$outsideLabelLeft;
    public final String C$outsideLabelRight;
    public final String C$outsideLabelBottom;
    /**
     * Both float angles are forwarded exactly as stored. Nothing here normalizes or checks their
     * range.
     */
    public final float C$sectionStartAngle;
    public final boolean C$showDoorGap;
    public final float C$doorGapAngle;
    public final F0.j_2 C$modifier;
    /**
     * Both click callbacks are one-argument K4.l_2 values, passed on without wrapping.
     */
    public final K4.l_2 C$onClick;
    public final K4.l_2 C$onCenterClick;
    public final int C$$changed;
    public final int C$$changed1;
    /**
     * Passed to HouseDiagram raw as the final argument, with no bits changed.
     */
    public final int C$$default;

    public HouseDiagramRecompose(String label, boolean active, List labelLines, String outsideLabelTop, String outsideLabelLeft,
            String outsideLabelRight, String outsideLabelBottom, float sectionStartAngle, boolean showDoorGap, float doorGapAngle,
            F0.j_2 modifier, K4.l_2 onClick, K4.l_2 onCenterClick, int changed, int changed1, int defaults) {
        this.C$label = label;
        this.C$active = active;
        this.C$labelLines = labelLines;
        this.C$outsideLabelTop = outsideLabelTop;
        this.C$outsideLabelLeft = outsideLabelLeft;
        this.C$outsideLabelRight = outsideLabelRight;
        this.C$outsideLabelBottom = outsideLabelBottom;
        this.C$sectionStartAngle = sectionStartAngle;
        this.C$showDoorGap = showDoorGap;
        this.C$doorGapAngle = doorGapAngle;
        this.C$modifier = modifier;
        this.C$onClick = onClick;
        this.C$onCenterClick = onCenterClick;
        this.C$$changed = changed;
        this.C$$changed1 = changed1;
        this.C$$default = defaults;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word is ORed with 1. C$$changed1 goes through I4.a_2.x without that
        // bit.
        int changedFlags = I4.a_2.x(this.C$$changed | 1);
        int changedFlags2 = I4.a_2.x(this.C$$changed1);
        K4.l_2 onCenterClick = this.C$onCenterClick;
        int defaults = this.C$$default;
        // The arguments keep the constructor's order. After them come the composer and then the
        // three ints, in the order first flags, second flags, defaults.
        DiagramsKt.HouseDiagram(this.C$label, this.C$active, this.C$labelLines, this.C$outsideLabelTop, this.C$outsideLabelLeft, this.C$outsideLabelRight, this.C$outsideLabelBottom, this.C$sectionStartAngle, this.C$showDoorGap, this.C$doorGapAngle, this.C$modifier, this.C$onClick, onCenterClick, composer, changedFlags, changedFlags2, defaults);
        return w4.q_2.a;
    }
}
