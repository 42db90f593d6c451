/*
 * Draws one fixed string through r0.x2_2.b, using the AppPalette INK_3 colour and the size from
 * A1.u_2.o(14). It wraps onCancel in BoundAction(action, 1) and passes that as onClick to
 * androidx.compose.foundation.b_2.c on modifier a. The result of that call is then wrapped by
 * f_2.f with 8.
 */
package com.telriza.app.shop;

import com.telriza.app.camera.BoundAction;
import com.telriza.app.screens.AppPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CancelButtonContent implements Function2 {
   final Function0<Unit> onCancel;

   public CancelButtonContent(Function0<Unit> onCancel) {
      this.onCancel = onCancel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      u0.k_2 composer = (u0.k_2)composerArg;
      // When the low two bits of changedArg equal 2 and composer.C() is true, only composer.e()
      // runs and nothing is drawn. For example, 6 & 3 is 2, but 7 & 3 is 3, so 7 always draws.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.C()) {
         composer.e();
      } else {
         long fontSize = A1.u_2.o(14);
         AppPalette.INSTANCE.getClass();
         long color = AppPalette.getINK_3();
         G0.j_2.a_2 modifier = G0.j_2.a_2.a;
         composer.K(-150675899);
         boolean changed = composer.J(this.onCancel);
         Function0<Unit> action = this.onCancel;
         Object remembered = composer.g();
         // A new BoundAction is built only when composer.J reports onCancel or composer.g()
         // returns u0.k_2.a_2.a. Otherwise the object from composer.g() is reused.
         if (changed || remembered == u0.k_2.a_2.a) {
            remembered = new BoundAction(action, 1);
            composer.A(remembered);
         }

         Function0 onClick = (Function0)remembered;
         composer.y();
         r0.x2_2.b("\u53d6\u6d88", androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.b_2.c(7, modifier, onClick, null, false), 8), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
      }

      return Unit.INSTANCE;
   }
}
