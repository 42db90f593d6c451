package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TextRunnable implements Function0 {
   public final int mode;
   public final Function1 sink;
   public final MutableState source;

   public TextRunnable(int mode, Function1 sink, MutableState source) {
      this.mode = mode;
      this.sink = sink;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      Function1 sink = this.sink;
      State source = this.source;
      // Mode 0 sends the text through StringsKt.trim first, and other modes send it raw. The state must
      // hold a String or null.
      switch (this.mode) {
         case 0:
            sink.invoke(StringsKt.trim((String) source.getValue()).toString());
            return Unit.INSTANCE;
         default:
            sink.invoke((String)source.getValue());
            return Unit.INSTANCE;
      }
   }
}
