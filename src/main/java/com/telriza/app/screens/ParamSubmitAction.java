/*
 * Action that fills the shared DraftFormState with a direction label, a second label and a degree.
 * It also marks the draft for direct saving and then navigates to the D_ADDPARAM page. The state
 * writes come first so that the pushed page finds a fully populated draft.
 */
package com.telriza.app.screens;

public final class ParamSubmitAction implements I4.a_2 {
    public final String label;
    public final String zuoLabel;
    public final double deg;
    public final NavActions nav;

    public ParamSubmitAction(String label, String zuoLabel, double deg, NavActions nav) {
        this.label = label;
        this.zuoLabel = zuoLabel;
        this.deg = deg;
        this.nav = nav;
    }

    @Override
    public final Object a() {
        String label = this.label;
        DraftFormState.setXiangLabel(label);
        DraftFormState.setZuoLabel(this.zuoLabel);
        DraftFormState.setZuoDeg(this.deg);
        // The add type is taken from the list that V4ScreensDHubKt.flattenPeaks builds from the
        // same label, reduced by v4.r_2.e0. It is cast to String, so the reduced element must be a
        // String or null.
        DraftFormState.setAddType((String) v4.r_2.e0(V4ScreensDHubKt.flattenPeaks(label)));
        DraftFormState.setFangDirectSave(true);
        PageId pageId = PageId.D_ADDPARAM;
        // Navigation happens last. Pushing earlier could let the new page read the draft before
        // the labels and degree are written.
        this.nav.getPush().b(pageId);
        return u4.q_2.a;
    }
}
