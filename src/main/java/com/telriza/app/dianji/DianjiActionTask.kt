/*
 * Runs one of five UI actions when invoked, chosen by kind, with first, second and third cast to
 * whatever that kind expects. Kind 0 opens the reader, kind 1 selects a product card, kind 2 opens
 * a map point, kind 3 opens a page for a record, and any other kind updates a building selection.
 */
package com.telriza.app.dianji

import com.telriza.app.shop.onProductSelected

/**
 * A mismatch between kind and argument types only fails at invoke time, as a ClassCastException.
 */
class DianjiActionTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : () -> Unit {
    override fun invoke() {
        when (kind) { 0 ->{
    val nav = first as com.telriza.app.ui2.NavigationActions
    val progress = second as androidx.compose.runtime.MutableState<Progress?>
    val volumes = third as androidx.compose.runtime.MutableState<List<DjVolume>>
    // Resume the saved piece, else start at the first piece of the first non-empty volume
    val pid = progress.value?.pieceId?.takeIf { it != 0 } ?: volumes.value.firstOrNull { it.pieces.isNotEmpty() }?.pieces?.firstOrNull()?.id
    // The ids are saved before the push so the reader page can read them. The volume id comes from
    // progress when pid is its saved piece, else from the volume that holds pid, else 0. For example, with
    // no progress and volumes [A empty, B with pieces 7 and 8], pid is 7 and the volume is B.
    if (pid != null) { DjStateSaver.setPieceId(pid); DjStateSaver.setVolumeId(progress.value?.takeIf { it.pieceId == pid }?.volumeId ?: volumes.value.firstOrNull { p -> p.pieces.any { it.id == pid } }?.id ?: 0); nav.push(com.telriza.app.ui2.AppPage.DIANJI_READ) }
} ; 1 ->{
    // last() throws if the card list is empty.
    val p = (third as List<com.telriza.app.shop.ShopProductCard>).last() as com.telriza.app.shop.ShopProductCard
    val id = p.id
    (first as com.telriza.app.ui2.NavigationActions).onProductSelected(second as androidx.compose.runtime.MutableState<Any?>, id)
} ; 2 ->{
    // The third callback runs whether or not access is granted, and the point's name is
    // URI-encoded into the link.
    val ctx2 = first as android.content.Context
    val point = second as com.telriza.app.ui2.CoordPoint
    // Opening the point in Baidu Maps needs member access
    if (com.telriza.app.ui2.MemberCatalog.checkMemberAccess(ctx2, "thirdparty_map", "VIP")) com.telriza.app.ui2.UiComponentsKt.openMapUri(ctx2, "baidumap://map/marker?location=${point.lat},${point.lon}&title=${android.net.Uri.encode(point.name)}&coord_type=wgs84&src=中观罗盘", point, "未安装百度地图")
    (third as () -> Unit).invoke()
} ; 3 ->{
    // The second state is cleared before the room id is set and the page is pushed.
    val lpr3 = third as com.telriza.app.luopanapi.LuopanRecord
    (second as androidx.compose.runtime.MutableState<Any?>).value = null
    com.telriza.app.ui2.FormStateHolder.setZhushiRoomId(lpr3.tfdmAt)
    (first as com.telriza.app.ui2.NavigationActions).push(com.telriza.app.ui2.AppPage.D_ZHUSHI_NM)
} ; else ->{
    // The selection is only overwritten when first is non-null, and the flag is cleared either
    // way.
    com.telriza.app.ui2.ChartScreens.setBoolState(second as androidx.compose.runtime.MutableState<Any?>, false)
    (first as com.telriza.app.luopanapi.BuildingDto?)?.let { (third as androidx.compose.runtime.MutableState<Any?>).value = it }
} }
    }
}
