/*
 * Adds an item: it hides the modal at once, then hands the category, the name and the shared
 * states to submitItem in a new coroutine on the given scope.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 新增条目提交：先关闭弹窗，再在协程中按分类与名称提交。
 */
class SubmitItemHandler(
    val scope: CoroutineScope,
    val showModal: MutableState<Boolean>,
    val repository: LuopanRepository,
    val itemsState: MutableState<*>,
    val selectionState: MutableState<*>,
    val categoryCounterState: t0.m0_2,
) : (String, String) -> Unit {
    override fun invoke(cat: String, nm: String) {
        // Hidden before launch, so the dialog closes without waiting for the submission.
        showModal.value = false
        scope.launch {
            submitItem(repository, cat, nm, itemsState, selectionState, categoryCounterState)
        }
    }
}
