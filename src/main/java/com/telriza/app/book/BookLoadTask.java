/*
 * Dispatches one of seven click actions on caseIndex, using the state and session objects captured
 * at construction. Most branches return w4.q_2.a, but case 4 returns whatever
 * HomeScreens.isBeyondHeroThreshold gives, so callers of c() can receive another value. Case 3 and
 * the default do not act directly; they only store an action object in a PendingDialogState.
 */
package com.telriza.app.book;

import android.content.Context;

import com.telriza.app.dianji.DianjiSpeech;
import com.telriza.app.dianji.OfflineActions;
import com.telriza.app.luopanapi.MeasureStateHolder;
import com.telriza.app.rtk.session.ActionLambda;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.BuildingContext;
import com.telriza.app.ui2.HomeScreens;
import com.telriza.app.ui2.NavController;
import com.telriza.app.ui2.PendingDialogState;

/**
 * Click handler whose action is picked by {@code caseIndex}.
 */
public final class BookLoadTask implements K4.a_2 {
    public final Object state;
    public final int caseIndex;
    public final Object session;

    /**
     * Fixes caseIndex at 5, the branch that sets state to null, clears BuildingContext and opens
     * AppPage.C1P_STAKE.
     */
    public BookLoadTask(NavController session, t0.p0_2 state) {
        this.caseIndex = 5;
        this.session = session;
        this.state = state;
    }

    public BookLoadTask(Object state, int caseIndex, Object session) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.session = session;
    }

    @Override
    public final Object c() {
        Object state = this.state;
        Object session = this.session;
        switch (this.caseIndex) {
            case 0:
                BookSession.INSTANCE.setChapterId(((BookChapterBrief) state).getId());
                ((NavController) session).getPush().b(AppPage.BOOK_READ);
                return w4.q_2.a;
            case 1:
                ((DianjiSpeech) state).getClass();
                DianjiSpeech.onSecondaryAction((Context) session);
                return w4.q_2.a;
            // Three steps in fixed order: the K4.a_2 in state is invoked, the measure source is
            // set to "measure_az", then AppPage.B5_SAVE is pushed.
            case 2:
                ((K4.a_2) state).c();
                MeasureStateHolder.INSTANCE.setSource("measure_az");
                ((NavController) session).getPush().b(AppPage.B5_SAVE);
                return w4.q_2.a;
            case 3: {
                // The NavController from session is wrapped with the constant 1 and stored as the
                // pending action instead of being used at once.
                OfflineActions actions = new OfflineActions(1, (NavController) session);
                ((PendingDialogState) state).setPendingAction(actions);
                return w4.q_2.a;
            }
            case 4:
                // The only branch whose result is not w4.q_2.a: state must be a Y.u0_2 and session
                // a z1.b_2.
                return HomeScreens.isBeyondHeroThreshold((Y.u0_2) state, (z1.b_2) session);
            case 5: {
                int ignored = HomeScreens.zero;
                ((t0.p0_2) state).setValue(null);
                BuildingContext.INSTANCE.clear();
                ((NavController) session).getPush().b(AppPage.C1P_STAKE);
                return w4.q_2.a;
            }
            default: {
                // Any caseIndex above 5 lands here; session must be a D0.u_2, wrapped with the
                // constant 1 into an ActionLambda that becomes the pending action.
                ActionLambda action = new ActionLambda(1, (D0.u_2) session);
                ((PendingDialogState) state).setPendingAction(action);
                return w4.q_2.a;
            }
        }
    }
}
