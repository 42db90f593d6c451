/*
 * Holds a nullable string, a Long stamp and a list of Any, all defaulting to null.
 */
package almanac

data class NongLi(
    val string: String? = null,

    val stamp: Long? = null,

    val nongli: List<Any>? = null
)
