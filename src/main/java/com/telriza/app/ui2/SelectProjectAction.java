/*
 * Handles picking a project by index. The name from projectsList goes into selectedProject, and
 * the mount selection, both point lists, the error, the mount name and the dialog flag are all
 * reset. This ensures no mount data from the previous project remains.
 */
package com.telriza.app.ui2;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class SelectProjectAction implements Function1 {

    public final List projectsList;
    public final MutableState selectedProject;
    public final MutableState selectedMount;
    public final MutableState mountPointsList;
    public final MutableState errorMessage;
    public final MutableState projectCaslePointsList;
    public final MutableState mountName;
    public final MutableState showDialog;

    public SelectProjectAction(List projectsList, MutableState selectedProject, MutableState selectedMount,
                               MutableState mountPointsList, MutableState projectCaslePointsList, MutableState errorMessage,
                               MutableState mountName, MutableState showDialog) {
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
    public final Object invoke(Object object) {
        // The argument is read through Number.intValue, so any boxed number type works. An index
        // outside projectsList throws from get.
        int projectIdx = ((Number) object).intValue();
        String projectName = (String) this.projectsList.get(projectIdx);
        this.selectedProject.setValue(projectName);
        this.selectedMount.setValue(null);
        // Both list holders receive CollectionsKt.emptyList(), while the single-value holders receive null or
        // false.
        this.mountPointsList.setValue(CollectionsKt.emptyList());
        this.projectCaslePointsList.setValue(CollectionsKt.emptyList());
        this.errorMessage.setValue(null);
        this.mountName.setValue(null);
        this.showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
