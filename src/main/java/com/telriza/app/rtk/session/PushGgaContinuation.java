/*
 * Carries the label, result and the three int, one long and five object slots used to resume the
 * static CorsSupervisor.pushGga.
 */
package com.telriza.app.rtk.session;

import C4.c_2;
import C4.e_2;

@e_2(c = "com.telriza.app.rtk.session.CorsSupervisor", f = "CorsSupervisor.kt", l = {190, 207, 216, 222, 233, 234}, m = "pushGga")
public final class PushGgaContinuation extends c_2 {
    int I$0;
    int I$1;
    int I$2;
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final /* synthetic */ CorsSupervisor this$0;

    public PushGgaContinuation(CorsSupervisor corsSupervisor, c_2 continuation) {
        super(continuation);
        this.this$0 = corsSupervisor;
    }

    @Override
    public final Object r(Object obj) {
        // Stores the value, sets label's sign bit, then re-enters pushGga for this$0 with a null
        // second argument.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CorsSupervisor.pushGga(this.this$0, null, this);
    }
}
