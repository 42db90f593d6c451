/*
 * Wraps an I4.a_2 behind a switch on a stored index; every branch, 0 to 10 and default, runs the
 * wrapped action exactly once and returns u4.q_2.a, so the index never changes what happens.
 */
package com.telriza.app.shop;

    public final class SwitchActionWrapper implements I4.a_2 {
    /**
     * Delegate called on each a(); it is final, so one wrapper always runs the same action.
     */
    public final I4.a_2 action;
    /**
     * Any value, including those above 10 or negative, leads to the same single call of action.
     */
    public final int index;

    public SwitchActionWrapper(I4.a_2 action, int index) {
        super();
        this.index = index;
        this.action = action;
    }
        @Override
        public final Object a() {
            switch (index) {
            case 0: {
                action.a();
                return u4.q_2.a;
            }
            case 1: {
                action.a();
                return u4.q_2.a;
            }
            case 2: {
                action.a();
                return u4.q_2.a;
            }
            case 3: {
                action.a();
                return u4.q_2.a;
            }
            case 4: {
                action.a();
                return u4.q_2.a;
            }
            case 5: {
                action.a();
                return u4.q_2.a;
            }
            case 6: {
                action.a();
                return u4.q_2.a;
            }
            case 7: {
                action.a();
                return u4.q_2.a;
            }
            case 8: {
                action.a();
                return u4.q_2.a;
            }
            case 9: {
                action.a();
                return u4.q_2.a;
            }
            case 10: {
                action.a();
                return u4.q_2.a;
            }
            default: {
                action.a();
                // Default stores u4.q_2.a in a local before returning it; the value matches the
                // other branches.
                u4.q_2 unit = u4.q_2.a;
                return unit;
            }
            }
        }
    }
