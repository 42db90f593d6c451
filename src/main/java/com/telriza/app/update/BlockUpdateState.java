/*
 * Exposes one shared boolean, blockUpdate, kept in a private p0_2 holder that starts at false;
 * this class offers only a getter for it.
 */
package com.telriza.app.update;

import t0.p0_2;
import t0.s1_2;

public final class BlockUpdateState {

   public static final int $stable = 0;
   public static final BlockUpdateState INSTANCE = new BlockUpdateState();
   private static final p0_2 blockUpdateDelegate = B1.a_2.w(Boolean.FALSE, s1_2.a);


   public static boolean getBlockUpdate() {
      return ((Boolean)blockUpdateDelegate.getValue()).booleanValue();
   }

}
