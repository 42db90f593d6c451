/*
 * Forwards one captured String to either ShopDialogsKt.HintText or RikeQimenScreensKt.TitleText,
 * depending on kind. The incoming Integer is ignored, and flags is passed with bit 0 set through
 * I4.a_2.x.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import com.telriza.app.ui2.RikeQimenScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextActionRunner implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final String text;
    public final int flags;

    /**
     * The arguments arrive as (text, flags, kind). kind 0 selects HintText, and every other value,
     * such as 1 or 5, selects TitleText.
     */
    public TextActionRunner(String str, int i, int i2) {
        this.kind = i2;
        text = str;
        flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        switch (kind) {
            case 0: {
                Composer composer2 = composer;
                num.intValue();
                // For example, flags 2 gives I4.a_2.x(3). The same step is used in the default
                // branch.
                int changed = I4.a_2.x(flags | 1);
                ShopDialogsKt.HintText(text, composer2, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = composer;
                num.intValue();
                int changed = I4.a_2.x(flags | 1);
                RikeQimenScreensKt.TitleText(text, composer3, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
