/*
 * One class replays four composables that each take a single object, BaguaGrid, InfoSection,
 * drawDayunSection or SolarTerms, chosen by variant. The object is held as Object and cast in each
 * branch, so it must match the type that branch expects or invoke throws ClassCastException.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telriza.app.bazhai.BazhaiData;
import com.telriza.app.luopanapi.LuopanSubPanel;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v4.ChartDay;

public final class MultiTargetComposable implements Function2 {
    public final int variant;
    public final Object obj;
    public final int flags;

    /**
     * The first argument is the changed mask and the second the variant, so new
     * MultiTargetComposable(mask, 2, panel) draws the dayun section.
     */
    public MultiTargetComposable(int i, int i2, Object obj) {
        this.variant = i2;
        this.obj = obj;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensDHubKt.BaguaGrid((BazhaiData) this.obj, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variant 1 holds an array of Pair; Arrays.copyOf gives InfoSection a fresh array
                // of the same length, so the stored array itself is never passed on.
                Pair[] pairs = (Pair[]) this.obj;
                DestinyScreensKt.InfoSection(Arrays.copyOf(pairs, pairs.length), composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every branch forces bit 0 of the stored mask and normalises it through
                // updateChangedFlags, ignoring the composer's integer.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AlmanacInfoKt.drawDayunSection((LuopanSubPanel) this.obj, composer3, changed);
                return Unit.INSTANCE;
            // Variant 3 and every higher value draw SolarTerms.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AlmanacScreens.SolarTerms((ChartDay) this.obj, composer4, changed);
                return Unit.INSTANCE;
        }
    }
}
