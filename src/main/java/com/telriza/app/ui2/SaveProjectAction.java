/*
 * Validates the project-save form held in the state holders and, if it passes, launches
 * CreateBuildingCoroutine in scope. The checks run in a fixed order and stop at the first failure,
 * each writing a fixed message into configState. On success, configState is cleared and
 * savingState is set to true before the launch, so the job starts with no stale message and the
 * saving flag already on.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRepository;

public final class SaveProjectAction implements K4.a_2 {

    public final boolean requiresType;
    public final U4.E_2 scope;
    public final t0.p0_2 ruleState;
    public final t0.p0_2 categoryState;
    public final t0.p0_2 configState;
    public final t0.p0_2 typeState;
    public final t0.p0_2 selectedState;
    public final t0.p0_2 savingState;
    public final LuopanRepository luopanRepository;
    public final NavigationActions navController;
    public final t0.p0_2 stateK;
    public final t0.p0_2 stateL;
    public final t0.p0_2 stateM;
    public final t0.p0_2 stateN;
    public final t0.p0_2 stateO;

    public SaveProjectAction(boolean requiresType, U4.E_2 scope, t0.p0_2 ruleState,
                             t0.p0_2 categoryState, t0.p0_2 configState, t0.p0_2 typeState,
                             t0.p0_2 selectedState, t0.p0_2 savingState, LuopanRepository luopanRepository,
                             NavigationActions navController, t0.p0_2 stateK, t0.p0_2 stateL,
                             t0.p0_2 stateM, t0.p0_2 stateN, t0.p0_2 stateO) {
        this.requiresType = requiresType;
        this.scope = scope;
        this.ruleState = ruleState;
        this.categoryState = categoryState;
        this.configState = configState;
        this.typeState = typeState;
        this.selectedState = selectedState;
        this.savingState = savingState;
        this.luopanRepository = luopanRepository;
        this.navController = navController;
        this.stateK = stateK;
        this.stateL = stateL;
        this.stateM = stateM;
        this.stateN = stateN;
        this.stateO = stateO;
    }

    @Override
    public final Object c() {
        // When ruleState is true, a missing category fails only if requiresType is set; after
        // that, typeState is tested with S4.p_2.Y. When ruleState is false, a non-null id in
        // selectedState is required instead. ruleState is unboxed in every check, so a null there
        // throws.
        if ((Boolean) ruleState.getValue() && requiresType && (String) categoryState.getValue() == null) {
            configState.setValue("请先选择总类");
        } else if ((Boolean) ruleState.getValue() && S4.p_2.Y((String) typeState.getValue())) {
            configState.setValue("请填写新项目名称");
        } else if (!(Boolean) ruleState.getValue() && (Long) selectedState.getValue() == null) {
            configState.setValue("请选择或新建项目");
        } else {
            configState.setValue(null);
            savingState.setValue(true);
            // Fifteen captured holders and services are handed to the coroutine in this exact
            // order, ending with null. The trailing 3 is passed to U4.f_2.b as it stands.
            U4.f_2.b(scope, null, null, new CreateBuildingCoroutine(luopanRepository, requiresType,
                    navController, ruleState, configState, savingState, categoryState, stateK, typeState, selectedState, stateL, stateM, stateN, stateO, null), 3);
        }
        return w4.q_2.a;
    }
}
