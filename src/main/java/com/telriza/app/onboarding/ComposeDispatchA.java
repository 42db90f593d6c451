/*
 * Each kind maps to a different composable. i takes the composer and an Integer, forwards first
 * and second cast to the target's parameter types, and passes p1_2.b(changedBits | 1) as the flags
 * argument. Every branch computes the flags the same way and returns q_2.a. Only the called
 * function and the casts change with kind.
 */
package com.telriza.app.onboarding;

import I4.a_2;
import I4.l_2;
import I4.p_2;
import com.telriza.app.liqi.BazhaiResultView;
import com.telriza.app.shop.AddressScreensKt;
import com.telriza.app.shop.ShopCategoryScreenKt;
import com.telriza.app.shop.ShopProductCard;
import com.telriza.app.tianxi.TianxiBoard;
import com.telriza.app.screens.AlmanacScreen;
import com.telriza.app.screens.BackupScreens;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.QiAnalysisKt;
import com.telriza.app.screens.TianxiScreenKt;
import almanac.F_2;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

// Recomposition callback; kind selects the composable that is restarted.
public final class ComposeDispatchA implements p_2 {

    /**
     * Values 0 through 5 each name one function. Any other value falls through to BoardSummary.
     */
    public final int kind;

    public final Object first;
    public final Object second;
    /**
     * Flag bits captured when the callback was built. OR-ing in 1 sets the lowest bit before
     * p1_2.b, so 6 becomes 7 and 7 stays 7.
     */
    public final int changedBits;

    public ComposeDispatchA(int changedBits, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }

    @Override
    public final Object i(Object a0, Object a1) {
        int kind = this.kind;
        // The first argument must be the composer. Any other type throws ClassCastException.
        k_2 composer = (k_2) a0;
        ((Integer) a1).intValue();
        // The second argument has been cast to Integer and unboxed, so a null or non-Integer value
        // throws before any branch runs.
        switch (kind) {
            case 0: {
                // This same flags expression is repeated in every branch, so changing it means
                // changing all seven copies.
                int updatedFlags = p1_2.b(this.changedBits | 1);
                OnboardingScreen.CoachOverlay((PageId) first, (NavActions) second, composer, updatedFlags);
                return q_2.a;
            }
            case 1: {
                int updatedFlags = p1_2.b(this.changedBits | 1);
                AddressScreensKt.ClickableText((String) first, (a_2) second, composer, updatedFlags);
                return q_2.a;
            }
            case 2: {
                int updatedFlags = p1_2.b(this.changedBits | 1);
                ShopCategoryScreenKt.ProductCard((ShopProductCard) first, (a_2) second, composer, updatedFlags);
                return q_2.a;
            }
            case 3: {
                int updatedFlags = p1_2.b(this.changedBits | 1);
                BackupScreens.PrivacyIntroContent((a_2) first, (a_2) second, composer, updatedFlags);
                return q_2.a;
            }
            case 4: {
                int updatedFlags = p1_2.b(this.changedBits | 1);
                // For this kind, first must be a BazhaiResultView and second a String.
                QiAnalysisKt.LiqiDetailSection((BazhaiResultView) first, (String) second, composer, updatedFlags);
                return q_2.a;
            }
            case 5: {
                int updatedFlags = p1_2.b(this.changedBits | 1);
                AlmanacScreen.DateHeader((F_2) first, (String) second, composer, updatedFlags);
                return q_2.a;
            }
            // Reached by any kind other than 0 to 5, including negatives. first is cast to
            // TianxiBoard and second to l_2.
            default: {
                int updatedFlags = p1_2.b(this.changedBits | 1);
                TianxiScreenKt.BoardSummary((TianxiBoard) first, (l_2) second, composer, updatedFlags);
                return q_2.a;
            }
        }
    }
}
