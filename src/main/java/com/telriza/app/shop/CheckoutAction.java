/*
 * Runs one of two actions, picked by constructor, and both hand work to U4.f_2.b. Mode 0 passes a
 * RemoveSelectedCoroutine built from the item list, context, repository, scope, selection and two
 * holders. Mode 1 reacts to a building being chosen: only when the project holder has a value does
 * it record the building and pass a PickBuildingCoroutine built from the project, building,
 * repository and the target and progress holders. The mode 1 constructor reuses fields whose names
 * fit mode 0, so what each field holds depends on the mode.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.Project;
import com.telriza.app.ui2.PickBuildingCoroutine;

// The fields hold different types depending on the mode.
public final class CheckoutAction implements K4.a_2 {
    public final int mode;
    public final Object scopeOrBuilding;
    public final Object listOrScope;
    public final Object contextOrState;
    public final LuopanRepository repository;
    public final Object listOrState;
    public final t0.p0_2 stateOrProject;
    public final t0.p0_2 stateOrBuilding;

    public CheckoutAction(D0.u_2 items, D0.u_2 selected, Z4.c_2 scope, Context context, LuopanRepository repository, t0.p0_2 stateOrProject, t0.p0_2 stateOrBuilding) {
        this.mode = 0;
        this.scopeOrBuilding = scope;
        this.listOrScope = items;
        this.contextOrState = context;
        this.repository = repository;
        this.listOrState = selected;
        this.stateOrProject = stateOrProject;
        this.stateOrBuilding = stateOrBuilding;
    }

    /**
     * Stores targetState in listOrState and progressState in contextOrState. The default branch
     * passes them to PickBuildingCoroutine in that order: target first, then progress.
     */
    public CheckoutAction(BuildingDto building, U4.E_2 scope, t0.p0_2 stateOrProject, t0.p0_2 stateOrBuilding, LuopanRepository repository, t0.p0_2 targetState, t0.p0_2 progressState) {
        this.mode = 1;
        this.scopeOrBuilding = building;
        this.listOrScope = scope;
        this.stateOrProject = stateOrProject;
        this.stateOrBuilding = stateOrBuilding;
        this.repository = repository;
        this.listOrState = targetState;
        this.contextOrState = progressState;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0x0: {
                D0.u_2 items = (D0.u_2) this.listOrScope;
                Z4.c_2 scope = (Z4.c_2) this.scopeOrBuilding;
                D0.u_2 selected = (D0.u_2) this.listOrState;
                Context context = (Context) this.contextOrState;
                U4.f_2.b(scope, null, null, new RemoveSelectedCoroutine(items, context, this.repository, scope, selected, this.stateOrProject, this.stateOrBuilding, null), 3);
                return w4.q_2.a;
            }
            default: {
                Project project = (Project) this.stateOrProject.getValue();
                // With no project selected, nothing is written or started, so the building holder
                // keeps its old value.
                if (project != null) {
                    BuildingDto building = (BuildingDto) this.scopeOrBuilding;
                    this.stateOrBuilding.setValue(building);
                    PickBuildingCoroutine pickBuilding = new PickBuildingCoroutine(project, building, this.repository, (t0.p0_2) this.listOrState, (t0.p0_2) this.contextOrState, null);
                    U4.f_2.b((U4.E_2) this.listOrScope, null, null, pickBuilding, 3);
                }
                return w4.q_2.a;
            }
        }
    }
}
