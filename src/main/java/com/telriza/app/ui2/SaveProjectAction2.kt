/*
 * Saves the current measurement project when invoked as a no-argument callback. It does nothing
 * while a save is running and refuses when no measure item has a positive value. Otherwise it
 * packs the name, project value and items into ProjectJson and serializes it. With a positive
 * pending id from TfdmStorage, it uploads in the background, guarded by savingState, and on
 * success stashes and marks the JSON saved locally without navigating. Without one, it stashes and
 * marks locally and then opens the save-project screen.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.tfdm.Measure
import com.telriza.app.tfdm.ProjectJson
import com.telriza.app.tfdm.JsonMapper
import com.telriza.app.tfdm.TfdmStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveProjectAction2(
    val context: Context,
    val scope: CoroutineScope,
    val nav: V4Navigator,
    val savingState: MutableState<Boolean>,
    val measureItemsState: MutableState<List<Measure>>,
    val nameState: MutableState<String>,
    val projectState: MutableState<Double>,
    val apiClient: LuopanRepository,
) : () -> Unit {
    override fun invoke() {
                        if (!savingState.value) {
                            val items = measureItemsState.value
                            // Needs at least one item above zero; for example, items with values
                            // 0.0 and -2.0 both fail the test and only show the toast.
                            if (items.none { it.value > 0.0 }) {
                                Toast.makeText(context, "请先添加测量项再保存", Toast.LENGTH_SHORT).show()
                            } else {
                                val pmap = ProjectJson(nameState.value, projectState.value.toDouble(), measureItemsState.value)
                                val dataMap = JsonMapper.instance().toJson(pmap)
                                val saveId = TfdmStorage.pendingId()
                                // 有待保存编号时后台上传, 否则本地暂存后进入保存页
                                if (saveId > 0) {
                                    savingState.value = true
                                    scope.launch {
                                        val r = apiClient.tfdmSaveShare(saveId, dataMap)
                                        r.fold(
                                            onSuccess = {
                                                TfdmStorage.stash(dataMap)
                                                TfdmStorage.markSaved(dataMap)
                                            },
                                            onFailure = { e ->
                                                Toast.makeText(context, e.message ?: "保存失败", Toast.LENGTH_SHORT).show()
                                            }
                                        )
                                        // Reset after fold on both outcomes, so the savingState
                                        // guard lets a later save start again.
                                        savingState.value = false
                                    }
                                } else {
                                    TfdmStorage.stash(dataMap)
                                    TfdmStorage.markSaved(dataMap)
                                    // Navigation comes after the stash, so the data is already in
                                    // TfdmStorage when the save screen opens.
                                    nav.push(V4Route.TFDM_SAVE_PROJ)
                                }
                            }
                        }
                    }
}
