/*
 * Replays one of ten screen composables with a captured NavController when invoked with a composer
 * and flags, with caseIndex choosing the screen. Every branch passes the same navigator and the
 * same changed value derived from mask, so only the target function differs between cases.
 */
package com.telriza.app.dist;

import com.telriza.app.shop.CartComponentsKt;
import com.telriza.app.shop.ShopHomeScreenKt;
import com.telriza.app.ui2.AddBuildingDialogKt;
import com.telriza.app.ui2.ArchiveScreens;
import com.telriza.app.ui2.AzimuthScreenPanels;
import com.telriza.app.ui2.DirectionScreenKt;
import com.telriza.app.ui2.NavController;
import com.telriza.app.ui2.V4ScreensSurveyKt;

/**
 * Restart lambdas that re-invoke a screen composable with the captured navigator.
 */
public final class ShopRouteFunction implements K4.p_2 {

  /**
   * 0 = DistInviteScreen, 1 = CartScreen, 2 = showSearchBar, 3 = ShopHomeScreen, 4 =
   * AddConeScreen, 5 = ManualEntryScreen, 6 = QnGateScreen, 7 = ShelfContent,
   * 8 = SaveTargetScreen, 9 = SurveyShareInboxScreen
   */
  public final int caseIndex;

  public final NavController navigator;
  /**
   * Flags captured at construction. Bit 0 is forced on at every call before the value passes
   * through I4.a_2.x.
   */
  public final int mask;

  /**
   * mask comes first and caseIndex second, so swapping the two ints at a call site selects a
   * different screen without any error.
   */
  public ShopRouteFunction(int mask, int caseIndex, NavController navigator) {

    this.caseIndex = caseIndex;
    this.navigator = navigator;
    this.mask = mask;
  }

  @Override
  public final Object i(
      Object composer,
      Object mask) {
    int index = caseIndex;
    // The second parameter shadows the field mask. It is only unboxed, and a non-Integer throws
    // ClassCastException. Only this.mask feeds changed.
    t0.k_2 composer0 = (t0.k_2) composer;
    ((Integer) mask).intValue();
    switch (index) {
      case 0: {
        // A captured mask of 0 passes 1 to I4.a_2.x, 1 stays 1, and 2 becomes 3. Every branch
        // repeats this same computation.
        int changed = I4.a_2.x(this.mask | 1);
        DistScreensKt.DistInviteScreen(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 1: {
        int changed = I4.a_2.x(this.mask | 1);
        CartComponentsKt.CartScreen(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 2: {
        int changed = I4.a_2.x(this.mask | 1);
        ShopHomeScreenKt.showSearchBar(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 3: {
        int changed = I4.a_2.x(this.mask | 1);
        ShopHomeScreenKt.ShopHomeScreen(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 4: {
        int changed = I4.a_2.x(this.mask | 1);
        AzimuthScreenPanels.AddConeScreen(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 5: {
        int changed = I4.a_2.x(this.mask | 1);
        DirectionScreenKt.ManualEntryScreen(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 6: {
        int changed = I4.a_2.x(this.mask | 1);
        ArchiveScreens.QnGateScreen(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 7: {
        int changed = I4.a_2.x(this.mask | 1);
        ArchiveScreens.ShelfContent(navigator, composer0, changed);
        return w4.q_2.a;
      }

      case 8: {
        int changed = I4.a_2.x(this.mask | 1);
        AddBuildingDialogKt.SaveTargetScreen(navigator, composer0, changed);
        return w4.q_2.a;
      }

      // Index 9 and any value outside 0 to 8 open SurveyShareInboxScreen.
      default: {
        int changed = I4.a_2.x(this.mask | 1);
        V4ScreensSurveyKt.SurveyShareInboxScreen(navigator, composer0, changed);
        return w4.q_2.a;
      }
    }
  }
}
