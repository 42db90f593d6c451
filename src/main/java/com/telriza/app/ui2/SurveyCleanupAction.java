/*
 * Cleans up one temporary survey entry, identified by id. It removes the entry from
 * SurveyTempStore, passes an IdMatcher for that id together with entries to x4.q_2.V, calls
 * L2.j_2.j(1, counter), and sets the dialog state to null.
 */
package com.telriza.app.ui2;

import com.telriza.app.survey.SurveyTempStore;

public final class SurveyCleanupAction implements K4.a_2 {
    public final long id;
    public final D0.u_2 entries;
    public final t0.p0_2 pickState;
    public final t0.m0_2 counter;
    public final t0.p0_2 dialogState;

    public SurveyCleanupAction(long j, D0.u_2 entries, t0.p0_2 pickState, t0.m0_2 counter, t0.p0_2 dialogState) {
        this.id = j;
        this.entries = entries;
        this.pickState = pickState;
        this.counter = counter;
        this.dialogState = dialogState;
    }

    @Override
    public final Object c() {
        SurveyTempStore.removeEntry(this.id);
        x4.q_2.V(new IdMatcher(this.id, 1), this.entries);
        PickPoint surveyPickValue = (PickPoint) this.pickState.getValue();
        // The pick is cleared only when its temp id equals this id; a pick with a null temp id or
        // a different id is kept.
        if (surveyPickValue != null) {
            Long tempId = surveyPickValue.getTempId();
            if (tempId != null && tempId.longValue() == this.id) {
                this.pickState.setValue(null);
            }
        }
        L2.j_2.j(1, this.counter);
        this.dialogState.setValue(null);
        return w4.q_2.a;
    }
}
