/*
 * Callable that reruns DestinyScreensKt.MethodChips with the AnalysisScope, string, Context, list
 * and callback captured at construction, plus the k_2 from its first argument; the second argument
 * is only cast to Integer. The captured defaults mask goes through unchanged, while the changed
 * mask is ORed with 1 and passed through I4.a_2.x first.
 */
package com.telriza.app.ui2;

import android.content.Context;

import com.telriza.app.liqi.AnalysisScope;

import java.util.List;

public final class ScreenContentLambda implements K4.p_2 {

   public final AnalysisScope $banner;
   public final String $sub;
   public final Context $gt;
   public final List $items;
   public final K4.l_2 $onBack;
   public final int $$changed;
   public final int $$default;


   public ScreenContentLambda(AnalysisScope banner, String sub, Context gt, List items, K4.l_2 onBack, int changed, int defaults) {
      this.$banner = banner;
      this.$sub = sub;
      this.$gt = gt;
      this.$items = items;
      this.$onBack = onBack;
      this.$$changed = changed;
      this.$$default = defaults;
   }


   @Override
   public final Object i(Object composerObject, Object flagsObject) {
      t0.k_2 composer = (t0.k_2)composerObject;
      ((Integer)flagsObject).getClass();
      // The OR is applied to a local copy on every call, so the stored $$changed never changes
      // between calls.
      int changed = I4.a_2.x(this.$$changed | 1);
      K4.l_2 onBack = this.$onBack;
      int defaults = this.$$default;
      DestinyScreensKt.MethodChips(this.$banner, this.$sub, this.$gt, this.$items, onBack, composer, changed, defaults);
      return w4.q_2.a;
   }
}
