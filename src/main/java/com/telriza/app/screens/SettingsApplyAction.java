package com.telriza.app.screens;

import com.telriza.app.settings.FontScale;

public final class SettingsApplyAction implements I4.a_2 {
    public final FontScale settings;
    public final float scale;
    public final I4.a_2 onDismiss;
    public SettingsApplyAction(FontScale settings, float scale, I4.a_2 onDismiss) {
        this.settings = settings;
        this.scale = scale;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object a() {
        // The scale is applied before onDismiss runs, so anything onDismiss triggers already sees
        // the new value.
        FontScale.setScale(scale);
        onDismiss.a();
        return u4.q_2.a;
    }
}
