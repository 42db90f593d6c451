/*
 * Follows the same pattern as the action wrapper, but for content composables. kind selects one of
 * four, content is cast to that composable's parameter type, and changedFlags with bit 0 set pass
 * through p1_2.b first.
 */
package com.telriza.app.camera;

import com.telriza.app.luopanapi.PaipanChart2;
import com.telriza.app.screens.LuopanCardsKt;
import com.telriza.app.screens.PaipanScreenKt;
import com.telriza.app.screens.RikeSchoolsScreensKt;

import java.util.List;

import u0.p1_2;

public final class ComposableContentWrapper implements I4.p_2 {

    public final int kind;
    public final Object content;
    public final int changedFlags;

    public ComposableContentWrapper(int changedFlags, int kind, Object content) {

        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object obj, Object obj2) {

        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                int changed = p1_2.b(this.changedFlags | 1);
                CompassCalibrationKt.CompassCalibrationOverlay((I4.a_2) this.content, composer, changed);
                break;
            case 1:
                int changed2 = p1_2.b(this.changedFlags | 1);
                PaipanScreenKt.renderDetailList((PaipanChart2) this.content, composer, changed2);
                break;
            case 2:
                int changed3 = p1_2.b(this.changedFlags | 1);
                LuopanCardsKt.showRecordList((List) this.content, composer, changed3);
                break;
            // Every kind above 2 or below 0 takes this branch, so content must then be an
            // almanac.J_2.
            default:
                int changed4 = p1_2.b(this.changedFlags | 1);
                RikeSchoolsScreensKt.PillarTable((almanac.J_2) this.content, composer, changed4);
        }
        return u4.q_2.a;
    }
}
