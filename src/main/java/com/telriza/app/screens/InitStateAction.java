/*
 * Resets screen state for a chosen project and then starts loading its records. a stores the
 * project, sets the loaded flag to false, and overwrites the records state with v4.t_2.a. It then
 * hands a ZuoRecordLoader to S4.f_2.b on the scope. The loader gets the repository, the project
 * and the status, loaded and records states, so it can fill them in.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.ProjectDto;

public final class InitStateAction implements I4.a_2 {
    public final ProjectDto project;
    public final u0.n0_2 projectState;
    public final u0.n0_2 loadedState;
    public final u0.n0_2 recordsState;
    public final u0.n0_2 statusState;
    public final S4.E_2 scope;
    public final LuopanRepository repository;

    public InitStateAction(ProjectDto project, S4.E_2 scope, u0.n0_2 projectState, u0.n0_2 loadedState, u0.n0_2 recordsState, LuopanRepository repository, u0.n0_2 statusState) {
        this.project = project;
        this.scope = scope;
        this.projectState = projectState;
        this.loadedState = loadedState;
        this.recordsState = recordsState;
        this.repository = repository;
        this.statusState = statusState;
    }

    @Override
    public final Object a() {
        this.projectState.setValue(this.project);
        // Both states are overwritten before the loader is scheduled. Until the new load writes
        // them, they hold nothing from a previous project's load.
        this.loadedState.setValue(Boolean.FALSE);
        this.recordsState.setValue(v4.t_2.a);
        ZuoRecordLoader loader = new ZuoRecordLoader(this.repository, this.project, this.statusState, this.loadedState, this.recordsState, null);
        S4.f_2.b(this.scope, null, null, loader, 3);
        return u4.q_2.a;
    }
}
