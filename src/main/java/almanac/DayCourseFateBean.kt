/*
 * Holds the data for one item of a day course and fate display. The constructor takes a view type,
 * a title string, a mutable list of LabelPair values and one more string. The remaining strings,
 * flags and lists live in private fields that start empty or with fixed defaults. Its equals,
 * hashCode and toString each cover every field, so two instances match only when all values match
 * and all list contents match in order.
 */
package almanac

/**
 * Every constructor parameter has a default, so a no-argument instance is valid. The default
 * ArrayList is evaluated on each call, so each bean gets its own empty list rather than a shared
 * one.
 */
class DayCourseFateBean(
    val viewType: Int = 0 //默认
    , val nacaiTitle: String = "",
    var qiankunList: ArrayList<LabelPair> = ArrayList(),
    val duiliaojifangStr: String = "",
) {
    private var name: String = ""


    private var zhaiXiangTitle: String = ""

    //斋方位字符串
    private var fangweiStr: String = ""

    //斋主字符串
    private var zhushiStr: String = ""

    //显明字符串
    private var xianmingStr: String = ""

    //坐向字符串
    private var zuoxiangStr: String = ""

    //吉主字符串
    private var jizhuStr: String = ""

    //守星字符串
    private var shouxingStr: String = ""

    private var xiufangStr: String = ""
    private var doorStr: String = ""  //路门
    private var kuizhuStr: String = ""
    private var qianMing: String = ""
    private var kunMing: String = ""       //坤明
    /**
     * Both flags default to false and take part in equality like the strings, so a differing flag
     * alone makes two beans unequal.
     */
    private var kunFirst: Boolean = false
    private var xianmingFirst: Boolean = false
    private var solarTime: String = ""
    private var lunrTime: String = ""
    private var courseStr: String = ""
    private var yearName: String = ""
    private var monthName: String = ""
    private var dayName: String = ""
    private var hourName: String = ""

    /**
     * Lists are compared by content: an ArrayList equals any List holding equal elements in the
     * same order, so mixing ArrayList and List field types does not affect equality.
     */
    private var ymdhList: ArrayList<String> = ArrayList()
    /**
     * Equality of this list rests on TwelveHourBean's own equals for each element.
     */
    private var itemThreeList: ArrayList<TwelveHourBean> = ArrayList()
    private var showCourse: Boolean = true

    private var itemThreeYmdhList: List<String> = ArrayList()

    private var itemFourList: List<String> = ArrayList()

    private var courseResList: List<CourseResBean> = ArrayList()

    /**
     * Identity is checked first as a shortcut, then the other object must be a DayCourseFateBean.
     * The class is final, so the is check admits only this exact type. Fields are then compared
     * one by one, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayCourseFateBean) return false

        if (name != other.name) return false
        if (viewType != other.viewType) return false
        if (zhaiXiangTitle != other.zhaiXiangTitle) return false
        if (fangweiStr != other.fangweiStr) return false
        if (zhushiStr != other.zhushiStr) return false
        if (xianmingStr != other.xianmingStr) return false
        if (zuoxiangStr != other.zuoxiangStr) return false
        if (jizhuStr != other.jizhuStr) return false
        if (shouxingStr != other.shouxingStr) return false
        if (xiufangStr != other.xiufangStr) return false
        if (doorStr != other.doorStr) return false
        if (kuizhuStr != other.kuizhuStr) return false
        if (qianMing != other.qianMing) return false
        if (kunMing != other.kunMing) return false
        if (kunFirst != other.kunFirst) return false
        if (xianmingFirst != other.xianmingFirst) return false
        if (solarTime != other.solarTime) return false
        if (lunrTime != other.lunrTime) return false
        if (courseStr != other.courseStr) return false
        if (yearName != other.yearName) return false
        if (monthName != other.monthName) return false
        if (dayName != other.dayName) return false
        if (hourName != other.hourName) return false
        if (ymdhList != other.ymdhList) return false
        if (itemThreeList != other.itemThreeList) return false
        if (showCourse != other.showCourse) return false
        if (itemThreeYmdhList != other.itemThreeYmdhList) return false
        if (itemFourList != other.itemFourList) return false
        if (courseResList != other.courseResList) return false
        if (nacaiTitle != other.nacaiTitle) return false
        // qiankunList is a var holding a mutable list, so replacing or editing it changes both
        // equality and hashCode. A bean kept in a HashSet or used as a map key must not have this
        // list changed while it is stored there.
        if (qiankunList != other.qiankunList) return false
        if (duiliaojifangStr != other.duiliaojifangStr) return false

        return true
    }

    /**
     * Folds the same fields as equals, in the same order, using the multiplier 31, so equal beans
     * always hash alike; Int overflow wraps silently. Example: if name hashes to 5 and viewType is
     * 2, the second step gives 31 * 5 + 2 = 157.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + viewType.hashCode()
        result = 31 * result + zhaiXiangTitle.hashCode()
        result = 31 * result + fangweiStr.hashCode()
        result = 31 * result + zhushiStr.hashCode()
        result = 31 * result + xianmingStr.hashCode()
        result = 31 * result + zuoxiangStr.hashCode()
        result = 31 * result + jizhuStr.hashCode()
        result = 31 * result + shouxingStr.hashCode()
        result = 31 * result + xiufangStr.hashCode()
        result = 31 * result + doorStr.hashCode()
        result = 31 * result + kuizhuStr.hashCode()
        result = 31 * result + qianMing.hashCode()
        result = 31 * result + kunMing.hashCode()
        result = 31 * result + kunFirst.hashCode()
        result = 31 * result + xianmingFirst.hashCode()
        result = 31 * result + solarTime.hashCode()
        result = 31 * result + lunrTime.hashCode()
        result = 31 * result + courseStr.hashCode()
        result = 31 * result + yearName.hashCode()
        result = 31 * result + monthName.hashCode()
        result = 31 * result + dayName.hashCode()
        result = 31 * result + hourName.hashCode()
        result = 31 * result + ymdhList.hashCode()
        result = 31 * result + itemThreeList.hashCode()
        result = 31 * result + showCourse.hashCode()
        result = 31 * result + itemThreeYmdhList.hashCode()
        result = 31 * result + itemFourList.hashCode()
        result = 31 * result + courseResList.hashCode()
        result = 31 * result + nacaiTitle.hashCode()
        result = 31 * result + qiankunList.hashCode()
        result = 31 * result + duiliaojifangStr.hashCode()
        return result
    }

    /**
     * Prints every field, private ones included. List fields render through their own toString, so
     * element output depends on LabelPair, TwelveHourBean and CourseResBean.
     */
    override fun toString(): String {
        return "DayCourseFateBean(name=$name, viewType=$viewType, zhaiXiangTitle=$zhaiXiangTitle, " +
                "fangweiStr=$fangweiStr, zhushiStr=$zhushiStr, xianmingStr=$xianmingStr, " +
                "zuoxiangStr=$zuoxiangStr, jizhuStr=$jizhuStr, shouxingStr=$shouxingStr, " +
                "xiufangStr=$xiufangStr, doorStr=$doorStr, kuizhuStr=$kuizhuStr, qianMing=$qianMing, " +
                "kunMing=$kunMing, kunFirst=$kunFirst, xianmingFirst=$xianmingFirst, solarTime=$solarTime, " +
                "lunrTime=$lunrTime, courseStr=$courseStr, yearName=$yearName, monthName=$monthName, " +
                "dayName=$dayName, hourName=$hourName, ymdhList=$ymdhList, itemThreeList=$itemThreeList, " +
                "showCourse=$showCourse, itemThreeYmdhList=$itemThreeYmdhList, itemFourList=$itemFourList, " +
                "courseResList=$courseResList, nacaiTitle=$nacaiTitle, qiankunList=$qiankunList, " +
                "duiliaojifangStr=$duiliaojifangStr)"
    }

}
