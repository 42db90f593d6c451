/*
 * Saves an indoor case. The form fields are flattened into a string map and a one-line summary is
 * built; both are serialized together with Gson. The payload is stored through caseRepo, and a
 * toast then reports the outcome.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import com.telriza.app.liqi.IndoorForm
import com.telriza.app.liqi.IndoorResult
import com.telriza.app.liqi.RepositoryHub
import app.data.GsonProvider
import app.tables.ChineseCharSource

// --- 保存函数 ---
internal suspend fun saveCaseCoroutine(
    f: IndoorForm,
    r: IndoorResult,
    caseRepo: RepositoryHub,
    ctx: Context
) {
    // Null fields become empty strings, and fenjin indices are shown counting from one, so
    // houseFenjin 0 is stored as 第1分金.
    val formMap = mapOf(
        "room" to f.room,
        "subject" to f.subject,
        "birthYear" to (f.birthYear?.toString() ?: ""),
        "houseSit" to (f.houseSit?.let { ChineseCharSource.names.getOrNull(it) } ?: ""),
        "houseFenjin" to (f.houseFenjin?.let { "第${it + 1}分金" } ?: ""),
        "roomFang" to (f.roomFangChar ?: ""),
        "useSit" to (f.useSit ?: ""),
        "manualDeg" to (f.manualDeg?.toString() ?: ""),
        "men" to (f.men ?: ""),
        "chuang" to (f.chuang ?: ""),
        "zaokou" to (f.zaokou ?: ""),
        "useSitFenjin" to (f.useSitFenjin?.let { "第${it + 1}分金" } ?: ""),
        "useSitManualDeg" to (f.useSitManualDeg?.toString() ?: "")
    )
    val b = r.bazhai
    val summary = buildString {
        append("房间:${f.room}"); append(" | 事主:${f.subject}")
        b?.let { append(" | 命卦:${it.guaName}命 | ${it.group}"); b.roomStar?.let { s -> append(" | ${f.roomFangChar}方:$s") } }
    }
    val payload = GsonProvider.gson.toJson(mapOf("form" to formMap, "summary" to summary))
    // A blank subject is saved under a fixed fallback name. The success toast appears only when
    // the outer result holds a value whose isSuccess is true.
    val r2 = caseRepo.saveCase(if (f.subject.isBlank()) "未命名" else f.subject, f.room, payload)
    val okay = r2.getOrNull()?.isSuccess == true
    Toast.makeText(ctx, if (okay) "已保存到理气案例" else "保存失败", Toast.LENGTH_SHORT).show()
}
