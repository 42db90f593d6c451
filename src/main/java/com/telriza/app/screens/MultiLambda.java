/*
 * Packs three untyped arguments and a changed value, and uses classId to pick which of four
 * composables invoke re-runs: SurveyScreens.LabeledValue, V4ScreensDHubKt.showBuildingNameDialog,
 * QiAnalysisKt.PrivilegeCard or QiAnalysisKt.showChoiceChips. The caller must store values whose
 * types match the casts in the branch its classId selects, or invoke throws ClassCastException.
 */
package com.telriza.app.screens;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiLambda implements Function2 {
    /**
     * Values 0 to 2 select the first three branches; any other value falls through to
     * showChoiceChips.
     */
    public final int classId;

    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    /**
     * classId is the last parameter, after the changed value i.
     */
    public MultiLambda(final Object first, final Object second, final Object third, final int i, final int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int classId = this.classId;
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (classId) {
            case 0: {
                final int n = this.flags | 0x1;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(n);
                SurveyScreens.LabeledValue((String) this.first, (String) this.second, (String) this.third, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                final int n2 = this.flags | 0x1;
                final int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(n2);
                // Case 1 expects a BuildingDto in first, a Function0 in second and a Function1 in
                // third.
                V4ScreensDHubKt.showBuildingNameDialog((com.telriza.app.luopanapi.BuildingDto) this.first, (Function0) this.second, (Function1) this.third, (Composer) composer, changedFlags2);
                return Unit.INSTANCE;
            }
            case 2: {
                final int n2a = this.flags | 0x1;
                final int changedFlags2a = RecomposeScopeImplKt.updateChangedFlags(n2a);
                // Case 2 takes two strings and a Function0 callback.
                QiAnalysisKt.PrivilegeCard((String) this.first, (String) this.second, (Function0) this.third, (Composer) composer, changedFlags2a);
                return Unit.INSTANCE;
            }
            default: {
                final int n3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final String title = (String) this.first;
                final List items = (List) this.second;
                // showChoiceChips takes the changed flags first, then the Function1 from third,
                // then the title and list, and the Composer last.
                QiAnalysisKt.showChoiceChips(n3, (Function1) this.third, title, items, composer);
                return Unit.INSTANCE;
            }
        }
    }
}
