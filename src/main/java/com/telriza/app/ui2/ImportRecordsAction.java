package com.telriza.app.ui2;

import java.util.List;
import java.util.ListIterator;
import survey.SurveyPoint;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.StateListIterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Finishes an import screen in one of two ways. Without replaceExisting, it turns every PickPoint
 * in records into a SurveyPoint appended to MeasureStore2's point list, bumps the import tick,
 * clears PendingRequestStore and pops navigation. With replaceExisting, it saves only the pending
 * PickPoint, if there is one, and pops.
 */
public final class ImportRecordsAction implements Function0 {
    public ImportRecordsAction(boolean replaceExisting, NavigationActions viewModel, SnapshotStateList records, MutableState pendingState) {
        this.replaceExisting = replaceExisting;
        this.viewModel = viewModel;
        this.records = records;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        boolean replaceExisting = this.replaceExisting;
        NavigationActions viewModel = this.viewModel;
        if (!replaceExisting) {
            ListIterator iterator = this.records.listIterator();
            while (true) {
                // The list iterator is cast to D0.B_2 on each pass; a different iterator type
                // would throw ClassCastException here.
                StateListIterator cursor = (StateListIterator) iterator;
                if (!cursor.hasNext()) {
                    break;
                }
                PickPoint pickPoint = (PickPoint) cursor.next();
                MeasureStore2 store = MeasureStore2.INSTANCE;
                store.getClass();
                // Points are appended to the list MeasureStore2 returns, so they accumulate on top
                // of any existing points.
                List points = MeasureStore2.getPoints();
                SurveyPoint point;
                Double alt;
                // Missing altitude becomes 0.0, a missing timestamp the current time
                points.add(point = new SurveyPoint(pickPoint.getLat(), pickPoint.getLon(), (alt = pickPoint.getAlt()) != null ? alt.doubleValue() : 0.0, 4, pickPoint.getTs() > 0 ? pickPoint.getTs() : System.currentTimeMillis(), pickPoint.getName(), "导入"));
            }
            // The tick is raised once per call, not once per point, and it is raised even when
            // records is empty.
            MeasureStore2 store = MeasureStore2.INSTANCE;
            store.getClass();
            MeasureStore2.setImportTick(MeasureStore2.getImportTick() + 1);
            PendingRequestStore requestStore = PendingRequestStore.INSTANCE;
            requestStore.getClass();
            // The pending request is cleared after the import, so a later call on the other branch
            // finds nothing to save.
            PendingRequestStore.clear();
            viewModel.getPop().c();
        } else {
            PickPoint value = (PickPoint) this.pendingState.getValue();
            // A null pending value skips the save but still pops.
            if (value != null) {
                PendingRequestStore requestStore = PendingRequestStore.INSTANCE;
                requestStore.getClass();
                PendingRequestStore.saveResult(value);
            }
            viewModel.getPop().c();
        }
        return Unit.INSTANCE;
    }
    public final boolean replaceExisting;
    public final NavigationActions viewModel;
    public final SnapshotStateList records;
    public final MutableState pendingState;
}
