/*
 * Applies a chosen font scale and then closes. invoke calls FontScale.setScale with the saved
 * float, then calls onDismiss and returns Unit. The settings field is stored but is not used by
 * invoke.
 */
package com.telriza.app.screens;

import com.telriza.app.settings.FontScale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsApplyAction implements Function0 {
    public final FontScale settings;
    public final float scale;
    public final Function0 onDismiss;
    public SettingsApplyAction(FontScale settings, float scale, Function0 onDismiss) {
        this.settings = settings;
        this.scale = scale;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // The scale is set before onDismiss runs, so it is already set by the time the dismiss
        // callback is called.
        FontScale.setScale(scale);
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
