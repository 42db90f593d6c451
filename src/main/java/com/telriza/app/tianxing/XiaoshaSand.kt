/*
 * One analysed sand entry within XiaoshaResult.sandAnalysis. Every value is a string except
 * needsReview, and each has a default of empty or false. Fields missing from the JSON therefore
 * read as blank rather than null.
 */
package com.telriza.app.tianxing

data class XiaoshaSand(
    val id: String = "",
    val name: String = "",
    val humanPlateMountain: String = "",
    val mountain: String = "",
    val xiu: String = "",
    val xiuFull: String = "",
    val xiuElement: String = "",
    val shaElement: String = "",
    val sittingElement : String = "",
    val relation: String = "",
    val relationName: String = "",
    val quality: String = "",
    val verse: String = "",
    val needsReview: Boolean = false,
    val height: String = "",
    val distance: String = "",
    val shape: String = "",
    val advice: String = "",
)
