/*
 * Runs one of three flows chosen by kind; each constructor fixes its kind and spreads its
 * arguments over shared generic slots. Kind 0 sets a flag and hands a note save to
 * NoteSaveCoroutine on the scope. Kind 1 passes everything to DianjiSearchScreenKt.runSearch. Kind
 * 2 checks an agreement flag and, only if it is true, starts a WeChat login. The slot names only
 * fit kind 0, so reading a field means knowing which constructor built the object.
 */
package com.telriza.app.dianji;

import android.content.Context;

import com.telriza.app.ui.LoginResultHandler;
import com.telriza.app.ui.ToastHelper;
import com.telriza.app.wechat.WeChat;

public final class DianjiFlowAction implements K4.a_2 {

    public final int kind;
    public final Object scopeOrContext;
    public final t0.p0_2 flagState;
    public final Object noteOrState;
    public final Object repositoryOrState;
    public final Object callbackOrState;
    public final Object secondCallbackOrState;
    public final t0.p0_2 firstState;
    public final t0.p0_2 secondState;

    /**
     * Kind 0 (note save): the note, the repository and two callbacks fill the Object slots, and
     * both trailing states are passed on to NoteSaveCoroutine.
     */
    public DianjiFlowAction(U4.E_2 coroutineScope, t0.p0_2 flagState, DjNote note, DianjiRepository repository, K4.a_2 onSaved, K4.a_2 onDone, t0.p0_2 firstState, t0.p0_2 secondState) {
        this.kind = 0;
        this.scopeOrContext = coroutineScope;
        this.flagState = flagState;
        this.noteOrState = note;
        this.repositoryOrState = repository;
        this.callbackOrState = onSaved;
        this.secondCallbackOrState = onDone;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    /**
     * Kind 1 (search): three extra states go into noteOrState, callbackOrState and
     * secondCallbackOrState, and case 1 reads them back as states.
     */
    public DianjiFlowAction(U4.E_2 coroutineScope, t0.p0_2 flagState, t0.p0_2 firstState, t0.p0_2 secondState, DianjiRepository repository, t0.p0_2 thirdState, t0.p0_2 fourthState, t0.p0_2 fifthState) {
        this.kind = 1;
        this.scopeOrContext = coroutineScope;
        this.flagState = flagState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.repositoryOrState = repository;
        this.noteOrState = thirdState;
        this.callbackOrState = fourthState;
        this.secondCallbackOrState = fifthState;
    }

    /**
     * Kind 2 (login): the context goes into scopeOrContext and the agreement state into flagState,
     * so no coroutine scope is kept for this kind.
     */
    public DianjiFlowAction(t0.p0_2 agreedState, Context context, t0.p0_2 loginTypeState, K4.a_2 onLoggedIn, t0.p0_2 secondState, t0.p0_2 thirdState, t0.p0_2 fourthState, t0.p0_2 fifthState) {
        this.kind = 2;
        this.flagState = agreedState;
        this.scopeOrContext = context;
        this.firstState = loginTypeState;
        this.callbackOrState = onLoggedIn;
        this.secondState = secondState;
        this.noteOrState = thirdState;
        this.repositoryOrState = fourthState;
        this.secondCallbackOrState = fifthState;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                // The flag is set to TRUE before the hand-off, and flagState itself is also passed
                // to NoteSaveCoroutine.
                this.flagState.setValue(Boolean.TRUE);
                U4.f_2.b((U4.E_2) this.scopeOrContext, null, null, new NoteSaveCoroutine((DjNote) this.noteOrState, (DianjiRepository) this.repositoryOrState, (K4.a_2) this.callbackOrState, (K4.a_2) this.secondCallbackOrState, this.firstState, this.secondState, this.flagState, null), 3);
                return w4.q_2.a;
            case 1:
                DianjiSearchScreenKt.runSearch((U4.E_2) this.scopeOrContext, this.flagState, this.firstState, this.secondState, (DianjiRepository) this.repositoryOrState, (t0.p0_2) this.noteOrState, (t0.p0_2) this.callbackOrState, (t0.p0_2) this.secondCallbackOrState);
                return w4.q_2.a;
            default:
                Context context = (Context) this.scopeOrContext;
                // If the agreement flag is false, only a toast is shown and no login starts. The
                // flag must hold a non-null Boolean, or unboxing it throws.
                if (!((Boolean) this.flagState.getValue()).booleanValue()) {
                    ToastHelper.show(context, "请阅读并同意《用户服务协议》和《隐私政策》");
                    return w4.q_2.a;
                }
                // The login type is recorded as wechat before the login is started.
                this.firstState.setValue("wechat");
                // The handler gets the callback, four states and the context, because this method
                // always returns w4.q_2.a and passes nothing back from WeChat.startLogin.
                LoginResultHandler loginResultHandler = new LoginResultHandler((K4.a_2) this.callbackOrState, this.secondState, (t0.p0_2) this.noteOrState, (t0.p0_2) this.repositoryOrState, (t0.p0_2) this.secondCallbackOrState, context);
                WeChat.startLogin(loginResultHandler);
                return w4.q_2.a;
        }
    }
}
