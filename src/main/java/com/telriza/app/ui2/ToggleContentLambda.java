/*
 * Stores one setting row's title, subtitle, enabled and checked states and a click action, and
 * replays them into V4ScreensProfileKt.SettingRow whenever i runs.
 */
package com.telriza.app.ui2;

public final class ToggleContentLambda implements K4.p_2 {
  public final String title;
  public final String subtitle;
  public final boolean enabled;
  public final boolean checked;
  public final K4.a_2 onClick;
  public final int changedFlags;
  public final int mask;

  public ToggleContentLambda(String title, String subtitle, boolean enabled, boolean checked,
      K4.a_2 onClick, int changedFlags, int mask) {
    this.title = title;
    this.subtitle = subtitle;
    this.enabled = enabled;
    this.checked = checked;
    this.onClick = onClick;
    this.changedFlags = changedFlags;
    this.mask = mask;
  }

  @Override
  public final Object i(Object a1, Object a2) {
    t0.k_2 composer = (t0.k_2) a1;
    ((Integer) a2).getClass();
    // The Integer argument is only null-checked through getClass. changedFlags gets bit 0 set, so
    // 10 becomes 11, and mask follows unchanged.
    int changed = I4.a_2.x(changedFlags | 1);
    V4ScreensProfileKt.SettingRow(title, subtitle, enabled, checked, onClick, composer, changed, mask);
    return w4.q_2.a;
  }
}
