/*
 * Wraps a single text and, depending on variant, sends it to one of three text-drawing functions
 * when i is called, always returning w4.q_2.a.
 */
package com.telriza.app.ui2;

public final class TextVariantLambda implements K4.p_2 {
  public final int variant;
  public final String text;
  public final int changedFlags;

  /**
   * Parameters arrive as text, changedFlags, variant, which differs from the field order.
   */
  public TextVariantLambda(String text, int changedFlags, int variant) {
    this.variant = variant;
    this.text = text;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object i(Object a1, Object a2) {
    int variant = this.variant;
    t0.k_2 composer = (t0.k_2) a1;
    ((Integer) a2).intValue();
    // Only 0 and 1 have their own targets; 2 and every other value, negatives included, reach
    // V4ScreensDHubKt.StatusChip.
    switch (variant) {
      case 0: {
        int changed = I4.a_2.x(changedFlags | 1);
        V4ScreensCKt.SelectableOption(text, composer, changed);
        return w4.q_2.a;
      }
      case 1: {
        int changed = I4.a_2.x(changedFlags | 1);
        V4ScreensDHubKt.TitledText(text, composer, changed);
        return w4.q_2.a;
      }
      default: {
        int changed = I4.a_2.x(changedFlags | 1);
        V4ScreensDHubKt.StatusChip(text, composer, changed);
        return w4.q_2.a;
      }
    }
  }
}
