/*
 * Acts as a callback switched on mode: mode 0 casts the argument to ProjectDto, stores its id and
 * name in RulerSession and pushes the save-building page, while any other mode exports
 * QingNangStore data to the given Uri using the target as Context.
 */
package com.telriza.app.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast
import ruler.RulerSession
import com.telriza.app.qingnang.QingNangStore
import com.telriza.app.luopanapi.ProjectDto

class ActionCallback(private val mode: Int, private val target: Any?) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val p = p1 as ProjectDto
                RulerSession.buildingId = p.id
                RulerSession.buildingName = p.name
                RulerSession.buildingIdZero = 0L
                RulerSession.buildingNote = ""
                (target as NavActions).push(PageId.LU_SAVE_BUILDING)
            }

            else -> {
                val ctx = target as Context
                val uri = p1 as Uri?
                if (uri != null) {
                    // runCatching turns a thrown export error into a failed Result, so only one of
                    // the two toasts shows; a null Uri shows neither.
                    val result = runCatching { QingNangStore.exportTo(ctx, uri) }
                    if (result.isSuccess) {
                        Toast.makeText(ctx, "已导出到所选文件夹", Toast.LENGTH_SHORT).show()
                    }
                    result.exceptionOrNull()?.let {
                        Toast.makeText(ctx, "导出失败:${it.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
