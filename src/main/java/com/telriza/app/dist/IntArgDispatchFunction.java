/*
 * Replays one of five composables that take only a changed value and a composer, chosen by
 * caseIndex. Unlike the sibling classes, each call passes the changed value before the composer.
 */
package com.telriza.app.dist;

import com.telriza.app.update.AppUpdateKt;
import com.telriza.app.ui2.LiqiCaseScreenKt;
import com.telriza.app.ui2.LuopanCardsKt;
import com.telriza.app.ui2.V4ScreensDHubKt;

/**
 * Restart lambdas that re-invoke a composable taking only the changed flags.
 */
public final class IntArgDispatchFunction implements K4.p_2 {

  /**
   * 0 = PageBackground, 1 = AppUpdateChecker, 2 = showLoading,
   * 3 = MyCaseHeader, 4 = loadingPlaceholder
   */
  public final int caseIndex;

  public final int mask;

  public IntArgDispatchFunction(int mask, int caseIndex) {

    this.caseIndex = caseIndex;
    this.mask = mask;
  }

  @Override
  public final Object i(
      Object composer,
      Object flags) {
    int index = caseIndex;
    t0.k_2 composer0 = (t0.k_2) composer;
    Integer num = (Integer) flags;
    switch (index) {
      case 0: {
        num.intValue();
        // 1 | mask sets bit 0, so a mask of 0 becomes 1 before I4.a_2.x.
        int changed = I4.a_2.x(1 | mask);
        DistScreensKt.PageBackground(changed, composer0);
        return w4.q_2.a;
      }

      case 1: {
        num.intValue();
        int changed = I4.a_2.x(1 | mask);
        AppUpdateKt.AppUpdateChecker(changed, composer0);
        return w4.q_2.a;
      }

      case 2: {
        num.intValue();
        int changed = I4.a_2.x(1 | mask);
        V4ScreensDHubKt.showLoading(changed, composer0);
        return w4.q_2.a;
      }

      case 3: {
        // This branch calls getClass() instead of intValue(). A null flags value still throws
        // NullPointerException, and the number itself is never read.
        num.getClass();
        int changed = I4.a_2.x(1 | mask);
        LiqiCaseScreenKt.MyCaseHeader(changed, composer0);
        return w4.q_2.a;
      }

      // Index 4 and any unmatched value show loadingPlaceholder.
      default: {
        num.intValue();
        int changed = I4.a_2.x(1 | mask);
        LuopanCardsKt.loadingPlaceholder(changed, composer0);
        return w4.q_2.a;
      }
    }
  }
}
