/*
 * Builds a ChartInfo from the form's state holders, stores it through LuopanState.setIndoorForm,
 * resets the saved result and viewing flag, and then pushes the LIQI_QUERY_RESULT page. Which
 * ChartInfo slots are filled depends on kind. CAIWEI leaves the hour text null. FOUR and CHUFANG
 * add a label from ChartHelper.getLabels() plus the values of extraStateM and extraStateN. FOUR
 * alone adds extraStateK and extraStateL, and CHUFANG alone adds the opposite label. Each getValue
 * result is cast to the type its slot expects, so a state holding another type throws
 * ClassCastException.
 */
package com.telriza.app.ui2;

import com.telriza.app.liqi.ChartHelper;
import com.telriza.app.liqi.ChartInfo;
import com.telriza.app.liqi.HouseType;

public final class LiqiQuerySubmitter implements K4.a_2 {
    public final String name;
    public final HouseType kind;
    public final NavigationActions analytics;
    public final t0.p0_2 nameState;
    public final t0.p0_2 yearState;
    public final t0.p0_2 monthState;
    public final t0.p0_2 dayState;
    public final t0.p0_2 hourState;
    /**
     * Read as a Number and used as an index into ChartHelper.getLabels(); when it is null, both
     * label slots stay null. For CHUFANG with index 20, the second label comes from (20 + 12) % 24
     * = 8.
     */
    public final t0.p0_2 hourIndexState;
    public final t0.p0_2 lonState;
    public final t0.p0_2 extraStateK;
    public final t0.p0_2 extraStateL;
    public final t0.p0_2 extraStateM;
    public final t0.p0_2 extraStateN;
    public LiqiQuerySubmitter(String name, HouseType kind, NavigationActions analytics, t0.p0_2 nameState, t0.p0_2 yearState, t0.p0_2 monthState, t0.p0_2 dayState, t0.p0_2 hourState, t0.p0_2 hourIndexState, t0.p0_2 lonState, t0.p0_2 extraStateK, t0.p0_2 extraStateL, t0.p0_2 extraStateM, t0.p0_2 extraStateN) {
        this.name = name;
        this.kind = kind;
        this.analytics = analytics;
        this.nameState = nameState;
        this.yearState = yearState;
        this.monthState = monthState;
        this.dayState = dayState;
        this.hourState = hourState;
        this.hourIndexState = hourIndexState;
        this.lonState = lonState;
        this.extraStateK = extraStateK;
        this.extraStateL = extraStateL;
        this.extraStateM = extraStateM;
        this.extraStateN = extraStateN;
    }
    @Override
    public final Object c() {
        String nameRaw = (String)this.nameState.getValue();
        boolean blank = S4.p_2.Y(nameRaw);
        // When S4.p_2.Y reports true for the raw name, a fixed placeholder name is used instead.
        String nm = blank ? "某人" : nameRaw;
        // The CHUFANG extra label is the entry opposite the selected one (half of 24 away)
        LuopanState.setIndoorForm(new ChartInfo(
                this.name, nm,
                S4.k_2.D((String)this.yearState.getValue()),
                (Integer)this.monthState.getValue(),
                (Integer)this.dayState.getValue(),
                this.kind == HouseType.CAIWEI ? null : (String)this.hourState.getValue(),
                ((this.kind == HouseType.FOUR || this.kind == HouseType.CHUFANG) && this.hourIndexState.getValue() != null ? (String)ChartHelper.getLabels().get(((Number)this.hourIndexState.getValue()).intValue()) : null),
                (Double)this.lonState.getValue(),
                this.kind == HouseType.FOUR ? (String)this.extraStateK.getValue() : null,
                this.kind == HouseType.FOUR ? (String)this.extraStateL.getValue() : null,
                this.kind == HouseType.CHUFANG && this.hourIndexState.getValue() != null ? (String)ChartHelper.getLabels().get((((Number)this.hourIndexState.getValue()).intValue() + 12) % 24) : null,
                this.kind == HouseType.FOUR || this.kind == HouseType.CHUFANG ? (Integer)this.extraStateM.getValue() : null,
                this.kind == HouseType.FOUR || this.kind == HouseType.CHUFANG ? (Double)this.extraStateN.getValue() : null
        ));
        // The previous result and the saved-view flag are reset before navigation, so both are
        // already cleared when the result page is pushed.
        LuopanState.setIndoorResult(null);
        LuopanState.setViewingSaved(false);
        this.analytics.getPush().b(AppPage.LIQI_QUERY_RESULT);
        return w4.q_2.a;
   }
}
