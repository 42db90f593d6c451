/*
 * Captures a name, a code, a seed, and confirm and cancel actions, then on each call of i draws
 * them through AzimuthScreenPanels.drawPointPanel with the composer from the first argument.
 */
package com.telriza.app.ui2;

public final class ConfirmDialogLambda implements K4.p_2 {
  public final String name;
  public final String code;
  public final long seed;
  public final K4.a_2 onConfirm;
  public final K4.a_2 onCancel;
  public final int changedFlags;

  public ConfirmDialogLambda(String name, String code, long seed, K4.a_2 onConfirm,
      K4.a_2 onCancel, int changedFlags) {
    this.name = name;
    this.code = code;
    this.seed = seed;
    this.onConfirm = onConfirm;
    this.onCancel = onCancel;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object i(Object a1, Object a2) {
    t0.k_2 composer = (t0.k_2) a1;
    ((Integer) a2).intValue();
    // The flags always carry bit 0: a changedFlags of 0 yields 1 before I4.a_2.x.
    int changed = I4.a_2.x(changedFlags | 1);
    AzimuthScreenPanels.drawPointPanel(name, code, seed, onConfirm, onCancel, composer, changed);
    return w4.q_2.a;
  }
}
