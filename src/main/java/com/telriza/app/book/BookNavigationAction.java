/*
 * Runs one navigation step, chosen by kind, when c() is called: pushing an AppPage, popping, or
 * requesting login. Some kinds first write shared singleton state before pushing the next page:
 * the measure source, the axis and building selection, or the RTK records kind.
 */
package com.telriza.app.book;

import com.telriza.app.luopanapi.AddBuildingState;
import com.telriza.app.luopanapi.MeasureStateHolder;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.AxisPointStore;
import com.telriza.app.ui2.BuildingContext;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.RtkSessionState;

public final class BookNavigationAction implements K4.a_2 {
    public final int kind;
    public final NavigationActions navigator;

    /**
     * The navigator comes first and the kind second here, unlike BookFeatureDispatcher and
     * BookScreenDispatcher, which take their ints first.
     */
    public BookNavigationAction(NavigationActions navigationActions, int i) {
        this.kind = i;
        this.navigator = navigationActions;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                this.navigator.getPush().b(AppPage.BOOK_SHELF);
                return w4.q_2.a;
            case 1:
                this.navigator.getPush().b(AppPage.SHOP_SEARCH);
                return w4.q_2.a;
            case 2:
                MeasureStateHolder.INSTANCE.getClass();
                // The source is written before the push call, so it already reads "measure" when
                // B5_SAVE is pushed.
                MeasureStateHolder.setSource("measure");
                this.navigator.getPush().b(AppPage.B5_SAVE);
                return w4.q_2.a;
            case 3:
                this.navigator.getPush().b(AppPage.RTK_CONNECT);
                return w4.q_2.a;
            case 4:
                AxisPointStore.INSTANCE.getClass();
                // The axis is reset and the building selection is copied from AddBuildingState
                // before B1_AXIS is pushed.
                AxisPointStore.resetAxis();
                BuildingContext buildingContext = BuildingContext.INSTANCE;
                AddBuildingState addBuildingState = AddBuildingState.INSTANCE;
                addBuildingState.getClass();
                long currentId = AddBuildingState.getCurrentId();
                long currentBuildingId = AddBuildingState.getCurrentBuildingId();
                // Name and category are joined with no separator: name "A" and category "B" give
                // "AB".
                String str = AddBuildingState.getCurrentName() + AddBuildingState.getCurrentBuildingCategory();
                buildingContext.getClass();
                BuildingContext.setSelection(currentId, currentBuildingId, str);
                this.navigator.getPush().b(AppPage.B1_AXIS);
                return w4.q_2.a;
            case 5:
                this.navigator.getPush().b(AppPage.GOODS_LIST);
                return w4.q_2.a;
            case 6:
                // Kinds 6 and 7 both call getPop().c() and nothing else.
                this.navigator.getPop().c();
                return w4.q_2.a;
            case 7:
                this.navigator.getPop().c();
                return w4.q_2.a;
            case 8:
                // Kind 8 only triggers getRequestLogin().c() and pushes no page.
                this.navigator.getRequestLogin().c();
                return w4.q_2.a;
            // Kind 9 and any unmatched value, negatives included, set the RTK records kind to
            // "measure" before pushing RTK_RECORDS.
            default:
                RtkSessionState.INSTANCE.getClass();
                RtkSessionState.setRtkRecordsKind("measure");
                this.navigator.getPush().b(AppPage.RTK_RECORDS);
                return w4.q_2.a;
        }
    }
}
