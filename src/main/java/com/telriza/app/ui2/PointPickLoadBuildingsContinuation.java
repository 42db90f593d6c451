/*
 * Carries the saved state of PointPickScreenKt.loadBuildings: two saved objects, a label and the
 * last result.
 */
package com.telriza.app.ui2;

@C4.e_2(c = "com.telriza.app.v4.V4ScreensPointPickKt", f = "V4ScreensPointPick.kt", l = 144, m = "PointPickScreen$loadBuildings")
public final class PointPickLoadBuildingsContinuation extends C4.c_2 {
    Object L$0;
    Object L$1;

    int label;

    Object result;

    public PointPickLoadBuildingsContinuation() {
        super(null);
        throw null;
    }

    @Override
    public final Object r(Object obj) {
        // r stores the incoming result and sets the sign bit of label. It then calls loadBuildings
        // again with null for the other arguments and this object as the last one.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PointPickScreenKt.loadBuildings(null, null, null, null, null, null, this);
    }

    public PointPickLoadBuildingsContinuation(A4.d_2 continuation) {
        super(continuation);
    }
}
