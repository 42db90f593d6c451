/*
 * Replays one of five composables that take two captured arguments, selected by caseIndex. first
 * and second are stored as Object and cast in i() to the types each target needs. A caseIndex
 * paired with the wrong argument types therefore fails with ClassCastException when the call is
 * replayed, not at construction.
 */
package com.telriza.app.dist;

import com.telriza.app.onboarding.OnboardingGuideKt;
import com.telriza.app.shop.CartComponentsKt;
import com.telriza.app.tianxi.ChartData;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavController;
import com.telriza.app.ui2.PendingDialogState;
import com.telriza.app.ui2.RtkGateKt;
import com.telriza.app.ui2.TianxiUi;

/**
 * Restart lambdas that re-invoke a composable with two captured arguments.
 */
public final class ArgDispatchFunction implements K4.p_2 {

  /**
   * 0 = ContentContainer, 1 = OnboardingGuide, 2 = QuantityButton, 3 = RtkGateHost, 4 =
   * BoardSection
   */
  public final int caseIndex;

  /**
   * Its type depends on caseIndex: F0.j_2, AppPage, String, PendingDialogState or ChartData, for
   * indexes 0 to 4 in that order.
   */
  public final java.lang.Object first;
  /**
   * Likewise K4.q_2, NavController, K4.a_2, NavController or K4.l_2, for indexes 0 to 4 in that
   * order.
   */
  public final java.lang.Object second;
  public final int mask;

  /**
   * mask precedes caseIndex, matching the other dispatch classes in this package.
   */
  public ArgDispatchFunction(
      int mask,
      int caseIndex,
      java.lang.Object first,
      java.lang.Object second) {

    this.caseIndex = caseIndex;
    this.first = first;
    this.second = second;
    this.mask = mask;
  }

  @Override
  public final Object i(
      Object composer,
      Object mask) {
    int index = caseIndex;
    t0.k_2 composer0 = (t0.k_2) composer;
    // The flags parameter shadows the field and is unboxed and ignored in every branch; only
    // this.mask builds changed.
    Integer num = (Integer) mask;
    switch (index) {
      case 0: {
        num.getClass();
        // A captured mask of 4 becomes 5 here.
        int changed = I4.a_2.x(1 | this.mask);
        DistScreensKt.ContentContainer((F0.j_2) first,
            (K4.q_2) second, composer0, changed);
        return w4.q_2.a;
      }

      case 1: {
        num.intValue();
        int changed = I4.a_2.x(1 | this.mask);
        OnboardingGuideKt.OnboardingGuide((AppPage) first,
            (NavController) second, composer0, changed);
        return w4.q_2.a;
      }

      case 2: {
        num.intValue();
        int changed = I4.a_2.x(1 | this.mask);
        CartComponentsKt.QuantityButton((String) first,
            (K4.a_2) second, composer0, changed);
        return w4.q_2.a;
      }

      case 3: {
        num.intValue();
        int changed = I4.a_2.x(1 | this.mask);
        RtkGateKt.RtkGateHost((PendingDialogState) first,
            (NavController) second, composer0, changed);
        return w4.q_2.a;
      }

      // Index 4 and any unmatched value go to BoardSection, which casts first to ChartData.
      default: {
        num.intValue();
        int changed = I4.a_2.x(1 | this.mask);
        TianxiUi.BoardSection((ChartData) first,
            (K4.l_2) second, composer0, changed);
        return w4.q_2.a;
      }
    }
  }
}
