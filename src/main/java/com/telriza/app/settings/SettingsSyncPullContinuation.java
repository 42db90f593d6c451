/*
 * Holds the suspended state of SettingsSync.pull between resumptions: the resumed value, a label
 * and one saved object in L$0.
 */
package com.telriza.app.settings;

@A4.f_2(c = "com.telriza.app.settings.SettingsSync", f = "SettingsSync.kt", l = {41}, m = "pull")
public final class SettingsSyncPullContinuation extends A4.d_2 {
    Object L$0;
    int label;
    Object result;
    final SettingsSync this$0;

    public SettingsSyncPullContinuation(SettingsSync settingsSync, A4.d_2 continuation) {
        super(continuation);
        this.this$0 = settingsSync;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the call as a resume, so pull, called again with this
        // object, continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pull(this);
    }
}
