/*
 * Captures the arguments of DianjiReadScreenKt.PagerBar and replays them, together with the
 * composer passed to i, each time i is called.
 */
package com.telriza.app.dianji;

public final class ListLoadAction
    implements K4.p_2 {

  public final PieceNav left;
  public final
  PieceNav right;
  public final
  ReadColors repo;
  public final
  K4.a_2 onA;
  public final
  K4.a_2 onB;
  public final
  K4.a_2 onC;
  public final
  int flags;

  public ListLoadAction(PieceNav left,
                 PieceNav right,
                 ReadColors repo,
                 K4.a_2 onA,
                 K4.a_2 onB,
                 K4.a_2 onC,
                 int flags) {
    this.left = left;
    this.right = right;
    this.repo = repo;
    this.onA = onA;
    this.onB = onB;
    this.onC = onC;
    this.flags = flags;
  }
  
  @Override
  public final Object i(Object composerArg, Object changedArg) {
    int changed = ((Integer) changedArg).intValue();
    t0.k_2 cmp = (t0.k_2) composerArg;
    // flags with its low bit set (e.g. 2 becomes 3) goes through I4.a_2.x before the call.
    int changedFlags = I4.a_2.x(flags | 1);
    DianjiReadScreenKt.PagerBar(left, right, repo, onA, onB, onC, cmp, changedFlags);
    return w4.q_2.a;
  }
}
