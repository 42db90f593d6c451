package format

object FormatHelper {
    /** 星曜段标题：人（祭主、仙命…）+ 年干支 + 吉星/凶星，如 "祭主甲子吉星"。 */
    @JvmStatic
    fun formatStars(person: String, ganzhi: String, kind: String): String = "$person$ganzhi$kind"
}
