/*
 * Carries the suspended state of DianjiReadScreenKt.loadMarks between suspensions. On resume, r
 * stores the result, updates label, and re-enters loadMarks with null and 0 for its other
 * arguments and this object as its continuation.
 */
package com.telriza.app.dianji;

@A4.f_2(c = "com.telriza.app.dianji.DianjiReadScreenKt", f = "DianjiReadScreen.kt", l = 126, m = "DianjiReadScreen$loadMarks")
public final class DianjiLoadMarksContinuation extends A4.d_2 {
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;

    public DianjiLoadMarksContinuation(y4.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= 0x80000000;
        return DianjiReadScreenKt.loadMarks(null, 0, null, null, this);
    }
}
