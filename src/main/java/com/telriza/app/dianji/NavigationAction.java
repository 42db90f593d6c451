/*
 * Maps a kind number to one navigation step on the captured NavigationActions and returns w4.q_2.a
 * in every case. Kinds 1 and 4 both pop. Kinds 0 and 5 reset shared state before pushing their
 * page, so leftover search or edit data does not reach that page. Kind 3 depends on the login
 * state, and any kind above 6 pushes ONBOARD.
 */
package com.telriza.app.dianji;

import com.telriza.app.qingnang.EditOpenState;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;

public final class NavigationAction implements K4.a_2 {
    public final int kind;
    public final NavigationActions navigator;

    public NavigationAction(NavigationActions navigationActions, int kind) {
        this.kind = kind;
        this.navigator = navigationActions;
    }

    @Override
    public final Object c() {
        int kind = this.kind;
        NavigationActions navigationActions = this.navigator;
        switch (kind) {
            case 0:
                ReaderState readerState = ReaderState.INSTANCE;
                // Scope ALL and an empty keyword are set before DIANJI_SEARCH is pushed, so the
                // search page starts with no earlier query.
                readerState.setSearchScope(SearchScope.ALL);
                readerState.setSearchKeyword("");
                navigationActions.getPush().b(AppPage.DIANJI_SEARCH);
                return w4.q_2.a;
            case 1:
                navigationActions.getPop().c();
                return w4.q_2.a;
            case 2:
                navigationActions.getGoLauncher().c();
                return w4.q_2.a;
            case 3:
                // A user who is not logged in gets the login request instead of the message list,
                // and nothing is pushed in that case.
                if (navigationActions.isLoggedIn()) {
                    navigationActions.getPush().b(AppPage.MSG_LIST);
                } else {
                    navigationActions.getRequestLogin().c();
                }
                return w4.q_2.a;
            case 4:
                navigationActions.getPop().c();
                return w4.q_2.a;
            case 5:
                // The edit id is cleared before QN_EDIT is pushed, so the editor is not handed an
                // earlier item's id.
                EditOpenState.INSTANCE.setEditId(null);
                navigationActions.getPush().b(AppPage.QN_EDIT);
                return w4.q_2.a;
            case 6:
                navigationActions.getPush().b(AppPage.D3_RESULT);
                return w4.q_2.a;
            default:
                navigationActions.getPush().b(AppPage.ONBOARD);
                return w4.q_2.a;
        }
    }
}
