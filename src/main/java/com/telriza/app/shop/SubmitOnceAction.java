/*
 * A no-argument callback that runs the text in inputText through Q4.p_2.p0 and hands the result to
 * a SendMessage coroutine via S4.f_2.b. The submitting state works as a gate: it is set to true
 * here and then passed into SendMessage. While it stays true, further calls do nothing.
 */
package com.telriza.app.shop;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.LuopanRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitOnceAction implements Function0 {
   public final CoroutineScope scope;
   public final MutableState inputText;
   public final MutableState submitting;
   public final LuopanRepository repository;
   public final Context context;
   public final MutableState resultState;
   public final MutableState messageState;
   public final e0.D_2 host;

   public SubmitOnceAction(CoroutineScope scope, MutableState inputText, MutableState submitting, LuopanRepository repository, Context context, MutableState resultState, MutableState messageState, e0.D_2 host) {
      this.scope = scope;
      this.inputText = inputText;
      this.submitting = submitting;
      this.repository = repository;
      this.context = context;
      this.resultState = resultState;
      this.messageState = messageState;
      this.host = host;
   }

   @Override
   public final Object invoke() {
      MutableState input = this.inputText;
      // The text is read before inputText is cleared, so the value sent is the text that was
      // typed, not the empty string written below.
      String text = Q4.p_2.p0((String)input.getValue()).toString();
      // Ignore blank input and don't send again while a message is still being sent
      if (text.length() != 0) {
         MutableState busy = this.submitting;
         // submitting must hold a non-null Boolean, because its value is unboxed here.
         if (!(Boolean)busy.getValue()) {
            // The field is cleared and busy is set before the task is built. A repeat call made
            // before busy is reset therefore stops at the check above.
            input.setValue("");
            busy.setValue(Boolean.TRUE);
            MutableState messages = this.messageState;
            e0.D_2 hostState = this.host;
            LuopanRepository repo = this.repository;
            Context ctx = this.context;
            CoroutineScope launchScope = this.scope;
            MutableState result = this.resultState;
            SendMessage task = new SendMessage(repo, text, ctx, launchScope, result, messages, hostState, busy, (Continuation)null);
            S4.f_2.b(launchScope, null, null, task, 3);
         }
      }

      return Unit.INSTANCE;
   }
}
