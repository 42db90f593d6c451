/*
 * Single callback type whose behaviour depends on kind and whose payload's type depends on the
 * branch. One branch fills a lazy list with navigation entries, and another records a captured
 * location fix before navigating onward. Any other kind draws the icon named by the payload.
 */
package com.telriza.app.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.telriza.app.camera.drawIcon
import com.telriza.app.geo.GeoMath
import com.telriza.app.geo.MagneticDeclination

class ScreenContentLambda(
    val kind: Int,
    val payload: Any,
) : (Any) -> Unit {

    override fun invoke(x: Any) {
        when (kind) {
            0 -> {
                // Lists every page except the all-pages index, in enum order, with NavActions as
                // the payload.
                val pages = PageId.entries.filter { it != PageId.ALL_INDEX }
                (x as LazyListScope).items(
                    count = pages.size,
                    key = null,
                    contentType = ListContentTypeMapper(NullContentMapper, pages),
                    itemContent = ItemContentMapper(pages, payload as NavActions),
                )
            }
            1 -> {
                val res = x as CapturedFix
                val lat = res.lat
                val lon = res.lon
                // Stores the fix as the raw base point and its quality before the bearing is
                // derived from it.
                MeasureState.setRawBase(lat to lon)
                MeasureState.setQualBase(res.quality)

                val magDeg = MeasureState.targetAzMagDeg
                // Converts the magnetic target azimuth to true by adding the local declination.
                // For example, 350 plus 15 gives 365, which normalizeBearing then maps back into
                // range. With no magnetic target, the true bearing is set to null.
                val trueDeg = magDeg?.let {
                    val dec = MagneticDeclination.magneticDeclination(lat, lon)
                    val td = it + dec
                    GeoMath.normalizeBearing(td)
                }
                MeasureState.setTargetTrueBearing(trueDeg)

                val navActions = payload as NavActions
                navActions.navigator.push(PageId.C1P_S2)
            }
            else -> drawIcon(payload as String, x as DrawScope)
        }
    }
}
