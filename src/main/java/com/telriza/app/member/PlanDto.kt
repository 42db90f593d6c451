/*
 * Membership plan record; its app list stays private and surfaces only as a multi-app flag.
 */
package com.telriza.app.member

data class PlanDto(
    val sku: String = "",
    val level: String = "VIP",
    val durationDays: Int = 0,
    /** 金额(分)。 */
    val priceFen: Int = 0,
    val perMonthLabel: String = "",
    val badge: String? = null,
    val recommended: Boolean = false,
    val isFreeTrial: Boolean = false,
    val name: String = "",
    private val apps: List<String> = emptyList(),
    private val priceIosFen: Int = 0,
) {
    /** 套餐是否覆盖两个及以上 App。 */
    val hasMultipleApps: Boolean get() = apps.size >= 2
}
