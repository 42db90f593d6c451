/*
 * Converts almanac result beans into LabelPair rows and titled DayCourseFateBean sections for
 * display. Loose map-shaped data is read through safe casts that skip anything not shaped as
 * expected, while typed beans are walked field by field. The superVip and vvip flags decide which
 * extra remark text joins each row, and newSection puts a single "无" row in place of an empty
 * list.
 */
package almanac

import app.geometry.GeometryUtil

class FortuneMapper {

    companion object {
        const val ZERO = 0

        /**
         * AlmanacRules reads this set to set QianKun's qianFirst.
         */
        private val QIAN_FIRST_TYPES = setOf(SchoolType.NACAI)

        @JvmStatic
        fun getQianFirstTypes(): Set<SchoolType> {
            return QIAN_FIRST_TYPES
        }

        @JvmStatic
        fun collectItems(
            sector: Map<String, Any?>?,
            superVip: Boolean,
            vvip: Boolean
        ): List<LabelPair> {
            // A LinkedHashSet keeps first-seen order and drops rows that are equal by LabelPair's
            // equals.
            val mutableSector = LinkedHashSet<LabelPair>()
            sector?.values?.forEach { value ->
                (value as? List<*>)?.forEach forEach@{ item ->
                    val item1 = item as? Map<*, *> ?: return@forEach
                    // Each sector value must be a list of maps; items without a non-empty "normal"
                    // string are skipped, and the remark comes from GeometryUtil.describe with the
                    // item's vip and vvip strings.
                    val name = item1["normal"] as? String ?: return@forEach
                    if (name.isEmpty()) return@forEach
                    mutableSector.add(LabelPair(
                        text = name,
                        remark = GeometryUtil.describe(item1["vip"] as? String, item1["vvip"] as? String, superVip, vvip)
                    ))
                }
            }
            return mutableSector.toList()
        }

        @JvmStatic
        fun addSummary(
            targetSector: ArrayList<LabelPair>,
            title: String,
            starsBean: LunLiuShenBean?
        ) {
            // A null bean adds nothing; with title "T", ssmc "A", normal "B" and no vip, the text
            // is "TA,B。".
            starsBean ?: return
            targetSector.add(LabelPair(
                text = "$title${starsBean.ssmc},${starsBean.normal}。${starsBean.vip ?: ""}",
                remark = ""
            ))
        }

        @JvmStatic
        fun joinNames(items: List<String>?): String {
            // A null list gives an empty string; items are joined with no separator.
            return items.orEmpty().joinToString("") { it }
        }

        @JvmStatic
        fun collectUniqueNames(bean: RiKeResult): List<String> {
            // Null maps and null lists count as empty; null superVip values are dropped, then
            // duplicates are removed in first-seen order.
            val names = bean.yearGuides?.values.orEmpty().flatMap { items ->
                items.orEmpty().mapNotNull { item -> item.superVip }
            }
            return LinkedHashSet(names).toList()
        }

        @JvmStatic
        fun extractNames(bean: RiKeResult): ArrayList<String> {
            // Unlike collectUniqueNames, duplicates are kept and only null superVip values are
            // dropped.
            return bean.guides.orEmpty().mapNotNullTo(ArrayList()) { item ->
                val name = item.superVip
                name
            }
        }

        @JvmStatic
        fun buildTitledSection(bean: RiKeResult, title: String): DayCourseFateBean? {
            val names = ArrayList<LabelPair>()
            (bean.participants as? Map<*, *>)?.values?.forEach { group ->
                (group as? List<*>)?.forEach { item ->
                    ((item as? Map<*, *>)?.get("normal") as? String)?.let { normal ->
                        names.add(LabelPair(normal, ""))
                    }
                }
            }
            // Empty "normal" strings are still added; when nothing is found it returns null rather
            // than a "无" section.
            return if (names.isNotEmpty()) newSection(title, names) else null
        }

        @JvmStatic
        fun buildSections(
            bean: RiKeResult,
            jiTitle: String,
            xiongTitle: String,
            superVip: Boolean,
            vvip: Boolean
        ): List<DayCourseFateBean> {
            // Lucky stars go through collectItems and unlucky ones through
            // GeometryUtil.describeList, both with the same gating flags.
            return listOf(
                newSection(jiTitle, collectItems(bean.luckyStars, superVip, vvip)),
                newSection(xiongTitle, GeometryUtil.describeList(bean.unluckyStars, superVip, vvip))
            )
        }

        @JvmStatic
        fun buildTwoSections(
            bean: YixiResult,
            jiTitle: String,
            xiongTitle: String,
            superVip: Boolean,
            vvip: Boolean
        ): List<DayCourseFateBean> {
            val items = ArrayList<LabelPair>()
            val items2 = ArrayList<LabelPair>()
            // Rows go in year, month, day and hour order. The overall result adds only to the
            // xiong list: its xiongxing entries first, then each keshan text with an empty remark.
            appendEntries(superVip, vvip, items, bean.yearRes?.jixing)
            appendEntries(superVip, vvip, items2, bean.yearRes?.xiongxing)
            appendEntries(superVip, vvip, items, bean.monthRes?.jixing)
            appendEntries(superVip, vvip, items2, bean.monthRes?.xiongxing)
            appendEntries(superVip, vvip, items, bean.dayRes?.jixing)
            appendEntries(superVip, vvip, items2, bean.dayRes?.xiongxing)
            appendEntries(superVip, vvip, items, bean.hourRes?.jixing)
            appendEntries(superVip, vvip, items2, bean.hourRes?.xiongxing)
            appendEntries(superVip, vvip, items2, bean.zongheRes?.xiongxing)
            bean.zongheRes?.keshan?.forEach { text ->
                items2.add(LabelPair(text = text, remark = ""))
            }
            return listOf(
                newSection(jiTitle, items),
                newSection(xiongTitle, items2)
            )
        }

        @JvmStatic
        fun newSection(title: String, children: List<LabelPair>): DayCourseFateBean {
            // A copy of children is stored, so later changes to the caller's list don't show;
            // viewType is always 6.
            return DayCourseFateBean(
                viewType = 6,
                nacaiTitle = title,
                qiankunList = if (children.isEmpty()) arrayListOf(LabelPair("无")) else ArrayList(children)
            )
        }

        @JvmStatic
        fun appendEntries(
            superVip: Boolean,
            vvip: Boolean,
            target: ArrayList<LabelPair>,
            entries: List<YiXiJiXingBean>?
        ) {
            // Entries with a null or empty normal are skipped. vip and mbjg need superVip and vvip
            // needs the vvip flag, and the last two each get a leading newline. So with only vvip
            // "X" shown the remark is "\nX", and vip "A" with mbjg "B" gives "A\nB".
            entries ?: return
            entries.forEach { entry ->
                val text = entry.normal ?: return@forEach
                if (text.isEmpty()) return@forEach
                val sb = StringBuilder()
                entry.vip?.let { vip ->
                    if (vip.isNotEmpty() && superVip) {
                        sb.append(vip)
                    }
                }
                entry.mbjg?.let { mbjg ->
                    if (mbjg.isNotEmpty() && superVip) {
                        sb.append("\n")
                        sb.append(mbjg)
                    }
                }
                entry.vvip?.let { vvip2 ->
                    if (vvip2.isNotEmpty() && vvip) {
                        sb.append("\n")
                        sb.append(vvip2)
                    }
                }
                target.add(LabelPair(text = text, remark = sb.toString()))
            }
        }
    }
}
