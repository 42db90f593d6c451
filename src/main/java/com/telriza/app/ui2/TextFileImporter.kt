/*
 * Imports a picked document as a text entry. A display name is resolved, and a file whose
 * extension is not txt, md or markdown only raises the unsupported flag. Otherwise the content is
 * read as UTF-8 and handed to QingNangStore with a title. The list state is then reset from the
 * store, sorted with DescendingComparator.
 */
package com.telriza.app.ui2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.runtime.MutableState
import com.telriza.app.qingnang.DescendingComparator
import com.telriza.app.qingnang.QingNangStore

/**
 * 导入口诀：仅接受 txt / md / markdown 文件，以文件名作标题、按 UTF-8 读入内容，
 * 经 QingNangStore 保存后刷新列表。
 */
internal class TextFileImporter(
    private val context: Context,
    private val unsupportedState: MutableState<Boolean>,
    private val importedState: MutableState<List<QingNangStoreItem>>,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        uri?.let {
            var fileName = ""
            // 查询文件名失败时忽略，退回到路径末段
            runCatching {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val col = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            if (col >= 0) fileName = cursor.getString(col) ?: ""
                        }
                    }
            }
            if (fileName.isBlank()) fileName = uri.lastPathSegment?.substringAfterLast('/') ?: ""
            // 仅 txt / md / markdown 可导入，其它格式置位提示状态
            val ext = fileName.substringAfterLast('.', "").lowercase()
            if (ext != "txt" && ext != "md" && ext != "markdown") {
                unsupportedState.value = true
                return
            }
            // A name such as ".md" leaves a blank stem, so the fixed default title is used.
            val title = fileName.substringBeforeLast('.')
                .takeIf { !it.isBlank() } ?: "导入口诀"
            // The whole file is read into memory at once. If no stream opens, the body is empty
            // instead of failing.
            val body = context.contentResolver.openInputStream(uri)
                ?.use { String(it.readBytes(), Charsets.UTF_8) } ?: ""
            QingNangStore.l(null, title, body, null)
            importedState.value =
                QingNangStore.h().sortedWith(DescendingComparator())
        }
    }
}
