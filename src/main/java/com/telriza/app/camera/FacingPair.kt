/*
 * Pairs two direction strings; toString prints them under the label Shan.
 */
package com.telriza.app.camera

data class FacingPair(val xiang: String, val zuo: String) {
    override fun toString(): String = "Shan(xiang=$xiang, zuo=$zuo)"
}
