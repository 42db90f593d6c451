/*
 * Captures a label, an asset string, an enabled flag and an I4.l_2 callback for one
 * BackupScreens.SwitchItem call, which i makes with the given composer and the stored flags after
 * bit 0 is set.
 */
package com.telriza.app.screens;

public final class ConfigWrapper implements I4.p_2 {
    public final boolean $enabled;
    public final I4.l_2 $onRemove;
    public final String $asset;
    public final String $label;
    public final int $$changed;

    /**
     * The first string becomes $label and the second $asset.
     */
    public ConfigWrapper(String str, String str1, boolean p2, I4.l_2 onRemove, int i) {
        this.$label = str;
        this.$asset = str1;
        this.$enabled = p2;
        this.$onRemove = onRemove;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj1) {
        final u0.k_2 $composer = (u0.k_2) obj;
        ((Integer) obj1).intValue();
        final int $changed = u0.p1_2.b(this.$$changed | 1);
        BackupScreens.SwitchItem(this.$label, this.$asset, this.$enabled, this.$onRemove, $composer, $changed);
        return u4.q_2.a;
    }
}
