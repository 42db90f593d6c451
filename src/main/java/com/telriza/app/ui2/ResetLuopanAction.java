/*
 * Builds a no-argument callback whose c() behaves according to the constructor that made it. The
 * first constructor (mode 0) resets things: it puts "wait" under "base" and "target" in the status
 * map, clears the other four maps and the point list, nulls both states and calls
 * AxisPointStore.clearAzPts(). The second constructor (mode 1) selects a project: it returns early
 * when the current project has the same e() value, and otherwise stores the project and passes a
 * new PickProjectJob to U4.f_2.b with the given scope.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.Project;

public final class ResetLuopanAction implements K4.a_2 {

    /**
     * Chooses the branch in c(). Only 0 takes the reset branch, and every other value takes the
     * project branch.
     */
    public final int mode;
    /**
     * The fields are typed Object because the two constructors put different kinds in them. In
     * mode 1, mapA holds the Project, mapB the scope and mapC the repository, while mapD, mapE and
     * pointList hold further states.
     */
    public final Object mapA;
    public final Object mapB;
    public final Object mapC;
    public final Object mapD;
    public final Object pointList;
    public final Object mapE;
    public final t0.p0_2 luopanState;
    public final t0.p0_2 targetState;

    // Constructor Flag 0
    public ResetLuopanAction(D0.u_2 pointList, D0.w_2 statusMap, D0.w_2 mapB,
                             D0.w_2 mapC, D0.w_2 mapD,
                             D0.w_2 mapE, t0.p0_2 luopanState, t0.p0_2 targetState) {
        this.mode = 0;
        this.mapA = statusMap;
        this.mapB = mapB;
        this.mapC = mapC;
        this.mapD = mapD;
        this.pointList = pointList;
        this.mapE = mapE;
        this.luopanState = luopanState;
        this.targetState = targetState;
    }

    // Constructor Flag 1
    public ResetLuopanAction(Project project, U4.E_2 scope,
                             t0.p0_2 luopanState, LuopanRepository repository,
                             t0.p0_2 targetState, t0.p0_2 secondaryState,
                             t0.p0_2 tertiaryState, t0.p0_2 quaternaryState) {
        this.mode = 1;
        this.mapA = project;
        this.mapB = scope;
        this.luopanState = luopanState;
        this.mapC = repository;
        this.targetState = targetState;
        this.mapD = secondaryState;
        this.mapE = tertiaryState;
        this.pointList = quaternaryState;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                D0.w_2 statusMap = (D0.w_2) this.mapA;
                statusMap.put("base", "wait");
                statusMap.put("target", "wait");

                ((D0.w_2) this.mapB).clear();
                ((D0.w_2) this.mapC).clear();
                ((D0.w_2) this.mapD).clear();
                ((D0.u_2) this.pointList).clear();
                ((D0.w_2) this.mapE).clear();

                this.luopanState.setValue(null);
                // The getClass() call on INSTANCE only dereferences the singleton, and the
                // clearing itself goes through the static clearAzPts().
                AxisPointStore.INSTANCE.getClass();
                AxisPointStore.clearAzPts();
                this.targetState.setValue(null);
                return w4.q_2.a;

            default:
                t0.p0_2 luopanState = this.luopanState;
                // Projects are compared by their e() values with ==, not by reference. A different
                // Project instance with equal e() therefore counts as already selected, and a null
                // current value always proceeds.
                Object currentLuopan = luopanState.getValue();
                Project project = (Project) this.mapA;

                // Nothing to do when the same project is already selected
                if (currentLuopan != null && ((Project) currentLuopan).e() == project.e()) {
                    return w4.q_2.a;
                }

                // The state is set before the job is launched, so a repeat call with the same
                // project returns early even while that job is still running.
                luopanState.setValue(project);

                // The job gets the project, the repository, targetState and the three states kept
                // in mapD, mapE and pointList, with null as its last argument.
                PickProjectJob job = new PickProjectJob(
                        (Project) this.mapA,
                        (LuopanRepository) this.mapC,
                        this.targetState,
                        (t0.p0_2) this.mapD,
                        (t0.p0_2) this.mapE,
                        (t0.p0_2) this.pointList,
                        null
                );

                U4.f_2.b((U4.E_2) this.mapB, null, null, job, 3);
                return w4.q_2.a;
        }
    }
}
