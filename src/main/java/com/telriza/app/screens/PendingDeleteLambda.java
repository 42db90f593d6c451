/*
 * A composable lambda that draws an element whose click action is a ClearValueAction for the
 * stored handler, id and pending-delete state. It keeps that action in the composer's slot and
 * rebuilds it only when the handler or id report a change, or when the slot holds the empty
 * marker.
 */
package com.telriza.app.screens;

public final class PendingDeleteLambda implements I4.p_2 {
   final I4.l_2<Long, u4.q_2> $onDeleteTemp;
   final long $id;
   final u0.n0_2<Long> $pendingDelete$delegate;

   public PendingDeleteLambda(I4.l_2<? super Long, u4.q_2> onDeleteTemp, long id, u0.n0_2<Long> pendingDelete) {
      this.$onDeleteTemp = (I4.l_2<Long, u4.q_2>) onDeleteTemp;
      this.$id = id;
      this.$pendingDelete$delegate = pendingDelete;
   }

   @Override
   public final Object i(Object composerArg, Object changedArg) {
      u0.k_2 $composer = (u0.k_2) composerArg;
      int $changed = ((Number) changedArg).intValue();
      // When the low two bits of changed equal 2 and C() returns true, only e() is called and
      // nothing else in this group runs.
      if (($changed & 3) == 2 && $composer.C()) {
         $composer.e();
      } else {
         $composer.K(-601432108);
         // The non-short-circuit | makes sure both J and j are always called, even when the first
         // already reports true.
         boolean invalid$iv$iv = $composer.J(this.$onDeleteTemp) | $composer.j(this.$id);
         I4.l_2<Long, u4.q_2> callback = this.$onDeleteTemp;
         long recordId = this.$id;
         u0.n0_2<Long> pendingState = this.$pendingDelete$delegate;
         Object cached = $composer.g();
         // Remember the click action; rebuild it only when its inputs changed.
         if (invalid$iv$iv || cached == u0.k_2.a_2.a) {
            cached = new ClearValueAction(callback, recordId, pendingState);
            // The new action is written back so that later calls can reuse it.
            $composer.A(cached);
         }

         I4.a_2 onClick = (I4.a_2) cached;
         $composer.y();
         // The remembered action is passed first, with MeasureDialogContents.lambda_8 among the
         // remaining arguments.
         r0.A_2.c(onClick, null, false, null, null, null, null, null, null, MeasureDialogContents.lambda_8, $composer, 805306368, 510);
      }

      return u4.q_2.a;
   }
}
