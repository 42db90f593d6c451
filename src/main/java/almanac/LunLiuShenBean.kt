/*
 * Holds nullable ssmc, normal and vip strings plus a nested LunLiuShenBeanRes.
 */
package almanac

data class LunLiuShenBean(
    val ssmc:String?,
    val normal:String?,
    val res:LunLiuShenBeanRes?,
    val vip:String?,
)
