/*
 * Turns a tap on laid-out text into a selection. The tap position is mapped to a character index
 * and matched against the given inclusive ranges. The chosen range then goes to the consumer as a
 * SegmentSelection for the stored page.
 */
package com.telriza.app.dianji;

import java.util.Iterator;
import java.util.List;

public final class HighlightApplier implements I4.l_2 {
   public final Segment textSource;

   public final List ranges;

   public final I4.l_2 consumer;

   public final int page;

   public final u0.n0_2 layoutState;

   public HighlightApplier(Segment arg0, List arg1, I4.l_2 arg2, int arg3, u0.n0_2 arg4) {
      this.textSource = arg0;
      this.ranges = arg1;
      this.consumer = arg2;
      this.page = arg3;
      this.layoutState = arg4;
   }

   @Override
   public final Object b(Object p1) {
      long tapOffset;
      Object selected;
      int index;
      tapOffset = ((M0.c_2)p1).a;
      o1.C_2 layoutResult = (o1.C_2) this.layoutState.getValue();
      // With no layout result yet, the tap is ignored and the consumer is not called.
      if (layoutResult != null) {
         index = layoutResult.b.e(tapOffset);

         int textLength = this.textSource.getText().length();
         // The index is shifted back by two and passed through N4.e_2.B with 0 and the text
         // length; a tap on character 12 is therefore checked as index 10.
         index = N4.e_2.B(index - 2, 0, textLength);

         // Pick the range that contains the tapped character, else fall back to the last one.
         List rangeList = this.ranges;
         Iterator iterator = rangeList.iterator();

         while (true) {
            if (!iterator.hasNext()) {
               selected = null;
               break;
            }
            selected = iterator.next();
            N4.d_2 candidate = (N4.d_2)selected;
            int start = candidate.a;
            // Both ends are inclusive, so a range with a 5 and b 9 matches indices 5 through 9.
            if (start <= index && index <= candidate.b) {
               break;
            }
         }

         N4.d_2 range = (N4.d_2)selected;

         if (range == null) {
            range = (N4.d_2)v4.r_2.m0(rangeList);
         }
         if (range != null) {
            // The end becomes exclusive here: range 5..9 yields the selection (page, 5, 10).
            SegmentSelection selection = new SegmentSelection(this.page, range.a, range.b + 1);
            this.consumer.b(selection);
         }
      }

      return u4.q_2.a;
   }
}
