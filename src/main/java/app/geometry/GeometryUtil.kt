/*
 * Turns grouped star entries into name-and-remark pairs for display, attaching member notes
 * according to two flags. describeList walks every group in map order and calls describe for each
 * named star. filterStars only delegates to describeList.
 */
package app.geometry

import almanac.LabelPair

/** 吉凶星条目的会员附注：vip 段需 superVip，vvip 段需 vvip；两段之间换行。 */
object GeometryUtil {
    @JvmStatic
    fun describe(vip: String?, vvipText: String?, superVip: Boolean, vvip: Boolean): String {
        val parts = ArrayList<String>()
        // A note appears only when its text is non-empty and its flag is set. With both notes the
        // result is "vip\nvvip"; with one there is no newline; with none it is empty.
        if (!vip.isNullOrEmpty() && superVip) parts += vip
        if (!vvipText.isNullOrEmpty() && vvip) parts += vvipText
        return parts.joinToString("\n")
    }

    /** 按组展开凶星表，去掉空名与重复项，保持先后顺序。 */
    @JvmStatic
    fun describeList(stars: Map<String, List<almanac.XiongXingBean>>?, superVip: Boolean, vvip: Boolean): List<LabelPair> {
        // Stars with the same name but different remarks remain separate entries, since equality
        // compares both fields.
        val out = LinkedHashSet<LabelPair>()
        stars?.values?.forEach { list ->
            list.forEach { star ->
                val name = star.normal
                if (!name.isNullOrEmpty()) out += LabelPair(name, describe(star.vip, star.vvip, superVip, vvip))
            }
        }
        return out.toList()
    }

    @JvmStatic
    fun filterStars(stars: Map<String, List<almanac.XiongXingBean>>?, superVip: Boolean, vvip: Boolean): List<LabelPair> =
        describeList(stars, superVip, vvip)
}
