/*
 * Captures a device context, a mode and an item list, and on every call of i forwards them to
 * V4ScreensRikeSchoolsKt.zhengTiBody with the composer from the first argument.
 */
package com.telriza.app.ui2;

import com.telriza.app.rike.RikeRepo;
import java.util.List;

public final class DeviceListContentLambda implements K4.p_2 {
  public final RikeRepo.RikeContext device;
  public final int mode;
  public final List items;
  public final int changedFlags;

  public DeviceListContentLambda(RikeRepo.RikeContext device, int mode, List items,
      int changedFlags) {
    this.device = device;
    this.mode = mode;
    this.items = items;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object i(Object a1, Object a2) {
    t0.k_2 composer = (t0.k_2) a1;
    ((Integer) a2).intValue();
    // Bit 0 of changedFlags is forced on before I4.a_2.x, so 8 becomes 9.
    int changed = I4.a_2.x(changedFlags | 1);
    V4ScreensRikeSchoolsKt.zhengTiBody(device, mode, items, composer, changed);
    return w4.q_2.a;
  }
}
