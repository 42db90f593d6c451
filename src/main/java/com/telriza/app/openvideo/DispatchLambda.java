/*
 * Eleven composable calls share this Function2 class, each taking exactly one captured value
 * besides the composer and flags. The selector $anchor picks the call: 0 through 9 each name one,
 * and any other value runs drawMeasureKind. The single Object field is cast to a different type
 * per branch, such as a String for 0, a TextView for 8 and a MeasureKind for the default, so
 * whoever builds an instance must pair the selector with a value of the matching type. Each call
 * returns Unit.INSTANCE, and the instance keeps no other state.
 */
package com.telriza.app.openvideo;

import android.widget.TextView;

import com.telriza.app.bazhai.BazhaiResult;
import com.telriza.app.luopanapi.PaipanChart2;
import com.telriza.app.qingnang.ExportMode;
import com.telriza.app.shop.ShopComposables;
import com.telriza.app.tianxing.NajiaOutcome;
import com.telriza.app.tianxing.XiaoshaOutcome;
import com.telriza.app.screens.BackupScreens;
import com.telriza.app.screens.DesignScale;
import com.telriza.app.screens.MeasureKind;
import com.telriza.app.screens.PaipanScreenKt;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;
import com.telriza.app.screens.V4ScreensLuopanDialKt;
import com.telriza.app.xuankong.XuankongResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.k_2;
import u0.p1_2;

/**
 * Recomposition lambda that calls one of several composables with its captured argument.
 */
public final class DispatchLambda implements Function2 {
    /**
     * Chooses the branch in invoke; fixed once in the constructor.
     */
    public final int $anchor;
    /**
     * The only argument forwarded besides composer and flags; a null passes every cast and reaches
     * the callee as null.
     */
    public final Object $changed;
    public final int changed;

    /**
     * The first argument is the flags and the second the selector, the same order as the first
     * constructors of ActionDispatcher and ActionLambda.
     */
    public DispatchLambda(int changed, int anchor, Object value) {
        this.$anchor = anchor;
        this.$changed = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer argument must be a k_2, and the second argument a non-null Integer, or a
        // cast fails before any branch runs.
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // For example, 5 runs renderFangGroups with a BazhaiResult, while 10 or any negative
        // number takes the default.
        switch (this.$anchor) {
            case 0:
                // Every branch sends changed | 1 rather than changed: with changed at 0 the value
                // handed to p1_2.b is 1, with 2 it is 3.
                VideoPlayerLauncher.ShowMessage((String) this.$changed, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ShopComposables.ContentBox((Function2) this.$changed, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                DesignScale.applyDesignScale((C0.a_2) this.$changed, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                V4ScreensDHubKt.StarAnalysisCard((NajiaOutcome) this.$changed, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                V4ScreensDHubKt.showMountainCard((XiaoshaOutcome) this.$changed, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                V4ScreensDHubKt.renderFangGroups((BazhaiResult) this.$changed, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                V4ScreensDHubKt.renderTrigramGrid((XuankongResult) this.$changed, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                BackupScreens.typeLabel((ExportMode) this.$changed, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                // The only branch that forwards an Android view, so the captured value must be a
                // TextView for this selector.
                V4ScreensLuopanDialKt.bindLocationPermission((TextView) this.$changed, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                PaipanScreenKt.renderEntryList((PaipanChart2) this.$changed, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SurveyScreensKt.drawMeasureKind((MeasureKind) this.$changed, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
