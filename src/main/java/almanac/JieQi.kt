/*
 * Holds nullable id, name, year, title, time and timestr strings for one JieQi entry.
 */
package almanac

data class JieQi(
    val id:String?,
    val name:String?,
    val year:String?,
    val title:String?,
    val time:String?,
    val timestr:String?
)
