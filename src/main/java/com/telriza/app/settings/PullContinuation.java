/*
 * Holds state for SettingsSync.pull. r stores the value, sets the top bit of label and passes
 * itself back into pull.
 */
package com.telriza.app.settings;

@C4.e_2(
   c = "com.telriza.app.settings.SettingsSync",
   f = "SettingsSync.kt",
   l = {41},
   m = "pull"
)
public final class PullContinuation extends C4.c_2 {
   Object L$0;
   int label;
   Object result;
   final SettingsSync this$0;

   public PullContinuation(SettingsSync sync, C4.c_2 completion) {
      super(completion);
      this.this$0 = sync;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.this$0.pull(this);
   }
}
