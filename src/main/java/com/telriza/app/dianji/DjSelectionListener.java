/*
 * Turns a tap position into a selection. It maps the position to a character offset in the
 * laid-out text of seg, finds a range in ranges, and reports a DjSelection for segIndex through
 * onSelect. It does nothing until layoutResult holds a layout.
 */
package com.telriza.app.dianji;

import java.util.Iterator;
import java.util.List;

public final class DjSelectionListener implements K4.l_2 {

    public final DjSeg seg;

    public final List ranges;

    public final K4.l_2 onSelect;

    public final int segIndex;

    public final t0.p0_2 layoutResult;

    public DjSelectionListener(DjSeg djSeg, List list, K4.l_2 onSelect, int i, t0.p0_2 layoutResult) {
        this.seg = djSeg;
        this.ranges = list;
        this.onSelect = onSelect;
        this.segIndex = i;
        this.layoutResult = layoutResult;
    }

    @Override
    public final Object b(Object obj) {
        L0.c_2 position = (L0.c_2) obj;
        n1.C_2 textLayoutResult = (n1.C_2) this.layoutResult.getValue();
        if (textLayoutResult == null) {
            return w4.q_2.a;
        }
        int offset = P4.h_2.z(textLayoutResult.b.e(position.a) - 2, 0, this.seg.getText().length());
        // Pick the range containing the offset, falling back to the list's chosen default range.
        Iterator it = this.ranges.iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            P4.b_2 pageRange = (P4.d_2) next;
            // Both bounds count as inside: with a = 5 and b = 9, offsets 5 through 9 all match.
            if (offset <= pageRange.b && pageRange.a <= offset) {
                break;
            }
        }
        P4.b_2 pageRange2 = (P4.d_2) next;
        if (pageRange2 == null) {
            // When no range contains the offset, x4.s_2.m0 of the list supplies the fallback; if
            // that is null too, nothing is reported.
            pageRange2 = (P4.d_2) x4.s_2.m0(this.ranges);
        }
        if (pageRange2 != null) {
            int i = this.segIndex;
            // The end passed on is b + 1, so a range 5..9 is reported as start 5, end 10.
            this.onSelect.b(new DjSelection(i, pageRange2.a, pageRange2.b + 1));
        }
        return w4.q_2.a;
    }
}
