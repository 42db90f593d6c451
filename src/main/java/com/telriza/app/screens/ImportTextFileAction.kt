/*
 * Imports a picked text document into QingNangStore, or only sets fileNameState when the extension
 * is not txt, md or markdown. The name comes from the provider's display name, or else from the
 * URI's last segment.
 */
package com.telriza.app.screens

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.runtime.MutableState
import com.telriza.app.qingnang.QingNangStore

private fun ImportTextFileAction(
    context: Context, fileNameState: MutableState<Boolean>,
    listState: MutableState<Any?>,
): (Uri?) -> Unit = { uri ->
    if (uri != null) {
        // A failed or empty query yields "" instead of throwing, so the last-segment fallback
        // takes over.
        val name = runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null).use { c ->
                if (c != null && c.moveToFirst()) {
                    val i = c.getColumnIndex(OpenableColumns.DISPLAY_NAME); if (i >= 0) c.getString(i) ?: "" else ""
                } else ""
            }
        }.getOrDefault("").let { it.ifBlank { uri.lastPathSegment?.substringAfterLast('/') ?: "" } }
        val ext = name.substringAfterLast('.', "").lowercase()
        // For example, "notes.MD" lowercases to "md" and is imported, while "notes" gives "" and
        // is rejected.
        if (ext !in listOf("txt", "md", "markdown")) fileNameState.value = true
        else {
            val file = name.substringBeforeLast('.').ifBlank { "导入口诀" }
            val content = context.contentResolver.openInputStream(uri)
                ?.use { String(it.readBytes(), Charsets.UTF_8) } ?: ""
            QingNangStore.saveBook(null, file, content, null)
            listState.value = QingNangStore.loadIndex().sortedByDescending { it.createdAt }
        }
    }
}
