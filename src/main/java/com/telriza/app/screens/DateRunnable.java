package com.telriza.app.screens;

public final class DateRunnable implements I4.a_2 {
    public final int kind;
    public final u0.k0_2 picker;

    public DateRunnable(int kind, u0.k0_2 picker) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final Object a() {
        u0.k0_2 picker = this.picker;
        switch(this.kind) {
            case 0:
                // Only values below 23 reach C2.A_2.i; at 23 or more this kind does nothing.
                if (picker.c() < 23) {
                    C2.A_2.i(1, picker);
                }

                return u4.q_2.a;
            default:
                // Step forward, kept within 1900..2200
                int min = N4.e_2.B(picker.c() + 1, 1900, 2200);
                // Writes the bounded result, not the raw picker.c() + 1.
                picker.k(min);
                return u4.q_2.a;
        }
    }
}
