/*
 * Draws one of ten composables that take two data arguments, a composer and change flags, chosen
 * by kind. The two stored objects are untyped and are cast in each branch to whatever that
 * composable needs, such as a card model with a click callback, or a page with navigation. Each
 * invoke discards the boxed changed value and passes the stored flags with the low bit set.
 */
package com.telriza.app.book;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.telriza.app.dist.DistScreensKt;
import com.telriza.app.dist.DistSummary;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.Project;
import com.telriza.app.openvideo.OpenVideoScreensKt;
import com.telriza.app.openvideo.VideoItem;
import com.telriza.app.ui2.AlmanacScreens;
import com.telriza.app.ui2.AppNavigationKt;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.ArchiveScreens;
import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.DividendScreen;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.RulerScreens;
import com.telriza.app.ui2.ScreenScale;
import com.telriza.app.ui2.V4ScreensDHubKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchLambdaO implements Function2 {
    public final int flags;
    public final Object first;
    public final int kind;
    public final Object second;

    /**
     * General constructor. The caller picks the kind and must supply first and second in the types
     * that kind's branch casts them to.
     */
    public SwitchLambdaO(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Builds only the dividend-card case with kind fixed at 8. Its arguments come as second,
     * first, and the branch passes second before first again. So new SwitchLambdaO(a, b, f) calls
     * DividendCard(a, b, ...), keeping the caller's order.
     */
    public SwitchLambdaO(Function0 second, Function0 first, int flags) {
        this.kind = 8;
        this.second = second;
        this.first = first;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (i) {
            case 0:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BookScreensKt.BookItem((BookCard) this.first, (Function0) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DistScreensKt.RewardCard((DistSummary) this.first, (Function0) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OpenVideoScreensKt.TutorialVideoCard((VideoItem) this.first, (Function0) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppNavigationKt.UnderConstruction((AppPage) this.first, (NavigationActions) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensDHubKt.InfoChip((Project) this.first, (BuildingDto) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 5:
                num.getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str = (String) this.first;
                // This callee takes its flags first and the string last, so the argument order
                // differs from the other branches.
                ArchiveScreens.sectionHeader(updateChangedFlags, (Modifier) this.second, str, composer);
                return Unit.INSTANCE;
            case 6:
                num.getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The second object must be a composable lambda object here, not a plain
                // Function2.
                DestinyScreensKt.titledSection((String) this.first, (ComposableLambdaImpl) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The first object is cast to m4.e_2 and passed as is. The second is the selection
                // callback.
                RulerScreens.TypeSelector((m4.e_2) this.first, (Function1) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DividendScreen.DividendCard((Function0) this.second, (Function0) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Kind 9 and any other kind outside 0 to 8 draw the hour grid. first must then be a
            // v4.F_2 and second a ScreenScale.
            default:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AlmanacScreens.HourGrid((v4.F_2) this.first, (ScreenScale) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
