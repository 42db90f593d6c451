/*
 * Saves the form and its result as a case. Form fields become strings, a one-line summary comes
 * from the matched gua, both go to JSON through Gson, and the repository outcome is shown in a
 * toast.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import app.data.GsonProvider
import com.telriza.app.liqi.CaseRepository
import com.telriza.app.liqi.ChartHelper
import com.telriza.app.liqi.ChartInfo
import com.telriza.app.liqi.FengShuiData

/**
 * 案例保存器
 */
private class CaseRecordSaver(
    private val form: ChartInfo,
    private val result: FengShuiData,
    private val caseRepo: CaseRepository,
    private val ctx: Context
) {
    suspend fun save() {
        // Null fields become empty strings. Both fenjin indexes are stored as 1-based labels, so
        // index 0 becomes "第1分金". An out-of-range sit index also gives "".
        val formMap = mapOf(
            "room" to form.room,
            "subject" to form.subject,
            "birthYear" to (form.birthYear?.toString() ?: ""),
            "houseSit" to (form.houseSit?.let { ChartHelper.SitNames.getOrNull(it) } ?: ""),
            "houseFenjin" to (form.houseFenjin?.let { "第${it + 1}分金" } ?: ""),
            "roomFang" to (form.roomFang ?: ""),
            "useSit" to (form.useSit ?: ""),
            "manualDeg" to (form.manualDeg?.toString() ?: ""),
            "men" to (form.men ?: ""),
            "chuang" to (form.chuang ?: ""),
            "zaokou" to (form.zaokou ?: ""),
            "useSitFenjin" to (form.useSitFenjin?.let { "第${it + 1}分金" } ?: ""),
            "useSitManualDeg" to (form.useSitManualDeg?.toString() ?: "")
        )

        val r = result
        val matched = r.mingGua
        // Parts are joined with " | ". The gua parts appear only when mingGua is non-null, and the
        // location only when roomFangText is also non-null.
        val summary = buildString {
            append("房间:${form.room}")
            append(" | 事主:${form.subject}")
            matched?.let {
                append(" | 命卦:${it.guaName}命 | ${it.guaDetail}")
                it.roomFangText?.let { location ->
                    append(" | ${form.roomFang}方:$location")
                }
            }
        }

        val formJson = GsonProvider.get().toJson(mapOf("form" to formMap, "summary" to summary))
        // A blank or whitespace-only subject is saved under a fixed placeholder name.
        val r2 = caseRepo.saveCase(
            name = if (form.subject.isBlank()) "未命名" else form.subject,
            room = form.room,
            formJson = formJson
        )
        val result = r2.getOrNull()
        // The success text shows only when a result exists and its success flag is true. A failed
        // Result or a false flag both show the failure text.
        val msg = if (result?.success == true) "已保存到理气案例" else "保存失败"
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
    }
}
