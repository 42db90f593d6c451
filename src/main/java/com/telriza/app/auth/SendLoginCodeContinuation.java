/*
 * Holds the resume state for AuthService.sendLoginCode. r stores the result, marks label, and
 * calls sendLoginCode again with a null argument and this object.
 */
package com.telriza.app.auth;

@C4.e_2(c = "com.telriza.app.auth.AuthService", f = "AuthService.kt", l = {18}, m = "sendLoginCode")
public final class SendLoginCodeContinuation extends C4.c_2 {
    int label;
    Object result;
    final AuthService this$0;

    public SendLoginCodeContinuation(AuthService authService, C4.c_2 continuation) {
        super(continuation);
        this.this$0 = authService;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets the sign bit and keeps the low bits, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendLoginCode(null, this);
    }
}
