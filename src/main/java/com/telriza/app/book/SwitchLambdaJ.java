/*
 * Runs one of thirteen screen-level composables, each taking only navigation actions, a composer
 * and change flags, selected by a fixed kind. invoke takes the composer and a boxed changed value
 * as Function2 arguments, ignores the changed value, and calls the chosen screen again with the
 * flags saved at construction. Setting the low bit of those flags is the one change made before
 * the call, and it is the same for every screen.
 */
package com.telriza.app.book;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.shop.OrderConfirmScreenKt;
import com.telriza.app.ui2.ArchiveScreens;
import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.FeedbackScreensKt;
import com.telriza.app.ui2.ImportScreenKt;
import com.telriza.app.ui2.MapUtilsKt;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.PointPickScreenKt;
import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensDHubKt;
import com.telriza.app.ui2.V4ScreensDiscoverKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Every branch has the same shape, so adding a screen means adding a case with its own kind
 * number. Kinds of 12 or more fall to the project map screen.
 */
public final class SwitchLambdaJ implements Function2 {
    /**
     * The change flags saved at construction. Each invoke passes them on with the low bit set
     * rather than using the changed argument.
     */
    public final int flags;
    public final int kind;
    public final NavigationActions host;

    /**
     * Constructor arguments come in the order flags, kind, host. Swapping the two ints silently
     * picks a different screen.
     */
    public SwitchLambdaJ(int flags, int kind, NavigationActions host) {
        this.kind = kind;
        this.host = host;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                // Example: saved flags 6 become 6 | 1 = 7 before updateChangedFlags processes
                // them. Flags that already have bit 0 set stay the same.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BookScreensKt.BookListScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OrderConfirmScreenKt.OrderConfirmScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensCKt.drawDistanceGuide(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensDHubKt.DResultBScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 4:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensDHubKt.saveBuildingScreen2(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 5:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensDHubKt.CenterScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 6:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ImportScreenKt.ImportProjectScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 7:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensDiscoverKt.DiscShop(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 8:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FeedbackScreensKt.FeedbackDetailScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 9:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ArchiveScreens.readScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 10:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DestinyScreensKt.showRoomAnalysis(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 11:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PointPickScreenKt.PointPickScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Reached for kind 12 and for any larger or negative kind, so an out-of-range kind
            // still draws the map screen instead of failing.
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MapUtilsKt.ProjectMapScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
