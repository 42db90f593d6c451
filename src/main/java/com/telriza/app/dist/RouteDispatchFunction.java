/*
 * Replays one of thirteen page composables, selected by caseIndex, passing the captured
 * NavController, the composer and a changed value built from the captured mask. The switch holds
 * all the logic. default catches every unmatched index, so a new page needs its own case before
 * default and a matching entry in the list above caseIndex.
 */
package com.telriza.app.dist;

import com.telriza.app.help.HelpImageViewerKt;
import com.telriza.app.shop.ShopProductViewsKt;
import com.telriza.app.ui2.AboutScreensKt;
import com.telriza.app.ui2.AlmanacInfoKt;
import com.telriza.app.ui2.ConnectScreenKt;
import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.NavController;
import com.telriza.app.ui2.ProjectScreenComponents;
import com.telriza.app.ui2.V4ScreensDHubKt;
import com.telriza.app.ui2.V4ScreensDiscoverKt;

/**
 * Restart lambdas that re-invoke a page composable with the captured navigator.
 */
public final class RouteDispatchFunction implements K4.p_2 {

  /**
   * 0 = DistRulesScreen, 1 = DistPromoCard, 2 = HelpImageViewer, 3 = ShopProductScreen,
   * 4 = NewBuildingScreen, 5 = FontLicenseScreen, 6 = SaveDoorScreenHost,
   * 7 = BirthInputScreen2, 8 = DiscTutorials, 9 = SceneSelector, 10 = paipanDetailScreen,
   * 11 = PaipanListScreen, 12 = ProjectPageScreen
   */
  public final int caseIndex;

  public final NavController navigator;
  /**
   * Captured flags. Each call sets bit 0 before the value passes through I4.a_2.x, so the flags
   * argument given to i() never reaches the page.
   */
  public final int mask;

  /**
   * The int arguments are ordered mask first, then caseIndex, as in ShopRouteFunction.
   */
  public RouteDispatchFunction(int mask, int caseIndex, NavController navigator) {

    this.caseIndex = caseIndex;
    this.navigator = navigator;
    this.mask = mask;
  }

  @Override
  public final Object i(
      Object composer,
      Object mask) {
    int index = caseIndex;
    // The second parameter shadows the field mask and is only unboxed. Null throws
    // NullPointerException and a non-Integer throws ClassCastException.
    t0.k_2 composer0 = (t0.k_2) composer;
    ((Integer) mask).intValue();
    switch (index) {
      case 0: {
        // A captured mask of 8 becomes 9 before I4.a_2.x.
        int changed = I4.a_2.x(this.mask | 1);
        DistScreensKt.DistRulesScreen(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 1: {
        int changed = I4.a_2.x(this.mask | 1);
        DistScreensKt.DistPromoCard(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 2: {
        int changed = I4.a_2.x(this.mask | 1);
        HelpImageViewerKt.HelpImageViewer(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 3: {
        int changed = I4.a_2.x(this.mask | 1);
        ShopProductViewsKt.ShopProductScreen(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 4: {
        int changed = I4.a_2.x(this.mask | 1);
        ConnectScreenKt.NewBuildingScreen(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 5: {
        int changed = I4.a_2.x(this.mask | 1);
        AboutScreensKt.FontLicenseScreen(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 6: {
        int changed = I4.a_2.x(this.mask | 1);
        // Cases 6 and 7 both call into V4ScreensDHubKt with the same navigator; only the index
        // tells them apart.
        V4ScreensDHubKt.SaveDoorScreenHost(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 7: {
        int changed = I4.a_2.x(this.mask | 1);
        V4ScreensDHubKt.BirthInputScreen2(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 8: {
        int changed = I4.a_2.x(this.mask | 1);
        V4ScreensDiscoverKt.DiscTutorials(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 9: {
        int changed = I4.a_2.x(this.mask | 1);
        DestinyScreensKt.SceneSelector(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 10: {
        int changed = I4.a_2.x(this.mask | 1);
        AlmanacInfoKt.paipanDetailScreen(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 11: {
        int changed = I4.a_2.x(this.mask | 1);
        AlmanacInfoKt.PaipanListScreen(navigator, composer0, changed);
        return w4.q_2.a;
      }

      // Index 12 and every out-of-range value, including negatives, open ProjectPageScreen.
      default: {
        int changed = I4.a_2.x(this.mask | 1);
        ProjectScreenComponents.ProjectPageScreen(navigator, composer0, changed);
        return w4.q_2.a;
      }
    }
  }
}
