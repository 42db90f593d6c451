/*
 * Each time c is called, writes a fixed accuracy value through AccuracySettings and then runs the
 * follow-up callback.
 */
package com.telriza.app.ui2;

import com.telriza.app.settings.AccuracySettings;

public final class DoubleSettingAction implements K4.a_2 {
    public final K4.a_2 $onChange;
    public final AccuracySettings $store;
    public final double $v;

    public DoubleSettingAction(AccuracySettings store, double v, K4.a_2 onChange) {
        this.$store = store;
        this.$v = v;
        this.$onChange = onChange;
    }

    @Override
    public final Object c() {
        // setAccuracyCm is called statically, so the held store is only dereferenced here, and a
        // null store throws before any value is written or onChange runs.
        this.$store.getClass();
        AccuracySettings.setAccuracyCm(this.$v);
        this.$onChange.c();
        return w4.q_2.a;
    }
}
