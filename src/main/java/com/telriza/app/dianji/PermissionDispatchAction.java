/*
 * Calls one of five composables by switchId. Each takes a first value, a second value and the
 * shared callback. first and second are cast to the types each branch needs, so they must match
 * the switchId.
 */
package com.telriza.app.dianji;

import com.telriza.app.ui2.CoordinateUiKt;
import com.telriza.app.ui2.DirectionScreenKt;
import com.telriza.app.ui2.V4ScreensCKt;

import java.util.List;

import android.content.Context;

public final class PermissionDispatchAction
    implements K4.p_2 {

  public final int switchId;
  public final Object first;
  public final Object second;
  public final K4.a_2 callback;
  public final int flag;

  /**
   * Arguments arrive as first, second, callback, flag and then switchId, so switchId comes last.
   */
  public PermissionDispatchAction(Object first,
                           Object second,
                           K4.a_2 callback,
                           int flag,
                           int switchId) {
    this.switchId = switchId;
    this.first = first;
    this.second = second;
    this.callback = callback;
    this.flag = flag;
  }
  
  @Override
  public final Object i(Object composerArg, Object changedArg) {
    int changed = ((Integer) changedArg).intValue();
    t0.k_2 cmp = (t0.k_2) composerArg;
    int updated;
    // Case 0 and the default both call a function named SectionHeader, but from different screens
    // and with different argument types.
    switch (switchId) {
      case 0:
        String title = (String) first;
        ReadColors ui = (ReadColors) second;
        updated = I4.a_2.x(flag | 1);
        DianjiReadScreenKt.SectionHeader(title, ui, callback, cmp, updated);
        return w4.q_2.a;
      case 1:
        updated = I4.a_2.x(flag | 1);
        CoordinateUiKt.MapChooserDialog((List) first, (Context) second, callback, cmp, updated);
        return w4.q_2.a;
      case 2:
        String s = (String) first;
        F0.j_2 mod = (F0.j_2) second;
        updated = I4.a_2.x(flag | 1);
        V4ScreensCKt.DirectionChip(s, mod, callback, cmp, updated);
        return w4.q_2.a;
      case 3:
        Double value = (Double) first;
        K4.l_2 onChange = (K4.l_2) second;
        updated = I4.a_2.x(flag | 1);
        V4ScreensCKt.DegreeInputDialog(value, onChange, callback, cmp, updated);
        return w4.q_2.a;
      // Any switchId outside 0 to 3 takes two strings for the direction screen's SectionHeader,
      // not the reader's.
      default:
        String prefix = (String) first;
        String title2 = (String) second;
        updated = I4.a_2.x(flag | 1);
        DirectionScreenKt.SectionHeader(prefix, title2, callback, cmp, updated);
        return w4.q_2.a;
    }
  }
}
