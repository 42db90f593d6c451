package com.telriza.app.screens;

import com.telriza.app.luopanapi.RecordDto;

/**
 * Stores the device's luopan reading as the target and opens the next page:
 * the sit-face set-point page, or the C1P_S1 page otherwise.
 */
public final class SitFaceSetPointAction implements I4.a_2 {
    public SitFaceSetPointAction(boolean sitFace, RecordDto device, NavActions host) {
        this.sitFace = sitFace;
        this.device = device;
        this.host = host;
    }

    @Override
    public final Object a() {
        // sitFace is fixed at construction, so every call takes the same branch. Axis and target
        // are written before clear() runs, and navigation happens only after both.
        if (this.sitFace) {
            SurveyState.setAxis("sit-face");
            SurveyState.setTargetZuoDeg(this.device.getLuopanDeg());
            SurveyState.clear();
            this.host.getNavigator().navigate(PageId.C_SETPT);
        } else {
            // The reading is stored before reset() runs, and the page opens last.
            MeasureState.setTargetAzMagDeg(this.device.getLuopanDeg());
            MeasureState.reset();
            this.host.getNavigator().navigate(PageId.C1P_S1);
        }

        return u4.q_2.a;
    }

    public final boolean sitFace;
    public final RecordDto device;
    public final NavActions host;
}
