package almanac

/** 记录表单（键值对）→ 日课参数；null 得到全默认值。 */
fun parseCaseForm(entries: List<CaseFormEntry>?): DayArgs = buildRecord(entries?.let { ArrayList(it) })

/** 四柱下附的一行随类型而定：纳音或六神。 */
fun pillarSubFor(type: SchoolType): PillarSub = AlmanacRules.categoryOf(type)
