/*
 * State holder for ProfileScreen$reload: L$0, L$1 and label carry the call's progress, and r
 * stores the resumed result, then calls that function again with this object.
 */
package com.telriza.app.ui2;

@C4.e_2(c = "com.telriza.app.v4.V4ScreensProfileKt", f = "V4ScreensProfile.kt", l = 142, m = "ProfileScreen$reload")
public final class ReloadContinuation extends C4.c_2 {

   Object L$0;
   Object L$1;
   int label;
   Object result;


   public ReloadContinuation() {
      super(null);
      throw null;
   }


   @Override
   public final Object r(Object result) {
      this.result = result;
      // The sign bit of label is set before the re-entry call, which receives null for its first
      // three arguments.
      this.label |= 0x80000000;
      return V4ScreensProfileKt.ProfileScreen$reload(null, null, null, this);
   }


   public ReloadContinuation(A4.d_2 completion) {
      super(completion);
   }
}
