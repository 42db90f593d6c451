package com.telriza.app.help;

import almanac.DayResult;
import com.telriza.app.member.CouponDto;
import com.telriza.app.screens.AlmanacScreen;
import com.telriza.app.screens.DimensionScaler;
import com.telriza.app.screens.ImportScreens;
import com.telriza.app.screens.MemberCardKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.NavGraph;
import com.telriza.app.screens.PageId;

/**
 * Re-invokes one of five composables with the stored arguments, and branch picks which one.
 * firstArg and secondArg must have the types that branch casts to, or a ClassCastException is
 * thrown.
 */
public final class HelpDetailComposer implements I4.p_2 {
    @Override
    public final Object i(Object obj0, Object obj1) {
        switch (this.branch) {
            case 0: {
                // obj0 must be the composer and obj1 a non-null Integer. A null obj1 fails on
                // unboxing.
                u0.k_2 composer = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                // The low bit is always set in the flags handed to the composable.
                int $changed = u0.p1_2.b(this.changedBits | 1);
                HelpArticleScreenKt.ArticleListItem((HelpMediaDto) this.firstArg, (I4.a_2) this.secondArg, composer, $changed);
                return u4.q_2.a;
            }
            case 1: {
                u0.k_2 composer2 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed2 = u0.p1_2.b(this.changedBits | 1);
                NavGraph.PlaceholderPage((PageId) this.firstArg, (NavActions) this.secondArg, composer2, $changed2);
                return u4.q_2.a;
            }
            case 2: {
                u0.k_2 composer3 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed3 = u0.p1_2.b(this.changedBits | 1);
                ImportScreens.PrimaryActionButton((String) this.firstArg, (I4.a_2) this.secondArg, composer3, $changed3);
                return u4.q_2.a;
            }
            case 3: {
                u0.k_2 composer4 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed4 = u0.p1_2.b(this.changedBits | 1);
                MemberCardKt.couponCard((CouponDto) this.firstArg, (I4.a_2) this.secondArg, composer4, $changed4);
                return u4.q_2.a;
            }
            // Branch 4 and any value outside 0–3 render the YiJi section.
            default: {
                u0.k_2 composer5 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed5 = u0.p1_2.b(this.changedBits | 1);
                AlmanacScreen.YiJiSection((DayResult) this.firstArg, (DimensionScaler) this.secondArg, composer5, $changed5);
                return u4.q_2.a;
            }
        }
    }

    /**
     * Arguments arrive as changedBits, branch, then the two payloads, which is not the field
     * order.
     */
    public HelpDetailComposer(int changedBits, int branch, Object firstArg, Object secondArg) {
        this.branch = branch;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
    }
    public final int branch;
    public final Object firstArg;
    public final Object secondArg;
    public final int changedBits;
}
