/*
 * Immutable value holding one flag, zeroBytes; two instances are equal and hash alike exactly when
 * their flags match.
 */
package com.telriza.app.rtk.session;

public final class NoData {
   public static final int $stable = 0;
   private final boolean zeroBytes;

   public NoData(boolean zeroBytes) {
      this.zeroBytes = zeroBytes;
   }

   public final boolean getZeroBytes() {
      return this.zeroBytes;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NoData)) {
         return false;
      } else {
         NoData noData = (NoData)other;
         // Only the flag is compared, so NoData(true) equals any other NoData(true).
         return this.zeroBytes == noData.zeroBytes;
      }
   }

   public int hashCode() {
      // Consistent with equals, so equal instances behave as the same key in hash maps and sets.
      return Boolean.hashCode(this.zeroBytes);
   }

   public String toString() {
      return "NoData(zeroBytes=" + this.zeroBytes + ")";
   }
}
