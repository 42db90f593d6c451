/*
 * Composable-content callback that renders a title, a text and a click handler through
 * ShopComposables.HeadedPanel when caseIndex is 0, and through MeasureScreensKt.SectionHeader for
 * any other value. The Integer argument is unboxed and discarded. Only the captured changed mask,
 * with bit 0 set, is passed on.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.screens.MeasureScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopContentLambda implements Function2 {
    public final int caseIndex;
    public final String title;
    public final String text;
    public final Function0 onClick;
    public final int changed;

    /**
     * caseIndex comes last here. Any value other than 0 selects SectionHeader.
     */
    public ShopContentLambda(String title, String text, Function0 onClick, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.title = title;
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
                    // For example, a captured changed of 4 becomes 5 before updateChangedFlags.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ShopComposables.HeadedPanel(this.title, text, onClick, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    MeasureScreensKt.SectionHeader(this.title, text, onClick, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
