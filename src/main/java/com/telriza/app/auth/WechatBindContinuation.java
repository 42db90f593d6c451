/*
 * Holds the resume state for AuthRepository.wechatBind. r stores the incoming result, marks label,
 * and calls wechatBind again with null arguments and this object.
 */
package com.telriza.app.auth;

@C4.e_2(c = "com.telriza.app.auth.AuthRepository", f = "AuthRepository.kt", l = {34}, m = "wechatBind")
public final class WechatBindContinuation extends C4.c_2 {
    Object L$0;
    int label;
    Object result;
    final AuthRepository this$0;

    public WechatBindContinuation(AuthRepository authRepository, C4.c_2 continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets the sign bit and keeps the low bits, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.wechatBind(null, null, null, this);
    }
}
