/*
 * One class serving two calls, chosen by mode: mode 0 calls V4ScreensDHubKt.StepList, and any
 * other mode calls ProfileScreensKt.AvatarSourceSheet. The three object fields are untyped and are
 * cast inside each branch. The caller must therefore supply types that match the mode, or a
 * ClassCastException is thrown at invoke time.
 */
package com.telriza.app.screens;

import java.util.List;

public final class DispatchContent2 implements I4.p_2 {
    public final Object first;
    public final Object second;
    public final u4.c_2 pair;
    public final int flags;
    public final int mode;

    /**
     * Mode 0 casts first to a String and second to a List, whatever the parameter names suggest.
     * Mode 1 casts all three to I4.a_2.
     */
    public DispatchContent2(Object profileRepository, Object primaryColor, u4.c_2 function0, int i, int i2) {
        this.mode = i2;
        this.first = profileRepository;
        this.second = primaryColor;
        this.pair = function0;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                u0.k_2 composer = (u0.k_2) obj;
                ((Number) obj2).intValue();
                int changed = u0.p1_2.b(this.flags | 1);
                String str = (String) this.first;
                List list = (List) this.second;
                V4ScreensDHubKt.StepList(changed, (I4.l_2) this.pair, str, list, composer);
                break;
            default:
                u0.k_2 composer2 = (u0.k_2) obj;
                ((Number) obj2).intValue();
                int changed2 = u0.p1_2.b(this.flags | 1);
                ProfileScreensKt.AvatarSourceSheet((I4.a_2) this.first, (I4.a_2) this.second, (I4.a_2) this.pair, composer2, changed2);
                break;
        }
        return u4.q_2.a;
    }
}
