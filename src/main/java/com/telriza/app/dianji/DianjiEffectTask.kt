/*
 * Runs one of three screen effects on invoke, chosen by kind, with untyped arguments cast per
 * kind. Kind 0 shows the original image only when the current piece has a positive id, kind 1
 * handles back navigation, and other kinds open a goods item or the goods list.
 */
package com.telriza.app.dianji

import com.telriza.app.ui2.openGoodsItem

class DianjiEffectTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : () -> Unit {
    override fun invoke() {
        when (kind) { 0 ->{
    // A piece id of 0 or below sets the message state instead of the flag.
    if ((first as androidx.compose.runtime.MutableState<PieceData>).value.piece.id > 0) {
        (second as androidx.compose.runtime.MutableState<Boolean?>).value = true
    } else {
        (third as androidx.compose.runtime.MutableState<String?>).value = "本书暂无原图"
    }
} ; 1 ->{
    // Back from a sub view returns to the list first, from the list leaves the screen
    val mode = (first as androidx.compose.runtime.MutableState<String>).value
    // Leaving a sub view also clears the selection held in second.
    if (mode != "list") {
        (first as androidx.compose.runtime.MutableState<String>).value = "list"
        (second as androidx.compose.runtime.MutableState<Any?>).value = null
    } else {
        (third as com.telriza.app.ui2.NavigationActions).pop()
    }
} ; else ->{
    // With no card picked, the goods list page opens instead of a single item.
    val pick = second as com.telriza.app.shop.ShopProductCard?
    if (pick != null) (third as com.telriza.app.ui2.NavigationActions).openGoodsItem(first as androidx.compose.runtime.MutableState<Any?>, pick.id) else (third as com.telriza.app.ui2.NavigationActions).push(com.telriza.app.ui2.AppPage.GOODS_LIST)
} }
    }
}
