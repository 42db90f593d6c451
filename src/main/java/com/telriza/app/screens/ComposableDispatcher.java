/*
 * Wraps five different screen-part calls in one I4.p_2. The kind field picks the target, and
 * argOne and argTwo are cast to whatever types that target takes. Kind 0 calls
 * AxisScreens.EditScreen, 1 calls AlignScreenKt.DegreeCard, 2 calls
 * V4ScreensDHubKt.ShowNumberedItems and 3 calls LuBanRuler.LabelRow. Any other kind calls
 * LuopanHelper.drawStatusBadge.
 */
package com.telriza.app.screens;

import com.telriza.app.tfdm.Grade;
import java.util.List;

public final class ComposableDispatcher implements I4.p_2 {
    public final int kind;
    public final int flags;
    public final Object argOne;
    public final Object argTwo;

    /**
     * Flags comes first and kind second, the reverse of the field order. Swapping them at a call
     * site selects the wrong branch.
     */
    public ComposableDispatcher(int flags, int kind, Object argOne, Object argTwo) {
        this.kind = kind;
        this.argOne = argOne;
        this.argTwo = argTwo;
        this.flags = flags;
    }

    @Override
    public final Object i(Object first, Object second) {
        int kind = this.kind;
        u0.k_2 composer = (u0.k_2) first;
        ((Integer) second).intValue();
        switch (kind) {
            case 0: {
                // Only this branch passes the flag value first and the composer last.
                AxisScreens.EditScreen(u0.p1_2.b(this.flags | 1), (I4.a_2) argOne, (I4.p_2) argTwo, composer);
                return u4.q_2.a;
            }
            case 1: {
                int changed = u0.p1_2.b(this.flags | 1);
                AlignScreenKt.DegreeCard((String) argOne, (I4.l_2) argTwo, composer, changed);
                return u4.q_2.a;
            }
            case 2: {
                int changed = u0.p1_2.b(this.flags | 1);
                V4ScreensDHubKt.ShowNumberedItems((String) argOne, (List) argTwo, composer, changed);
                return u4.q_2.a;
            }
            case 3: {
                int changed = u0.p1_2.b(this.flags | 1);
                LuBanRuler.LabelRow((String) argOne, (String) argTwo, composer, changed);
                return u4.q_2.a;
            }
            // Any kind outside 0 to 3, negative values included, ends up here, so argTwo must then
            // be a Grade or the cast throws ClassCastException.
            default: {
                int changed = u0.p1_2.b(this.flags | 1);
                LuopanHelper.drawStatusBadge((String) argOne, (Grade) argTwo, composer, changed);
                return u4.q_2.a;
            }
        }
    }
}
