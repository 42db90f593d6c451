/*
 * Performs one fixed navigation step selected by the index given at construction. Most indices
 * push a PageId, 1 requests login, and 6 and 7 both pop. Index 8 fills ShareState with the privacy
 * page URL and title before pushing H5_PAGE.
 */
package com.telriza.app.book;

import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.ShareState;

public final class NavigationAction implements I4.a_2 {
    public final int actionIndex;
    public final NavActions navigator;

    /**
     * Unlike the BookPage adapters, the index here follows the navigator.
     */
    public NavigationAction(NavActions navActions, int i) {
        this.actionIndex = i;
        this.navigator = navActions;
    }

    @Override
    public final Object a() {
        switch (this.actionIndex) {
            case 0:
                this.navigator.getPush().b(PageId.BOOK_SHELF);
                break;
            case 1:
                this.navigator.getRequestLogin().a();
                break;
            case 2:
                this.navigator.getPush().b(PageId.RTK_CONNECT);
                break;
            case 3:
                this.navigator.getPush().b(PageId.C4_ARRIVE);
                break;
            case 4:
                this.navigator.getPush().b(PageId.TUTORIAL_LIST);
                break;
            case 5:
                this.navigator.getPush().b(PageId.ONBOARD);
                break;
            case 6:
                this.navigator.getPop().a();
                break;
            case 7:
                this.navigator.getPop().a();
                break;
            case 8:
                // The description is cleared so that only the URL and title set here are in
                // ShareState when H5_PAGE is pushed.
                ShareState.INSTANCE.getClass();
                ShareState.setShareUrl("https://portal.example/luopanapi/legal/privacy");
                ShareState.setShareTitle("隐私政策");
                ShareState.clearShareDescription();
                this.navigator.getPush().b(PageId.H5_PAGE);
                break;
            case 9:
                this.navigator.getPush().b(PageId.SYSTEM_SETTINGS);
                break;
            // Any index outside 0 to 9 pushes RTK_SURVEYS.
            default:
                this.navigator.getPush().b(PageId.RTK_SURVEYS);
                break;
        }
        return u4.q_2.a;
    }
}
