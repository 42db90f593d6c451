/*
 * Starts the pending dialog with a ContentCallback when a pending string exists. The callback
 * receives that string, the four maps, the item list, the extra map, the context, navigation, the
 * result state and the pending state itself.
 */
package com.telriza.app.ui2;

import android.content.Context;

public final class SubmitAction implements K4.a_2 {
    public final PendingDialogState dialogState;
    public final t0.p0_2 pendingValue;
    public final D0.w_2 nameMap;
    public final D0.w_2 dateMap;
    public final D0.w_2 placeMap;
    public final D0.w_2 noteMap;
    public final D0.u_2 items;
    public final D0.w_2 extraMap;
    public final Context context;
    public final NavigationActions navigation;
    public final t0.p0_2 resultState;

    public SubmitAction(PendingDialogState pendingDialogState, t0.p0_2 mutableState, D0.w_2 cellRef, D0.w_2 cellRef2, D0.w_2 cellRef3, D0.w_2 cellRef4, D0.u_2 pointList, D0.w_2 cellRef5, Context context, NavigationActions navigationActions, t0.p0_2 mutableState2) {
        this.dialogState = pendingDialogState;
        this.pendingValue = mutableState;
        this.nameMap = cellRef;
        this.dateMap = cellRef2;
        this.placeMap = cellRef3;
        this.noteMap = cellRef4;
        this.items = pointList;
        this.extraMap = cellRef5;
        this.context = context;
        this.navigation = navigationActions;
        this.resultState = mutableState2;
    }

    @Override
    public final Object c() {
        // A null pending value makes c do nothing; dialogState is left untouched.
        String str = (String) this.pendingValue.getValue();
        if (str != null) {
            // pendingValue is read here and also handed to the callback, so both work on the same
            // state object.
            this.dialogState.start(new ContentCallback(str, this.nameMap, this.dateMap, this.placeMap, this.noteMap, this.items, this.extraMap, this.context, this.navigation, this.resultState, this.pendingValue));
        }
        return w4.q_2.a;
    }
}
