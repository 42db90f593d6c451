/*
 * Mutable hour entry with a title, a mark and a selection flag that defaults to false.
 */
package almanac

data class TwelveHourBean(
    var title: String,
    var isSelected: Boolean = false,
    var jishiMark: String
)
