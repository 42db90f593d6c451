package com.telriza.app.shop

import almanac.DouShouZhu
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.telriza.app.luopanapi.RikeFormValue
import com.telriza.app.tfdm.TfdmMeasure
import com.telriza.app.screens.drawBackground

/** Shared single-argument mapper; [kind] selects the expected item type and what it is mapped to. */
class ShopItemMapper(
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * A value of the wrong type for kind throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // An id of 0 falls back to the hash code, so this returns a Long or an Int.
        0 -> (value as CsMessage).let { if (it.id != 0L) it.id else it.hashCode() }
        1 -> (value as ShopProductCard).id
        2 -> (value as RikeFormValue).let { "${it.key} ${it.value}" }
        // A null item gives an empty result, never null.
        3 -> (value as DouShouZhu?)?.fanhuaWuxing.orEmpty()
        4 -> (value as DrawScope).drawBackground()
        else -> (value as TfdmMeasure).id
    }
}
