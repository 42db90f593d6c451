/*
 * Marker value holding one mark string; data class equality compares that string.
 */
package com.telriza.app.ui2

data class TapTianxi(val mark: String) : ComposeMarker
