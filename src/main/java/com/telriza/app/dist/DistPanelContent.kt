/*
 * Builds one of three list or action bodies, chosen by kind at construction: an invite list, a
 * refund submission, or an order tracking view. Each constructor stores its arguments in the same
 * untyped fields, whose meaning depends on kind, and invoke casts them back. For kinds 0 and 2 the
 * argument to invoke must be a LazyListScope, and for kind 1 it must be the refund reason String.
 * Passing any other type throws ClassCastException.
 */
package com.telriza.app.dist

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.shop.MallOrder
import com.telriza.app.shop.MallTracking
import com.telriza.app.shop.OrderInfoCard
import com.telriza.app.shop.RefreshHeader
import com.telriza.app.shop.TrackingStepList
import com.telriza.app.shop.submitRefund
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Holds the captures of three different lambdas; [kind] selects which body runs. */
class DistPanelContent : (Any?) -> Unit {
    /**
     * Holds the reward list for kind 0, the item list for kind 1, or the tracking data for kind 2.
     */
    val itemsSource: Any
    val pageState: MutableState<String>
    val loadingState: MutableState<Boolean>
    /**
     * Holds the state holder for kind 0, the coroutine scope for kind 1, or the f1.q0_2 argument
     * for kind 2.
     */
    val source: Any
    /**
     * Holds the extra state for kinds 0 and 2, or the repository for kind 1.
     */
    val extraState: Any
    /**
     * Holds the hint state for kind 0, the order for kind 1, or the app context for kind 2.
     */
    val context: Any
    /**
     * Holds the navigation state for kind 0, the selected items for kind 1, or the repository for
     * kind 2.
     */
    val navigator: Any
    /**
     * Holds the selection state for kind 0, the app context for kind 1, or the coroutine scope for
     * kind 2.
     */
    val selectionSource: Any
    /**
     * The constructors set only 0, 1 or 2, and any other value would fall into the tracking
     * branch.
     */
    val kind: Int
    val reasonState: MutableState<String?>

    /**
     * Sets up the invite list, kind 0.
     */
    constructor(
        items: List<DistRewardItem>,
        holder: DjSpeakUiStateHolder,
        reason: MutableState<String?>,
        page: MutableState<String>,
        loading: MutableState<Boolean>,
        selection: MutableIntState,
        extra: MutableState<*>,
        hint: MutableState<String?>,
        navigation: MutableIntState
    ) {
        kind = 0
        this.reasonState = reason
        this.itemsSource = items
        this.pageState = page
        this.loadingState = loading
        this.source = holder
        this.extraState = extra
        this.context = hint
        this.navigator = navigation
        this.selectionSource = selection
    }

    /**
     * Sets up the refund submission, kind 1, which needs the reason supplied later through invoke.
     */
    constructor(
        items: List<*>,
        selectedItems: List<*>,
        coroutineScope: CoroutineScope,
        appContext: Context,
        repository: LuopanRepository,
        order: MallOrder,
        reason: MutableState<String?>,
        page: MutableState<String>,
        loading: MutableState<Boolean>
    ) {
        kind = 1
        this.reasonState = reason
        this.itemsSource = items
        this.pageState = page
        this.loadingState = loading
        this.source = coroutineScope
        this.extraState = repository
        this.context = order
        this.navigator = selectedItems
        this.selectionSource = appContext
    }

    /**
     * Sets up the tracking view, kind 2.
     */
    constructor(
        tracking: MallTracking,
        platformService: f1.q0_2,
        appContext: Context,
        coroutineScope: CoroutineScope,
        repository: LuopanRepository,
        reason: MutableState<String?>,
        page: MutableState<String>,
        loading: MutableState<Boolean>,
        extra: MutableState<*>
    ) {
        kind = 2
        this.reasonState = reason
        this.itemsSource = tracking
        this.pageState = page
        this.loadingState = loading
        this.source = platformService
        this.extraState = extra
        this.context = appContext
        this.navigator = repository
        this.selectionSource = coroutineScope
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val scope = value as LazyListScope
                val holder = source as DjSpeakUiStateHolder
                // The elements are not checked by this cast, so a wrong element type fails only
                // when a row uses it.
                @Suppress("UNCHECKED_CAST")
                val itemsList = itemsSource as List<DistRewardItem>
                val selection = selectionSource as MutableIntState
                scope.item {
                    InviteListHeader(holder, reasonState, itemsList, pageState, loadingState, selection)
                }
                val extra = extraState as MutableState<*>
                val hint = context as MutableState<*>
                // The header and the trailing notice are emitted whatever the list size, and only
                // this row depends on emptiness.
                if (itemsList.isEmpty()) {
                    scope.item {
                        EmptyStateItem(extra, hint)
                    }
                }
                val navigation = navigator as MutableIntState
                // Keys are item ids, so ids must be unique within the list, because lazy lists
                // reject duplicate keys.
                scope.itemsIndexed(itemsList, key = ItemValueMapper()) { index, item ->
                    InviteItemContent(
                        index, item, itemsList, selection, extra, navigation, reasonState, pageState, hint
                    )
                }
                scope.item {
                    FriendPayNoticeItem(itemsList, holder, selection, reasonState)
                }
            }

            1 -> {
                val reason = value as String
                // Resets the shared reason state synchronously, before the launch, so it is
                // already null whether or not the submission later succeeds.
                reasonState.value = null
                val order = context as MallOrder
                val coroutineScope = source as CoroutineScope
                val repository = extraState as LuopanRepository
                val appContext = selectionSource as Context
                val items = itemsSource as List<*>
                val selectedItems = navigator as List<*>
                // invoke returns without waiting, and the same scope is also handed to
                // submitRefund.
                coroutineScope.launch {
                    submitRefund(
                        items,
                        selectedItems,
                        coroutineScope,
                        appContext,
                        repository,
                        order,
                        reason,
                        pageState,
                        loadingState
                    )
                }
            }

            else -> {
                val scope = value as LazyListScope
                val tracking = itemsSource as MallTracking
                val platformService = source as f1.q0_2
                val appContext = context as Context
                scope.item {
                    OrderInfoCard(tracking, platformService, appContext)
                }
                // Steps are shown only when tracking has loaded and has at least one step; data
                // that has loaded with zero steps still gets the refresh header.
                if (tracking.loaded && !tracking.steps.isEmpty()) {
                    scope.item {
                        TrackingStepList(tracking)
                    }
                } else {
                    // These casts run only on the refresh path, so kind 2 needs these fields only
                    // when steps are not shown.
                    val coroutineScope = selectionSource as CoroutineScope
                    val repository = navigator as LuopanRepository
                    val extra = extraState as MutableState<*>
                    scope.item {
                        RefreshHeader(
                            tracking,
                            coroutineScope,
                            repository,
                            reasonState,
                            pageState,
                            loadingState,
                            extra
                        )
                    }
                }
            }
        }
    }
}
