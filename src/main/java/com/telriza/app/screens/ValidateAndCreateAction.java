/*
 * Checks the project selection form and, when it passes, clears errorState, sets loadingState and
 * launches a CreateProjectJob in scope. With isCustom true, it needs a category when hasCategory
 * is set, and a name that Q4.p_2.W does not flag. With isCustom false, it needs a non-null id in
 * extraState. The first failing check writes one message to errorState, and no job starts.
 */
package com.telriza.app.screens;

public final class ValidateAndCreateAction implements I4.a_2 {
    public final boolean hasCategory;
    public final u0.n0_2 isCustom;
    public final u0.n0_2 errorState;
    public final u0.n0_2 loadingState;
    public final u0.n0_2 nameState;
    public final NavActions navigator;
    public final u0.n0_2 categoryState;
    public final u0.n0_2 extraState;
    public final com.telriza.app.luopanapi.LuopanRepository repository;
    public final u0.n0_2 stateK;
    public final u0.n0_2 stateL;
    public final u0.n0_2 stateM;
    public final u0.n0_2 stateN;
    public final u0.n0_2 stateO;
    public final S4.E_2 scope;

    public ValidateAndCreateAction(boolean hasCategory, S4.E_2 scope, u0.n0_2 isCustom, u0.n0_2 categoryState, u0.n0_2 errorState, u0.n0_2 nameState, u0.n0_2 extraState, u0.n0_2 loadingState, com.telriza.app.luopanapi.LuopanRepository repository, NavActions navigator, u0.n0_2 stateK, u0.n0_2 stateL, u0.n0_2 stateM, u0.n0_2 stateN, u0.n0_2 stateO) {
        this.hasCategory = hasCategory;
        this.scope = scope;
        this.isCustom = isCustom;
        this.categoryState = categoryState;
        this.errorState = errorState;
        this.nameState = nameState;
        this.extraState = extraState;
        this.loadingState = loadingState;
        this.repository = repository;
        this.navigator = navigator;
        this.stateK = stateK;
        this.stateL = stateL;
        this.stateM = stateM;
        this.stateN = stateN;
        this.stateO = stateO;
    }

    @Override
    public final Object a() {
        boolean custom = (Boolean) isCustom.getValue();
        // The checks run in order, so a custom form with no category and a flagged name shows only
        // the category message.
        if (custom && hasCategory && (String) categoryState.getValue() == null) {
            errorState.setValue("请先选择总类");
        } else if ((Boolean) isCustom.getValue() && Q4.p_2.W((String) nameState.getValue())) {
            errorState.setValue("请填写新项目名称");
        } else if (!((Boolean) isCustom.getValue()) && (Long) extraState.getValue() == null) {
            errorState.setValue("请选择或新建项目");
        } else {
            errorState.setValue(null);
            // The error is cleared and loadingState set before the launch, so the job starts with
            // no error showing. Nothing in this method returns early while loading is true.
            loadingState.setValue(Boolean.TRUE);
            CreateProjectJob job = new CreateProjectJob(repository, hasCategory, navigator, isCustom, errorState, loadingState, categoryState, stateK, nameState, extraState, stateL, stateM, stateN, stateO, null);
            // Run the job in the given scope with the default context and start
            S4.f_2.b(scope, null, null, job, 3);
        }
        return u4.q_2.a;
    }
}
