/*
 * Performs one of seven paired writes on two captured states, selected by caseIndex and always
 * writing first and then second. Cases 1, 2, 4 and 5 are identical: first becomes false and second
 * becomes true. Case 0 sets both to null, case 3 calls o4.d_2.z() before writing, and any other
 * index writes an empty string and true.
 */
package com.telriza.app.dianji;

/** Zero-arg action that updates two captured states one after the other. */
public final class ResetPairAction implements K4.a_2 {
    public final int caseIndex;
    public final t0.p0_2 first;
    public final t0.p0_2 second;

    public ResetPairAction(int i, t0.p0_2 firstState, t0.p0_2 secondState) {
        this.caseIndex = i;
        this.first = firstState;
        this.second = secondState;
    }

    @Override
    public final Object c() {
        switch (this.caseIndex) {
            case 0:
                this.first.setValue(null);
                this.second.setValue(null);
                return w4.q_2.a;
            case 1:
                this.first.setValue(false);
                this.second.setValue(true);
                return w4.q_2.a;
            case 2:
                this.first.setValue(false);
                this.second.setValue(true);
                return w4.q_2.a;
            case 3:
                // The static call runs before either state changes, so it runs while both states
                // still hold their old values.
                o4.d_2.INSTANCE.getClass();
                o4.d_2.z();
                this.first.setValue(false);
                this.second.setValue(null);
                return w4.q_2.a;
            case 4:
                this.first.setValue(false);
                this.second.setValue(true);
                return w4.q_2.a;
            case 5:
                this.first.setValue(false);
                this.second.setValue(true);
                return w4.q_2.a;
            default:
                // Indexes 6 and above, and negatives, land here and put a String into first rather
                // than a boolean.
                this.first.setValue("");
                this.second.setValue(true);
                return w4.q_2.a;
        }
    }
}
