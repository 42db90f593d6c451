/*
 * Acts as one callable whose behaviour is chosen by variant, and casts the four untyped fields
 * differently for each variant, so the constructor arguments must be in the order that variant
 * expects. Variant 0 builds a view from first as a ViewConfig and wraps second, third and fourth
 * as state holders in three state callbacks. The other variants take a tap Offset, lay out item
 * points with itemPositions and pass the index of the nearest point to fourth.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.telriza.app.camera.CameraStateCallback
import com.telriza.app.dianji.DianjiStateCallback
import com.telriza.app.shop.ShopStateCallback

class NearestItemLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Int,
) : (Any?) -> Any? {

    // Variant 0 builds the view for a context; any other variant handles a tap
    // by reporting the index of the nearest item within the hit distance.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val context = p1 as Context
                val onFirst = ShopStateCallback(4, second as MutableState<*>)
                val onSecond = DianjiStateCallback(5, third as MutableState<*>)
                val onThird = CameraStateCallback(15, fourth as MutableState<*>)
                return buildView(context, first as ViewConfig, false, onFirst, onSecond, onThird)
            }
            else -> {
                val tap = p1 as Offset
                val sizeSource = second as Y0.B_2
                // The size is packed as width in the high 32 bits and height in the low 32 bits.
                val width = (sizeSource.a() shr 32).toInt().toFloat()
                val height = (sizeSource.a() and 0xffffffffL).toInt().toFloat()
                val density = third as Density
                // The item size in pixels goes to itemPositions, so at density 2, 52 dp becomes
                // 104 px.
                val itemSize = with(density) { 52.dp.toPx() }
                val points = itemPositions(first as List<*>, width, height, itemSize)
                val maxDistance = with(density) { 15.dp.toPx() }
                // On equal distances the first index wins, and an empty points list gives null, so
                // nothing is reported.
                val nearest = points.withIndex().minByOrNull { (it.value - tap).getDistance() }
                if (nearest != null) {
                    if (points.isNotEmpty()) {
                        val index = nearest.index
                        // For example, at density 2 maxDistance is 30 px, so a nearest point 20 px
                        // away is reported and one 31 px away is ignored.
                        if ((points[index] - tap).getDistance() <= maxDistance) {
                            (fourth as (Int) -> Any?)(index)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
