/*
 * Packages one of two deferred UI callbacks as a no-argument function. Its constructor arguments
 * are untyped and are cast only at invoke time, according to kind. Arguments of the wrong type for
 * the kind throw a ClassCastException when invoked, not at construction.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyShareDto
import com.telriza.app.tfdm.TfdmMeasure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 两个回调共用一个类，按 kind 区分：
 * 0：在协程中重新加载分享对应的项目，并把计数加一；
 * 其他：输入名不为空时把对应 TFDM 测量改名（去首尾空白），然后清空 slot 关闭对话框。
 */
class DeferredAction(private val scopeOrText: Any, private val repoOrList: Any, private val projectOrTarget: Any, private val slot: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The counter is incremented after the reload attempt whether it succeeded or threw,
            // so anything observing it updates either way. A failure is only logged.
            0 -> { val scope = scopeOrText as CoroutineScope; val repo = repoOrList as LuopanRepository; val share = projectOrTarget as SurveyShareDto; val cnt = slot as MutableIntState; scope.launch { try { repo.forceReloadPage(share.projectId) } catch (e: Throwable) { val msg = e.message ?: e.toString(); android.util.Log.e("ProjectsPage", "重新加载项目文件失败: ${msg}") }; cnt.intValue += 1 }
            }
            else -> {
                val text = scopeOrText as MutableState<String>
                // The measure is matched by id. Blank input leaves the list untouched, but the
                // slot below is still cleared.
                if (text.value.isNotBlank()) { val ms = repoOrList as MutableState<List<TfdmMeasure>>; val target = projectOrTarget as TfdmMeasure; ms.value = ms.value.map { if (it.id == target.id) it.copy(name = text.value.trim()) else it } }
                (slot as MutableState<Any?>).value = null
            }
        }
    }
}
