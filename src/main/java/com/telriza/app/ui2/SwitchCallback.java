/*
 * Routes each call to i to one of two renderers by kind. Kind 0 draws
 * AzimuthScreenPanels.PremiumPanel and any other value draws MemberCatalog.showTrialBanner, both
 * with the same action and with bit 0 of flags set.
 */
package com.telriza.app.ui2;

public final class SwitchCallback implements K4.p_2 {
    public final int kind;
    public final K4.a_2 action;
      public final int flags;
    /**
     * The parameters come in the order flags, kind, action, which differs from the field order.
     */
    public SwitchCallback(int flags, int kind, K4.a_2 action) {
        this.kind = kind;
        this.action = action;
        this.flags = flags;
    }
    @Override
    public final Object i(Object c, Object changed) {
        int i = this.kind;
        t0.k_2 applier = (t0.k_2)c;
        ((Number)changed).intValue();
        switch (i) {
        case 0:
        AzimuthScreenPanels.PremiumPanel(this.action, applier, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
        default:
        MemberCatalog.showTrialBanner(
                this.action, applier, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
        }
   }
}
