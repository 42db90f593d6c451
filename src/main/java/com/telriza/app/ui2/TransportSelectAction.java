/*
 * Click action that reports a fixed choice to onResult. Variant 0 sends TransportType.SPP and
 * every other variant sends Boolean.TRUE, so a receiver shared across variants sees both types.
 */
package com.telriza.app.ui2;

import com.telriza.app.rtk.transport.TransportType;

public final class TransportSelectAction implements K4.a_2 {
  public final int variant;
  public final K4.l_2 onResult;

  public TransportSelectAction(int variant, K4.l_2 onResult) {
    this.variant = variant;
    this.onResult = onResult;
  }

  @Override
  public final Object c() {
    switch (variant) {
      case 0: {
        TransportType method = TransportType.SPP;
        onResult.b(method);
        return w4.q_2.a;
      }
      default: {
        Boolean method = Boolean.TRUE;
        onResult.b(method);
        return w4.q_2.a;
      }
    }
  }
}
