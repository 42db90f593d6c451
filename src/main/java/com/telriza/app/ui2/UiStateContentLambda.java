/*
 * Keeps one DeviceItem with its selected and enabled states and a click action, and on each call
 * of i passes them to ConnectScreenKt.DeviceStatusCard with the composer cast from the first
 * argument.
 */
package com.telriza.app.ui2;

import com.telriza.app.ui.DeviceItem;

public final class UiStateContentLambda implements K4.p_2 {
  public final DeviceItem content;
  public final boolean isSelected;
  public final boolean isEnabled;
  public final K4.a_2 onClick;
  public final int changedFlags;

  public UiStateContentLambda(DeviceItem content, boolean isSelected, boolean isEnabled,
      K4.a_2 onClick, int changedFlags) {
    this.content = content;
    this.isSelected = isSelected;
    this.isEnabled = isEnabled;
    this.onClick = onClick;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object i(Object a1, Object a2) {
    t0.k_2 composer = (t0.k_2) a1;
    ((Integer) a2).intValue();
    // The Integer argument is unboxed only to validate it. The flags sent on are changedFlags with
    // bit 0 set, so 2 becomes 3.
    int changed = I4.a_2.x(changedFlags | 1);
    ConnectScreenKt.DeviceStatusCard(content, isSelected, isEnabled, onClick, composer, changed);
    return w4.q_2.a;
  }
}
