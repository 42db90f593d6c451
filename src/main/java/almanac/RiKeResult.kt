/*
 * Carries a day-reading result: status fields, three GanZhi values, maps and lists of star and
 * guide entries, a participants value and a LunLiuShen. All fields start null. Each get method and
 * the matching English-named property read the same backing field, for example getJiXing() and
 * luckyStars both return jixing. code, success, message, error, total and xianming_ganzhi have no
 * accessor here and appear only in toString, equals and hashCode.
 */
package almanac

class RiKeResult {
    fun getXiongXing(): Map<String, List<XiongXingBean>>? = xiongxing
    fun getJiXing(): Map<String, Any>? = jixing
    fun getMingGuiDaoShan(): List<DaoShanMgBean>? = mingguidaoshan
    fun getSuiGuiDaoShan(): Map<String, List<DaoShanMgBean>>? = suiguidaoshan
    /**
     * Typed as Any?, so callers must check or cast the returned value before using it as a
     * concrete type.
     */
    fun getCanJiaRenJiBi(): Any? = canjiarenjibi
    fun getLunLiuShen(): LunLiuShen? = lunliushen
    /**
     * A computed getter with no backing field of its own; it reads rike_ganzhi on every access.
     */
    val ganzhi: GanZhi? get() = rike_ganzhi
    val luckyStars: Map<String, Any>? get() = jixing
    val unluckyStars: Map<String, List<XiongXingBean>>? get() = xiongxing
    val guides: List<DaoShanMgBean>? get() = mingguidaoshan
    val yearGuides: Map<String, List<DaoShanMgBean>>? get() = suiguidaoshan
    val participants: Any? get() = canjiarenjibi
    val flowStar: LunLiuShen? get() = lunliushen
    /**
     * Returns zhushi_ganzhi, which is separate from the rike_ganzhi exposed through ganzhi.
     */
    fun getZhuShi(): GanZhi? = zhushi_ganzhi
    private var code: Int? = null

    private var success: Boolean? = null

    private var message: String? = null

    private var error: String? = null

    private var total: String? = null

    private var rike_ganzhi: GanZhi? = null

    private var zhushi_ganzhi: GanZhi? = null

    private var xianming_ganzhi: GanZhi? = null

    private var xiongxing: Map<String, List<XiongXingBean>>? = null

    /**
     * Values are typed Any, unlike xiongxing, so entries of mixed kinds can be stored under string
     * keys.
     */
    private var jixing: Map<String, Any>? = null

    private var mingguidaoshan: List<DaoShanMgBean>? = null

    private var suiguidaoshan: Map<String, List<DaoShanMgBean>>? = null

    private var canjiarenjibi: Any? = null

    private var lunliushen: LunLiuShen? = null

    override fun toString(): String {
        return "RiKeResult(code=$code, success=$success, message=$message, error=$error, total=$total, rike_ganzhi=$rike_ganzhi, zhushi_ganzhi=$zhushi_ganzhi, xianming_ganzhi=$xianming_ganzhi, xiongxing=$xiongxing, jixing=$jixing, mingguidaoshan=$mingguidaoshan, suiguidaoshan=$suiguidaoshan, canjiarenjibi=$canjiarenjibi, lunliushen=$lunliushen)"
    }

    /**
     * Starts from code, or 0 when code is null, then folds in each later field with 31 and uses 0
     * for a null field. For example, with code null and success true and everything else null, the
     * steps give 0, then 1231 from Boolean.hashCode, then 1231 times 31 for each of the twelve
     * remaining fields.
     */
    override fun hashCode(): Int {
        var result = code ?: 0
        result = 31 * result + (success?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (total?.hashCode() ?: 0)
        result = 31 * result + (rike_ganzhi?.hashCode() ?: 0)
        result = 31 * result + (zhushi_ganzhi?.hashCode() ?: 0)
        result = 31 * result + (xianming_ganzhi?.hashCode() ?: 0)
        result = 31 * result + (xiongxing?.hashCode() ?: 0)
        result = 31 * result + (jixing?.hashCode() ?: 0)
        result = 31 * result + (mingguidaoshan?.hashCode() ?: 0)
        result = 31 * result + (suiguidaoshan?.hashCode() ?: 0)
        result = 31 * result + (canjiarenjibi?.hashCode() ?: 0)
        result = 31 * result + (lunliushen?.hashCode() ?: 0)
        return result
    }

    /**
     * Uses == on nullable values, so two nulls count as equal and null against a value does not.
     * Maps and lists compare by their contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RiKeResult) return false
        if (code != other.code) return false
        if (success != other.success) return false
        if (message != other.message) return false
        if (error != other.error) return false
        if (total != other.total) return false
        if (rike_ganzhi != other.rike_ganzhi) return false
        if (zhushi_ganzhi != other.zhushi_ganzhi) return false
        if (xianming_ganzhi != other.xianming_ganzhi) return false
        if (xiongxing != other.xiongxing) return false
        if (jixing != other.jixing) return false
        if (mingguidaoshan != other.mingguidaoshan) return false
        if (suiguidaoshan != other.suiguidaoshan) return false
        if (canjiarenjibi != other.canjiarenjibi) return false
        if (lunliushen != other.lunliushen) return false
        return true
    }
}
