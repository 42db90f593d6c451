/*
 * Validates the save form held in the u0.n0_2 states and, if it passes, launches a SaveProjectJob
 * in scope. The checks depend on isCustom. Without it, a project id and a non-zero building id are
 * required. With it, a category is required when hasCategory is set, and the project name must not
 * be flagged by Q4.p_2.W. A failed check writes one message to errorState and stops, so only the
 * first problem is shown. The job receives all states plus the computed category and subcategory.
 */
package com.telriza.app.screens;

import android.content.Context;

public final class SaveProjectAction implements I4.a_2 {
    /**
     * When false, both category values fall back to the default label and the custom category
     * check is skipped.
     */
    public final boolean hasCategory;
    public final S4.E_2 scope;
    public final u0.n0_2 isLoading;
    public final u0.n0_2 isCustom;
    public final u0.n0_2 categoryState;
    public final u0.n0_2 errorState;
    public final u0.n0_2 projectNameState;
    public final u0.n0_2 projectIdState;
    public final u0.n0_2 buildingState;
    public final u0.n0_2 subCategoryState;
    public final com.telriza.app.luopanapi.LuopanRepository repository;
    public final String projectKey;
    public final String projectName;
    public final Context context;
    public final NavActions navigator;
    public final u0.n0_2 pendingState;
    public final u0.n0_2 extraState;
    public final u0.n0_2 stateR;
    public final u0.n0_2 stateS;
    public final u0.n0_2 stateT;
    public final u0.n0_2 stateU;

    public SaveProjectAction(boolean hasCategory, S4.E_2 scope, u0.n0_2 isLoading, u0.n0_2 isCustom, u0.n0_2 categoryState, u0.n0_2 errorState, u0.n0_2 projectNameState, u0.n0_2 projectIdState, u0.n0_2 buildingState, u0.n0_2 subCategoryState, com.telriza.app.luopanapi.LuopanRepository repository, String projectKey, String projectName, Context context, NavActions navigator, u0.n0_2 pendingState, u0.n0_2 extraState, u0.n0_2 stateR, u0.n0_2 stateS, u0.n0_2 stateT, u0.n0_2 stateU) {
        this.hasCategory = hasCategory;
        this.scope = scope;
        this.isLoading = isLoading;
        this.isCustom = isCustom;
        this.categoryState = categoryState;
        this.errorState = errorState;
        this.projectNameState = projectNameState;
        this.projectIdState = projectIdState;
        this.buildingState = buildingState;
        this.subCategoryState = subCategoryState;
        this.repository = repository;
        this.projectKey = projectKey;
        this.projectName = projectName;
        this.context = context;
        this.navigator = navigator;
        this.pendingState = pendingState;
        this.extraState = extraState;
        this.stateR = stateR;
        this.stateS = stateS;
        this.stateT = stateT;
        this.stateU = stateU;
    }

    @Override
    public final Object a() {
        // Ignore the action while a save is already running
        if ((Boolean) isLoading.getValue()) {
            return u4.q_2.a;
        }
        // Read once here; the same value decides which checks run and becomes the job's first
        // argument.
        boolean custom = (Boolean) isCustom.getValue();
        if (!custom) {
            if ((Long) projectIdState.getValue() == null) {
                errorState.setValue("请选择或新建一个项目");
                return u4.q_2.a;
            }
            if ((Long) buildingState.getValue() == null) {
                errorState.setValue("请选择建筑");
                return u4.q_2.a;
            }
            // A building id of 0 counts as no selection: a Long 0 fails here even though it passed
            // the null check above.
            Long buildingId = (Long) buildingState.getValue();
            if (buildingId != null && buildingId.longValue() == 0L) {
                errorState.setValue("请选择建筑");
                return u4.q_2.a;
            }
        } else {
            // Checked before the name, so with hasCategory true and both fields empty, the
            // category message is the one shown.
            if (hasCategory && (String) categoryState.getValue() == null) {
                errorState.setValue("请先选择总类");
                return u4.q_2.a;
            }
            if (Q4.p_2.W((String) projectNameState.getValue())) {
                errorState.setValue("请填写项目名称");
                return u4.q_2.a;
            }
        }
        // Without categories, or with none chosen, the default label is used
        String category;
        // A non-custom save still takes the category from categoryState when hasCategory is true
        // and one is chosen.
        if (!hasCategory || (category = (String) categoryState.getValue()) == null) {
            category = "默认";
        }
        String subCategory;
        if (!hasCategory || (subCategory = (String) subCategoryState.getValue()) == null) {
            subCategory = "默认";
        }
        // isLoading is set before the job launches, so a second call during the save returns at
        // the first check. The old error is cleared at the same time.
        isLoading.setValue(Boolean.TRUE);
        errorState.setValue(null);
        // projectName here is the value captured at construction, not the current text in
        // projectNameState, which is passed separately as a state.
        SaveProjectJob job = new SaveProjectJob(custom, repository, projectKey, category, subCategory, projectName, context, navigator, errorState, isLoading, projectNameState, pendingState, extraState, stateR, projectIdState, buildingState, stateS, stateT, stateU, null);
        // Run the job in the given scope with the default context and start
        S4.f_2.b(scope, null, null, job, 3);
        return u4.q_2.a;
    }
}
