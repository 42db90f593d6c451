/*
 * Dispatches to one of fifteen screen composables that take only navigation actions, a composer
 * and change flags, selected by the kind given at construction. invoke receives the composer and a
 * boxed changed value, unboxes and discards the latter, and calls the chosen screen again with the
 * stored flags plus the low bit. Its structure matches SwitchLambdaJ, and only the set of screens
 * behind each kind differs, so a kind number means something different in each class.
 */
package com.telriza.app.book;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.dianji.DianjiStudyScreensKt;
import com.telriza.app.legacy.LegacyCaseDetailScreenKt;
import com.telriza.app.ui2.ImportScreenKt;
import com.telriza.app.ui2.MemberCatalog;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.DividendScreen;
import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.DirectionScreenKt;
import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensDHubKt;
import com.telriza.app.ui2.V4ScreensDiscoverKt;
import com.telriza.app.ui2.V4ScreensProfileKt;
import com.telriza.app.ui2.V4ScreensSurveyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kinds 0 to 13 each map to one screen, and any other kind falls to the records screen in the
 * default branch.
 */
public final class SwitchLambdaL implements Function2 {
    /**
     * Stored change flags. The changed argument of invoke never replaces them.
     */
    public final int flags;
    public final int kind;
    public final NavigationActions host;

    /**
     * Arguments are flags, kind, host, while the fields are assigned in a different order. Only
     * the parameter order matters to callers.
     */
    public SwitchLambdaL(int flags, int kind, NavigationActions host) {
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
                // For example, stored flags 0 reach updateChangedFlags as 1, and stored flags 8
                // reach it as 9.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BookScreensKt.BookShelfScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DianjiStudyScreensKt.DianjiNotesScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LegacyCaseDetailScreenKt.LegacyCaseDetailScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensCKt.drawPlacementGuide(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 4:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Kinds 4 and 5 both go to the same screens class, but to different composables.
                V4ScreensDHubKt.LijiSaveBuildingScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 5:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensDHubKt.BirthInputScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 6:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ImportScreenKt.UnlockedResultScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 7:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensDiscoverKt.DiscFaq(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 8:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DirectionScreenKt.DegreeEntryScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 9:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DestinyScreensKt.SceneTabs(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 10:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DestinyScreensKt.showAnalysis(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 11:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Two kinds, 11 and 12, call into classes whose names carry no Kt suffix. The call
                // shape is still host, composer, flags.
                DividendScreen.DividendHeader(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 12:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MemberCatalog.MemberCenterScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 13:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensProfileKt.PhoneChangeScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Catches every kind outside 0 to 13, including negative ones.
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensSurveyKt.rtkRecordsScreen(this.host, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
