package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRepository;

/**
 * Starts a feedback submission. It first sets flagState to true and nullState to null, then
 * launches a FeedbackSubmitTask in the Z4.c_2 scope that receives the repository, navigation, two
 * more states and those same two states.
 */
public final class ResetFlagsAction implements K4.a_2 {
    public ResetFlagsAction(Z4.c_2 scope, t0.p0_2 flagState, t0.p0_2 nullState, LuopanRepository luopan, NavigationActions screen, t0.p0_2 stateF, t0.p0_2 stateG) {
        this.scope = scope;
        this.flagState = flagState;
        this.nullState = nullState;
        this.luopan = luopan;
        this.screen = screen;
        this.stateF = stateF;
        this.stateG = stateG;
    }

    @Override
    public final Object c() {
        Boolean flagValue = Boolean.TRUE;
        t0.p0_2 flagState = this.flagState;
        // Both states are set before the launch, so the task starts with the flag on and nullState
        // empty. Each call launches another task.
        flagState.setValue(flagValue);
        
        t0.p0_2 nullState = this.nullState;
        
        nullState.setValue(null);
        t0.p0_2 stateF = this.stateF;
        t0.p0_2 stateG = this.stateG;
        LuopanRepository luopan = this.luopan;
        NavigationActions screen = this.screen;
        // The first argument is always null, and flagState and nullState go last, in reverse order
        // of how they were set.
        FeedbackSubmitTask submitTask = new FeedbackSubmitTask(null, luopan, screen, stateF, stateG, nullState, flagState);
        U4.f_2.b(scope, null, null, submitTask, 3);
        return w4.q_2.a;
    }
    public final Z4.c_2 scope;
    public final t0.p0_2 flagState;
    public final t0.p0_2 nullState;
    public final LuopanRepository luopan;
    public final NavigationActions screen;
    public final t0.p0_2 stateF;
    public final t0.p0_2 stateG;
}
