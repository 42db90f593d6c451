/*
 * Holds two process-wide boolean flags, checked and showing. Each flag lives in a MutableState holder that
 * the static block creates once, starting at false. The getters unbox the Boolean from its holder
 * and the setters box the new value back in, so every caller reads and writes the same two values.
 */
package com.telriza.app.update;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class UpdateState {

   public static final int $stable = 0;
   public static final UpdateState INSTANCE = new UpdateState();
   private static final MutableState checkedDelegate;
   private static final MutableState showingDelegate;


   static {
      Boolean initial = Boolean.FALSE;
      SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
      // Both holders start from the same false value and the same structuralEqualityPolicy, so they behave
      // alike.
      checkedDelegate = SnapshotStateKt.mutableStateOf(initial, policy);
      showingDelegate = SnapshotStateKt.mutableStateOf(initial, policy);
   }


   public static boolean getChecked() {
      return ((Boolean)checkedDelegate.getValue()).booleanValue();
   }


   public static boolean getShowing() {
      return ((Boolean)showingDelegate.getValue()).booleanValue();
   }


   public static void setChecked(boolean value) {
      checkedDelegate.setValue(Boolean.valueOf(value));
   }


   public static void setShowing(boolean value) {
      showingDelegate.setValue(Boolean.valueOf(value));
   }

}
