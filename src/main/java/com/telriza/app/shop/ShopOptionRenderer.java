/*
 * Draws one of two composables chosen by kind, using the given composer and the stored flags with
 * bit 0 set and passed through u0.p1_2.b. Kind 0 shows SkuPickerSheet.SelectableChip for a text
 * label. Kind 1 shows CoordinateHelper.PhoneShareDialog, with selected used as the visible flag
 * and value as the change callback.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.CoordinateHelper;

public final class ShopOptionRenderer
        implements I4.p_2 {

    public final int kind;

    /**
     * Holds the String label for kind 0 and the I4.l_2 change callback for kind 1, and the cast in
     * i depends on kind matching the constructor that was used.
     */
    public final Object value;

    public final boolean selected;

    public final I4.a_2 onSelect;

    public final int flags;

    public ShopOptionRenderer(String label, boolean selected, I4.a_2 onSelect, int flags) {
        kind = 0;
        this.value = label;
        this.selected = selected;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    public ShopOptionRenderer(boolean selected, I4.l_2 onChange, I4.a_2 onSelect, int flags) {
        this.kind = 1;
        this.selected = selected;
        this.value = onChange;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    public final Object i(Object composer, Object changed) {
        int updatedFlags;
        int option = this.kind;
        updatedFlags = u0.p1_2.b(this.flags | 1);
        String label;
        switch(option) {
            case 0:
                label = (String) this.value;
                boolean isSelected = this.selected;
                I4.a_2 select = this.onSelect;
                SkuPickerSheet.SelectableChip(label, isSelected, select, (u0.k_2) composer, updatedFlags);
                break;
            // Every kind other than 0 lands here and reads value as an I4.l_2.
            default:
                boolean visible = this.selected;
                CoordinateHelper.PhoneShareDialog(visible, (I4.l_2) this.value, this.onSelect, (u0.k_2) composer, updatedFlags);
        }

        return u4.q_2.a;
    }
}
