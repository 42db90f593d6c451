/*
 * Holds one action and, depending on variant, passes it to V4ScreensDHubKt.ShowCaseIntro or
 * MapUtilsKt.ProjectLocateDialog when i runs, with the composer from the first argument.
 */
package com.telriza.app.ui2;

public final class VariantActionLambda implements K4.p_2 {
  public final int variant;
  public final K4.a_2 onAction;
  public final int changedFlags;

  /**
   * The constructor order is changedFlags, variant, action; any variant other than 0 picks the
   * dialog.
   */
  public VariantActionLambda(int changedFlags, int variant, K4.a_2 onAction) {
    this.variant = variant;
    this.onAction = onAction;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object i(Object a1, Object a2) {
    int variant = this.variant;
    t0.k_2 composer = (t0.k_2) a1;
    ((Integer) a2).intValue();
    switch (variant) {
      case 0: {
        int changed = I4.a_2.x(changedFlags | 1);
        V4ScreensDHubKt.ShowCaseIntro(onAction, composer, changed);
        return w4.q_2.a;
      }
      default: {
        int changed = I4.a_2.x(changedFlags | 1);
        MapUtilsKt.ProjectLocateDialog(onAction, composer, changed);
        return w4.q_2.a;
      }
    }
  }
}
