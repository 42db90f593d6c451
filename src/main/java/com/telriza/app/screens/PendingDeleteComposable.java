/*
 * Composable callback that shows a dialog through r0.A_2.c. Its first argument is a
 * BookStateResetTask built on the pendingDelete state, and MeasureDialogContents.lambda_9 is
 * passed as content.
 */
package com.telriza.app.screens;

import I4.a_2;
import I4.p_2;

import com.telriza.app.book.BookStateResetTask;

import u0.k_2;
import u0.n0_2;

import u4.q_2;

public final class PendingDeleteComposable implements p_2 {
    final n0_2<Long> pendingDelete;

    public PendingDeleteComposable(n0_2<Long> pendingDelete) {
        this.pendingDelete = pendingDelete;
    }

    @Override
    public final Object i(Object composer, Object changedFlags) {
        k_2 currentComposer = (k_2) composer;
        if ((((Number) changedFlags).intValue() & 3) == 2 && currentComposer.C()) {
            currentComposer.e();
        }
        else {
            // Between K and y, the result of g() is checked against the k_2.a_2.a marker. Only on
            // a match is a new BookStateResetTask built and stored with A; otherwise the object
            // returned by g() is cast and used.
            currentComposer.K(-601427750);
            n0_2<Long> pending = this.pendingDelete;
            Object remembered = currentComposer.g();
            if (remembered == k_2.a_2.a) {
                remembered = new BookStateResetTask(pending, 17);
                currentComposer.A(remembered);
            }
            a_2 onDismiss = (a_2) remembered;
            currentComposer.y();
            r0.A_2.c(onDismiss, null, false, null, null, null, null, null, null, MeasureDialogContents.lambda_9, currentComposer, 805306374, 510);
        }
        return q_2.a;
    }
}
