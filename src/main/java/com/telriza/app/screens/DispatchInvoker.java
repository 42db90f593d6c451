/*
 * Routes one invocation to one of two drawing calls, passing the caller's first argument and the
 * mask with bit 0 set. Kind 0 passes target as a C0.a_2 to BackupScreens.WrapContent, and every
 * other kind passes it as a PaipanChart to PaipanScreenKt.drawPaipan.
 */
package com.telriza.app.screens;

public final class DispatchInvoker implements I4.p_2 {
    public final int kind;
    public final Object target;
    public final int flags;

    /**
     * The parameter order is flags, kind, target, which differs from the field order. A target of
     * the wrong type for its kind fails with ClassCastException only when i runs.
     */
    public DispatchInvoker(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object i(Object arg0, Object arg1) {
        int i = this.kind;
        u0.k_2 composer = (u0.k_2) arg0;
        switch (i) {
            case 0: {
                ((Integer) arg1).intValue();
                int flags = u0.p1_2.b(this.flags | 1);
                BackupScreens.WrapContent((C0.a_2) this.target, composer, flags);
                return u4.q_2.a;
            }
            default: {
                ((Integer) arg1).intValue();
                int flags2 = u0.p1_2.b(this.flags | 1);
                PaipanScreenKt.drawPaipan((com.telriza.app.luopanapi.PaipanChart) this.target, composer, flags2);
                return u4.q_2.a;
            }
        }
    }
}
