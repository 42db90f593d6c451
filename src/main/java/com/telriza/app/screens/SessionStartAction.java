/*
 * Zero-argument action that passes its four E0.u_2 objects and two u0.n0_2 states, in constructor
 * order, to AxisScreens.resetDialogState and then returns u4.q_2.a. It holds no state beyond these
 * references.
 */
package com.telriza.app.screens;

public final class SessionStartAction implements I4.a_2 {
    public final E0.u_2 first;
    public final E0.u_2 second;
    public final E0.u_2 third;
    public final E0.u_2 fourth;
    public final u0.n0_2 firstState;
    public final u0.n0_2 secondState;

    public SessionStartAction(E0.u_2 first, E0.u_2 second, E0.u_2 third, E0.u_2 fourth, u0.n0_2 firstState, u0.n0_2 secondState) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object a() {
        AxisScreens.resetDialogState(this.first, this.second, this.third, this.fourth, this.firstState, this.secondState);
        return u4.q_2.a;
    }
}
