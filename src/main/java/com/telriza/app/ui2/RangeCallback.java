/*
 * Forwards the captured start, scope and end to V4ScreensDHubKt.drawRearrangeButton each time i
 * runs, with flags OR 1 (8 becomes 9).
 */
package com.telriza.app.ui2;

public final class RangeCallback implements K4.p_2 {
    public final long start;
    public final F0.j_2 scope;
    public final long end;
    public final int flags;
    public RangeCallback(long start, F0.j_2 scope, long end, int flags) {
        this.start = start;
        this.scope = scope;
        this.end = end;
        this.flags = flags;
    }
    @Override
    public final Object i(Object c, Object changed) {
        // Only the first argument is passed on; the second is unboxed as a Number and dropped.
        t0.k_2 applier = (t0.k_2)c;
        ((Number)changed).intValue();
        V4ScreensDHubKt.drawRearrangeButton(
                this.start, this.scope, this.end, applier, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
   }
}
