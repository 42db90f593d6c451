/*
 * Replays DianjiReadScreenKt.BottomToolbar with the captured flag, mode, colors, title and four
 * callbacks, plus the composer passed to i.
 */
package com.telriza.app.dianji;

public final class FilterPanelAction
    implements K4.p_2 {

  public final boolean enabled;
  public final
  PanelMode mode;
  public final
  ReadColors repo;
  public final
  String title;
  public final
  K4.a_2 onA;
  public final
  K4.a_2 onB;
  public final
  K4.a_2 onC;
  public final
  K4.a_2 onD;
  public final
  int flags;

  public FilterPanelAction(boolean enabled,
                    PanelMode mode,
                    ReadColors repo,
                    String title,
                    K4.a_2 onA,
                    K4.a_2 onB,
                    K4.a_2 onC,
                    K4.a_2 onD,
                    int flags) {
    this.enabled = enabled;
    this.mode = mode;
    this.repo = repo;
    this.title = title;
    this.onA = onA;
    this.onB = onB;
    this.onC = onC;
    this.onD = onD;
    this.flags = flags;
  }
  
  @Override
  public final Object i(Object composerArg, Object changedArg) {
    int changed = ((Integer) changedArg).intValue();
    t0.k_2 cmp = (t0.k_2) composerArg;
    // flags has its low bit set before I4.a_2.x (e.g. 8 becomes 9); the four callbacks pass
    // through in order from onA to onD.
    int changedFlags = I4.a_2.x(flags | 1);
    DianjiReadScreenKt.BottomToolbar(enabled, mode, repo, title, onA, onB, onC, onD, cmp, changedFlags);
    return w4.q_2.a;
  }
}
