/*
 * Click handler that stores the value through the static StakeAccuracy.setAccuracyCm and then
 * calls onDone. onDone runs only after the write returns, and not at all if the write throws.
 */
package com.telriza.app.screens;

import com.telriza.app.settings.StakeAccuracy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveSettingAction implements Function0 {
    public final Function0 onDone;
    public final StakeAccuracy settings;
    public final double value;

    public SaveSettingAction(StakeAccuracy stakeAccuracy, double d, Function0 function0) {
        this.settings = stakeAccuracy;
        this.value = d;
        this.onDone = function0;
    }

    @Override
    public final Object invoke() {
        // The instance is only null-checked here, because the setter is static.
        this.settings.getClass();
        StakeAccuracy.setAccuracyCm(this.value);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
