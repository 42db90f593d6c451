/*
 * Keeps the paused state of DianjiRepository.callWww between steps: the saved fields carry values
 * across re-entry, and r stores a result and calls callWww again with this same object.
 */
package com.telriza.app.dianji;

@A4.f_2(m="callWww", c="com.telriza.app.dianji.DianjiRepository", f="DianjiRepository.kt", l={117, 125})
public final class CallWwwContinuation<T> extends A4.d_2 {
   int label;

   Object result;

   int savedInt2;

   int savedInt0;

   int savedInt1;

   Object savedObject0;

   final DianjiRepository repository;

   public CallWwwContinuation(DianjiRepository arg0, y4.d_2<? super CallWwwContinuation> arg1) {
      super((y4.d_2)arg1);
      this.repository = arg0;
   }

   @Override
   public final Object r(Object p1) {
      this.result = p1;
      int currentLabel = this.label;
      // Sets the sign bit and keeps the lower label bits, then re-enters with a null first
      // argument.
      this.label = currentLabel | Integer.MIN_VALUE;
      return this.repository.callWww(null, this);
   }
}
