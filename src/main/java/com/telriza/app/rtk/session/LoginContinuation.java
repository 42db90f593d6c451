/*
 * Carries the label, result and three object slots used to resume CorsSupervisor.login.
 */
package com.telriza.app.rtk.session;

import C4.c_2;
import C4.e_2;

@e_2(c = "com.telriza.app.rtk.session.CorsSupervisor", f = "CorsSupervisor.kt", l = {274, 103}, m = "login")
public final class LoginContinuation extends c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final /* synthetic */ CorsSupervisor this$0;

    public LoginContinuation(CorsSupervisor corsSupervisor, c_2 continuation) {
        super(continuation);
        this.this$0 = corsSupervisor;
    }

    @Override
    public final Object r(Object obj) {
        // Stores the value, sets label's sign bit while keeping its lower bits, then re-enters
        // login with this object as its only argument.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.login(this);
    }
}
