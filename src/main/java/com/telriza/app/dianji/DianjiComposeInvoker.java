/*
 * Re-invokes one of three UI functions, picked by kind, with the stored payload and the given
 * composer. The changed bits passed on are flags with bit 0 set, run through I4.a_2.x. The second
 * call argument is only unboxed and is never otherwise used.
 */
package com.telriza.app.dianji;

import com.telriza.app.ui2.V4ScreensDHubKt;

public final class DianjiComposeInvoker implements K4.p_2 {
    public final int kind;
    public final Object payload;
    public final int flags;

    public DianjiComposeInvoker(int flags, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) composerArg;
        Integer integer = (Integer) changedArg;
        // Kind 0 calls ValuePicker, kind 1 calls ProvideScale, and any other kind calls
        // showBazhaiDetails; each casts payload to the type that function takes.
        switch (kind) {
            case 0:
                {
                    // Unboxing throws NullPointerException when the second argument is null, and
                    // every branch does this before drawing anything.
                    integer.intValue();
                    int changedBits = I4.a_2.x(flags | 1);
                    DianjiReadScreenKt
                            .ValuePicker((K4.l_2) this.payload, composer, changedBits);
                    return w4.q_2.a;
                }
            case 1:
                {
                    integer.getClass();
                    int changedBits = I4.a_2.x(flags | 1);
                    com.telriza.app.ui2.V4DesignScale.ProvideScale(
                            (B0.a_2) this.payload, composer, changedBits);
                    return w4.q_2.a;
                }
            default:
                {
                    integer.intValue();
                    int changedBits = I4.a_2.x(flags | 1);
                    V4ScreensDHubKt
                            .showBazhaiDetails(
                                    (com.telriza.app.bazhai.BazhaiTarget) this.payload,
                                    composer,
                                    changedBits);
                    return w4.q_2.a;
                }
        }
    }
}
