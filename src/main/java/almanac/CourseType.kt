/*
 * Two request kinds of a step, plus aliases that give this enum and several almanac data classes
 * other names.
 */
package almanac

/** 一步请求的接口种类：RIKE 返回 RiKeResult，YIXI（山家）返回 YixiResult。 */
enum class CourseType { RIKE, YIXI }

typealias Shot = CourseType
typealias SourceKind = CourseType
typealias ChartKind = CourseType
typealias ModuleKind = CourseType
typealias AlmanacResult = CongChenPlan
typealias ZhushiNote = CongChenTail
typealias DayArgs = DayCourseArgs
typealias ChartBody = ZhengTiBody
