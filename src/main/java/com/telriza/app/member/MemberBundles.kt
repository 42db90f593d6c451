/*
 * Holds the partner bundle constants and splits plan lists into VIP, SVIP and bundle groups for
 * display. groupByType builds a Groups value, and allItems joins the groups back in VIP, SVIP,
 * bundle order.
 */
package com.telriza.app.member

/**
 * 会员捆绑包：合作包标识、三端应用映射与会员档位分组。
 */
object MemberBundles {
    /** 合作捆绑包标识。 */
    const val BUNDLE_SANCAI = "sancai"

    /** 捆绑包内的单端应用：图标字、应用名与开通等级。 */
    data class BundleApp(val glyph: String, val app: String, val level: String = "SVIP")
    /**
     * Three apps in a fixed display order, all at the default SVIP level, as the rights note below
     * states.
     */
    val BUNDLE_APPS = listOf(
        BundleApp("罗", "中观罗盘"),
        BundleApp("国", "中观国学"),
        BundleApp("择", "中观择日"),
    )

    /** 捆绑包权益说明文案。 */
    const val BUNDLE_RIGHTS_NOTE = "一份会员,罗盘 / 国学 / 择日 三端 SVIP 同步开通"

    /** 档位分组：VIP、SVIP 与捆绑包。 */
    data class Groups(val vip: List<PlanDto>, val svip: List<PlanDto>, val bundle: List<PlanDto>) {
        /** 依次合并 VIP、SVIP、捆绑包。 */
        fun allItems(): List<PlanDto> = vip + svip + bundle
    }

    /** 横幅文案：标签、角标、副标题。 */
    data class Hero(val tag: String, val badge: String, val sub: String)

    /**
     * 排除 0 元试用后，捆绑包单列；其余按等级分为 VIP 与非 VIP 两组。
     */
    fun groupByType(items: List<PlanDto>): Groups {
        /**
         * Free trials are dropped before any split, so they appear in no group and never reach
         * allItems.
         */
        val derived = items.filter { !it.isFreeTrial }
        val bundle = derived.filter { it.hasMultipleApps }
        val single = derived.filter { !it.hasMultipleApps }
        /**
         * Example: a single-app VIP plan, a single-app SVIP plan and a multi-app VIP plan give
         * vip=[VIP], svip=[SVIP], bundle=[the multi-app plan]. Any non-VIP level, blank or unknown
         * ones included, lands in svip.
         */
        return Groups(
            vip = single.filter { it.level == "VIP" },
            svip = single.filter { it.level != "VIP" },
            bundle = bundle,
        )
    }

    /**
     * 同捆资格：VIP/SVIP 等级 × 合作包 [BUNDLE_SANCAI]。
     */
    fun isBundleEligible(level: String, bundleType: String): Boolean =
        (level == "VIP" || level == "SVIP") && bundleType == BUNDLE_SANCAI
}
