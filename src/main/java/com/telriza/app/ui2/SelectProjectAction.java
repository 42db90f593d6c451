/*
 * Handles picking a project by index. The name from projectsList goes into selectedProject, and
 * the mount selection, both point lists, the error, the mount name and the dialog flag are all
 * reset. This ensures no mount data from the previous project remains.
 */
package com.telriza.app.ui2;

import java.util.List;

public final class SelectProjectAction implements K4.l_2 {

    public final List projectsList;
    public final t0.p0_2 selectedProject;
    public final t0.p0_2 selectedMount;
    public final t0.p0_2 mountPointsList;
    public final t0.p0_2 errorMessage;
    public final t0.p0_2 projectCaslePointsList;
    public final t0.p0_2 mountName;
    public final t0.p0_2 showDialog;

    public SelectProjectAction(List projectsList, t0.p0_2 selectedProject, t0.p0_2 selectedMount,
                               t0.p0_2 mountPointsList, t0.p0_2 projectCaslePointsList, t0.p0_2 errorMessage,
                               t0.p0_2 mountName, t0.p0_2 showDialog) {
        this.projectsList = projectsList;
        this.selectedProject = selectedProject;
        this.selectedMount = selectedMount;
        this.mountPointsList = mountPointsList;
        this.errorMessage = errorMessage;
        this.projectCaslePointsList = projectCaslePointsList;
        this.mountName = mountName;
        this.showDialog = showDialog;
    }

    @Override
    public final Object b(Object object) {
        // The argument is read through Number.intValue, so any boxed number type works. An index
        // outside projectsList throws from get.
        int projectIdx = ((Number) object).intValue();
        String projectName = (String) this.projectsList.get(projectIdx);
        this.selectedProject.setValue(projectName);
        this.selectedMount.setValue(null);
        // Both list holders receive x4.u_2.a, while the single-value holders receive null or
        // false.
        this.mountPointsList.setValue(x4.u_2.a);
        this.projectCaslePointsList.setValue(x4.u_2.a);
        this.errorMessage.setValue(null);
        this.mountName.setValue(null);
        this.showDialog.setValue(Boolean.FALSE);
        return w4.q_2.a;
    }
}
