/*
 * Zero-argument action holding a u0.k0_2 holder and a u0.n0_2 holder, with two paths chosen by
 * which constructor built it. Kind 0 reads the PieceData in the u0.n0_2 holder and, when it has a
 * next entry, writes that entry's id to both the u0.k0_2 holder and ReaderState. Kind 1 writes 1
 * to the u0.k0_2 holder and sets the u0.n0_2 holder to null.
 */
package com.telriza.app.dianji;

import com.telriza.app.screens.SurveyScreensKt;

public final class ClearSelectionAction implements I4.a_2 {
    public final int kind;
    public final u0.k0_2 intState;
    public final u0.n0_2 state;

    public ClearSelectionAction(u0.k0_2 intState, u0.n0_2 state) {
        this.kind = 1;
        this.intState = intState;
        this.state = state;
    }

    /**
     * The two constructors differ only in argument order, and that order picks kind, so swapping
     * the arguments at a call site switches the behavior without any compile error.
     */
    public ClearSelectionAction(u0.n0_2 state, u0.k0_2 intState) {
        this.kind = 0;
        this.state = state;
        this.intState = intState;
    }

    @Override
    public final Object a() {
        u0.n0_2 state = this.state;
        u0.k0_2 intState = this.intState;
        switch (this.kind) {
            case 0: {
                PieceData $this$invoke_u24lambda_u2434 = (PieceData) state.getValue();
                PieceNav next = $this$invoke_u24lambda_u2434.getNext();
                // When getNext() returns null, neither holder nor ReaderState is changed.
                if (next != null) {
                    intState.k(next.getId());
                    ReaderState.setPieceId(next.getId());
                }
                return u4.q_2.a;
            }
            default: {
                int NONE_ID = SurveyScreensKt.NONE_ID;
                intState.k(1);
                state.setValue(null);
                return u4.q_2.a;
            }
        }
    }
}
