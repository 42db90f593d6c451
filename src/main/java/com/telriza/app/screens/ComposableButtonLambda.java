/*
 * Replays a SurveyImageBox call: it captures all seven arguments and two flag ints, and when
 * invoked with a k_2 it calls V4ScreensDHubKt.SurveyImageBox again with the same values.
 */
package com.telriza.app.screens;

import I4.a_2;
import I4.l_2;
import I4.p_2;
import com.telriza.app.luopanapi.ProjectDto;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

public final class ComposableButtonLambda implements p_2 {
    public final ProjectDto $project;
    public final boolean $selected;
    public final a_2 $onSelect;
    public final l_2 $enabled;
    public final a_2 $onDeselect;
    public final boolean $clickable;
    public final a_2 $onLongClick;
    public final int $$changed;
    public final int $$default;

    /**
     * Arguments are stored and later passed on in the same order, so the nth constructor argument
     * lands in the nth parameter of SurveyImageBox whatever the field is called.
     */
    public ComposableButtonLambda(ProjectDto projectDto, boolean z, a_2 action, l_2 callback, a_2 action2, boolean z2, a_2 action3, int i, int i2) {
        this.$project = projectDto;
        this.$selected = z;
        this.$onSelect = action;
        this.$enabled = callback;
        this.$onDeselect = action2;
        this.$clickable = z2;
        this.$onLongClick = action3;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // Only $$changed has its lowest bit set before going through p1_2.b, and $$default is
        // forwarded untouched; for example, $$changed 4 becomes p1_2.b(5).
        int updateChanged = p1_2.b(this.$$changed | 1);
        V4ScreensDHubKt.SurveyImageBox(this.$project, this.$selected, this.$onSelect, this.$enabled, this.$onDeselect, this.$clickable, this.$onLongClick, composer, updateChanged, this.$$default);
        return q_2.a;
    }
}
