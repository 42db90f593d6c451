/*
 * Restart callback that takes a Composer and an Integer and re-runs one composable, chosen by
 * kind, with the captured first and second as its two arguments. Each of the eleven branches
 * (kinds 0 to 9 plus a default) computes the changed flags from the captured mask with its lowest
 * bit set. It then calls the composable with those flags and the Composer it was handed. The casts
 * on first and second are unchecked and must match the composable for that kind. invoke always
 * returns Unit.INSTANCE.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.connect.ConnectDevice;
import app.content.ContentItem;
import com.telriza.app.liqi.LiqiResult;
import com.telriza.app.onboarding.OnboardingScreen;
import com.telriza.app.rike.data.RikeDetail;
import com.telriza.app.shop.ShopHeaderKt;
import com.telriza.app.shop.ShopProduct;
import com.telriza.app.shop.ShopProductCard;
import com.telriza.app.shop.ShopSearchScreenKt;
import com.telriza.app.screens.AlmanacScreen;
import com.telriza.app.screens.ConnectScreenKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageIndices;
import com.telriza.app.screens.QiAnalysisKt;
import com.telriza.app.screens.RikeDetailScreensKt;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DianjiDispatchA implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Changed-flag bits for the composable, captured together with its arguments and reused
     * unchanged on every restart.
     */
    public final int mask;

    /**
     * The constructor takes mask first and kind second, the reverse of the field order; mixing
     * them up picks the wrong branch.
     */
    public DianjiDispatchA(int mask, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // Every branch dereferences num through intValue or getClass, so a null Integer throws
        // NullPointerException before the composable runs.
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                {
                    num.intValue();
                    // The lowest bit of mask is forced on before updateChangedFlags, for example
                    // mask 4 becomes 5 and mask 5 stays 5; the same expression appears in every
                    // branch.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    DianjiComponents.ReadingEntryRow((ReadingEntry) this.first, (Function1) second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    num.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    // Same call as kind 2 of DianjiDispatchB, so either class can restart
                    // OnboardingPage.
                    OnboardingScreen.OnboardingPage((PageIndices) this.first, (NavActions) second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    num.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    // second is cast to I4.q_2 and handed to SearchBar as its second argument.
                    ShopSearchScreenKt.SearchBar((Function0) this.first, (I4.q_2) second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    num.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    ShopHeaderKt.ShopHeader((String) this.first, (Function0) second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    num.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    ShopProductCard.ProductCard((ShopProduct) this.first, (Function0) second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    num.getClass();
                    // SurveyHeader takes the flags first and the composer last, unlike every other
                    // branch, so its argument order must be kept if its signature changes.
                    SurveyScreensKt.SurveyHeader(RecomposeScopeImplKt.updateChangedFlags(this.mask | 1),
                            (NavActions) this.first, (String) second, composer);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    num.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    V4ScreensDHubKt.ProjectCard((NavActions) this.first, (Function0) second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    num.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    QiAnalysisKt.QiResultCard((LiqiResult) this.first, (String) second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    num.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    // Both arguments are strings, so the order at the constructor (first, then
                    // second) decides which one AlmanacRow gets first.
                    AlmanacScreen.AlmanacRow((String) this.first, (String) second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    num.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    RikeDetailScreensKt.RikeDetailCard((ContentItem) this.first, (RikeDetail) second, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    num.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                    // Default branch: any kind other than 0 to 9 restarts ConnectCard.
                    ConnectScreenKt.ConnectCard((ConnectDevice) this.first, (Function0) second, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
