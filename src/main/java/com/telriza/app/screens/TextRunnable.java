package com.telriza.app.screens;

public final class TextRunnable implements I4.a_2 {
   public final int mode;
   public final I4.l_2 sink;
   public final u0.n0_2 source;

   public TextRunnable(int mode, I4.l_2 sink, u0.n0_2 source) {
      this.mode = mode;
      this.sink = sink;
      this.source = source;
   }

   @Override
   public final Object a() {
      I4.l_2 sink = this.sink;
      u0.m1_2 source = this.source;
      // Mode 0 sends the text through Q4.p_2.p0 first, and other modes send it raw. The state must
      // hold a String or null.
      switch (this.mode) {
         case 0:
            sink.b(Q4.p_2.p0((String) source.getValue()).toString());
            return u4.q_2.a;
         default:
            sink.b((String)source.getValue());
            return u4.q_2.a;
      }
   }
}
