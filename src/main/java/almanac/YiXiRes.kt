/*
 * Holds one pillar's yixi lists and li string; every field is nullable, mutable and null by
 * default.
 */
package almanac

data class YiXiRes(
    var jixing: MutableList<YiXiJiXingBean>? = null,
    var xiongxing: MutableList<YiXiJiXingBean>? = null,
    var li: String? = null,
    var jishen: MutableList<String>? = null,
    var xiongshen: MutableList<String>? = null,
    var keshan: MutableList<String>? = null,
)
