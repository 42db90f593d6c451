/*
 * Replays a one-string composable with a given composer. Kind 0 calls CameraCompassScreenKt.Tag,
 * and any other kind calls ShopProductViewsKt.productLabel. Both receive the stored text and the
 * stored change mask with bit 0 set.
 */
package com.telriza.app.camera;

import com.telriza.app.shop.ShopProductViewsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepCall implements Function2 {
    public final int kind;
    public final String text;
    public final int changed;

    /**
     * Arguments come in the order text, changed, kind, and kind alone decides which of the two
     * labels is drawn.
     */
    public StepCall(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CameraCompassScreenKt.Tag(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ShopProductViewsKt.productLabel(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
