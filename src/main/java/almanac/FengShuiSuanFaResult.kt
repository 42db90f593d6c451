/*
 * Holds one response: status fields (code, success, message, error, total) plus nullable nested
 * GanZhi, NongLi, SanYuanJiuYun and TuWangYongShi values.
 */
package almanac

data class FengShuiSuanFaResult(
    val code:Int?,
    val success:Boolean?,
    val message:String?,
    val error:String?,
    val total:String?,
    val time_ganzhi:GanZhi?,
    val time_nongli:NongLi?,
    val sanyuanjiuyun: SanYuanJiuYun?,
    val tuwangyongshi: TuWangYongShi?,
    val first_tuwangyongshi_ganzhi:GanZhi?,
    val first_tuwangyongshi_nongli:NongLi?
)
