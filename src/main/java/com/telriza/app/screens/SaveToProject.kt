/*
 * Saves the pending text to project bid through the repository. While the call runs, savingProj is
 * true, and a toast reports the result.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope

internal class SaveToProject(private val repo: LuopanRepository, private val bid: Long, private val ctx: Context, private val label: String, private val savingProj: MutableState<Boolean>, private val pendingState: MutableState<String>) {
	suspend operator fun invoke(coroutineScope: CoroutineScope) {
		savingProj.value = true
		val result = repo.saveToProject(bid, pendingState.value)
		savingProj.value = false
		// When result.e() is true, the toast shows success with the label. Otherwise it shows
		// result.d(), or a generic failure text when that is null.
		Toast.makeText(ctx, if (result.e()) "已保存到项目 · $label" else result.d() ?: "保存失败", Toast.LENGTH_SHORT).show()
	}
}
