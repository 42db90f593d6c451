/*
 * Draws one PaymentScreensKt.OptionRow from the text, size, color and click action captured at
 * construction, with the given composer and the stored flags with bit 0 set and passed through
 * u0.p1_2.b.
 */
package com.telriza.app.shop;

public final class ShopTextRenderer
        implements I4.p_2 {


    public final String text;

    public final long size;

    public final I4.a_2 onClick;

    public final String color;

    public final int flags;

    public ShopTextRenderer(int flags, long size, I4.a_2 onClick, String text, String color) {
        this.text = text;
        this.size = size;
        this.color = color;
        this.onClick = onClick;
        this.flags = flags;
    }

    public Object i(Object composerArg, Object changed) {
        u0.k_2 composer = (u0.k_2) composerArg;
        int updatedFlags = u0.p1_2.b(this.flags | 1);
        String label = this.text;
        long textSize = this.size;
        String textColor = this.color;
        // OptionRow takes flags first and the composer last, with size, onClick, text and color in
        // between, which is the constructor's order plus the composer.
        PaymentScreensKt.OptionRow(updatedFlags, textSize, this.onClick, label, textColor, composer);
        return u4.q_2.a;
    }
}
