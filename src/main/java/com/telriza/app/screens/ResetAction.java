/*
 * A two-mode no-argument action over shared state holders. Kind 0 resets the axis workspace: it
 * nulls the active record, record and project name, clears the points and lengths collections, and
 * resets PointRegistry's axis. Kind 1 loads a ProjectDto's id and name into the active record and
 * record holders, then turns two boolean states off through AxisScreens.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.ProjectDto;

public final class ResetAction implements I4.a_2 {
    public final int $kind;
    /**
     * Despite its name, this holds the points collection for kind 0 and the ProjectDto for kind 1.
     */
    public final Object $active_record$delegate;
    /**
     * Holds an E0.u_2 collection for kind 0 and a u0.n0_2 flag holder for kind 1, so a cast in a
     * throws if $kind and the constructor disagree.
     */
    public final Object $lengths;
    public final u0.n0_2 $active_record$delegate3;
    public final u0.n0_2 $record$delegate;
    public final u0.n0_2 $project_name$delegate;

    public ResetAction(E0.u_2 points, E0.u_2 lengths, u0.n0_2 activeRecord, u0.n0_2 record, u0.n0_2 projectName) {
        this.$kind = 0;
        this.$active_record$delegate = points;
        this.$lengths = lengths;
        this.$active_record$delegate3 = activeRecord;
        this.$record$delegate = record;
        this.$project_name$delegate = projectName;
    }

    /**
     * The lengths argument comes last here but fills the same $lengths field.
     */
    public ResetAction(ProjectDto projectDto, u0.n0_2 activeRecord, u0.n0_2 record, u0.n0_2 projectName, u0.n0_2 lengths) {
        this.$kind = 1;
        this.$active_record$delegate = projectDto;
        this.$active_record$delegate3 = activeRecord;
        this.$record$delegate = record;
        this.$project_name$delegate = projectName;
        this.$lengths = lengths;
    }

    @Override
    public final Object a() {
        switch (this.$kind) {
            case 0:
                u0.n0_2 activeRecord = this.$active_record$delegate3;
                u0.n0_2 projectName = this.$project_name$delegate;
                // The active record is nulled before the collections are cleared, and the project
                // name is nulled last, after the axis reset.
                activeRecord.setValue(null);
                ((E0.u_2) this.$active_record$delegate).clear();
                ((E0.u_2) this.$lengths).clear();
                this.$record$delegate.setValue(null);
                PointRegistry.INSTANCE.getClass();
                PointRegistry.resetAxis();
                projectName.setValue(null);
                return u4.q_2.a;
            default:
                ProjectDto projectDto = (ProjectDto) this.$active_record$delegate;
                // The id is passed through as a Long object, without unboxing.
                Long id = projectDto.getId();
                this.$active_record$delegate3.setValue(id);
                String name = projectDto.getName();
                this.$record$delegate.setValue(name);
                AxisScreens.setFlag(this.$project_name$delegate, false);
                // $lengths is cast to u0.n0_2 here. That cast holds only because the kind 1
                // constructor stored one.
                AxisScreens.setBooleanState((u0.n0_2) this.$lengths, false);
                return u4.q_2.a;
        }
    }
}
