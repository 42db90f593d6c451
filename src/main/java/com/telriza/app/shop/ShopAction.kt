/*
 * Combines several unrelated click handlers in one Function0. The kind picks a branch, and the
 * three untyped slots are cast to whatever that branch expects, so a mismatched pairing fails with
 * ClassCastException only when clicked. The secondary constructor fixes kind 2 and reorders its
 * arguments: the selected-building state goes into navigator and the dialog flag goes into state.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.member.Coupon
import com.telriza.app.member.DateFormatter
import com.telriza.app.qingnang.QingNangStore
import com.telriza.app.share.ShareHelper
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.ArchiveScreens
import com.telriza.app.ui2.CoordPoint
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.openPointInMap
import com.telriza.app.ui2.setBoolState
import kotlinx.coroutines.CoroutineScope
import strings.NameFormatter

/** Click handler shared by several screens; [kind] selects what it does with its three arguments. */
class ShopAction(val payload: Any?, val navigator: Any?, val state: Any?, val kind: Int) : Function0<Unit> {

    /** Hides the building dialog and selects the given building, if any. */
    constructor(
        building: BuildingDto?,
        dialogVisible: MutableState<Boolean>,
        selectedBuilding: MutableState<BuildingDto?>,
    ) : this(building, selectedBuilding, dialogVisible, 2)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Share the current product detail page.
                val value = NameFormatter.append(ShopState.productId, "https://shop.example/h5.php/product?id=")
                val st = state as MutableState<ShopProductDetail?>
                // Kind 0: payload is the Context and navigator the CoroutineScope. Title and
                // summary fall back to fixed texts when no detail is loaded or the summary is
                // blank. The first tag, if any, is passed last.
                ShareHelper.share(
                    payload as Context,
                    navigator as CoroutineScope,
                    value,
                    st.value?.title?.let { v -> "【示例好物】" + v } ?: "【示例好物】好物推荐",
                    (st.value?.summary?.takeIf { it.isNotBlank() }) ?: "示例应用 · 师傅都在用的装备",
                    st.value?.tags?.firstOrNull(),
                )
            }
            1 -> {
                // Kind 1: payload is the Context and navigator the point. State must be a
                // no-argument callback, and it runs after the map call.
                openPointInMap(payload as Context, navigator as CoordPoint)
                (state as (() -> Unit)).invoke()
            }
            2 -> {
                // Kind 2: the flag is cleared even when no building is given. The selection
                // changes only for a non-null building.
                setBoolState(this@ShopAction.state as MutableState<Boolean>, false)
                (payload as BuildingDto?)?.let { b -> (navigator as MutableState<BuildingDto?>).value = b }
            }
            3 -> {
                // Kind 3: payload is the string to store. After saving, the flag in state is
                // cleared and the navigator pops one screen.
                QingNangStore.save(payload as String)
                ArchiveScreens.AUTHENTICATOR_NONE
                (state as MutableState<Boolean>).value = false
                (navigator as NavigationActions).pop()
            }
            else -> {
                // Show the claimed coupon, or open the page where it can be used.
                val coupon = payload as Coupon
                // A claimed coupon only updates the text state. A blank name is replaced by a
                // default, and the expiry line is added only for a non-blank date. An unclaimed
                // coupon pushes the goods list when its type is mall, and the member centre
                // otherwise.
                if (coupon.isClaimed) {
                    val name = coupon.name.ifBlank { "SVIP" }
                    val days = coupon.days
                    val exp = coupon.expireDate.let { e -> if (e.isNotBlank()) "\n有效期至 ${DateFormatter.formatDate(e)}" else "" }
                    val text = "\u5DF2\u9886\u53D6 $name ${days}\u5929$exp"
                    // This cast smart-casts state, so the next assignment needs no further cast.
                    state as MutableState<String>
                    state.value = text
                } else {
                    (navigator as NavigationActions).push(
                        if (coupon.type == "mall") AppPage.GOODS_LIST else AppPage.MEMBER_CENTER,
                    )
                }
            }
        }
    }
}
