/*
 * One-argument callback that converts an incoming Integer with n4.n_2.a and keeps the result as
 * the current selection.
 */
package com.telriza.app.ui2;

public final class SelectionGuard implements K4.l_2 {
    public final t0.p0_2 selected;
    public final t0.p0_2 dependentA;
    public final t0.p0_2 dependentB;

    public SelectionGuard(t0.p0_2 mutableState, t0.p0_2 mutableState2, t0.p0_2 mutableState3) {
        this.selected = mutableState;
        this.dependentA = mutableState2;
        this.dependentB = mutableState3;
    }

    @Override
    public final Object b(Object obj) {
        int display = (Integer) obj;
        int index = n4.n_2.a(display);
        Integer current = (Integer) this.selected.getValue();
        // A new selection clears the dependent states
        if (current == null || index != current.intValue()) {
            // Re-selecting the current index writes nothing, so the dependent states keep their
            // values. A null current selection always counts as a change.
            this.selected.setValue(index);
            this.dependentA.setValue(null);
            this.dependentB.setValue(null);
        }
        return w4.q_2.a;
    }
}
