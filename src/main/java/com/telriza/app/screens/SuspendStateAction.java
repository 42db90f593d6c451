/*
 * Performs one of four updates when a() runs, selected by stateId. Id 0 nulls stateFlow and arg
 * and clears a flag, and id 1 stores a string and nulls context. Id 2 calls
 * BackupScreens.authenticate with a VerifyResultHandler. Any other id records the project scope
 * and pushes RIKE_LIST. Each branch casts arg and context for its own meaning, so a mismatched
 * constructor call fails only at invocation.
 */
package com.telriza.app.screens;

import android.content.Context;

public final class SuspendStateAction implements I4.a_2 {
    public final int stateId;
    public final Object arg;
    public final u0.n0_2 stateFlow;
    public final Object context;

    /**
     * Only this constructor can produce stateId 1 or any id above 2; here context is typed as a
     * u0.n0_2.
     */
    public SuspendStateAction(int stateId, Object arg, u0.n0_2 stateFlow, u0.n0_2 context) {
        this.stateId = stateId;
        this.arg = arg;
        this.stateFlow = stateFlow;
        this.context = context;
    }

    // Kind 2: ask for authentication before unsealing
    public SuspendStateAction(Context context, NavActions arg, u0.n0_2 stateFlow) {
        this.stateId = 2;
        this.context = context;
        this.arg = arg;
        this.stateFlow = stateFlow;
    }

    /**
     * Stores flagState as context, which receives the setFlag call. The third argument becomes
     * arg, the holder that case 0 nulls through its local named flagState.
     */
    public SuspendStateAction(u0.n0_2 stateFlow, u0.n0_2 flagState, u0.n0_2 arg) {
        this.stateId = 0;
        this.stateFlow = stateFlow;
        this.context = flagState;
        this.arg = arg;
    }

    @Override
    public final Object a() {
        switch (this.stateId) {
            case 0: {
                this.stateFlow.setValue(null);
                SharedScreens.setFlag((u0.n0_2) this.context, false);
                u0.n0_2 flagState = (u0.n0_2) this.arg;
                flagState.setValue(null);
                return u4.q_2.a;
            }
            case 1: {
                u0.n0_2 stateFlow = this.stateFlow;
                String value = (String) this.arg;
                stateFlow.setValue(value);
                u0.n0_2 d = (u0.n0_2) this.context;
                d.setValue(null);
                return u4.q_2.a;
            }
            case 2: {
                u0.n0_2 stateFlow = this.stateFlow;
                VerifyResultHandler v = new VerifyResultHandler((NavActions) this.arg, stateFlow, 0);
                BackupScreens.authenticate((Context) this.context, "验证身份以启封私藏", v);
                return u4.q_2.a;
            }
            default: {
                this.stateFlow.setValue(Boolean.FALSE);
                u0.m1_2 sp = (u0.n0_2) this.context;
                com.telriza.app.luopanapi.ProjectDto value2 = (com.telriza.app.luopanapi.ProjectDto) sp.getValue();
                // The id and the name fall back independently: a selected project with a null name
                // keeps its own id but takes CurrentSelection's name.
                long pid = value2 != null ? value2.getId() : com.telriza.app.luopanapi.CurrentSelection.getCurrentId();
                com.telriza.app.luopanapi.ProjectDto project = (com.telriza.app.luopanapi.ProjectDto) sp.getValue();
                String e = project != null ? project.getName() : null;
                if (e == null) {
                    e = com.telriza.app.luopanapi.CurrentSelection.getCurrentName();
                }
                // ScopeStore is updated before RIKE_LIST is pushed.
                com.telriza.app.luopanapi.ScopeStore.setProject(e, pid);
                NavActions nav = (NavActions) this.arg;
                nav.getPush().b(PageId.RIKE_LIST);
                return u4.q_2.a;
            }
        }
    }
}
