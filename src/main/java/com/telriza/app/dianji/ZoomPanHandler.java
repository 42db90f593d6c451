/*
 * Applies one gesture step to three float states. Scale becomes the old scale times the zoom
 * factor, passed through N4.e_2.A with 1 and 5. The offsets add the pan's x and y, and both are
 * cleared near scale 1.
 */
package com.telriza.app.dianji;

public final class ZoomPanHandler implements I4.q_2 {
   public final u0.j0_2 scaleState;

   public final u0.j0_2 offsetXState;

   public final u0.j0_2 offsetYState;

   public ZoomPanHandler(u0.j0_2 arg0, u0.j0_2 arg1, u0.j0_2 arg2) {
      this.scaleState = arg0;
      this.offsetXState = arg1;
      this.offsetYState = arg2;
   }

   @Override
   public final Object h(Object p1, Object p2, Object p3) {
      Float gesZoom = (Float)p1;
      // The third gesture value, read next, is only unboxed and has no effect.
      long gesPan = ((M0.c_2)p2).a;
      ((Float)p3).floatValue();
      u0.j0_2 scale = this.scaleState;
      // For example, scale 4 with zoom 1.5 gives 6 before N4.e_2.A is applied with limits 1 and 5.
      scale.f(N4.e_2.A(scale.i() * gesZoom.floatValue(), 1.0f, 5.0f));
      u0.j0_2 offset = this.offsetXState;
      offset.f(offset.i() + M0.c_2.e(gesPan));
      offset = this.offsetYState;
      offset.f(offset.i() + M0.c_2.f(gesPan));
      // Back at (about) the original scale: drop any panning.
      if (scale.i() <= 1.01F) {
         // The check uses the scale just set and runs after the pan was added, so a step ending
         // near 1 drops that step's pan too.
         this.offsetXState.f(0.0f);
         this.offsetYState.f(0.0f);
      }

      return u4.q_2.a;
   }
}
