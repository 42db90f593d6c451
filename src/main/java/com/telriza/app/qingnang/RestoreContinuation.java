/*
 * Holds state for QingNangBackup.restore: one object slot, a label and the last result; r records
 * the result, sets the label's sign bit and re-enters restore with itself.
 */
package com.telriza.app.qingnang;

@C4.e_2(c = "com.telriza.app.qingnang.QingNangBackup", f = "QingNangBackup.kt", l = {38}, m = "restore")
public final class RestoreContinuation extends C4.c_2 {
    Object L$0;
    int label;
    Object result;
    final QingNangBackup owner;

    public RestoreContinuation(QingNangBackup qingNangBackup,
        C4.c_2 continuation) {
        super(continuation);
        this.owner = qingNangBackup;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.restore(this);
    }
}
