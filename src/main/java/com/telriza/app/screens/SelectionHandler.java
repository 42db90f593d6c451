/*
 * Handles an int selection. It maps the value through n4.n_2.a and, only when the mapped value
 * differs from the stored one, stores it and clears two dependent states. Both classId branches
 * run the same steps.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionHandler implements Function1 {

    public final int classId;

    public final MutableState selected;

    public final MutableState stateA;

    public final MutableState stateB;

    public SelectionHandler(final int classId, final MutableState selected, final MutableState stateA, final MutableState stateB) {
        this.classId = classId;
        this.selected = selected;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(final Object o) {
        final MutableState clicked = this.stateB;
        final MutableState stateB = this.stateA;
        final MutableState selectedState = this.selected;
        final int classId = this.classId;
        // The argument must be an Integer; the cast unboxes it and throws on null.
        final int n = (int) o;
        switch (classId) {
            case 0: {
                n4.n_2.INSTANCE.getClass();
                final int resolveIndex = n4.n_2.a(n);
                final int none = QiAnalysisKt.NONE;
                final Integer n2 = (Integer) selectedState.getValue();
                // A null current selection always counts as a change. An equal value leaves all
                // three states as they are, so a stored 2 and a mapped 2 do nothing.
                if (n2 == null || resolveIndex != n2) {
                    selectedState.setValue(resolveIndex);
                    // stateA and stateB, held here under the local names stateB and clicked, are
                    // reset to null after the new selection is stored.
                    stateB.setValue(null);
                    clicked.setValue(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                n4.n_2.INSTANCE.getClass();
                final int resolveIndex2 = n4.n_2.a(n);
                final int none2 = QiAnalysisKt.NONE;
                final Integer n3 = (Integer) selectedState.getValue();
                if (n3 == null || resolveIndex2 != n3) {
                    selectedState.setValue(resolveIndex2);
                    stateB.setValue(null);
                    clicked.setValue(null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
