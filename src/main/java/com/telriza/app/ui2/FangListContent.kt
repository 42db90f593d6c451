/*
 * Renders the direction records of one group. Outside edit mode, a spacer comes first, followed by
 * the direction details for deg0 when the sitting record has a degree. Each record becomes an
 * ItemCard. Its subtitle joins the record's two labels and its optional degree. Its open, edit and
 * delete handlers are wired to navigation, noteTarget, and a delete handler built from confirmDel,
 * repo, actionErr and reloadKey. An empty list outside edit mode shows a hint caption instead of
 * cards.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.dianji.ActionTask
import com.telriza.app.dist.HostNavigationActionB
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.ConfirmDeleteAction
import com.telriza.app.ui2.NavController
import com.telriza.app.ui2.StateSetter
import kotlinx.coroutines.CoroutineScope

/**
 * 方位列表：非编辑模式下先显示坐向度数，再列出该向位下的方位
 */
@Composable private fun FangListContent(
    zuo: LuopanRecord?,
    deg0: Double,
    nav: NavController,
    groupFang: List<LuopanRecord>,
    editMode: MutableState<Boolean>,
    scope: CoroutineScope,
    repo: LuopanRepository,
    noteTarget: MutableState<LuopanRecord?>,
    confirmDel: (String, String, () -> Unit) -> Unit,
    actionErr: MutableState<String?>,
    reloadKey: MutableIntState
) {
    if (!editMode.value) {
        Spacer(Modifier.height(4.dp))
    }
    if (!editMode.value) {
        if (zuo?.degree != null) {
            drawDirectionDetails(deg0, HostNavigationActionB(nav, 6))
        }
    }
    // 方位结果子节点列表
    groupFang.forEach { s ->
        val labels = FangLabels.labelsOf(s)
        // Example: labels ("A", "B") with degree 12.34 give "A · 12.3° · B"; without a degree the
        // result is "A · B".
        val sub = labels.first +
            (s.degree?.let { " · %.1f°".format(it) } ?: "") +
            " · " + labels.second
        ItemCard(
            s, sub, editMode.value,
            onOpen = ActionTask(s, 5, nav),
            onEdit = StateSetter(s, noteTarget, 1),
            onDel = ConfirmDeleteAction(confirmDel, s, scope, repo, actionErr, reloadKey)
        )
    }
    // In edit mode an empty group shows nothing but the trailing spacer.
    if (groupFang.isEmpty() && !editMode.value) {
        ShowMuteCaption("该向位下还没有方位,点右上「＋方位」开始录入。")
    }
    Spacer(Modifier.height(4.dp))
}
