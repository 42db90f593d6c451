/*
 * Composable-content callback that draws one captured value through one of five renderers chosen
 * by caseIndex: title text, wealth positions list, calculation section, chart panel or annotated
 * rows card. The single value slot is an Object cast to the type the chosen renderer takes. The
 * caller must therefore pair each caseIndex with the matching value type, or invoke throws
 * ClassCastException. The Integer argument is unboxed and discarded.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.luopanapi.PaipanChart2;
import com.telriza.app.rike.RikeTypes;
import com.telriza.app.screens.CalcResult;
import com.telriza.app.screens.PaipanScreenKt;
import com.telriza.app.screens.RikeDetailScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShopListContent4 implements Function2 {
    public final int caseIndex;
    public final Object value;
    public final int changed;

    /**
     * The parameters are changed, caseIndex, value. Types by index are: 0 String, 1 List, 2
     * CalcResult, 3 PaipanChart2, and any other value RikeTypes.Ctx.
     */
    public ShopListContent4(int changed, int caseIndex, Object value) {
        this.caseIndex = caseIndex;
        this.value = value;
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
                    // Every branch ORs bit 0 into changed before updateChangedFlags. For example,
                    // a captured mask of 6 becomes 7.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ShopComposables.TitleText((String) value, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The List is passed raw, so its element type is not checked here.
                    V4ScreensDHubKt.ShowWealthPositions((List) value, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    PaipanScreenKt.showSection((CalcResult) value, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    PaipanScreenKt.drawPanel((PaipanChart2) value, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Any index outside 0 to 3, including negatives, ends up here and needs a
                    // RikeTypes.Ctx value.
                    RikeDetailScreensKt.AnnotatedRowsCard((RikeTypes.Ctx) value, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
