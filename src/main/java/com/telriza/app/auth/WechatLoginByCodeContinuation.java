package com.telriza.app.auth;

/**
 * Resume state for one suspended wechatLogin call. r stores the resumed value in result and
 * re-enters wechatLogin with a null argument, passing itself as the continuation.
 */
@A4.f_2(c = "com.telriza.app.auth.AuthService", f = "AuthService.kt", l = 32, m = "wechatLogin")
public final class WechatLoginByCodeContinuation extends A4.d_2 {
    int label;
    Object result;
    final AuthService repository;

    public WechatLoginByCodeContinuation(AuthService repository, A4.d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.repository.wechatLogin(null, this);
    }
}
