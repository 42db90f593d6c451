/*
 * A data class pairing the xiang and zuo strings, and toString prints them under the label Shan.
 */
package com.telriza.app.camera

data class MountainPair(
    val xiang: String,
    val zuo: String,
) {
    override fun toString(): String = "Shan(xiang=$xiang, zuo=$zuo)"
}
