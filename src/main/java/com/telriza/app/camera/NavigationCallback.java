/*
 * Lets one Function2 class stand in for the recompose callback of fifteen screens. Each instance
 * keeps a navigator, an opcode and the flags it was created with, and invoke calls the matching
 * screen composable with the given Composer. The navigator and the Composer pass straight through;
 * only the flags are transformed first.
 */
package com.telriza.app.camera;

import androidx.compose.runtime.Composer;

import com.telriza.app.dist.SettingsScreensKt;
import com.telriza.app.shop.MyOrdersScreenKt;
import com.telriza.app.shop.OrderTrackingScreenKt;
import com.telriza.app.ui2.DayDetailPanels;
import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.LuopanCardsKt;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensDHubKt;
import com.telriza.app.ui2.V4ScreensSurveyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Re-runs one of the screens below with the updated change flags, selected by opcode.
public final class NavigationCallback implements Function2<Composer, Integer, Unit> {
    /**
     * flags is kept exactly as given, and the low bit is added only inside invoke, so the stored
     * value stays the same across repeated calls.
     */
    public final int opcode; public final NavigationActions navigator; public final int flags;
    public NavigationCallback(int flags, int opcode, NavigationActions navigator) {
        this.opcode = opcode; this.navigator = navigator; this.flags = flags;
    }
    @Override
    public final Unit invoke(Composer p1, Integer p2) {
        // The Integer argument is unboxed but its value is not used, so a null argument throws
        // before any screen runs.
        int opcode = this.opcode; Composer comp = p1; p2.intValue();
        // Setting bit 0 first makes the value passed on always odd: flags 0 becomes 1 and flags 6
        // becomes 7 before I4.a_2.x receives it.
        int f = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        switch (opcode) {
            case 0: CameraCompassScreenKt.CameraCompassScreen(navigator, comp, f); return Unit.INSTANCE;
            case 1: SettingsScreensKt.SettingsScreen(navigator, comp, f); return Unit.INSTANCE;
            case 2: MyOrdersScreenKt.MyOrdersScreen(navigator, comp, f); return Unit.INSTANCE;
            case 3: OrderTrackingScreenKt.OrderTrackingScreen(navigator, comp, f); return Unit.INSTANCE;
            case 4: V4ScreensCKt.StakeoutScreen(navigator, comp, f); return Unit.INSTANCE;
            case 5: V4ScreensCKt.StakeAxisScreen(navigator, comp, f); return Unit.INSTANCE;
            case 6: V4ScreensCKt.PlumbResultPage(navigator, comp, f); return Unit.INSTANCE;
            case 7: V4ScreensDHubKt.saveBuildingScreen(navigator, comp, f); return Unit.INSTANCE;
            case 8: V4ScreensDHubKt.measureSaveBar(navigator, comp, f); return Unit.INSTANCE;
            case 9: V4ScreensDHubKt.CenterScreen(navigator, comp, f); return Unit.INSTANCE;
            case 10: DestinyScreensKt.LiqiAnalysisScreen(navigator, comp, f); return Unit.INSTANCE;
            case 11: LuopanCardsKt.detailScreen(navigator, comp, f); return Unit.INSTANCE;
            case 12: DayDetailPanels.showRikeListScreen(navigator, comp, f); return Unit.INSTANCE;
            case 13: V4ScreensSurveyKt.RtkDataScreen(navigator, comp, f); return Unit.INSTANCE;
            // Opcode 14 and any unknown opcode both render NavTargetContent.
            case 14:
            default: V4ScreensSurveyKt.NavTargetContent(navigator, comp, f); return Unit.INSTANCE;
        }
    }
}
