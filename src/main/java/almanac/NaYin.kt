/*
 * Holds year, month and day strings, each nullable and defaulting to null.
 */
package almanac

data class NaYin(
    val year: String? = null,
    val month: String? = null,
    val day: String? = null
)
