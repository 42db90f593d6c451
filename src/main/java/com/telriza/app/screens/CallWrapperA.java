/*
 * Captures a name, timestamp, label and action, and replays them into
 * ConnectScreenKt.ClickableSettingRow each time i is called with the first argument cast to
 * u0.k_2.
 */
package com.telriza.app.screens;

public final class CallWrapperA implements I4.p_2 {
    public final String $name;
    public final long $timestamp;
    public final String $label;
    public final I4.a_2 $action;
    public final int $$changed;

    public CallWrapperA(int changed, long timestamp, I4.a_2 action, String name, String label) {
        this.$name = name;
        this.$timestamp = timestamp;
        this.$label = label;
        this.$action = action;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 $composer = (u0.k_2) composerArg;
        // ClickableSettingRow takes the changed value first and the composer last, unlike the
        // other forwarded calls. The changed value has its lowest bit set first.
        ConnectScreenKt.ClickableSettingRow(u0.p1_2.b(this.$$changed | 1), this.$timestamp, this.$action, this.$name, this.$label, $composer);
        return u4.q_2.a;
    }
}
