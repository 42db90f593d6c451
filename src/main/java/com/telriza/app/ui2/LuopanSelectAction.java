/*
 * Click action with two behaviours, fixed by the constructor used. The record form stores the
 * chosen record and may set a hint. The navigator form switches the RTK mode and opens the connect
 * page.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRecord;

public final class LuopanSelectAction implements K4.a_2 {
  /**
   * A kind of 0 means source is a LuopanRecord and 1 means it is a NavController; the switch in c
   * casts on that basis.
   */
  public final int kind;
  public final Object source;
  public final boolean measuring;
  public final t0.p0_2 resultState;
  public final t0.p0_2 errorState;

  public LuopanSelectAction(LuopanRecord source, boolean measuring, t0.p0_2 resultState, t0.p0_2 errorState) {
    kind = 0;
    this.source = source;
    this.measuring = measuring;
    this.resultState = resultState;
    this.errorState = errorState;
  }

  /**
   * measuring comes last here but second in the record constructor.
   */
  public LuopanSelectAction(NavController source, t0.p0_2 resultState, t0.p0_2 errorState, boolean measuring) {
    kind = 1;
    this.measuring = measuring;
    this.source = source;
    this.resultState = resultState;
    this.errorState = errorState;
  }

  @Override
  public final Object c() {
    Object source = this.source;
    t0.p0_2 errorState = this.errorState;
    boolean measuring = this.measuring;
    t0.p0_2 resultState = this.resultState;
    switch (kind) {
      case 0: {
        int spacing = V4ScreensDHubKt.DEFAULT_SPACING;
        LuopanRecord result = (LuopanRecord) source;
        resultState.setValue(result);
        // In measuring mode, a hint derived from the record address is written to errorState only
        // when pointNameFrom returns non-null; a null leaves the old value.
        if (measuring) {
          String address = result.getAddress();
          String hint = V4ScreensDHubKt.pointNameFrom(S4.p_2.m0(address, "@", address));
          if (hint != null) {
            errorState.setValue(hint);
          }
        }
        return w4.q_2.a;
      }
      default: {
        // resultState becomes false and errorState null before the push. measuring selects
        // "measure", otherwise "stake".
        o4.d_2.z();
        resultState.setValue(false);
        RtkModes.select(measuring ? "measure" : "stake");
        errorState.setValue(null);
        ((NavController) source).getPush().b(AppPage.RTK_CONNECT);
        return w4.q_2.a;
      }
    }
  }
}
