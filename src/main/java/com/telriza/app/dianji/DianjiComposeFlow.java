/*
 * Re-invokes an OptionChip function with the stored text, number, flag and callback. Kind 0 uses
 * DianjiReadScreenKt's version and any other kind uses AddBuildingDialogKt's. Both calls take the
 * same argument order, which differs from the constructor's: number, changed bits, callback, text,
 * composer, flag. The changed bits are flags with bit 0 set, run through I4.a_2.x, and the second
 * call argument is only touched so that a null there throws.
 */
package com.telriza.app.dianji;

import com.telriza.app.ui2.AddBuildingDialogKt;

public final class DianjiComposeFlow implements K4.p_2 {
    public final int kind;
    public final String text;
    public final int number;
    public final boolean flag;
    public final K4.a_2 callback;
    public final int flags;

    public DianjiComposeFlow(
            String text, int number, boolean flag, K4.a_2 callback, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.number = number;
        this.flag = flag;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                t0.k_2 composer = (t0.k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits = I4.a_2.x(flags | 1);
                String text = this.text;
                boolean flag = this.flag;
                K4.a_2 callback = this.callback;
                DianjiReadScreenKt
                        .OptionChip(this.number, changedBits, callback, text, composer, flag);
                return w4.q_2.a;
            }
            default: {
                t0.k_2 composer = (t0.k_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedBits = I4.a_2.x(flags | 1);
                String text = this.text;
                int number = this.number;
                boolean flag = this.flag;
                K4.a_2 callback = this.callback;
                AddBuildingDialogKt
                        .OptionChip(number, changedBits, callback, text, composer, flag);
                return w4.q_2.a;
            }
        }
    }
}
