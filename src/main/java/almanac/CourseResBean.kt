package almanac

/**
 * 课程依据中的一行：资源名及吉星、凶星、li 三列文本。
 */
data class CourseResBean(
    var resName: String = "",
    var jiXing: String = "",
    var xiongXing: String = "",
    var li: String = ""
) {
    val jiText: String get() = jiXing
    val xiongText: String get() = xiongXing
    val liText: String get() = li
}
