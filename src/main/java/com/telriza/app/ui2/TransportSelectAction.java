/*
 * Click action that reports a fixed choice to onResult. Variant 0 sends TransportType.SPP and
 * every other variant sends Boolean.TRUE, so a receiver shared across variants sees both types.
 */
package com.telriza.app.ui2;

import com.telriza.app.rtk.transport.TransportType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TransportSelectAction implements Function0 {
  public final int variant;
  public final Function1 onResult;

  public TransportSelectAction(int variant, Function1 onResult) {
    this.variant = variant;
    this.onResult = onResult;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0: {
        TransportType method = TransportType.SPP;
        onResult.invoke(method);
        return Unit.INSTANCE;
      }
      default: {
        Boolean method = Boolean.TRUE;
        onResult.invoke(method);
        return Unit.INSTANCE;
      }
    }
  }
}
