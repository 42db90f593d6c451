/*
 * Maps a kind number to one navigation step through the captured NavActions. Kind 1 pops the
 * current page and the others push a fixed PageId. Kinds 0 and 2 first write shared singleton
 * state before their push.
 */
package com.telriza.app.dianji;

import app.function.Nullary;
import com.telriza.app.screens.DraftFormState;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.V4ScreensDHubKt;
import collections.CollectionUtilsKt;
import core.Unit;

public final class NavigateAction implements Nullary {
    public final NavActions navigator;
    
    public final int kind;
    
    public NavigateAction(NavActions navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Search is reset to ALL scope with an empty keyword before DIANJI_SEARCH is
                // pushed, so a CONTENT scope set by an earlier action is not carried over.
                ReaderState.INSTANCE.setSearchScope(SearchScope.ALL);
                ReaderState.INSTANCE.setSearchKeyword("");
                navigator.getPush().invoke(PageId.DIANJI_SEARCH);
                return Unit.INSTANCE;
            case 1:
                navigator.getPop().invoke();
                return Unit.INSTANCE;
            case 2:
                // The add type becomes the last element of the list that flattenPeaks builds from
                // the DraftFormState getXiangLabel value. Direct save is then switched on before
                // D_ADDPARAM is pushed.
                DraftFormState.INSTANCE.setAddType((String) CollectionUtilsKt.lastItem(V4ScreensDHubKt.flattenPeaks(DraftFormState.INSTANCE.getXiangLabel())));
                DraftFormState.INSTANCE.setFangDirectSave(true);
                navigator.getPush().invoke(PageId.D_ADDPARAM);
                return Unit.INSTANCE;
            case 3:
                navigator.getPush().invoke(PageId.PROJ_MAP);
                return Unit.INSTANCE;
            case 4:
                navigator.getPush().invoke(PageId.NEW_PROJ_MEASURE);
                return Unit.INSTANCE;
            case 5:
                navigator.getPush().invoke(PageId.D3_VIP);
                return Unit.INSTANCE;
            case 6:
                navigator.getPush().invoke(PageId.BAZHAI_MINGGUA);
                return Unit.INSTANCE;
            case 7:
                navigator.getPush().invoke(PageId.LUOPAN_DIAL);
                return Unit.INSTANCE;
            case 8:
                navigator.getPush().invoke(PageId.MEMBER_CENTER);
                return Unit.INSTANCE;
            case 9:
                navigator.getPush().invoke(PageId.F3_CENTER);
                return Unit.INSTANCE;
            case 10:
                navigator.getPush().invoke(PageId.PHONE_CHANGE);
                return Unit.INSTANCE;
            // Any kind outside 0 to 10 pushes SURVEY_IMPORT.
            default:
                navigator.getPush().invoke(PageId.SURVEY_IMPORT);
                return Unit.INSTANCE;
        }
    }
}
