/*
 * Closed set of item kinds: the data classes carry titles or flags and the objects are shared
 * singletons, so a when over FortuneItem can be exhaustive without an else.
 */
package almanac

sealed class FortuneItem {

    data class JiXiong(
        val jiTitle: String,
        val xiongTitle: String
    ) : FortuneItem()


    data class QianKun(
        val qianFirst: Boolean
    ) : FortuneItem()


    object Blank : FortuneItem()


    object Unspec : FortuneItem()


    data class JiXiongOfYear(
        val prefix: String
    ) : FortuneItem()


    data class LiuShen(
        val title: String = "论坤命六神"
    ) : FortuneItem()


    data class JiBi(
        var title: String
    ) : FortuneItem()

    data class ShanJia(
        val jiTitle: String = "山家吉星",
        val xiongTitle: String = "山家凶星",
        val setCourse: Boolean = false
    ) : FortuneItem() {
        /**
         * ShanJia(true) equals ShanJia(setCourse = true) and keeps the default titles.
         */
        constructor(jishen: Boolean) : this(setCourse = jishen)
    }


    object Neutral : FortuneItem()

    object Unknown : FortuneItem()

    /**
     * Aliases only: UNSPECIFIED and Unspecified both return Unspec.
     */
    companion object {
        val UNKNOWN: FortuneItem get() = Unknown
        val UNSPECIFIED: FortuneItem get() = Unspec
        val Unspecified: FortuneItem get() = Unspec
    }
}
