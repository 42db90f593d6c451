/*
 * Handles a submitted category and name pair. It first clears the busy flag, then either keeps the
 * pair for later when offline or starts a save coroutine for the selected id.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ItemSubmitAction(
  private val scope: CoroutineScope,
  private val busyState: MutableState<Boolean>,
  private val offlineFlag: MutableState<Boolean>,
  private val pendingItem: MutableState<Pair<String, String>?>,
  private val selectedIdState: MutableState<Long?>,
  private val repository: LuopanRepository,
  private val fieldOneState: MutableState<String>,
  private val fieldTwoState: MutableState<String>,
  private val fieldThreeState: MutableState<String>
) : (String, String) -> Unit {
  override fun invoke(cat: String, nm: String) {
    busyState.value = false
    // When offline, nothing is sent, and the pair replaces any earlier pending one, so only the
    // latest submission is kept.
    if (offlineFlag.value) {
      pendingItem.value = cat to nm
    } else {
      // With no selected id, the submission is dropped without notice. The three fields go to the
      // coroutine as state objects, not values, so it reads whatever they hold when it runs.
      selectedIdState.value?.let { pid ->
        scope.launch(
          block = SaveBuildingCoroutine(
            repository,
            pid,
            cat,
            nm,
            fieldOneState,
            fieldTwoState,
            fieldThreeState
          )
        )
      }
    }
  }
}
