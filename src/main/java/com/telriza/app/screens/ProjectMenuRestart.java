/*
 * Stores the six actions and three ints from one ProjectPageKt.projectMenu call and repeats that
 * call with the new composer on each i invocation.
 */
package com.telriza.app.screens;

/** Re-invokes the project menu composable when its scope recomposes. */
public final class ProjectMenuRestart implements I4.p_2 {
    public ProjectMenuRestart(I4.a_2 firstAction, I4.a_2 secondAction, I4.a_2 thirdAction, I4.a_2 fourthAction, I4.a_2 fifthAction, I4.a_2 sixthAction, int changed, int changed1, int flags) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        u0.k_2 composer = (u0.k_2) p0;
        // Only flags is converted, after its lowest bit is set, and it goes last as $changed. The
        // stored changed and changed1 reach projectMenu unchanged in the slots before the
        // composer, so the two groups must not be swapped.
        int $changed = u0.p1_2.b(this.flags | 1);
        ProjectPageKt.projectMenu(this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.changed, this.changed1, composer, $changed);
        return u4.q_2.a;
    }
    public final I4.a_2 firstAction;
    public final I4.a_2 secondAction;
    public final I4.a_2 thirdAction;
    public final I4.a_2 fourthAction;
    public final I4.a_2 fifthAction;
    public final I4.a_2 sixthAction;
    public final int changed;
    public final int changed1;
    public final int flags;
}
