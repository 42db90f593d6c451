/*
 * Handles picking a mount by index. The argument is cast to int and looked up in mountNames, and
 * the chosen name is stored in selectedMount. Every dependent holder is then reset, so no earlier
 * project, permission, error or pending-save state survives a mount change.
 */
package com.telriza.app.ui2;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class SelectMountAction implements Function1 {

    public final List mountNames;
    public final MutableState selectedMount;
    public final MutableState selectedProject;
    public final MutableState projectName;
    public final MutableState canSave;
    public final MutableState canEdit;
    public final MutableState errorMessage;
    public final MutableState pendingSave;
    public final MutableState showDialog;

    public SelectMountAction(List mountNames, MutableState selectedMount, MutableState selectedProject, MutableState projectName, MutableState canSave, MutableState canEdit, MutableState errorMessage, MutableState pendingSave, MutableState showDialog) {
        this.mountNames = mountNames;
        this.selectedMount = selectedMount;
        this.selectedProject = selectedProject;
        this.projectName = projectName;
        this.canSave = canSave;
        this.canEdit = canEdit;
        this.errorMessage = errorMessage;
        this.pendingSave = pendingSave;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be an Integer within mountNames' bounds. The cast fails for any other
        // type, and get throws for an index outside the list.
        int mountIdx = (int) object;
        String mountName = (String) mountNames.get(mountIdx);
        selectedMount.setValue(mountName);
        selectedProject.setValue(null);
        projectName.setValue(null);
        // The two list-like holders receive CollectionsKt.emptyList(), while the single-value holders receive null.
        canSave.setValue(CollectionsKt.emptyList());
        canEdit.setValue(CollectionsKt.emptyList());
        errorMessage.setValue(null);
        pendingSave.setValue(null);
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
