/*
 * Starts a redeem or submit request when enabled. It first shows the loading state and clears the
 * message, then launches a RedeemSubmitContinuation that receives the load and error callbacks and
 * the same three states.
 */
package com.telriza.app.ui2;

public final class StartLoadingAction implements K4.a_2 {
    public StartLoadingAction(boolean enabled, U4.E_2 scope, t0.p0_2 loadingState, t0.p0_2 messageState, K4.p_2 onLoad, K4.l_2 onError, t0.p0_2 resultState) {
        this.enabled = enabled;
        this.scope = scope;
        this.loadingState = loadingState;
        this.messageState = messageState;
        this.onLoad = onLoad;
        this.onError = onError;
        this.resultState = resultState;
    }

    @Override
    public final Object c() {
        t0.p0_2 loadingState = this.loadingState;
        t0.p0_2 messageState = this.messageState;
        t0.p0_2 resultState = this.resultState;
        // When enabled is false nothing changes and no coroutine starts.
        if (enabled) {
            // Loading is switched on and the message emptied before the launch, so the coroutine
            // starts from this state rather than from a stale message.
            loadingState.setValue(Boolean.TRUE);
            messageState.setValue("");
            RedeemSubmitContinuation submitTask = new RedeemSubmitContinuation(onLoad, onError, resultState, loadingState, messageState, null);
            U4.f_2.b(scope, null, null, submitTask, 3);
        }
        return w4.q_2.a;
    }
    public final boolean enabled;
    public final U4.E_2 scope;
    public final t0.p0_2 loadingState;
    public final t0.p0_2 messageState;
    public final K4.p_2 onLoad;
    public final K4.l_2 onError;
    public final t0.p0_2 resultState;
}
