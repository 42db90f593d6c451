/*
 * Restart callback that takes a Composer and an Integer and re-runs one of six composables chosen
 * by kind (0 to 4 plus a default). It passes the captured first and second as that composable's
 * arguments, followed by the Composer and flags computed from mask with its lowest bit set.
 * Argument casts are unchecked and must match the composable for each kind. invoke always returns
 * Unit.INSTANCE.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telriza.app.help.HelpCenterScreenKt;
import com.telriza.app.help.HelpItemDto;
import com.telriza.app.member.CouponDto;
import com.telriza.app.onboarding.OnboardingScreen;
import com.telriza.app.tianxi.TianxiBoard;
import com.telriza.app.screens.LuBanRuler;
import com.telriza.app.screens.MemberCardKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageIndices;
import com.telriza.app.screens.TianxiScreenKt;
import com.telriza.app.screens.TianxiSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class DianjiDispatchB implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int mask;

    /**
     * mask comes before kind here too; the fields are assigned in a different order with the same
     * result.
     */
    public DianjiDispatchB(int mask, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // Each branch dereferences num, so a null Integer throws before any composable runs.
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                {
                    num.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    // first must be a List; its element type is not checked here, only by
                    // ReadingEntryList.
                    DianjiComponents.ReadingEntryList((List) this.first, (Function1) second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    num.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    HelpCenterScreenKt.HelpArticleItem((HelpItemDto) this.first, (Function0) second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    num.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    // Same call as kind 1 of DianjiDispatchA.
                    OnboardingScreen.OnboardingPage((PageIndices) this.first, (NavActions) second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    num.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    LuBanRuler.RulerOptionRow((String) this.first, (Function0) second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // getClass is used here instead of intValue, but it fails the same way on
                    // null.
                    num.getClass();
                    // For example, mask 2 becomes 3 before updateChangedFlags.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    MemberCardKt.CouponCard((CouponDto) this.first, (Function0) second, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    num.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    // Default branch: any kind other than 0 to 4 restarts TianxiPanel with the
                    // settings and the board.
                    TianxiScreenKt.TianxiPanel((TianxiSettings) this.first, (TianxiBoard) second, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
