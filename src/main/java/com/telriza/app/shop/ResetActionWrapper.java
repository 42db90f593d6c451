/*
 * Runs a stored action and writes a shared u0.n0_2 state, with the index choosing both the value
 * and the order.
 */
package com.telriza.app.shop;

    public final class ResetActionWrapper implements I4.a_2 {
    public final I4.a_2 action;
    public final u0.n0_2 state;
    public final int index;

    public ResetActionWrapper(I4.a_2 action, u0.n0_2 state, int index) {
        super();
        this.index = index;
        this.action = action;
        this.state = state;
    }
        @Override
        public final Object a() {
            // Index 0 writes FALSE before the action runs, so the action sees it already false;
            // any other index runs the action first and writes null afterwards.
            switch (index) {
            case 0: {
                state.setValue(Boolean.FALSE);
                action.a();
                return u4.q_2.a;
            }
            default: {
                action.a();
                state.setValue(null);
                return u4.q_2.a;
            }
            }
        }
    }
