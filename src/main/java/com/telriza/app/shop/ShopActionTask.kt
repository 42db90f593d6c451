/*
 * Builds click handlers. Each function captures its arguments and returns a lambda that acts only
 * when invoked. State holders are read at invocation time, so the values passed on are the current
 * ones. openAmapAction runs onDone whether or not access is granted.
 */
package com.telriza.app.shop

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.ui2.CoordPoint
import com.telriza.app.ui2.hasMemberAccess
import com.telriza.app.ui2.openMapUri
import com.telriza.app.ui2.setBoolState
import com.telriza.app.ui2.wgsToGcj

// Copies the tracking number to the clipboard and confirms with a toast.
internal fun copyTrackingNoAction(logistics: MallLogistics, clipboard: ClipboardManager, context: Context): () -> Unit = {
    clipboard.setText(AnnotatedString(logistics.trackingNo))
    showToast(context, "\u5df2\u590d\u5236\u8fd0\u5355\u53f7")
}

// Passes the chosen sku id (0 when none) and the quantity on.
internal fun confirmSkuAction(sku: ShopSku?, quantity: MutableIntState, onConfirm: (Int, Int) -> Unit): () -> Unit = {
    onConfirm(sku?.id ?: 0, quantity.intValue)
}

// Opens the point in Amap when the member feature is available, then runs onDone.
internal fun openAmapAction(ctx: Context, p: CoordPoint, onDone: () -> Unit): () -> Unit = {
    if (hasMemberAccess(ctx, "thirdparty_map", "VIP")) {
        // The coordinates go through wgsToGcj before entering the URI, while the point p itself is
        // passed on unchanged.
        val (lat, lon) = wgsToGcj(p.lat, p.lng)
        // The name is URI-encoded, so a title like A&B becomes A%26B and cannot split the query.
        openMapUri(
            ctx,
            "androidamap://viewMap?sourceApplication=\u4e2d\u89c2\u7f57\u76d8&poiname=" +
                Uri.encode(p.name) + "&lat=" + lat + "&lon=" + lon + "&dev=0",
            p,
            "\u672a\u5b89\u88c5\u9ad8\u5fb7\u5730\u56fe",
        )
    }
    onDone()
}

/**
 * Clears the loading flag first, then stores the building. A null building keeps the previous
 * selection.
 */
internal fun applyBuildingAction(
    loading: MutableState<Boolean>,
    building: BuildingDto?,
    selected: MutableState<BuildingDto?>,
): () -> Unit = {
    setBoolState(loading, false)
    if (building != null) {
        selected.value = building
    }
}

/**
 * Reads text.value at click time and passes it on with the fixed extra string.
 */
internal fun submitTextAction(text: MutableState<String>, extra: String, onSubmit: (String, String) -> Unit): () -> Unit = {
    onSubmit(text.value, extra)
}
