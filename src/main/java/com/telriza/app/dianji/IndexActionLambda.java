/*
 * Zero-argument action bound to an index, with two modes that interpret target differently. Mode 0
 * treats target as a one-argument callback and passes it the boxed index. Any other mode treats
 * target as a u0.n0_2 holding a List, turns that list into an ArrayList through v4.r_2.w0, removes
 * the element at index and stores the result back in the holder.
 */
package com.telriza.app.dianji;

import com.telriza.app.screens.QiAnalysisKt;

import java.util.ArrayList;
import java.util.List;

public final class IndexActionLambda implements I4.a_2 {
    public final int index;
    public final Object target;
    public final int mode;

    /**
     * Parameters arrive as (index, mode, target), which is not the field order.
     */
    public IndexActionLambda(int index, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object a() {
        int index = this.index;
        Object p0 = this.target;
        switch (this.mode) {
            case 0: {
                Integer index2 = Integer.valueOf(index);
                I4.l_2 onPick = (I4.l_2) p0;
                onPick.b(index2);
                return u4.q_2.a;
            }
            default: {
                int NONE = QiAnalysisKt.NONE;
                u0.n0_2 selected$delegate = (u0.n0_2) p0;
                ArrayList arrayList = v4.r_2.w0((List) selected$delegate.getValue());
                // This is the int overload of remove, so it drops by position: index 1 on [a, b,
                // c] leaves [a, c]. An index outside the list throws IndexOutOfBoundsException.
                arrayList.remove(index);
                selected$delegate.setValue(arrayList);
                return u4.q_2.a;
            }
        }
    }
}
