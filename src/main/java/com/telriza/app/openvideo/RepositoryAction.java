/*
 * Carries a message and a changed mask into one of two text composables picked by kind: 0 draws
 * OpenVideoScreensKt.CenteredText, any other value draws V4ScreensDHubKt.showTitle.
 */
package com.telriza.app.openvideo;

import K4.p_2;
import t0.k_2;
import w4.q_2;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class RepositoryAction implements p_2 {
    public final int kind;
    public final int $$changed;
    public final String $message;

    /**
     * Argument order differs from field order: message comes first and kind last.
     */
    public RepositoryAction(String message, int changed, int kind) {
        this.kind = kind;
        this.$message = message;
	    this.$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
	    switch (this.kind) {
		    case 0:
		    {
			    k_2 composer = (k_2) composerArg;
			    ((Integer) changedArg).intValue();
			    // Bit 0 is ORed in before the mask goes through I4.a_2.x, so a stored mask of 6 is
			    // passed as x(7).
			    int flags = I4.a_2.x(this.$$changed | 1);
			    OpenVideoScreensKt.CenteredText(this.$message, composer, flags);
			    return q_2.a;
		    }
			default:
			{
				k_2 composer = (k_2) composerArg;
				((Integer) changedArg).intValue();
				int flags = I4.a_2.x(this.$$changed | 1);
				V4ScreensDHubKt.showTitle(this.$message, composer, flags);
				return q_2.a;
			}
	    }
    }
}
