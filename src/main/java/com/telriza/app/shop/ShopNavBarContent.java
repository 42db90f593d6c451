/*
 * Composable-content callback that draws a text with a click handler, through
 * CartScreenKt.ActionText when caseIndex is 0 and SurveyScreensKt.showActionButton for any other
 * value. Only the captured changed mask, with bit 0 set, is forwarded. The Integer argument is
 * unboxed, which throws on null, and then dropped.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.screens.SurveyScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopNavBarContent implements Function2 {
    public final int caseIndex;
    public final String text;
    public final Function0 onClick;
    public final int changed;

    /**
     * caseIndex is the last parameter, and 0 selects ActionText.
     */
    public ShopNavBarContent(String text, Function0 onClick, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (caseIndex) {
            case 0:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    CartScreenKt.ActionText(this.text, onClick, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SurveyScreensKt.showActionButton(this.text, onClick, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
