package com.telriza.app.screens;

/**
 * When run and $enabled is true, marks $busy true, empties $text and launches
 * RedeemSubmitCoroutine on $scope with the action, callback and the same state holders. When
 * $enabled is false it does nothing.
 */
public final class StartTrackingAction implements I4.a_2 {
    public final boolean $enabled;
    public final S4.E_2 $scope;
    public final u0.n0_2 $busy;
    public final u0.n0_2 $text;
    public final I4.p_2 $action;
    public final I4.l_2 $onDone;
    public final u0.n0_2 $finished;

    public StartTrackingAction(boolean enabled, S4.E_2 scope, u0.n0_2 busy, u0.n0_2 text, I4.p_2 action, I4.l_2 onDone, u0.n0_2 finished) {
        this.$enabled = enabled;
        this.$scope = scope;
        this.$busy = busy;
        this.$text = text;
        this.$action = action;
        this.$onDone = onDone;
        this.$finished = finished;
    }

    @Override
    public final Object a() {
        if (this.$enabled) {
            // Busy is set and the text cleared before the launch, so the coroutine starts with
            // these values already written.
            this.$busy.setValue(true);
            this.$text.setValue("");
            S4.f_2.b(this.$scope, null, null, new RedeemSubmitCoroutine(this.$action, this.$onDone, this.$finished, this.$busy, this.$text, null), 3);
        }
        return u4.q_2.a;
    }
}
