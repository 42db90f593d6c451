/*
 * Adapts a CapturedFix callback to AzimuthScreenPanels.handleCapturedFix. It passes the states,
 * page stack, context, navigator and category fixed at construction, together with each incoming
 * fix.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ContentCallback(
  private val category: String,
  private val rawState: D0.w_2<*, *>,
  private val errorState: D0.w_2<*, *>,
  private val loadingState: D0.w_2<*, *>,
  private val selectedIdState: D0.w_2<*, *>,
  private val stack: SnapshotStateList<AppPage>,
  private val activeState: D0.w_2<*, *>,
  private val context: Context,
  private val navigator: NavigationActions,
  private val additionFlag: MutableState<Boolean>,
  private val formError: MutableState<String?>
) : (CapturedFix) -> Unit {
  override fun invoke(cf: CapturedFix) {
    // The category and fix come after the state arguments, and the last argument is always null
    // from this caller.
    AzimuthScreenPanels.handleCapturedFix(
      rawState,
      errorState,
      loadingState,
      selectedIdState,
      stack,
      activeState,
      context,
      navigator,
      additionFlag,
      formError,
      category,
      cf,
      null
    )
  }
}
