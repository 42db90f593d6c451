/*
 * Exposes one shared boolean, blockUpdate, kept in a private MutableState holder that starts at false;
 * this class offers only a getter for it.
 */
package com.telriza.app.update;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class BlockUpdateState {

   public static final int $stable = 0;
   public static final BlockUpdateState INSTANCE = new BlockUpdateState();
   private static final MutableState blockUpdateDelegate = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());


   public static boolean getBlockUpdate() {
      return ((Boolean)blockUpdateDelegate.getValue()).booleanValue();
   }

}
