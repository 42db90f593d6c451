/*
 * Copies a finished route into SaveState in one step. It stores three bearing values, the two
 * endpoint coordinate pairs, and the base and target q4.a_2 values looked up in params. It also
 * stores the string that x4.s_2.m0 produces from names.
 */
package com.telriza.app.ui2;

public final class ApplyRouteAction implements K4.a_2 {

   public final boolean $hasFix;
   public final double $zoom;
   public final double $declination;
   public final double $trueBearing;
   public final w4.j_2 $coordA;
   public final w4.j_2 $coordB;
   public final D0.w_2 $params;
   public final D0.u_2 $names;


   public ApplyRouteAction(boolean hasFix, double zoom, double declination, double trueBearing, w4.j_2 coordA, w4.j_2 coordB, D0.w_2 params, D0.u_2 names) {
      this.$hasFix = hasFix;
      this.$zoom = zoom;
      this.$declination = declination;
      this.$trueBearing = trueBearing;
      this.$coordA = coordA;
      this.$coordB = coordB;
      this.$params = params;
      this.$names = names;
   }


   @Override
   public final Object c() {
      SaveState state = SaveState.INSTANCE;
      boolean hasFix = this.$hasFix;
      // Without a fix, all three bearing fields are set to null rather than left holding earlier
      // values; azMagDeg is filled from the captured $zoom field.
      Double azMagDeg = hasFix ? Double.valueOf(this.$zoom) : null;
      state.getClass();
      SaveState.setAzMagDeg(azMagDeg);
      SaveState.setAzDecl(hasFix ? Double.valueOf(this.$declination) : null);
      SaveState.setAzTrueBearing(hasFix ? Double.valueOf(this.$trueBearing) : null);
      SaveState.setRBase(this.$coordA);
      SaveState.setRTgt(this.$coordB);
      D0.w_2 params = this.$params;
      // The keys "base" and "target" must match how params was filled; either cast throws if a
      // stored value is not a q4.a_2.
      SaveState.setQualBase((q4.a_2)params.get("base"));
      SaveState.setQualTgt((q4.a_2)params.get("target"));
      // The String cast throws at run time if m0 yields another type.
      SaveState.setLastEnd((String)x4.s_2.m0(this.$names));
      return w4.q_2.a;
   }
}
