/*
 * Handles a one-argument callback in one of two modes. Mode 0 takes a Boolean: true pops the
 * current page through the NavActions owner and pushes PageId.QN_LIST, while false writes a
 * failure message into the state. Any other mode takes a Long id, removes that record through
 * SurveyTempStore.removeRecordById, clears the owner as an E0.s_2 and then calls C2.A_2.i with 1
 * and the state.
 */
package com.telriza.app.screens;

import com.telriza.app.survey.SurveyTempStore;

public final class VerifyResultHandler implements I4.l_2 {
    public final int mode;
    public final Object owner;
    public final u0.n0_2 state;

    public VerifyResultHandler(Object owner, u0.n0_2 state, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object b(Object $state$delegate) {
        switch (this.mode) {
            case 0:
                if (((Boolean) $state$delegate).booleanValue()) {
                    NavActions navActions = (NavActions) this.owner;
                    navActions.getPop().a();
                    navActions.getPush().b(PageId.QN_LIST);
                } else {
                    this.state.setValue("验证未通过 · 点下方指纹重试");
                }
                return u4.q_2.a;
            default:
                long id = (Long) $state$delegate;
                SurveyTempStore surveyTempStore = SurveyTempStore.INSTANCE;
                surveyTempStore.getClass();
                SurveyTempStore.removeRecordById(id);
                ((E0.s_2) this.owner).clear();
                C2.A_2.i(1, (u0.k0_2) this.state);
                return u4.q_2.a;
        }
    }
}
