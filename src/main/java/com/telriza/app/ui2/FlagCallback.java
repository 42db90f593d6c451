/*
 * Calls NoteComponents.NoteToggle again with the captured enabled flag and onToggle action each
 * time i runs, passing flags with bit 0 set, so 0 becomes 1.
 */
package com.telriza.app.ui2;

public final class FlagCallback implements K4.p_2 {
    public final boolean enabled;
    public final K4.a_2 onToggle;
      public final int flags;
    public FlagCallback(boolean enabled, K4.a_2 onToggle, int flags) {
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.flags = flags;
    }
    @Override
    public final Object i(Object c, Object changed) {
        // The cast throws ClassCastException for any type other than t0.k_2.
        t0.k_2 applier = (t0.k_2)c;
        ((Number)changed).intValue();
        NoteComponents.NoteToggle(
                this.enabled, this.onToggle, applier, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
   }
}
