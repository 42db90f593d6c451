/*
 * Captures eleven arguments and replays them into RtkComposablesKt.gpsStatusCard each time i runs,
 * inserting the first argument of i, cast to t0.k_2, into the call.
 */
package com.telriza.app.ui2;

public final class ExportRecordAction implements K4.p_2 {
    public final String name;
    public final String summary;
    public final boolean primary;
    public final PendingDialogState recordType;
    public final String fieldE;
    public final String fieldF;
    public final boolean enabled;
    public final F0.j_2 scope;
      public final K4.a_2 callback;
      public final int flags;
      public final int slot;
    /**
     * The constructor order matches the call order, except that gpsStatusCard receives the first
     * argument of i before flags and slot.
     */
    public ExportRecordAction(String name, String summary, boolean primary, PendingDialogState recordType, String fieldE, String fieldF, boolean enabled, F0.j_2 scope, K4.a_2 callback, int flags, int slot) {
        this.name = name;
        this.summary = summary;
        this.primary = primary;
        this.recordType = recordType;
        this.fieldE = fieldE;
        this.fieldF = fieldF;
        this.enabled = enabled;
        this.scope = scope;
        this.callback = callback;
        this.flags = flags;
        this.slot = slot;
    }
    @Override
    public final Object i(Object c, Object changed) {
        t0.k_2 applier = (t0.k_2)c;
        ((Number)changed).intValue();
        // flags goes in with bit 0 forced on, so 12 becomes 13, and slot follows unchanged. The
        // second argument of i is unboxed and otherwise ignored.
        RtkComposablesKt.gpsStatusCard(
                this.name, this.summary, this.primary, this.recordType, this.fieldE, this.fieldF, this.enabled, this.scope, this.callback, applier, I4.a_2.x(this.flags | 1), this.slot);
        return w4.q_2.a;
   }
}
