/*
 * A step-down action for a bearing. While editing is true, it commits the typed input through
 * MagDeclScreensKt.commitInput. Otherwise it passes the bearing minus 1, normalized by AngleUtils,
 * to onChange.
 */
package com.telriza.app.ui2;

public final class BearingAdjustAction implements K4.Function0 {
    public final K4.Function1 onChange;
    public final double bearing;
    public final t0.MutableState editing;
    public final t0.MutableState input;

    public BearingAdjustAction(K4.Function1 onChange, double bearing, t0.MutableState editing, t0.MutableState input) {
        this.onChange = onChange;
        this.bearing = bearing;
        this.editing = editing;
        this.input = input;
    }

    @Override // K4.Function0
    public final Object invoke() {
        t0.MutableState editing = this.editing;
        boolean isEditing = ((Boolean) editing.getValue()).booleanValue();
        K4.Function1 onChange = this.onChange;
        if (isEditing) {
            MagDeclScreensKt.commitInput(onChange, this.input, editing);
        } else {
            com.telriza.app.geo.AngleUtils.INSTANCE.getClass();
            // The bearing is the value stored at construction, so repeated calls on one instance
            // report the same result. For example, bearing 0 hands -1 to AngleUtils.normalize.
            onChange.invoke(com.telriza.app.geo.AngleUtils.normalize(this.bearing - 1));
        }
        return w4.Unit.INSTANCE;
    }
}
