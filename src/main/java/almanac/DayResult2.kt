/*
 * Holds one day's almanac data as nullable read-only fields and offers it again under the names
 * the screens read. The aliases and the jianChu, hours, lunar and badges getters compute their
 * values on every read from the stored fields and from the nested time record. None of them caches
 * anything, so they always follow the stored data. equals, hashCode and toString walk the stored
 * fields in one fixed order. The derived getters take no part in them, because the stored fields
 * already decide their values.
 */
package almanac

/**
 * 日历每日信息
 */
class DayResult2 {
    /** 当天时间结果 */
    val time: DayResultTime? = null
    /** 纳音 */
    val nayin: NaYin? = null
    /** 节气 */
    val jieqi: JieQi? = null
    /** 中气 */
    val zhongqi: ZhongQi? = null
    /** 十二纳音 */
    val shiernayin: List<ShiErNaJin>? = null
    /** 择日结果 */
    val zeri_result: ZeriResult?= null
    /**
     * The screens read this as chongSha.
     */
    val dicong_shengxiao : String ?= null
    /** 十二黄道 */
    val shierhuangdao : String ?= null
    val rijiazibai : String ?= null
    /**
     * The value and the text become the title and the description of jianChu.
     */
    val curday_rizhifa_value : String ?= null
    val curday_rizhifa_text : String ?= null
    /** 吉神 */
    val jishen : String ?= null
    /** 凶神 */
    val xiongshen : String ?= null
    /** 小凶神 */
    val xiaoxiongshen : String ?= null
    /** 宜 */
    val yi : String ?= null
    /** 忌 */
    val ji : String ?= null
    val touxiu : String ?= null
    val tianyiguiren : String ?= null
    val zhengyinfu : String ?= null
    val pangyinfu : String ?= null
    val dihu : String ?= null
    /** 胎神 */
    val taishen : String ?= null
    /** 六合 */
    val liuhe : String ?= null
    /** 三合 */
    val sanhe : String ?= null
    val tianke : String ?= null
    val dicong : String ?= null
    /**
     * The screens read this as summary.
     */
    val penzhubiji : String ?= null
    /**
     * The eight flags from denggui to dahuo feed badges. Only a value of true counts there, so
     * null and false read the same.
     */
    val denggui: Boolean? = null
    val zunxing: Boolean? = null
    val dixing: Boolean? = null
    val jisha: Boolean? = null
    /** 是否灾煞 */
    val zaisha: Boolean? = null
    /** 是否岁煞 */
    val suisha: Boolean? = null
    /** 是否伏兵 */
    val fubing: Boolean? = null
    /** 是否大祸 */
    val dahuo: Boolean? = null
    /** 四離日 */
    val sili_str: Boolean? = null
    /** 四絕日 */
    val siju_str: Boolean? = null
    /** 土王用事 */
    val tuwangyongshi: Boolean? = null
    /**
     * taiyang and tiandi are exposed as taiYangDaoShan and tianDiDaoShan. taiyin and tianjiang
     * have no alias and appear only in equals, hashCode and toString.
     */
    val taiyang : String ?= null
    val taiyin : String ?= null
    val tiandi : String ?= null
    val tianjiang : String ?= null

    // The almanac screens read the day under these names.
    /** 建除十二神：名、日干支、释义 */
    class JianChu(val title: String?, val dayName: String?, val description: String?)
    /** 一个时辰：名与吉凶 */
    class Hour(val name: String?, val fortune: String?)
    /** 日期大字下的三个标记 */
    class Badges(val left: String?, val middle: String?, val right: String?)
    /** 农历：各部分、年月日干支与星期 */
    class Lunar(val lunarParts: List<Any>?, val yearName: String?, val monthName: String?, val dayName: String?, val note: String?)

    /**
     * Each alias reads its stored field on every call, so it is null exactly when that field is
     * null.
     */
    val jieQi: JieQi? get() = jieqi
    val zhongQi: ZhongQi? get() = zhongqi
    val shiErNaJin: List<ShiErNaJin>? get() = shiernayin
    val jiShen: String? get() = jishen
    val xiongShen: String? get() = xiongshen
    /**
     * Reaches into the nested time record. It is null when time is null or when its
     * day_cur_ershibaxiu is null.
     */
    val xingXiu: String? get() = time?.day_cur_ershibaxiu
    /**
     * These names differ from the stored fields they read, so renaming a stored field means
     * updating its alias too.
     */
    val taiSui: String? get() = dicong
    val chongSha: String? get() = dicong_shengxiao
    /**
     * Returns only the day part of nayin, and null when nayin itself is null.
     */
    val naYin: String? get() = nayin?.day
    val day: String? get() = shierhuangdao
    val summary: String? get() = penzhubiji
    val taiShen: String? get() = taishen
    val taiYangDaoShan: String? get() = taiyang
    val tianDiDaoShan: String? get() = tiandi
    val liuHeCaiXing: String? get() = liuhe
    val sanHeJiXing: String? get() = sanhe
    /**
     * Never null, and a new JianChu is built on each read. When time is null, only dayName is
     * null, while the title and the description still come from the stored fields.
     */
    val jianChu: JianChu get() = JianChu(curday_rizhifa_value, time?.day_name, curday_rizhifa_text)
    /**
     * Maps each entry of shiernayin, in list order, to an Hour holding its name and fortune. A
     * null list stays null and an empty list gives an empty list.
     */
    val hours: List<Hour>? get() = shiernayin?.map { Hour(it.getName(), it.getMbjg()) }
    /**
     * Never null, like jianChu. When time is null, all five parts are null, and the week day goes
     * into note.
     */
    val lunar: Lunar get() = Lunar(time?.nongli, time?.year_name, time?.month_name, time?.day_name, time?.week_day)
    /** 登贵、尊星、帝星等当日有者，依次占三个位置 */
    val badges: Badges get() {
        // Pairs each flag with its label in a fixed order and keeps the labels whose flag is
        // exactly true. For example, with zunxing, zaisha, fubing and dahuo true, on becomes 尊星,
        // 灾煞, 伏兵, 大祸.
        val on = listOf(denggui to "登贵", zunxing to "尊星", dixing to "帝星", jisha to "劫煞", zaisha to "灾煞",
            suisha to "岁煞", fubing to "伏兵", dahuo to "大祸").filter { it.first == true }.map { it.second }
        // getOrNull fills the slots from the left and leaves the rest null, so one true flag fills
        // only left. A fourth label and any later ones are dropped, so in the example above 大祸 is
        // not shown.
        return Badges(on.getOrNull(0), on.getOrNull(1), on.getOrNull(2))
    }

    /**
     * Compares every stored field with ==, so null equals null and nested values use their own
     * equals. A field added to the class must be added here, in hashCode and in toString as well,
     * or two days that look the same could compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayResult2) return false
        if(time != other.time) return false
        if(nayin != other.nayin) return false
        if(jieqi != other.jieqi) return false
        if(zhongqi != other.zhongqi) return false
        if(shiernayin != other.shiernayin) return false
        if(zeri_result != other.zeri_result) return false
        if(dicong_shengxiao != other.dicong_shengxiao) return false
        if(shierhuangdao != other.shierhuangdao) return false
        if(rijiazibai != other.rijiazibai) return false
        if(curday_rizhifa_value != other.curday_rizhifa_value) return false
        if(curday_rizhifa_text != other.curday_rizhifa_text) return false
        if(jishen != other.jishen) return false
        if(xiongshen != other.xiongshen) return false
        if(xiaoxiongshen != other.xiaoxiongshen) return false
        if(yi != other.yi) return false
        if(ji != other.ji) return false
        if(touxiu != other.touxiu) return false
        if(tianyiguiren != other.tianyiguiren) return false
        if(zhengyinfu != other.zhengyinfu) return false
        if(pangyinfu != other.pangyinfu) return false
        if(dihu != other.dihu) return false
        if(taishen != other.taishen) return false
        if(liuhe != other.liuhe) return false
        if(sanhe != other.sanhe) return false
        if(tianke != other.tianke) return false
        if(dicong != other.dicong) return false
        if(penzhubiji != other.penzhubiji) return false
        if(denggui != other.denggui) return false
        if(zunxing != other.zunxing) return false
        if(dixing != other.dixing) return false
        if(jisha != other.jisha) return false
        if(zaisha != other.zaisha) return false
        if(suisha != other.suisha) return false
        if(fubing != other.fubing) return false
        if(dahuo != other.dahuo) return false
        if(sili_str != other.sili_str) return false
        if(siju_str != other.siju_str) return false
        if(tuwangyongshi != other.tuwangyongshi) return false
        if(taiyang != other.taiyang) return false
        if(taiyin != other.taiyin) return false
        if(tiandi != other.tiandi) return false
        if(tianjiang != other.tianjiang) return false

        return true
    }

    /**
     * Folds each field's hash in the same order as equals, as result = 31*result + hash, with 0
     * for null; Int overflow wraps. For example, with time null and nayin hashing to 5, the first
     * two steps give 0 and then 31*0+5 = 5. Using exactly the fields equals checks keeps the
     * hashes of equal days the same.
     */
    override fun hashCode(): Int {
        var result = time?.hashCode()?:0
        result = 31*result + (nayin?.hashCode()?:0)
        result = 31*result + (jieqi?.hashCode()?:0)
        result = 31*result + (zhongqi?.hashCode()?:0)
        result = 31*result + (shiernayin?.hashCode()?:0)
        result = 31*result + (zeri_result?.hashCode()?:0)
        result = 31*result + (dicong_shengxiao?.hashCode()?:0)
        result = 31*result + (shierhuangdao?.hashCode()?:0)
        result = 31*result + (rijiazibai?.hashCode()?:0)
        result = 31*result + (curday_rizhifa_value?.hashCode()?:0)
        result = 31*result + (curday_rizhifa_text?.hashCode()?:0)
        result = 31*result + (jishen?.hashCode()?:0)
        result = 31*result + (xiongshen?.hashCode()?:0)
        result = 31*result + (xiaoxiongshen?.hashCode()?:0)
        result = 31*result + (yi?.hashCode()?:0)
        result = 31*result + (ji?.hashCode()?:0)
        result = 31*result + (touxiu?.hashCode()?:0)
        result = 31*result + (tianyiguiren?.hashCode()?:0)
        result = 31*result + (zhengyinfu?.hashCode()?:0)
        result = 31*result + (pangyinfu?.hashCode()?:0)
        result = 31*result + (dihu?.hashCode()?:0)
        result = 31*result + (taishen?.hashCode()?:0)
        result = 31*result + (liuhe?.hashCode()?:0)
        result = 31*result + (sanhe?.hashCode()?:0)
        result = 31*result + (tianke?.hashCode()?:0)
        result = 31*result + (dicong?.hashCode()?:0)
        result = 31*result + (penzhubiji?.hashCode()?:0)
        result = 31*result + (denggui?.hashCode()?:0)
        result = 31*result + (zunxing?.hashCode()?:0)
        result = 31*result + (dixing?.hashCode()?:0)
        result = 31*result + (jisha?.hashCode()?:0)
        result = 31*result + (zaisha?.hashCode()?:0)
        result = 31*result + (suisha?.hashCode()?:0)
        result = 31*result + (fubing?.hashCode()?:0)
        result = 31*result + (dahuo?.hashCode()?:0)
        result = 31*result + (sili_str?.hashCode()?:0)
        result = 31*result + (siju_str?.hashCode()?:0)
        result = 31*result + (tuwangyongshi?.hashCode()?:0)
        result = 31*result + (taiyang?.hashCode()?:0)
        result = 31*result + (taiyin?.hashCode()?:0)
        result = 31*result + (tiandi?.hashCode()?:0)
        result = 31*result + (tianjiang?.hashCode()?:0)
        return result
    }

    /**
     * Prints every stored field as name=value. Nested records print through their own toString.
     */
    override fun toString(): String {
        return "DayResultQ(time=$time, nayin=$nayin, jieqi=$jieqi, zhongqi=$zhongqi, shiernayin=$shiernayin, " +
                "zeri_result=${zeri_result}, dicong_shengxiao=${dicong_shengxiao}, shierhuangdao=${shierhuangdao}, " +
                "rijiazibai=${rijiazibai}, " +
                "curday_rizhifa_value=${curday_rizhifa_value}, curday_rizhifa_text=${curday_rizhifa_text}, " +
                "jishen=${jishen}, xiongshen=${xiongshen}, xiaoxiongshen=${xiaoxiongshen}, " +
                "yi=${yi}, ji=${ji}, " +
                "touxiu=${touxiu}, tianyiguiren=${tianyiguiren}, zhengyinfu=${zhengyinfu}, pangyinfu=${pangyinfu}, " +
                "dihu=${dihu}, taishen=${taishen}, liuhe=${liuhe}, sanhe=${sanhe}, " +
                "tianke=${tianke}, dicong=${dicong}, penzhubiji=${penzhubiji}, " +
                "denggui=${denggui}, zunxing=${zunxing}, dixing=${dixing}, jisha=${jisha}, " +
                "zaisha=${zaisha}, suisha=${suisha}, fubing=${fubing}, dahuo=${dahuo}, " +
                "sili_str=${sili_str}, siju_str=${siju_str}, tuwangyongshi=${tuwangyongshi}, " +
                "taiyang=${taiyang}, taiyin=${taiyin}, tiandi=$tiandi, tianjiang=$tianjiang)"
    }


}
