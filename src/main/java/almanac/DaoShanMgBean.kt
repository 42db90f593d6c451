package almanac

/**
 * 道山命格的三档文本：
 * - normal: 普通
 * - vip/vvip: 会员等级
 */
data class DaoShanMgBean(
    var normal: String = "",
    var vip: String = "",
    var vvip: String? = ""
) {
    /** 神煞名；空名为 null */
    val superVip: String? get() = normal.ifEmpty { null }
}
