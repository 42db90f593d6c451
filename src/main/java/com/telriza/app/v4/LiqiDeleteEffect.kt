/*
 * The list changes only after deleteCase returns, so a thrown error leaves it untouched; every
 * entry sharing rec.id is dropped.
 */
package com.telriza.app.v4

import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.LiqiCaseRecord
import com.telriza.app.liqi.LiqiService

/** 调用仓库后，把当前案从列表中移除。 */
suspend fun deleteLiqiCase(
    repo: LiqiService,
    rec: LiqiCaseRecord,
    liqiItems: MutableState<List<LiqiCaseRecord>>,
) {
    repo.deleteCase(rec.id)
    liqiItems.value = liqiItems.value.filter { it.id != rec.id }
}
