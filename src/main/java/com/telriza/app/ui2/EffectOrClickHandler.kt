/*
 * One callable serves two roles, chosen by kind. Kind 0 gets a DisposableEffectScope and returns
 * an onDispose result that passes the stored values to onEffectDisposed. Kind 1 gets a tapped
 * index and starts a coroutine. When mode is 1, that coroutine scrolls the pager; otherwise it
 * scrolls the list. The shared fields have different meanings in each role: data holds the title
 * or the entries, and target holds the extra list or the CoroutineScope.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 两段逻辑共用一个类：kind 0 为 DisposableEffect，释放时交给 onEffectDisposed；
 * kind 1 处理点击下标：mode 为 1 时让翻页跳到对应页，否则让列表滚到对应项。
 */
private class EffectOrClickHandler private constructor(
    private val kind: Int,
    private val mode: Int,
    private val pager: Any,
    private val data: Serializable,
    private val items: List<*>,
    private val target: Any,
    private val listState: Any,
    private val state: MutableState<*>,
) : (Any?) -> Any? {

    /**
     * Builds the dispose handler. title goes into data and extra goes into target.
     */
    constructor(
        mode: Int,
        pager: Any,
        title: String,
        items: List<*>,
        extra: List<*>,
        listState: Any,
        state: MutableState<*>,
    ) : this(
        kind = 0,
        mode = mode,
        pager = pager,
        data = title,
        items = items,
        target = extra,
        listState = listState,
        state = state,
    )

    /**
     * Builds the tap handler. entries goes into data and scope goes into target.
     */
    constructor(
        entries: ArrayList<*>,
        mode: Int,
        items: List<*>,
        scope: CoroutineScope,
        pager: Any,
        state: MutableState<*>,
        listState: Any,
    ) : this(
        kind = 1,
        mode = mode,
        pager = pager,
        data = entries,
        items = items,
        target = scope,
        listState = listState,
        state = state,
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val title = data as String
                val extra = target as List<*>
                // When the effect leaves composition, onEffectDisposed is called once with the
                // values stored at construction.
                return (p1 as DisposableEffectScope).onDispose {
                    onEffectDisposed(mode, pager, title, items, extra, listState, state)
                }
            }
            else -> {
                // p1 must be an Int. An index outside entries gives null, and then nothing
                // scrolls.
                val entry = (data as ArrayList<*>).getOrNull(p1 as Int) as Pair<*, *>?
                if (entry != null) {
                    val pageIdx = (entry.first as Number).toInt()
                    val scope = target as CoroutineScope
                    if (mode == 1) {
                        // The pager page comes from items, not from the entry. For example, if
                        // entries[2] has 5 as its first value and items[5] has 12 as its first
                        // value, the pager goes to page 12. If items has no index 5, it goes to
                        // page 0.
                        val tp = ((items.getOrNull(pageIdx) as Pair<*, *>?)?.first as Number?)?.toInt() ?: 0
                        scope.launch {
                            scrollPagerToPageSuspend(pager, state, tp)
                        }
                    } else {
                        // In list mode, the first value of the entry is used directly as the list
                        // item index.
                        scope.launch {
                            scrollListToItemSuspend(listState, pageIdx)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
