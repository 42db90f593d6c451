/*
 * Describes one chart cell: palace, direction and three star numbers.
 */
package com.telriza.app.xuankong

data class XkCell(
    val palace: String = "",
    val direction: String = "",
    val periodStar: Int = 0,
    val mountainStar: Int = 0,
    val facingStar: Int = 0
)
