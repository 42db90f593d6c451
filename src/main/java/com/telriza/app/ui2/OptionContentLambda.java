/*
 * Stores the inputs of one selectable option row and replays them into ConnectScreenKt.OptionRow
 * each time i runs, with the composer taken from the first argument.
 */
package com.telriza.app.ui2;

public final class OptionContentLambda implements K4.p_2 {
  public final String title;
  public final String hint;
  public final String subtitle;
  public final boolean enabled;
  public final boolean checked;
  public final K4.l_2 onSelected;
  public final int changedFlags;
  public final int mask;

  public OptionContentLambda(String title, String hint, String subtitle, boolean enabled,
      boolean checked, K4.l_2 onSelected, int changedFlags, int mask) {
    this.title = title;
    this.hint = hint;
    this.subtitle = subtitle;
    this.enabled = enabled;
    this.checked = checked;
    this.onSelected = onSelected;
    this.changedFlags = changedFlags;
    this.mask = mask;
  }

  @Override
  public final Object i(Object a1, Object a2) {
    t0.k_2 composer = (t0.k_2) a1;
    ((Integer) a2).getClass();
    // The second argument is only checked with getClass, so null throws but its value is never
    // read. mask goes to OptionRow unchanged, after the computed flags.
    int changed = I4.a_2.x(changedFlags | 1);
    ConnectScreenKt.OptionRow(title, hint, subtitle, enabled, checked, onSelected, composer, changed, mask);
    return w4.q_2.a;
  }
}
