/*
 * Wraps one I4.a_2 so that calling a() runs it and then returns u4.q_2.a, with a stored index
 * choosing the switch branch. Every branch ends the same way, and only the branch for index 6 adds
 * work: a call to o4.d_2.x() placed before the wrapped action. Both fields are final and set in
 * the constructor, so the branch a given instance takes never changes after it is built.
 */
package com.telriza.app.shop;

// Runs the wrapped action; index 6 first calls o4.d_2.x()
    public final class ActionWrapper implements I4.a_2 {
    /**
     * Delegate that runs once per call to a(), whichever branch is taken; it is never replaced.
     */
    public final I4.a_2 action;
    /**
     * Selects the branch; values outside 0 to 17, negatives included, fall to default and behave
     * like every index except 6.
     */
    public final int index;
    public ActionWrapper(I4.a_2 action, int index) {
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
                    o4.d_2.INSTANCE.getClass();
                    // Order matters here: x() completes before action.a() starts, so the action
                    // always runs after whatever x() does.
                    o4.d_2.x();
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
                case 11: {
                    action.a();
                    return u4.q_2.a;
                }
                case 12: {
                    action.a();
                    return u4.q_2.a;
                }
                case 13: {
                    action.a();
                    return u4.q_2.a;
                }
                case 14: {
                    action.a();
                    return u4.q_2.a;
                }
                case 15: {
                    action.a();
                    return u4.q_2.a;
                }
                case 16: {
                    action.a();
                    return u4.q_2.a;
                }
                case 17: {
                    action.a();
                    return u4.q_2.a;
                }
                default: {
                    action.a();
                    return u4.q_2.a;
                }
            }
        }
    }
