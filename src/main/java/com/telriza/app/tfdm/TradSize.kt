/*
 * Bundles a cm length with wholeChi, zhang, chi, restCun, a nullable cunIndex and a label.
 */
package com.telriza.app.tfdm

data class TradSize(
    val cm: Double,
    val wholeChi: Int,
    val zhang: Int,
    val chi: Int,
    val restCun: Double,
    val cunIndex: Int?,
    val label: String,
)
