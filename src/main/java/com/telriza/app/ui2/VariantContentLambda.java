/*
 * Wraps a title and subtitle pair and sends each two-argument call of i to one of four row-drawing
 * functions, chosen by variant. Every branch passes the same flag value and returns w4.q_2.a.
 */
package com.telriza.app.ui2;

public final class VariantContentLambda implements K4.p_2 {
  public final int variant;
  public final String title;
  public final String subtitle;
  public final int changedFlags;

  /**
   * The argument order differs from the field order: changedFlags and variant sit between title
   * and subtitle, so callers must pass them in that order.
   */
  public VariantContentLambda(String title, int changedFlags, int variant, String subtitle) {
    this.variant = variant;
    this.title = title;
    this.subtitle = subtitle;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object i(Object a1, Object a2) {
    int variant = this.variant;
    t0.k_2 composer = (t0.k_2) a1;
    ((Integer) a2).intValue();
    // Variants 0, 1 and 2 pick fixed targets. Every other value, negatives included, falls through
    // to ResultCards.showLabeledValue.
    switch (variant) {
      case 0: {
        int changed = I4.a_2.x(changedFlags | 1);
        ConnectScreenKt.drawTitleAndSubtitle(title, subtitle, composer, changed);
        return w4.q_2.a;
      }
      case 1: {
        int changed = I4.a_2.x(changedFlags | 1);
        AboutScreensKt.LicenseEntry(title, subtitle, composer, changed);
        return w4.q_2.a;
      }
      case 2: {
        int changed = I4.a_2.x(changedFlags | 1);
        AlmanacInfoKt.InfoRow(title, subtitle, composer, changed);
        return w4.q_2.a;
      }
      default: {
        int changed = I4.a_2.x(changedFlags | 1);
        ResultCards.showLabeledValue(title, subtitle, composer, changed);
        return w4.q_2.a;
      }
    }
  }
}
