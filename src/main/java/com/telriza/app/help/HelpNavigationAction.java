/*
 * Turns one fixed index into a navigation step on the shared NavigationActions. The step can pop
 * the current page, push a page, request login, or reset survey state. Some pushes first change
 * shop state or check login, and every call returns w4.q_2.a.
 */
package com.telriza.app.help;

import com.telriza.app.shop.ShopState;
import com.telriza.app.shop.ShopStateHolder;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.V4ScreensSurveyKt;

public final class HelpNavigationAction implements K4.a_2 {
    public final int index;
    public final NavigationActions navigator;

    public HelpNavigationAction(NavigationActions navigator, int index) {
        this.index = index;
        this.navigator = navigator;
    }

    /**
     * Runs the step that index picks. The index never changes after construction, so one instance
     * always does the same thing each time it is called.
     */
    @Override
    public final Object c() {
        NavigationActions navigationActions = this.navigator;
        switch (this.index) {
            // Indexes 0, 1, 8, 9, 12, 13 and 15 all just pop the current page.
            case 0: {
                navigationActions.getPop().c();
                return w4.q_2.a;
            }
            case 1: {
                navigationActions.getPop().c();
                return w4.q_2.a;
            }
            case 2: {
                // The category id and name are set before the push, so the category page finds id
                // 0 with the fixed all-products label as soon as it opens.
                ShopState.INSTANCE.getClass();
                ShopState.setCatId(0);
                ShopState.setCatName("全部商品");
                navigationActions.getPush().b(AppPage.SHOP_CATEGORY);
                return w4.q_2.a;
            }
            case 3: {
                // Shop data is cleared to null before the member center opens; index 6 opens the
                // same page without clearing it.
                ShopStateHolder.INSTANCE.getClass();
                ShopStateHolder.getData().setValue(null);
                navigationActions.getPush().b(AppPage.MEMBER_CENTER);
                return w4.q_2.a;
            }
            case 4: {
                // The cart here, and the order list in index 16, open only when logged in.
                // Otherwise a login request runs instead and nothing is pushed.
                if (navigationActions.isLoggedIn()) {
                    navigationActions.getPush().b(AppPage.SHOP_CART);
                } else {
                    navigationActions.getRequestLogin().c();
                }
                return w4.q_2.a;
            }
            case 5: {
                navigationActions.getRequestLogin().c();
                return w4.q_2.a;
            }
            case 6: {
                navigationActions.getPush().b(AppPage.MEMBER_CENTER);
                return w4.q_2.a;
            }
            case 7: {
                navigationActions.getPush().b(AppPage.RTK_CONNECT);
                return w4.q_2.a;
            }
            case 8: {
                navigationActions.getPop().c();
                return w4.q_2.a;
            }
            case 9: {
                navigationActions.getPop().c();
                return w4.q_2.a;
            }
            case 10: {
                navigationActions.getPush().b(AppPage.D3_VIP);
                return w4.q_2.a;
            }
            case 11: {
                navigationActions.getPush().b(AppPage.DIANJI_CHANNEL);
                return w4.q_2.a;
            }
            case 12: {
                navigationActions.getPop().c();
                return w4.q_2.a;
            }
            case 13: {
                navigationActions.getPop().c();
                return w4.q_2.a;
            }
            case 14: {
                navigationActions.getPush().b(AppPage.LU_RULER);
                return w4.q_2.a;
            }
            case 15: {
                navigationActions.getPop().c();
                return w4.q_2.a;
            }
            case 16: {
                if (navigationActions.isLoggedIn()) {
                    navigationActions.getPush().b(AppPage.SHOP_ORDER_LIST);
                } else {
                    navigationActions.getRequestLogin().c();
                }
                return w4.q_2.a;
            }
            case 17: {
                navigationActions.getPush().b(AppPage.PHONE_CHANGE);
                return w4.q_2.a;
            }
            // Any index not listed above, including negative ones or 18 and up, resets survey
            // state instead of navigating.
            default: {
                V4ScreensSurveyKt.resetSurveyState(navigationActions);
                return w4.q_2.a;
            }
        }
    }
}
