/*
 * Calls one of five small composables by switchId and casts the two untyped fields to the types
 * that composable needs. For every branch, the same flags value, with its low bit set, goes
 * through I4.a_2.x.
 */
package com.telriza.app.dianji;

import com.telriza.app.help.HelpCenterScreenKt;
import com.telriza.app.help.HelpDocument;
import com.telriza.app.rike.RikeRepo;
import com.telriza.app.shop.OrderComposablesKt;
import com.telriza.app.ui2.AddBuildingDialogKt;
import com.telriza.app.ui2.AlmanacScreens;

public final class DialogDispatchAction
    implements K4.p_2 {

  public final int switchId;
  /**
   * first and second hold different types for each switchId. A caller must pair them with the
   * matching switchId, or the casts in i throw ClassCastException.
   */
  public final Object first;
  public final Object second;
  public final int flags;

  /**
   * The constructor takes flags first and switchId second, unlike the field order.
   */
  public DialogDispatchAction(int flags,
                       int switchId,
                       Object first,
                       Object second) {
    this.switchId = switchId;
    this.first = first;
    this.second = second;
    this.flags = flags;
  }
  
  @Override
  public final Object i(Object composerArg, Object changedArg) {
    int changed = ((Integer) changedArg).intValue();
    t0.k_2 cmp = (t0.k_2) composerArg;
    int updated;
    switch (switchId) {
      case 0:
        String message = (String) first;
        ReadColors ui = (ReadColors) second;
        updated = I4.a_2.x(flags | 1);
        DianjiReadScreenKt.CenteredMessage(message, ui, cmp, updated);
        return w4.q_2.a;
      case 1:
        updated = I4.a_2.x(flags | 1);
        HelpCenterScreenKt.ArticleItem((HelpDocument) first, (K4.a_2) second, cmp, updated);
        return w4.q_2.a;
      case 2:
        String text = (String) first;
        K4.a_2 onClick = (K4.a_2) second;
        updated = I4.a_2.x(flags | 1);
        OrderComposablesKt.PrimaryButton(text, onClick, cmp, updated);
        return w4.q_2.a;
      case 3:
        v4.F_2 chartDay = (v4.F_2) first;
        RikeRepo.DayDetail day = (RikeRepo.DayDetail) second;
        updated = I4.a_2.x(flags | 1);
        AlmanacScreens.AlmanacScreen(chartDay, day, cmp, updated);
        return w4.q_2.a;
      // Any switchId other than 0 to 3 expects two strings, which go to InfoText.
      default:
        String s1 = (String) first;
        String s2 = (String) second;
        updated = I4.a_2.x(flags | 1);
        AddBuildingDialogKt.InfoText(s1, s2, cmp, updated);
        return w4.q_2.a;
    }
  }
}
