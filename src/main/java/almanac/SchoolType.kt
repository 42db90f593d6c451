/*
 * Maps each task type to its record label and to the server endpoints of its chart variants. Every
 * URL property calls url with a fixed suffix, so nothing is stored beyond label and path, and all
 * endpoints are built on each read. The constants fall into burial, marriage, house and
 * miscellaneous groups, and each one pairs a label with the path its URLs come from.
 */
package almanac

/**
 * 日课类型。label 是记录里的类型名；各 url 是该类型在 Index/Fenxi 下的接口，
 * 由 path 拼出（NONE 的 path 为空，url 也为空）。
 */
enum class SchoolType(val label: String, private val path: String) {
    /**
     * With an empty path, every URL property of NONE returns an empty string.
     */
    NONE("", ""),
    // 阴宅
    POTU("破土", "potu"),
    ANZANG("安葬", "anzang"),
    KAISHENGJI("开生基", "kaishengji"),
    SHUBEI("竖碑", "shubei"),
    /**
     * URLs come from the path, not the constant name; the path adds underscores between words, as
     * in xiufen_zuoxiang.
     */
    XIUFENZUOXIANG("修坟坐向", "xiufen_zuoxiang"),
    XIUFENFANGWEI("修坟方位", "xiufen_fangwei"),
    XIETUYUANFEN("谢土圆坟", "xietu_yuanfen"),
    RULIAN("入殓", "rulian"),
    JIANJIAO("见交", "jianjiao"),
    QIZANHUOHUA("启攒火化", "qizan_huohua"),
    YIJIU("移柩", "yijiu"),
    CHENGCHUFU("成除服", "chengchufu"),
    // 婚嫁
    NACAI("纳采", "nacai"),
    DINGHUN("订婚", "dinghun"),
    JIEHUN("结婚", "jiehun"),
    HEZHANG("合帐", "hezhang"),
    SHUXI("梳洗", "shuxi"),
    ANZI("安子", "anzi"),
    JIAQU("嫁娶", "jiaqu"),
    // 阳宅
    QIANXI("迁徙", "qianxi"),
    ANXIANG("安香", "anxiang"),
    CHUANJIN("穿井", "chuanjin"),
    ANDUIMO("安碓磨", "anduimo"),
    FAMUJIAMA("伐木架马", "famu_jiama"),
    BIZHAICHUHUO("避宅出火", "bizhai_chuhuo"),
    POWICHAIXIE("破屋拆卸", "powu_chaixie"),
    XINZHIDONGTU("新址动土", "xinzhi_dongtu"),
    JIUZHIDONGTU("旧址动土", "jiuzhi_dongtu"),
    QIJIXINGQIANG("起基行墙", "qiji_xingqiang"),
    DINGSANGSHUZHU("定磉竖柱", "dingsang_shuzhu"),
    SHANGLIANGFENGDING("上梁封顶", "shangliang_fengding"),
    RUZHAIGUIHUO("入宅归火", "ruzhai_guihuo"),
    TIANJINGFANGSHUI("天井放水", "tianjing_fangshui"),
    ANMENANLINGZUOXIANG("安门安灵坐向", "anmen_anling_zuoxiang"),
    ANMENANLINGFANGWEI("安门安灵方位", "anmen_anling_fangwei"),
    XIUFANGZUOXIANG("修方坐向", "xiufang_zuoxiang"),
    XIUFANGFANGWEI("修方方位", "xiufang_fangwei"),
    XIUCHUZUOZAOZUOXIANG("修厨作灶坐向", "xiuchu_zuozao_zuoxiang"),
    XIUCHUZUOZAOFANGWEI("修厨作灶方位", "xiuchu_zuozao_fangwei"),
    // 杂事
    KAISHI("开市", "kaishi"),
    CHXUING("出行", "chuxing"),
    HUIYOU("会友", "huiyou"),
    SHANGGUAN("上官", "shangguan"),
    JISI("祭祀", "jisi"),
    QIFU("祈福", "qifu"),
    TITOU("剃头", "titou"),
    JIAOYI("交易", "jiaoyi"),
    HESHOUMU("合寿木", "heshoumu");

    /**
     * Joins path and suffix with an underscore under the Index/Fenxi/ prefix: path
     * "xiufen_zuoxiang" with suffix "shanjia" gives "Index/Fenxi/xiufen_zuoxiang_shanjia".
     * subLabel, yixiName and urlB all pass "shanjia", so they return the same URL.
     */
    private fun url(suffix: String): String = if (path.isEmpty()) "" else "Index/Fenxi/${path}_$suffix"

    /** 仙命（或本类型主）日课接口 */
    val mainLabel: String get() = url("xianming")
    /** 本类型的山家接口；入殓一类为祭主日课接口 */
    val subLabel: String get() = url("shanjia")
    /** 乾命日课接口 */
    val primaryName: String get() = url("qianming")
    /** 坤命日课接口 */
    val secondaryName: String get() = url("kunming")
    /** 宅向山家接口 */
    val yixiName: String get() = url("shanjia")
    /** 馈主日课接口 */
    val urlA: String get() = url("kuizhu")
    /** 山家接口 */
    val urlB: String get() = url("shanjia")
    /** 中宫山家接口 */
    val urlE: String get() = url("zhonggong")
}
