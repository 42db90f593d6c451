/*
 * Two-argument callback that calls DianjiDetailScreenKt.VolumeList again with the captured
 * paragraphs, active volume ids, page index, jump callbacks and changed bits. The composer comes
 * from the first argument.
 */
package com.telriza.app.dianji;

import java.util.List;
import java.util.Set;

public final class ListSetInvoker implements I4.p_2 {
   public final List $paragraphs;
   public final Set $activeVolumeIds;
   public final int $currentPageIndex;
   public final I4.l_2 $onJump;
   public final I4.p_2 $charJump;
   public final int $$changed;

   /**
    * The constructor's parameter order matches the order of the arguments passed to VolumeList,
    * apart from the composer, which is only supplied when i runs.
    */
   public ListSetInvoker(List paragraphs, Set activeVolumeIds, int currentPageIndex, I4.l_2 onJump, I4.p_2 charJump, int changed) {
      this.$paragraphs = paragraphs;
      this.$activeVolumeIds = activeVolumeIds;
      this.$currentPageIndex = currentPageIndex;
      this.$onJump = onJump;
      this.$charJump = charJump;
      this.$$changed = changed;
   }

   @Override
   public final Object i(Object composerArg, Object changedArg) {
      u0.k_2 composer = (u0.k_2)composerArg;
      ((Integer)changedArg).intValue();
      // changedArg is cast and unboxed, but its value is discarded. Only the captured $$changed,
      // with its lowest bit set, reaches VolumeList.
      int flags = u0.p1_2.b($$changed | 1);
      DianjiDetailScreenKt.VolumeList(this.$paragraphs, this.$activeVolumeIds, this.$currentPageIndex, this.$onJump, this.$charJump, composer, flags);
      return u4.q_2.a;
   }
}
