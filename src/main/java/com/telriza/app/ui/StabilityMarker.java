/*
 * Holds only one shared INSTANCE and a $stable constant of zero.
 */
package com.telriza.app.ui;

public final class StabilityMarker {
   public static final int $stable = 0;
   public static final StabilityMarker INSTANCE = new StabilityMarker();
}
