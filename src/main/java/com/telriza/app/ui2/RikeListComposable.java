/*
 * Holds a RikeRepo.RikeContext, a row and a column, and an item list, and calls
 * V4ScreensRikeSchoolsKt.showBodyByType with them each time i runs.
 */
package com.telriza.app.ui2;

import com.telriza.app.rike.RikeRepo;
import java.util.List;

public final class RikeListComposable implements K4.p_2 {
    public final RikeRepo.RikeContext context;
    public final int row;
    public final int column;
    public final List items;
    public final int flags;

    public RikeListComposable(RikeRepo.RikeContext rikeContext, int i, int i2, List list, int i3) {
        this.context = rikeContext;
        this.row = i;
        this.column = i2;
        this.items = list;
        this.flags = i3;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // obj is cast to t0.k_2 and obj2 is ignored; flags gets bit 0 set, so 2 becomes 3.
        V4ScreensRikeSchoolsKt.showBodyByType(this.context, this.row, this.column, this.items, (t0.k_2) obj, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
