/*
 * Holds an action and, depending on variant, passes it to V4ScreensDHubKt.AddButton or
 * RulerScreens.ExplanationDialog on each call of i, with the composer from the first argument.
 */
package com.telriza.app.ui2;

public final class IndexedActionLambda implements K4.p_2 {
  public final int variant;
  public final K4.a_2 onAction;
  public final int changedFlags;

  /**
   * The constructor takes changedFlags first, then variant, then the action.
   */
  public IndexedActionLambda(int changedFlags, int variant, K4.a_2 onAction) {
    this.variant = variant;
    this.onAction = onAction;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object i(Object a1, Object a2) {
    int variant = this.variant;
    t0.k_2 composer = (t0.k_2) a1;
    Integer indexValue = (Integer) a2;
    switch (variant) {
      case 0: {
        // Variant 0 checks the argument for null only through getClass, while other variants unbox
        // it; neither uses the number.
        indexValue.getClass();
        int changed = I4.a_2.x(this.changedFlags | 1);
        V4ScreensDHubKt.AddButton(onAction, composer, changed);
        return w4.q_2.a;
      }
      default: {
        indexValue.intValue();
        int changed = I4.a_2.x(this.changedFlags | 1);
        RulerScreens.ExplanationDialog(onAction, composer, changed);
        return w4.q_2.a;
      }
    }
  }
}
