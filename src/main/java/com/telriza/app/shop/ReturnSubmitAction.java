/*
 * Runs one of two actions when c() is called. Mode 0 reads a code from one state, applies
 * S4.p_2.s0 to it and checks it with S4.p_2.Y. When the check holds, it writes a fixed message
 * into another state and stops. Otherwise it passes the code and a third state's processed value
 * to the callback's i. Any other mode opens a map app for a Project's name at the two stored
 * doubles.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.luopanapi.Project;
import com.telriza.app.ui2.MapUtilsKt;

public final class ReturnSubmitAction implements K4.a_2 {
    public final int mode;
    public final Object callback;
    public final Object codeSource;
    public final Object codeTarget;
    public final Object valueSource;

    public ReturnSubmitAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.mode = i;
        this.callback = obj;
        this.codeSource = obj2;
        this.codeTarget = obj3;
        this.valueSource = obj4;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                t0.p0_2 mutableState = (t0.p0_2) this.codeSource;
                String obj = S4.p_2.s0((String) mutableState.getValue()).toString();
                // The callback is never called in this case, so only the message state changes.
                if (S4.p_2.Y(obj)) {
                    ((t0.p0_2) this.codeTarget).setValue("\u8bf7\u586b\u5199\u9000\u8d27\u7269\u6d41\u5355\u53f7");
                    return w4.q_2.a;
                }
                String obj2 = S4.p_2.s0((String) ((t0.p0_2) this.valueSource).getValue()).toString();
                ((K4.p_2) this.callback).i(obj, obj2);
                return w4.q_2.a;
            default:
                Project project = (Project) this.codeSource;
                String h = project.getName();
                double doubleValue = ((Double) this.codeTarget).doubleValue();
                double doubleValue2 = ((Double) this.valueSource).doubleValue();
                // The two doubles are passed in codeTarget, valueSource order, and the provider
                // string is always "google".
                MapUtilsKt.openMapApp((Context) this.callback, "google", h, doubleValue, doubleValue2);
                return w4.q_2.a;
        }
    }
}
