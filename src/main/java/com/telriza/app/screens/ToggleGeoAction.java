/*
 * Click action for the declination control. At each call it reads the Boolean in enabledState. It
 * then either hands the captured callback and both states to applyDegreeInput, or sends a shifted
 * offset straight to the callback.
 */
package com.telriza.app.screens;

import com.telriza.app.geo.DeclinationFormat;
import core.Unit;
import app.function.Nullary;
import app.function.Unary;
import runtime.MutableState;

// LIQI action builder for toggleGeoAction.
// When enabled, applies the degree input; otherwise passes the normalized offset + 1 to the callback.
public final class ToggleGeoAction implements Nullary {
    public final Unary callback;
    public final double offset;
    public final MutableState enabledState;
    public final MutableState valueState;

    public ToggleGeoAction(
            Unary callback,
            double offset,
            MutableState enabledState,
            MutableState valueState) {
        this.callback = callback;
        this.offset = offset;
        this.enabledState = enabledState;
        this.valueState = valueState;
    }

    @Override
    public Object invoke() {
        // A null value in enabledState fails at this unboxing with a NullPointerException.
        boolean enabled = (Boolean) this.enabledState.getValue();
        if (enabled) {
            MagDeclinationKt.applyDegreeInput(this.callback, this.valueState, this.enabledState);
        } else {
            DeclinationFormat.INSTANCE.getClass();
            // The captured offset is shifted by one before normalizing, so 2.5 is passed as 3.5.
            // The field itself never changes, so repeated clicks send the same value.
            double normalized = DeclinationFormat.normalizeAngle(this.offset + 1.0d);
            this.callback.invoke(Double.valueOf(normalized));
        }
        return Unit.INSTANCE;
    }
}
