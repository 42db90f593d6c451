package com.telriza.app.screens;

import com.telriza.app.settings.StakeAccuracy;

public final class SaveSettingAction implements I4.a_2 {
    public final I4.a_2 onDone;
    public final StakeAccuracy settings;
    public final double value;

    public SaveSettingAction(StakeAccuracy stakeAccuracy, double d, I4.a_2 function0) {
        this.settings = stakeAccuracy;
        this.value = d;
        this.onDone = function0;
    }

    @Override
    public final Object a() {
        // setAccuracyCm is static, so the held instance is only null-checked here: getClass()
        // throws if it is null.
        this.settings.getClass();
        StakeAccuracy.setAccuracyCm(this.value);
        // onDone runs only after the new value has been stored.
        this.onDone.a();
        return u4.q_2.a;
    }
}
