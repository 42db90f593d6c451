/*
 * Captures an item, a flag, a second value and a changed value, and on i casts them according to
 * kind. Kind 0 passes a UsbSerialItem to ShowUsbDeviceItem and kind 1 passes a PaipanDto to
 * RecordCard, both with second as an I4.a_2. Any other kind passes a RikeTypes.CongChenOut to
 * showLuopanResult, with second as a String.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.PaipanDto;
import com.telriza.app.rike.RikeTypes;
import com.telriza.app.rtk.usb.UsbSerialItem;

public final class TargetLambda implements I4.p_2 {
    public final int kind;
    public final Object item;
    public final boolean flag;
    public final Object second;
    public final int changed;

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                int flags = u0.p1_2.b(this.changed | 1);
                ConnectScreenKt.ShowUsbDeviceItem((UsbSerialItem) this.item, this.flag, (I4.a_2) this.second, composer, flags);
                return u4.q_2.a;
            case 1:
                ((Integer) changedArg).intValue();
                int flags2 = u0.p1_2.b(this.changed | 1);
                PaipanScreenKt.RecordCard((PaipanDto) this.item, this.flag, (I4.a_2) this.second, composer, flags2);
                return u4.q_2.a;
            default:
                ((Integer) changedArg).getClass();
                int flags3 = u0.p1_2.b(this.changed | 1);
                boolean selected = this.flag;
                String text = (String) this.second;
                LuopanCardsKt.showLuopanResult((RikeTypes.CongChenOut) this.item, selected, text, composer, flags3);
                return u4.q_2.a;
        }
    }

    /**
     * The single constructor takes kind last and does not check that item and second fit it. A
     * mismatch surfaces as ClassCastException only when i runs, not at construction.
     */
    public TargetLambda(Object item, boolean flag, Object second, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
    }
}
