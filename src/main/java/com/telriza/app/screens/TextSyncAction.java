/*
 * Click handler that copies the category's name into output and sets clearedOutput to null in the
 * same call. Both kind branches do exactly this, so kind does not change the result.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.CategoryDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextSyncAction implements Function0 {
   public final MutableState clearedOutput;
   public final int kind;
   public final CategoryDto source;
   public final MutableState output;

   public TextSyncAction(CategoryDto source, MutableState output, MutableState clearedOutput, int kind) {
      this.kind = kind;
      this.source = source;
      this.output = output;
      this.clearedOutput = clearedOutput;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         default: {
            String text = this.source.getName();
            this.output.setValue(text);
            // Output is written first, and only then is the second state nulled.
            this.clearedOutput.setValue(null);
            return Unit.INSTANCE;
         }
         case 0: {
            String text = this.source.getName();
            this.output.setValue(text);
            this.clearedOutput.setValue(null);
            return Unit.INSTANCE;
         }
      }
   }
}
