/*
 * Saves a survey's note through the repository; on success it updates the screen's note state and
 * the shared detail copy, and otherwise shows a short toast.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDto

/** 详情页·保存备注：写回后本地更新 detail */
internal suspend fun SurveyNoteSaveJob(repo: LuopanRepository, dto: SurveyDto, newNote: String, ctx: Context, note: MutableState<String>) {
    val r = repo.saveMember(dto.id, newNote)
    if (r.success) {
        note.value = newNote
        // Keeps MeasureStore2.detail in step with the saved note.
        MeasureStore2.detail = dto.copyWithNote(newNote)
    } else Toast.makeText(ctx, r.error ?: "备注保存失败", Toast.LENGTH_SHORT).show()
}
