/*
 * No-argument action that reads the current string from a MutableState holder, cleans it and hands the
 * result to the onConfirm callback; the variant picks how the string is cleaned.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TextSubmitAction implements Function0 {

   public final int variant;
   public final Function1 $onConfirm;
   public final MutableState $value$delegate;


   public TextSubmitAction(int variant, Function1 onConfirm, MutableState valueDelegate) {
      this.variant = variant;
      this.$onConfirm = onConfirm;
      this.$value$delegate = valueDelegate;
   }


   @Override
   public final Object invoke() {
      // Variant 0 uses NoteTextUtil.trimAndLimit; every other variant applies only StringsKt.trim and
      // toString, with no length limit from this class.
      switch(this.variant) {
      case 0: {
         String value = (String)this.$value$delegate.getValue();
         String text = NoteTextUtil.INSTANCE.trimAndLimit(value);
         this.$onConfirm.invoke(text);
         return Unit.INSTANCE;
      }
      default: {
         String text = StringsKt.trim((String)this.$value$delegate.getValue()).toString();
         this.$onConfirm.invoke(text);
         return Unit.INSTANCE;
      }
      }
   }
}
