/*
 * Runs one of three updates on two shared MutableStates, chosen by method.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.telriza.app.qingnang.QingNangPrefs

internal class StateCallback(
    private val method: Int,
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
) : (Any) -> Unit {

    /**
     * Each branch assumes particular value types in first and second; a mismatch, or null under
     * method 1, makes the cast throw.
     */
    override fun invoke(p1: Any) {
        val second = this.second
        val first = this.first
        when (method) {
            0 -> {
                // Method 0 stores n4.n_2.a's result for the Int and resets second to null.
                first.value = n4.n_2.a(p1 as Int)
                second.value = null
            }
            1 -> {
                val n = p1 as GraphicsLayerScope
                // Both scales come from first, so scaling stays uniform; the translation comes
                // from the Offset in second.
                n.scaleX = (first.value as Number).toFloat()
                n.scaleY = (first.value as Number).toFloat()
                n.translationX = (second.value as Offset).x
                n.translationY = (second.value as Offset).y
            }
            else -> {
                val z = p1 as Boolean
                // true changes only first; false changes only second and turns cloud backup off in
                // QingNangPrefs.
                if (z) {
                    first.value = true
                } else {
                    second.value = false
                    QingNangPrefs.setCloudBackup(false)
                }
            }
        }
    }
}
