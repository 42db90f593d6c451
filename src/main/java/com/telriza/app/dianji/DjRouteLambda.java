/*
 * Holds a kind code, two untyped arguments and a changed value, and on each call of i sends them
 * to one of nine screen functions chosen by kind. Each branch casts first and second to the types
 * that function expects. It sets the lowest bit of changed and passes the result through I4.a_2.x
 * as the flags argument, then returns w4.q_2.a. The creator must pair kind with arguments of
 * matching types, or the cast throws ClassCastException when i runs.
 */
package com.telriza.app.dianji;

import com.telriza.app.onboarding.OnboardingScreensKt;
import com.telriza.app.shop.AddressScreensKt;
import com.telriza.app.shop.ShopStyles;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.ArchiveScreens;
import com.telriza.app.ui2.LuopanCardsKt;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensDHubKt;

import java.util.List;

public final class DjRouteLambda implements K4.p_2 {

    /**
     * Selects the branch in i: values 0 to 7 have their own cases, and every other value,
     * including 8, falls to sectionCard.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final int changed;

    public DjRouteLambda(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fixes kind at 8, which reaches the default branch. It stores the list as first and the
     * string as second, so sectionCard receives them in the order string, list.
     */
    public DjRouteLambda(int changed, String str, List list) {
        this.kind = 8;
        this.second = str;
        this.first = list;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.kind;
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0: {
                int flags = I4.a_2.x(this.changed | 1);
                B0.a_2 content = (B0.a_2) this.second;
                DianjiStudyScreensKt.ItemColumn((List) this.first, content, composer, flags);
                return w4.q_2.a;
            }
            case 1: {
                int flags = I4.a_2.x(this.changed | 1);
                OnboardingScreensKt.OnboardingPage((AppPage) this.first, (NavigationActions) this.second, composer, flags);
                return w4.q_2.a;
            }
            case 2: {
                int flags = I4.a_2.x(this.changed | 1);
                String str = (String) this.first;
                // AddressScreenHeader takes the flags first and the string third, unlike the other
                // branches here.
                AddressScreensKt.AddressScreenHeader(flags, (NavigationActions) this.second, str, composer);
                return w4.q_2.a;
            }
            case 3: {
                int flags = I4.a_2.x(this.changed | 1);
                B0.a_2 content = (B0.a_2) this.second;
                AddressScreensKt.SwipeToDeleteItem((K4.a_2) this.first, content, composer, flags);
                return w4.q_2.a;
            }
            case 4:
                ShopStyles.ShopLabel(I4.a_2.x(this.changed | 1), (F0.j_2) this.first, (String) this.second, composer);
                return w4.q_2.a;
            case 5: {
                int flags = I4.a_2.x(this.changed | 1);
                V4ScreensCKt.TitledLabel((String) this.first, (String) this.second, composer, flags);
                return w4.q_2.a;
            }
            case 6: {
                int flags = I4.a_2.x(this.changed | 1);
                V4ScreensDHubKt.NoteInputCard((String) this.first, (K4.l_2) this.second, composer, flags);
                return w4.q_2.a;
            }
            case 7: {
                int flags = I4.a_2.x(this.changed | 1);
                ArchiveScreens.CloudBackupDialog((K4.a_2) this.first, (K4.a_2) this.second, composer, flags);
                return w4.q_2.a;
            }
            default: {
                int flags = I4.a_2.x(this.changed | 1);
                LuopanCardsKt.sectionCard((String) this.second, (List) this.first, composer, flags);
                return w4.q_2.a;
            }
        }
    }
}
