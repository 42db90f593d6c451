/*
 * Replays a stored MineComposablesKt.RegGiftDialog call with a supplied composer, forwarding the
 * gift, amount, text and dismiss callback unchanged.
 */
package com.telriza.app.ui2;

import com.telriza.app.member.RegisterGift;

public final class MemberComposable implements K4.Function2 {
    public final RegisterGift gift;
    public final int amount;
    public final String text;
    public final K4.Function0 onDismiss;
    public final int changed;

    public MemberComposable(RegisterGift gift, int amount, String text, K4.Function0 onDismiss, int changed) {
        this.gift = gift;
        this.amount = amount;
        this.text = text;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // K4.Function2
    public final Object invoke(Object obj, Object obj2) {
        t0.Composer composer = (t0.Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from the stored changed with bit 0 forced on, not from the invoke
        // argument.
        MineComposablesKt.RegGiftDialog(this.gift, this.amount, this.text, this.onDismiss, composer, I4.a_2.x(this.changed | 1));
        return w4.Unit.INSTANCE;
    }
}
