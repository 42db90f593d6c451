/*
 * Saves one staged point under MarkDraft.key and always closes the dialog.
 */
package com.telriza.app.ui2

/** 按 picked 是否等于 name 取对应的暂存坐标与解状态,有坐标时保存;最后调用 dialog.onDismiss。 */
private fun saveMarkAction(picked: String, name: String, editedName: String, dialog: MarkDialogState) {
    val same = picked == name
    // When picked matches name, the first position, status and editedName are used; otherwise the
    // second ones are used with name. A null position skips saving.
    val pos = if (same) MarkDraft.firstPos else MarkDraft.secondPos
    if (pos != null) {
        val key = MarkDraft.key
        val label = if (same) editedName else name
        val status = if (same) MarkDraft.firstStatus else MarkDraft.secondStatus
        MarkStore.save(key, label, MarkPoint(pos.first, pos.second, status, null, 0L))
    }
    dialog.onDismiss()
}
