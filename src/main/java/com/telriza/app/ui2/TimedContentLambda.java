/*
 * Captures a label, a timeout and an action, and on each call of i forwards them with the composer
 * to AzimuthScreenPanels.ClickableItem.
 */
package com.telriza.app.ui2;

public final class TimedContentLambda implements K4.p_2 {
  public final String label;
  public final long timeoutMillis;
  public final K4.a_2 onAction;
  public final int changedFlags;

  public TimedContentLambda(String label, long timeoutMillis, K4.a_2 onAction, int changedFlags) {
    this.label = label;
    this.timeoutMillis = timeoutMillis;
    this.onAction = onAction;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object i(Object a1, Object a2) {
    t0.k_2 composer = (t0.k_2) a1;
    ((Integer) a2).intValue();
    // Bit 0 is forced on before I4.a_2.x, so flags 6 become 7 and 7 stays 7.
    int changed = I4.a_2.x(changedFlags | 1);
    AzimuthScreenPanels.ClickableItem(label, timeoutMillis, onAction, composer, changed);
    return w4.q_2.a;
  }
}
