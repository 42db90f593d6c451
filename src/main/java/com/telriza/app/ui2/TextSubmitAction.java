/*
 * No-argument action that reads the current string from a p0_2 holder, cleans it and hands the
 * result to the onConfirm callback; the variant picks how the string is cleaned.
 */
package com.telriza.app.ui2;

public final class TextSubmitAction implements K4.a_2 {

   public final int variant;
   public final K4.l_2 $onConfirm;
   public final t0.p0_2 $value$delegate;


   public TextSubmitAction(int variant, K4.l_2 onConfirm, t0.p0_2 valueDelegate) {
      this.variant = variant;
      this.$onConfirm = onConfirm;
      this.$value$delegate = valueDelegate;
   }


   @Override
   public final Object c() {
      // Variant 0 uses NoteTextUtil.trimAndLimit; every other variant applies only S4.p_2.s0 and
      // toString, with no length limit from this class.
      switch(this.variant) {
      case 0: {
         NoteTextUtil util = NoteTextUtil.INSTANCE;
         String value = (String)this.$value$delegate.getValue();
         util.getClass();
         String text = NoteTextUtil.trimAndLimit(value);
         this.$onConfirm.b(text);
         return w4.q_2.a;
      }
      default: {
         String text = S4.p_2.s0((String)this.$value$delegate.getValue()).toString();
         this.$onConfirm.b(text);
         return w4.q_2.a;
      }
      }
   }
}
