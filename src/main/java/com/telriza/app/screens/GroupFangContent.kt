/*
 * Composes the fang list under a direction group: a spacer, an optional direction panel, one
 * LuopanItemCard per record in groupFang, an empty-list hint and a trailing spacer. Each section
 * sits in its own replace group, so conditional content doesn't shift the slots of what follows.
 * Open, detail and delete handlers are cached in the composer's slot table and rebuilt only when
 * their inputs change. The delete handler carries confirmDel together with the shared scope, repo,
 * error state and reload counter.
 */
package com.telriza.app.screens

import A1.q_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.RecordDto
import com.telriza.app.shop.ShopActionRunnable
import com.telriza.app.shop.ShopNavActions
import kotlinx.coroutines.CoroutineScope
import util.SessionStateHelper

/**
 * 向位下的方位列表: 站向罗盘条、各方位卡片, 以及空列表时的提示.
 */
class GroupFangContent(
    private val zuo: RecordDto?,
    private val deg0: Double,
    private val nav: NavActions,
    private val groupFang: List<RecordDto>,
    private val editMode: MutableState<kotlin.Boolean>,
    private val scope: CoroutineScope,
    private val repo: LuopanRepository,
    private val confirmDel: (String, String, () -> kotlin.Unit) -> kotlin.Unit,
    private val actionErr: MutableState<String?>,
    private val reloadKey: MutableIntState,
) : (Composer, Int) -> kotlin.Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        val k: Composer = p1
        val i = p2
        // Composes only when the low two bits of the change flags aren't 2 or the composer isn't
        // skipping; otherwise the whole group is skipped.
        if ((i and 3) != 2 || !k.skipping) {
            k.startReplaceGroup(714597261)
            if (!editMode.value)
                q_2.c(g_2.g(Modifier, 4f), k)
            k.endReplaceGroup()
            // 非编辑模式且有罗盘度数时显示站向罗盘条
            k.startReplaceGroup(714602241)
            // The panel needs both conditions: edit mode is off and zuo has a degree. The value
            // passed to it is deg0, not zuo.luopanDeg.
            if (!editMode.value)
                if (null != zuo?.luopanDeg) {
                    k.startReplaceGroup(714604132)
                    val navChanged = k.changedInstance(nav)
                    var onDetail = k.rememberedValue()
                    // The detail handler is rebuilt when nav changes or when the slot is still
                    // empty on first composition.
                    if (navChanged || onDetail === Composer.Empty) {
                        onDetail = ShopNavActions(nav, 8)
                        k.updateRememberedValue(onDetail)
                    }
                    k.endReplaceGroup()
                    showDirectionPanel(deg0, onDetail as () -> kotlin.Unit, k, 0)
                }
            k.endReplaceGroup()
            k.startReplaceGroup(714606855)
            groupFang.forEach { it: RecordDto ->
                val pp: Pair<String, String> = SessionStateHelper.nameAndGenju(it)
                val nameStr = pp.first
                val genjuStr = pp.second
                // The label is the name, then an optional degree with one decimal, then genju. For
                // example, name 东, degree 90.0 and genju X give 东 · 90.0° · X; without a degree it
                // is 东 · X.
                val sharp = nameStr + (it.luopanDeg?.let { v: kotlin.Double ->
                    String.format(" · %.1f°", v)
                } ?: "") + " · " + genjuStr
                val editing = editMode.value
                k.startReplaceGroup(1547026021)
                // The open handler depends on both nav and the record, so either one changing
                // replaces the cached handler.
                val openChanged = k.changedInstance(nav) or k.changed(it)
                var onOpen = k.rememberedValue()
                if (openChanged || onOpen === Composer.Empty) {
                    onOpen = SettingsRunnable(it, nav, 1)
                    k.updateRememberedValue(onOpen)
                }
                k.endReplaceGroup()
                k.startReplaceGroup(1547027651)
                val deleteChanged = k.changed(it) or k.changed(scope) or k.changed(repo)
                var onDelete = k.rememberedValue()
                if (deleteChanged || onDelete === Composer.Empty) {
                    onDelete = ShopActionRunnable(confirmDel, it, scope, repo, actionErr, reloadKey)
                    k.updateRememberedValue(onDelete)
                }
                k.endReplaceGroup()
                LuopanItemCard(it, sharp, editing, onOpen as () -> kotlin.Unit, onDelete as () -> kotlin.Unit, k, 0)
            }
            k.endReplaceGroup()
            k.startReplaceGroup(714619949)
            // The hint is hidden in edit mode even when the list is empty.
            if (groupFang.isEmpty() && !editMode.value)
                MuteLabel("该向位下还没有方位,点右上「＋方位」开始录入。", false, k, 6, 2)
            k.endReplaceGroup()
            q_2.c(g_2.g(Modifier, 4f), k)
        }
        else k.skipToGroupEnd()
    }
}
