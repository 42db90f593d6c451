/*
 * Launches a StartTimerCoroutine on the stored U4.E_2 scope with the duration, the repository and
 * three state holders, but only when the started holder reads false. started is set to true before
 * the launch and is also handed to the coroutine. Further calls to c therefore do nothing until
 * something sets started back to false.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRepository;

public final class StartTimerAction implements K4.a_2 {
    public final U4.E_2 scope;

    public final t0.p0_2 started;

    public final LuopanRepository luopan;

    public final long durationMillis;

    public final t0.p0_2 state1;

    public final t0.p0_2 state2;

    public final t0.p0_2 state3;

    public StartTimerAction(U4.E_2 scope, t0.p0_2 started, LuopanRepository luopan, long durationMillis, t0.p0_2 state1, t0.p0_2 state2, t0.p0_2 state3) {
        this.scope = scope;
        this.started = started;
        this.luopan = luopan;
        this.durationMillis = durationMillis;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
    }

    @Override
    public final Object c() {
        t0.p0_2 started = this.started;
        // started must hold a Boolean; null fails the cast.
        if (!((Boolean) started.getValue()).booleanValue()) {
            started.setValue(Boolean.TRUE);
            t0.p0_2 state2 = this.state2;
            t0.p0_2 state3 = this.state3;
            LuopanRepository luopan = this.luopan;
            long durationMillis = this.durationMillis;
            t0.p0_2 state1 = this.state1;
            // The argument order differs from this class's: durationMillis comes first, then a
            // null, then luopan, then state1 to state3, and started last.
            StartTimerCoroutine coroutine = new StartTimerCoroutine(durationMillis, null, luopan, state1, state2, state3, started);
            U4.f_2.b(scope, null, null, coroutine, 3);
        }
        return w4.q_2.a;
    }
}
