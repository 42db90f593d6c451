/*
 * Renders either AddressScreensKt.RegionField (kind 0) or RikeScreenComposables.PalaceCell (kind
 * 1), and each constructor fixes the kind. The item, extra and callback fields are loosely typed
 * so both layouts can share them, and the render branch casts them back. The region field gets
 * strings and an I4.a_2; the palace cell gets a QiMenPalace, a G0.j_2 and an I4.l_2.
 */
package com.telriza.app.shop;

import almanac.QiMenPalace;
import com.telriza.app.screens.RikeScreenComposables;

public final class SettingsRenderer implements I4.p_2 {
    public final int kind;
    public final String primary;
    public final String secondary;
    public final Object item;
    public final Object extra;
    public final u4.c_2 callback;
    public final int changedFlags;

    /**
     * Region-field constructor. Here item and extra hold strings.
     */
    public SettingsRenderer(String primary, String secondary, String item, String extra, I4.a_2 callback, int changedFlags) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.item = item;
        this.extra = extra;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerValue, Object changed) {
        switch (this.kind) {
            case 0:
                u0.k_2 composer = (u0.k_2) composerValue;
                ((Integer) changed).intValue();
                AddressScreensKt.RegionField(this.primary, this.secondary, (String) this.item, (String) this.extra, (I4.a_2) this.callback, composer, u0.p1_2.b(this.changedFlags | 1));
                return u4.q_2.a;
            default:
                u0.k_2 palaceComposer = (u0.k_2) composerValue;
                ((Integer) changed).intValue();
                RikeScreenComposables.PalaceCell((QiMenPalace) this.item, this.primary, this.secondary, (G0.j_2) this.extra, (I4.l_2) this.callback, palaceComposer, u0.p1_2.b(this.changedFlags | 1));
                return u4.q_2.a;
        }
    }

    /**
     * Palace-cell constructor. Here item holds the palace and extra a G0.j_2, and PalaceCell
     * receives them in a different order from RegionField.
     */
    public SettingsRenderer(QiMenPalace item, String primary, String secondary, G0.j_2 extra, I4.l_2 callback, int changedFlags) {
        this.kind = 1;
        this.item = item;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }
}
