/*
 * Callback taking a Float heading that converts it to degrees for the current luopan mode, hands
 * it to applyDegree along with ten shared states, and then sets the flag state to false. The mode
 * state is read on each call, so a mode change affects the next heading. ValueSetterAction does
 * the same with a Double and no mode conversion.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeadingSetterAction implements Function1 {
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

   public HeadingSetterAction(MutableState mode, MutableState degree, MutableState base, MutableState target, MutableState offset, MutableState factor, MutableState scale, MutableState hint, MutableState first, MutableState second, MutableState flag) {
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
   public final Object invoke(Object headingArg) {
      float heading = (Float) headingArg;
      MutableState mode = this.mode;
      // In SIT mode the heading is turned around by 180 degrees.
      double degrees = (LuopanMode) mode.getValue() == LuopanMode.SIT ? (heading + 180.0F) % 360.0F : heading;
      MutableState first = this.first;
      MutableState second = this.second;
      QiAnalysisKt.applyDegree(mode, this.degree, this.base, this.target, this.offset, this.factor, this.scale, this.hint, first, second, degrees);
      // Cleared only after applyDegree returns, so the flag drops once the new degree has been
      // applied.
      this.flag.setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
