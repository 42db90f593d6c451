/*
 * Data-class marker holding one mark string, with value equality.
 */
package com.telriza.app.screens

internal data class TapTianxi(
    val mark: String,
) : Marker
