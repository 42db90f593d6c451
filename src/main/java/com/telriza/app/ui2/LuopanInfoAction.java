/*
 * Prepares shared state from LuopanRecord data and then pushes a page. Kind 0, made by the
 * (boolean, LuopanRecord, NavigationActions) constructor, loads the record's zuo degree into
 * MeasureState or MeasureState2, depending on flag, and pushes C_SETPT or C1P_S1. Kind 1, made
 * from a list, takes the element that x4.s_2.g0 returns. It copies that element's labels and
 * degree into FormStateHolder and pushes D_RESULTB. In every branch the state is written before
 * the push.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRecord;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LuopanInfoAction implements Function0 {
    // Selects which navigation action is performed.
    public final int kind;
    public final Object source;
    public final boolean flag;
    public final NavigationActions navigation;

    public LuopanInfoAction(List list, boolean flag, NavigationActions navigationActions) {
        this.kind = 1;
        this.source = list;
        this.flag = flag;
        this.navigation = navigationActions;
    }

    public LuopanInfoAction(boolean flag, LuopanRecord luopanRecord, NavigationActions navigationActions) {
        this.kind = 0;
        this.flag = flag;
        this.source = luopanRecord;
        this.navigation = navigationActions;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LuopanRecord luopanRecord = (LuopanRecord) this.source;
                boolean flag = this.flag;
                NavigationActions navigationActions = this.navigation;
                if (flag) {
                    MeasureState.INSTANCE.getClass();
                    // The axis and target are set first, then clear is called, and only after that
                    // is the page pushed.
                    MeasureState.setAxis("sit-face");
                    MeasureState.setTargetZuoDeg(luopanRecord.getZuoDeg());
                    MeasureState.clear();
                    navigationActions.getPush().b(AppPage.C_SETPT);
                } else {
                    MeasureState2 measureState2 = MeasureState2.INSTANCE;
                    Double degree = luopanRecord.getZuoDeg();
                    measureState2.getClass();
                    // The degree passes through as the boxed Double from getZuoDeg, without the
                    // 0.0 default that kind 1 applies.
                    MeasureState2.setTargetAzMagDeg(degree);
                    MeasureState2.clear();
                    navigationActions.getPush().b(AppPage.C1P_S1);
                }
                return Unit.INSTANCE;
            default:
                // g0 may give null; each field below then falls back to a default rather than
                // failing.
                LuopanRecord luopanRecord2 = (LuopanRecord) CollectionsKt.firstOrNull((List) this.source);
                FormStateHolder formStateHolder = FormStateHolder.INSTANCE;
                String xiangLabel = luopanRecord2 != null ? luopanRecord2.getXiangLabel() : null;
                if (xiangLabel == null) {
                    // When there is no label, flag picks the fallback: true gives "墓向" and false
                    // gives "屋向".
                    xiangLabel = this.flag ? "墓向" : "屋向";
                }
                formStateHolder.getClass();
                FormStateHolder.setXiangLabel(xiangLabel);
                String zuoLabel = luopanRecord2 != null ? luopanRecord2.getZuoLabel() : null;
                if (zuoLabel == null) {
                    // A missing zuo label becomes the empty string, and a missing degree below
                    // becomes 0.0, so FormStateHolder always receives non-null values.
                    zuoLabel = "";
                }
                FormStateHolder.setZuoLabel(zuoLabel);
                Double zuoDeg = luopanRecord2 != null ? luopanRecord2.getZuoDeg() : null;
                FormStateHolder.setZuoDeg(zuoDeg != null ? zuoDeg.doubleValue() : 0.0d);
                this.navigation.getPush().b(AppPage.D_RESULTB);
                return Unit.INSTANCE;
        }
    }
}
