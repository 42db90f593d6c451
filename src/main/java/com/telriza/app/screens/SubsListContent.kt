/*
 * Lists the door and window records. Each record's label pair from SessionStateHelper is joined
 * into a summary and drawn by showLuopanItem with tap and delete actions. The delete action hands
 * the confirm callback, coroutine scope, repository, error state and reload counter to LoadAction.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.dianji.DianjiEventAction
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.RecordDto
import com.telriza.app.shop.LoadAction
import kotlinx.coroutines.CoroutineScope
import records.SessionStateHelper

/** 门窗动象列表:无动象且不在编辑模式时显示提示,每条动象显示一行。 */
class SubsListContent(
    private val subs: List<RecordDto>,
    private val editMode: MutableState<Boolean>,
    private val nav: NavActions,
    private val scope: CoroutineScope,
    private val repo: LuopanRepository,
    private val confirmDel: (message: String, targetLabel: String, action: () -> Unit) -> Unit,
    private val actionErr: MutableState<String?>,
    private val reloadKey: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        // In edit mode the hint is hidden even when the list is empty.
        if (subs.isEmpty() && !editMode.value) {
            MuteLabel("暂无门窗动象,点「＋动象」添加。", true)
        }
        subs.forEach { sub ->
            val (label, meta) = SessionStateHelper.labelsOf(sub)
            // 名称 + 运行度数(有则) + " · " + 向
            val rt = sub.luopanDeg?.let { " · %.1f°".format(it.toDouble()) }.orEmpty()
            // A degree of 123.46 gives "name · 123.5° · meta"; with no degree, the summary is
            // "name · meta".
            val sum =
                label + rt + " · " + meta
            showLuopanItem(
                item = sub, summary = sum, editMode = editMode.value,
                onTap = remember(nav, sub) {
                    DianjiEventAction(
                        sub,
                        4,
                        nav
                    )
                },
                onDelete = remember(sub, scope, repo) {
                    LoadAction(
                        confirmDel, sub, scope, repo, actionErr, reloadKey
                    )
                }
            )
        }
    }
}
