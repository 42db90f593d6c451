/*
 * Picks one of eleven screens by switchId and calls it with the captured NavigationActions, the
 * composer from the first argument and a flag value derived from flags. switchId values 0 to 9
 * each name a screen, and every other value, negatives included, shows ChartScreen. The instance
 * holds no mutable state, so i can be called any number of times.
 */
package com.telriza.app.dianji;

import com.telriza.app.dist.DistWithdrawKt;
import com.telriza.app.openvideo.OpenVideoScreensKt;
import com.telriza.app.shop.PaymentScreens;
import com.telriza.app.ui2.ComposeWidgets;
import com.telriza.app.ui2.AlmanacInfoKt;
import com.telriza.app.ui2.DividendScreen;
import com.telriza.app.ui2.LuopanCardsKt;
import com.telriza.app.ui2.MagDeclScreensKt;
import com.telriza.app.ui2.MessageScreensKt;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class NavigationDispatchAction
    implements K4.p_2 {

  public final int switchId;
  public final
  NavigationActions db;
  public final
  int flags;

  /**
   * Takes flags before switchId, so swapping the two arguments selects a different screen.
   */
  public NavigationDispatchAction(int flags,
                           int switchId,
      NavigationActions db) {
    this.switchId = switchId;
    this.db = db;
    this.flags = flags;
  }
  
  @Override
  public final Object i(Object composerArg, Object changedArg) {
    // The second argument must be an Integer, or this cast throws ClassCastException.
    int includeGuard = ((Integer) changedArg).intValue();
    t0.k_2 cmp = (t0.k_2) composerArg;

    int tag;
    switch (switchId) {
      case 0: {

        // Every branch derives the same value: flags with its low bit set, passed through
        // I4.a_2.x; e.g. 10 becomes 11.
        tag = I4.a_2.x(flags | 1);
        DianjiSearchScreenKt.DianjiSearchScreen(db, cmp, tag);
        return w4.q_2.a;
      }
      case 1: {

        tag = I4.a_2.x(flags | 1);
        DistWithdrawKt.DistWithdrawsScreen(db, cmp, tag);
        return w4.q_2.a;
      }

      case 2: {

        tag = I4.a_2.x(flags | 1);
        OpenVideoScreensKt.TutorialDetailScreen(db, cmp, tag);
        return w4.q_2.a;
      }

      case 3: {

        tag = I4.a_2.x(flags | 1);
        PaymentScreens.showMembershipBanner(db, cmp, tag);
        return w4.q_2.a;
      }

      case 4: {

        tag = I4.a_2.x(flags | 1);
        V4ScreensDHubKt.RecordPhotosScreen(db, cmp, tag);
        return w4.q_2.a;
      }

      case 5: {

        tag = I4.a_2.x(flags | 1);
        MagDeclScreensKt.ConvScreen(db, cmp, tag);
        return w4.q_2.a;
      }

      case 6: {

        tag = I4.a_2.x(flags | 1);
        DividendScreen.AboutScreen(db, cmp, tag);
        return w4.q_2.a;
      }

      case 7: {

        tag = I4.a_2.x(flags | 1);
        MessageScreensKt.MessageListScreen(db, cmp, tag);
        return w4.q_2.a;
      }

      case 8: {

        tag = I4.a_2.x(flags | 1);
        AlmanacInfoKt.paipanDetailScreen(db, cmp, tag);
        return w4.q_2.a;
      }

      case 9: {

        tag = I4.a_2.x(flags | 1);
        LuopanCardsKt.detailScreen(db, cmp, tag);
        return w4.q_2.a;
      }

      // Handles switchId 10 and any value outside 0 to 9.
      default: {

        tag = I4.a_2.x(flags | 1);
        ComposeWidgets.ChartScreen(db, cmp, tag);
        return w4.q_2.a;
      }
    }
  }
}
