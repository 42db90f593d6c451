/*
 * Validates the new-project form and, if it passes, starts the save. In edit mode, the category
 * and subcategory are read from their states through S4.p_2.s0. Otherwise both are fixed to "默认".
 * A failed check writes a message to errorState and stops. A passing check clears errorState, sets
 * savingState to true, and hands a NewProjectSaveCoroutine, carrying the repository, navigator and
 * form states, to U4.f_2.b.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRepository;

public final class SaveProductTask implements K4.a_2 {
    public final boolean isEdit;
    public final U4.E_2 scope;
    public final t0.p0_2 categoryState;
    public final t0.p0_2 subCategoryState;
    public final t0.p0_2 errorState;
    public final t0.p0_2 nameState;
    public final t0.p0_2 savingState;
    public final LuopanRepository repository;
    public final NavigationActions navigator;
    public final t0.p0_2 stateJ;
    public final t0.p0_2 stateK;
    public final t0.p0_2 stateL;
    public final t0.p0_2 stateM;

    public SaveProductTask(boolean z, U4.E_2 coroutineScope, t0.p0_2 mutableState, t0.p0_2 mutableState2, t0.p0_2 mutableState3, t0.p0_2 mutableState4, t0.p0_2 mutableState5, LuopanRepository rtkSession, NavigationActions navigationActions, t0.p0_2 mutableState6, t0.p0_2 mutableState7, t0.p0_2 mutableState8, t0.p0_2 mutableState9) {
        this.isEdit = z;
        this.scope = coroutineScope;
        this.categoryState = mutableState;
        this.subCategoryState = mutableState2;
        this.errorState = mutableState3;
        this.nameState = mutableState4;
        this.savingState = mutableState5;
        this.repository = rtkSession;
        this.navigator = navigationActions;
        this.stateJ = mutableState6;
        this.stateK = mutableState7;
        this.stateL = mutableState8;
        this.stateM = mutableState9;
    }

    @Override
    public final Object c() {
        String newProjectCat = this.isEdit ? S4.p_2.s0((String) this.categoryState.getValue()).toString() : "默认";
        String newProjectSub = this.isEdit ? S4.p_2.s0((String) this.subCategoryState.getValue()).toString() : "默认";
        // The category is required only in edit mode, and it is checked before the name, so when
        // both are empty only the category message appears.
        if (this.isEdit && S4.p_2.Y((String) this.categoryState.getValue())) {
            this.errorState.setValue("请选择总类");
        } else if (S4.p_2.Y((String) this.nameState.getValue())) {
            this.errorState.setValue("请填项目名");
        } else {
            this.errorState.setValue(null);
            // savingState turns true before the task starts, and this method never resets it. The
            // same state object is handed to NewProjectSaveCoroutine along with errorState.
            this.savingState.setValue(Boolean.TRUE);
            NewProjectSaveCoroutine task = new NewProjectSaveCoroutine(this.repository, newProjectCat, newProjectSub, this.navigator, this.savingState, this.stateJ, this.nameState, this.stateK, this.stateL, this.stateM, this.errorState, null);
            U4.f_2.b(this.scope, null, null, task, 3);
        }
        return w4.q_2.a;
    }
}
