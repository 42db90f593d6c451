/*
 * Handles picking a mount by index. The argument is cast to int and looked up in mountNames, and
 * the chosen name is stored in selectedMount. Every dependent holder is then reset, so no earlier
 * project, permission, error or pending-save state survives a mount change.
 */
package com.telriza.app.ui2;

import java.util.List;

public final class SelectMountAction implements K4.l_2 {

    public final List mountNames;
    public final t0.p0_2 selectedMount;
    public final t0.p0_2 selectedProject;
    public final t0.p0_2 projectName;
    public final t0.p0_2 canSave;
    public final t0.p0_2 canEdit;
    public final t0.p0_2 errorMessage;
    public final t0.p0_2 pendingSave;
    public final t0.p0_2 showDialog;

    public SelectMountAction(List mountNames, t0.p0_2 selectedMount, t0.p0_2 selectedProject, t0.p0_2 projectName, t0.p0_2 canSave, t0.p0_2 canEdit, t0.p0_2 errorMessage, t0.p0_2 pendingSave, t0.p0_2 showDialog) {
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
    public final Object b(Object object) {
        // The argument must be an Integer within mountNames' bounds. The cast fails for any other
        // type, and get throws for an index outside the list.
        int mountIdx = (int) object;
        String mountName = (String) mountNames.get(mountIdx);
        selectedMount.setValue(mountName);
        selectedProject.setValue(null);
        projectName.setValue(null);
        // The two list-like holders receive x4.u_2.a, while the single-value holders receive null.
        canSave.setValue(x4.u_2.a);
        canEdit.setValue(x4.u_2.a);
        errorMessage.setValue(null);
        pendingSave.setValue(null);
        showDialog.setValue(Boolean.FALSE);
        return w4.q_2.a;
    }
}
