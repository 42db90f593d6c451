/*
 * Two nullable strings, both null unless set, with value equality.
 */
package almanac

data class LunLiuShenBeanRes(
    val ssmc: String? = null,
    val mbcs_child: String? = null
)
