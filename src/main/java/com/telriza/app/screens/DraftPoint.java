/*
 * Immutable value holding a latitude, a longitude and a GnssSystem quality tag. Equality, hashing
 * and the string form are all computed from these three fields.
 */
package com.telriza.app.screens;

import gnss.GnssSystem;

public final class DraftPoint {
   public static final int $stable = 0;
   private final double lat;
   private final double lon;
   private final GnssSystem qual;

   public DraftPoint(double lat, double lon, GnssSystem qual) {
      this.lat = lat;
      this.lon = lon;
      this.qual = qual;
   }

   public final double getLat() {
      return this.lat;
   }

   public final double getLon() {
      return this.lon;
   }

   public final GnssSystem getQual() {
      return this.qual;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DraftPoint)) {
         return false;
      } else {
         DraftPoint point = (DraftPoint)other;
         // Double.compare, not ==, so NaN equals NaN and 0.0 differs from -0.0, which keeps equals
         // consistent with Double.hashCode.
         if (Double.compare(this.lat, point.lat) != 0) {
            return false;
         } else if (Double.compare(this.lon, point.lon) != 0) {
            return false;
         } else {
            // The quality is compared by identity; two null qualities are equal.
            return this.qual == point.qual;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is (hash(lat)*31 + hash(lon))*31 + hash(qual), with a null quality contributing
      // 0.
      int latHash = Double.hashCode(this.lat) * 31;
      int combined = (latHash + Double.hashCode(this.lon)) * 31;
      GnssSystem qual = this.qual;
      return combined + (qual == null ? 0 : qual.hashCode());
   }

   @Override
   public final String toString() {
      return "DraftPoint(lat=" + this.lat + ", lon=" + this.lon + ", qual=" + this.qual + ")";
   }
}
