/*
 * Callback taking a Double degree that passes it unchanged to applyDegree along with ten shared
 * states, then sets the flag state to false. It matches HeadingSetterAction except that there is
 * no 180 degree turn for SIT mode, so a value given here is applied as it is whatever the mode.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueSetterAction implements Function1 {
   public final MutableState mode;
   public final MutableState degree;
   public final MutableState base;
   public final MutableState target;
   public final MutableState offset;
   public final MutableState factor;
   public final MutableState scale;
   public final MutableState hint;
   public final MutableState first;
   public final MutableState second;
   public final MutableState flag;

   public ValueSetterAction(MutableState mode, MutableState degree, MutableState base, MutableState target, MutableState offset, MutableState factor, MutableState scale, MutableState hint, MutableState first, MutableState second, MutableState flag) {
      this.mode = mode;
      this.degree = degree;
      this.base = base;
      this.target = target;
      this.offset = offset;
      this.factor = factor;
      this.scale = scale;
      this.hint = hint;
      this.first = first;
      this.second = second;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object valueArg) {
      // The argument must be a Double; a Float or Integer fails this cast.
      double value = (Double) valueArg;
      MutableState mode = this.mode;
      MutableState first = this.first;
      MutableState second = this.second;
      QiAnalysisKt.applyDegree(mode, this.degree, this.base, this.target, this.offset, this.factor, this.scale, this.hint, first, second, value);
      // Cleared only after applyDegree returns, so if that call throws, the flag keeps its value.
      this.flag.setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
