/*
 * Renders one of twelve screens through a single two-argument callback. The constructor fixes a
 * selector, a NavActions target and a changedBits value, and invoke casts its first argument to
 * Composer and switches on the selector. Every branch builds its flags the same way: it sets bit 0
 * of the stored changedBits, passes the result through BitUtils.updateChangedFlags, and calls the
 * chosen screen function with the target, the composer and those flags. The call always returns
 * Unit.INSTANCE, so callers get no result from the screen.
 */
package com.telriza.app.help;

import app.function.Binary;

import com.telriza.app.openvideo.VideoPlayerLauncher;
import com.telriza.app.shop.OrderConfirmScreenKt;
import com.telriza.app.screens.AxisScreens;
import com.telriza.app.screens.FeedbackScreensKt;
import com.telriza.app.screens.MagDeclinationKt;
import com.telriza.app.screens.MeasureScreensKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.QiAnalysisKt;
import com.telriza.app.screens.RikeScreensKt;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;

import core.Unit;

import runtime.BitUtils;
import runtime.Composer;

public final class ActionDispatchLambda implements Binary {
    /**
     * Flags supplied at construction. invoke reads them on every call and never changes them, so
     * repeated invocations pass the same value.
     */
    public final int changedBits;
    /**
     * Picks the branch in invoke. Values 0 through 10 each name one screen, and any other value,
     * negative ones included, falls to the default.
     */
    public final int selector;
    public final NavActions target;

    /**
     * No range check is made on selector, so an out-of-range value only shows up as the default
     * screen.
     */
    public ActionDispatchLambda(int changedBits, int selector, NavActions target) {
        this.selector = selector;
        this.target = target;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int selector = this.selector;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int updatedBits;
        switch (selector) {
            case 0:
                // OR-ing 1 sets the lowest bit before the update: changedBits 6 becomes 7, while 5
                // already has that bit and stays 5. The Integer argument plays no part in these
                // flags.
                updatedBits = BitUtils.updateChangedFlags(changedBits | 1);
                HelpImageViewerKt.HelpImageViewerScreen(target, composer, updatedBits);
                break;
            case 1:
                updatedBits = BitUtils.updateChangedFlags(changedBits | 1);
                VideoPlayerLauncher.TutorialDetailScreen(target, composer, updatedBits);
                break;
            case 2:
                updatedBits = BitUtils.updateChangedFlags(changedBits | 1);
                OrderConfirmScreenKt.OrderConfirmScreen(target, composer, updatedBits);
                break;
            case 3:
                updatedBits = BitUtils.updateChangedFlags(changedBits | 1);
                AxisScreens.SitFaceStep(target, composer, updatedBits);
                break;
            case 4:
                updatedBits = BitUtils.updateChangedFlags(changedBits | 1);
                V4ScreensDHubKt.saveDoorScreen(target, composer, updatedBits);
                break;
            case 5:
                updatedBits = BitUtils.updateChangedFlags(changedBits | 1);
                MeasureScreensKt.HistoryScreen(target, composer, updatedBits);
                break;
            case 6:
                updatedBits = BitUtils.updateChangedFlags(changedBits | 1);
                FeedbackScreensKt.FeedbackSubmitScreen(target, composer, updatedBits);
                break;
            case 7:
                updatedBits = BitUtils.updateChangedFlags(changedBits | 1);
                QiAnalysisKt.QiOptionsScreen(target, composer, updatedBits);
                break;
            case 8:
                updatedBits = BitUtils.updateChangedFlags(changedBits | 1);
                MagDeclinationKt.degreeConverterScreen(target, composer, updatedBits);
                break;
            case 9:
                updatedBits = BitUtils.updateChangedFlags(changedBits | 1);
                RikeScreensKt.RikeListScreen(target, composer, updatedBits);
                break;
            case 10:
                updatedBits = BitUtils.updateChangedFlags(changedBits | 1);
                SurveyScreensKt.rtkDataScreen(target, composer, updatedBits);
                break;
            // Reached for 11, -1 or any other selector outside 0 to 10, and all of them render
            // SurveyShareInboxScreen.
            default:
                updatedBits = BitUtils.updateChangedFlags(changedBits | 1);
                SurveyScreensKt.SurveyShareInboxScreen(target, composer, updatedBits);
                break;
        }
        return Unit.INSTANCE;
    }
}
