/*
 * Resets an edit form when invoked. It writes true into the sheet holder, clears the title, error
 * and result holders to null, and sets the text holder to an empty string.
 */
package com.telriza.app.ui2;

public final class ResetFormAction implements K4.a_2 {
    public final t0.p0_2 errorState;
    public final t0.p0_2 resultState;
    public final t0.p0_2 sheetState;
    public final t0.p0_2 textState;
    public final t0.p0_2 titleState;

    /**
     * The parameters map to fields in this order: sheetTaskToEdit to sheetState, editTitle to
     * titleState, titleManual to textState, taskError to errorState, and taskResult to
     * resultState.
     */
    public ResetFormAction(t0.p0_2 $sheetTaskToEdit, t0.p0_2 $editTitle, t0.p0_2 $titleManual, t0.p0_2 $taskError, t0.p0_2 $taskResult) {
        this.sheetState = $sheetTaskToEdit;
        this.titleState = $editTitle;
        this.textState = $titleManual;
        this.errorState = $taskError;
        this.resultState = $taskResult;
    }

    @Override
    public final Object c() {
        AddBuildingDialogKt.writeBoolState(this.sheetState, true);
        this.titleState.setValue((Object) null);
        this.textState.setValue("");
        this.errorState.setValue((Object) null);
        this.resultState.setValue((Object) null);
        return w4.q_2.a;
    }
}
