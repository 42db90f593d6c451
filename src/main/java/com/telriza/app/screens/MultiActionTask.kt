/*
 * Runs one of several click actions chosen by kind, taking its three untyped arguments. The
 * meaning and type of first, second and third depend on kind. A mismatch fails with a
 * ClassCastException when the action runs, so each caller must pass the arguments in the order its
 * branch casts them.
 */
package com.telriza.app.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.telriza.app.shop.ShopProductCard
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.UserMessageDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiActionTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Kind 0: for a member, opens the point in the Amap app, passing coordinates converted
            // by wgs84ToGcj02 and the URI-encoded name, with a fallback message when the app is
            // missing.
            0 -> {
                val ctx = first as Context
                val point = second as CoordPoint
                if (ctx.requireMembership("thirdparty_map", "VIP")) {
                    val gcj = wgs84ToGcj02(point.lat, point.lon)
                    openMapUri(
                        ctx,
                        launchUri = "androidamap://viewMap?sourceApplication=中观罗盘" +
                            "&poiname=${Uri.encode(point.name)}&lat=${gcj.first}&lon=${gcj.second}&dev=0",
                        point = point,
                        notInstalledMessage = "未安装高德地图",
                    )
                }
                // The close callback runs whether or not the membership check passed.
                val onClose = third as () -> Unit
                onClose()
            }
            // Kind 1: clears the pending advanced actions and free slot and hides the sheet, all
            // in one call.
            1 -> {
                val pendingAdvancedActions = first as MutableState<List<AdvancedAction>>
                val pendingFreeAction = second as MutableState<FreeActionSlot?>
                val showAdvancedActionSheet = third as MutableState<Boolean>
                pendingAdvancedActions.value = emptyList()
                pendingFreeAction.value = null
                showAdvancedActionSheet.value = false
            }
            // Kind 2: opens the product's page when one is given and otherwise pushes the goods
            // list.
            2 -> {
                val product = first as ShopProductCard?
                val navActions = second as NavActions
                if (product != null) {
                    openShopProduct(navActions, third as MutableState<ShopVm?>, product.id)
                } else {
                    navActions.navigator.push(PageId.GOODS_LIST)
                }
            }
            else -> {
                // Every other kind clears the unread popup first and then builds the dismissal for
                // the message.
                UnreadState.setPopup(null)
                val scope = first as CoroutineScope
                val repo = second as LuopanRepository
                val msg = third as UserMessageDto
                MsgDismissLambda(scope, repo, msg)
            }
        }
    }
}
