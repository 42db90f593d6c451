/*
 * Runs one of four actions on $tmp1, chosen by $tmp0. Each branch casts $tmp1 to its own type, so
 * a mismatched pair fails with ClassCastException.
 */
package com.telriza.app.ui2;

import com.telriza.app.ui.RtkViewModel;

public final class DispatchAction implements K4.a_2 {
    public final int $tmp0;
    public final Object $tmp1;

    public DispatchAction(int tmp0, Object tmp1) {
        this.$tmp0 = tmp0;
        this.$tmp1 = tmp1;
    }

    @Override
    public final Object c() {
        switch (this.$tmp0) {
            case 0:
                ((RtkViewModel) this.$tmp1).unblockGate();
                return w4.q_2.a;
            case 1:
                ((ActionLauncher) this.$tmp1).getLauncher().c();
                return w4.q_2.a;
            case 2:
                String primaryType = "text/plain";
                ((d.j_2) this.$tmp1).E(new String[]{primaryType, "text/markdown", "application/octet-stream", "*/*"});
                return w4.q_2.a;
            default:
                // Any $tmp0 other than 0, 1 or 2 lands here, with $tmp1 treated as a t0.m0_2.
                L2.j_2.j(1, (t0.m0_2) this.$tmp1);
                return w4.q_2.a;
        }
    }
}
