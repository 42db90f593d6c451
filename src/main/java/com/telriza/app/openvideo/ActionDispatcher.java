/*
 * Ten screen calls share this one Function2 class, and the integer fixed at construction chooses
 * among them: 0 through 8 each pick one named screen, and any other value falls through to
 * saveMeasureScreen. invoke hands the composer it receives, the captured NavActions and the
 * adjusted flags to the chosen screen, and returns Unit.INSTANCE on every path. All fields are
 * final, so repeated calls forward the same captured values.
 */
package com.telriza.app.openvideo;

import com.telriza.app.screens.AboutPage;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.AxisScreens;
import com.telriza.app.screens.DiscoverScreensKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.k_2;
import u0.p1_2;

/**
 * Recomposition lambda that calls one of several screens with the captured navigation actions.
 */
public final class ActionDispatcher implements Function2 {
    /**
     * Selector for the switch in invoke, taken from the constructor's second argument.
     */
    public final int $anchor;
    /**
     * Handed unchanged as the first argument to whichever screen is selected.
     */
    public final NavActions anchor;
    public final int changed;

    /**
     * Flags come first and the selector second, the reverse of the field order, so a caller that
     * swaps them runs the wrong screen.
     */
    public ActionDispatcher(int changed, int anchor, NavActions content) {
        this.$anchor = anchor;
        this.anchor = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a k_2 makes this cast throw before any screen runs; the
        // second argument must be a non-null Integer, and its value is not used.
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // Example: a selector of 4 runs saveHubSheet, while 9, 12 or -1 all reach the default
        // branch.
        switch (this.$anchor) {
            case 0:
                // Each branch sends changed | 1, which turns on the lowest bit: flags of 6 become
                // 7, and 7 stays 7.
                VideoPlayerLauncher.TutorialDetailScreen(this.anchor, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                AxisScreens.recordScreen(this.anchor, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                AlignScreenKt.alignStepTwoScreen(this.anchor, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                V4ScreensDHubKt.TfdmSaveBuildingScreen(this.anchor, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                V4ScreensDHubKt.saveHubSheet(this.anchor, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                V4ScreensDHubKt.saveBuildingScreen(this.anchor, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                DiscoverScreensKt.TutorialsSection(this.anchor, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                AboutPage.AboutScreen(this.anchor, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                SurveyScreensKt.RecordsScreen(this.anchor, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SurveyScreensKt.saveMeasureScreen(this.anchor, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
