/*
 * Holds the resume state for AuthService.changePhone. r stores the incoming result, marks
 * label, and calls changePhone again with null arguments and this object.
 */
package com.telriza.app.auth;

@C4.e_2(c = "com.telriza.app.auth.AuthService", f = "AuthService.kt", l = {29}, m = "changePhone")
public final class ChangePhoneContinuation extends C4.c_2 {
    Object L$0;
    int label;
    Object result;
    final AuthService this$0;

    public ChangePhoneContinuation(AuthService authService, C4.c_2 continuation) {
        super(continuation);
        this.this$0 = authService;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets the sign bit and keeps the low bits, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.changePhone(null, null, this);
    }
}
