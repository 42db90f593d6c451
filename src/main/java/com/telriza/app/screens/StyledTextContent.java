/*
 * Stores a label, a colour, bold and italic switches, flags and a size, and draws
 * MemberCardKt.benefitMark with them each time i is called.
 */
package com.telriza.app.screens;

public final class StyledTextContent implements I4.p_2 {


    public final int size;
    public final String label;
    public final int changedFlags;
    public final boolean bold;
    public final boolean italic;
    public final long color;

    public StyledTextContent(String label, long color, boolean bold, boolean italic, int changedFlags, int size) {
        this.label = label;
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.changedFlags = changedFlags;
        this.size = size;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = u0.p1_2.b(this.changedFlags | 1);
        // size is passed last, after the computed flags, rather than next to the other styling
        // values. The flags have bit 0 set first, so 8 becomes 9.
        MemberCardKt.benefitMark(this.label, this.color, this.bold, this.italic, composer, updatedFlags, this.size);
        return u4.q_2.a;
    }
}
