/*
 * Forwards a name, a timeout and an action to V4ScreensDHubKt.ColoredLabel on each call of i, with
 * the composer taken from the first argument.
 */
package com.telriza.app.ui2;

public final class NamedTimedContentLambda implements K4.p_2 {
  public final String name;
  public final long timeoutMillis;
  public final K4.a_2 onAction;
  public final int changedFlags;
  public final int extraFlags;

  public NamedTimedContentLambda(String name, long timeoutMillis, K4.a_2 onAction,
      int changedFlags, int extraFlags) {
    this.name = name;
    this.timeoutMillis = timeoutMillis;
    this.onAction = onAction;
    this.changedFlags = changedFlags;
    this.extraFlags = extraFlags;
  }

  @Override
  public final Object i(Object a1, Object a2) {
    t0.k_2 composer = (t0.k_2) a1;
    ((Integer) a2).getClass();
    // changedFlags gets bit 0 set before I4.a_2.x, while extraFlags is passed untouched as the
    // last argument.
    int changed = I4.a_2.x(changedFlags | 1);
    V4ScreensDHubKt.ColoredLabel(name, timeoutMillis, onAction, composer, changed, extraFlags);
    return w4.q_2.a;
  }
}
