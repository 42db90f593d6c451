/*
 * Selects one of fourteen composable screens by tag and calls it with the shared
 * NavigationActions, the composer from the first argument and a flag value derived from index.
 * Each instance is built once with a fixed tag, index and repo, so i can be invoked repeatedly and
 * always returns w4.q_2.a. Tags 0 to 12 map to the listed screens, and every other tag, negatives
 * included, falls through to the survey detail screen.
 */
package com.telriza.app.dianji;

import com.telriza.app.dist.DistScreensKt;
import com.telriza.app.help.HelpArticleScreenKt;
import com.telriza.app.shop.ShopHomeScreenKt;
import com.telriza.app.shop.ShopSearchScreenKt;
import com.telriza.app.ui2.AzimuthScreenPanels;
import com.telriza.app.ui2.ConnectScreenKt;
import com.telriza.app.ui2.HomeScreens;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.V4ScreensDHubKt;
import com.telriza.app.ui2.V4ScreensDiscoverKt;
import com.telriza.app.ui2.V4ScreensProfileKt;
import com.telriza.app.ui2.V4ScreensSurveyKt;

public final class ForwardingAction
    implements K4.p_2 {

  /**
   * Selects the branch in i. The constructor takes index before tag, so swapping the two arguments
   * selects another screen.
   */
  public final int tag;
  public final
  NavigationActions repo;
  /**
   * Has its low bit set before it goes through I4.a_2.x; e.g. 4 becomes 5, and 5 stays 5.
   */
  public final int index;

  public ForwardingAction(int index,
                   int tag,
      NavigationActions repo) {
    this.tag = tag;
    this.repo = repo;
    this.index = index;
  }
  
  @Override
  public final Object i(Object composerArg, Object changedArg) {
    // The second argument must be an Integer and the first a t0.k_2, or these casts throw
    // ClassCastException.
    int changed = ((Integer) changedArg).intValue();
    t0.k_2 cmp = (t0.k_2) composerArg;
    int includeRoot;
    switch (tag) {
      case 0: {

        // Every branch computes this same flag value; only the screen that is called differs.
        includeRoot = I4.a_2.x(index | 1);
        DianjiReadScreenKt.DianjiReadScreen(repo, cmp, includeRoot);
        return w4.q_2.a;
      }
      case 1: {

        includeRoot = I4.a_2.x(index | 1);
        DistScreensKt.DistPromoCard(repo, cmp, includeRoot);
        return w4.q_2.a;
      }
      case 2: {

        includeRoot = I4.a_2.x(index | 1);
        HelpArticleScreenKt.HelpArticleScreen(repo, cmp, includeRoot);
        return w4.q_2.a;
      }
      case 3: {

        includeRoot = I4.a_2.x(index | 1);
        ShopHomeScreenKt.showLoginPrompt(repo, cmp, includeRoot);
        return w4.q_2.a;
      }
      case 4: {

        includeRoot = I4.a_2.x(index | 1);
        ShopSearchScreenKt.ShopSearchScreen(repo, cmp, includeRoot);
        return w4.q_2.a;
      }
      case 5: {

        includeRoot = I4.a_2.x(index | 1);
        ConnectScreenKt.ConnectionPrompt(repo, cmp, includeRoot);
        return w4.q_2.a;
      }
      case 6: {

        includeRoot = I4.a_2.x(index | 1);
        AzimuthScreenPanels.f14MeasureScreen(repo, cmp, includeRoot);
        return w4.q_2.a;
      }
      case 7: {

        includeRoot = I4.a_2.x(index | 1);
        V4ScreensDHubKt.SaveProjectNav(repo, cmp, includeRoot);
        return w4.q_2.a;
      }
      case 8: {

        includeRoot = I4.a_2.x(index | 1);
        V4ScreensDHubKt.saveBuildingScreen2(repo, cmp, includeRoot);
        return w4.q_2.a;
      }
    case 9: {

      includeRoot = I4.a_2.x(index | 1);
      V4ScreensDHubKt.LubanSaveDoorScreen(repo, cmp, includeRoot);
      return w4.q_2.a;
    }
      case 10: {

        includeRoot = I4.a_2.x(index | 1);
        V4ScreensDiscoverKt.DiscoverScreen(repo, cmp, includeRoot);
        return w4.q_2.a;
      }
      case 11: {

        includeRoot = I4.a_2.x(index | 1);
        HomeScreens.HomeAdBand(repo, cmp, includeRoot);
        return w4.q_2.a;
      }
      case 12: {

        includeRoot = I4.a_2.x(index | 1);
        V4ScreensProfileKt.ProfileScreen(repo, cmp, includeRoot);
        return w4.q_2.a;
      }
      // Reached for tag 13 and for any tag outside 0 to 12.
      default: {

        includeRoot = I4.a_2.x(index | 1);
        V4ScreensSurveyKt.surveyDetailScreen(repo, cmp, includeRoot);
        return w4.q_2.a;

      }
    }
  }
}
