/*
 * Holds the shared request context and result types for one day-course lookup, and runs one remote
 * lookup. Ctx bundles the dto, args, school type and day that each request segment reuses, and its
 * flags test the type against two fixed sets in the companion. Both toResult paths map
 * ZeriApiClient's Ok to Ok and its Err to Err. None of the code shown here produces Empty. aoJi
 * checks its input, calls the API on the IO dispatcher and wraps the reply.
 */
package com.telriza.app.rike

import com.telriza.app.luopanapi.RikeDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import almanac.AoJiResult
import almanac.CourseResBean
import almanac.DayArgs
import almanac.DayCourseFateBean
import almanac.FengShuiRiJiaResult
import almanac.FengShuiSuanFaResult
import almanac.FortuneItem
import almanac.PillarSub
import almanac.RiJiaResult
import almanac.SchoolType
import almanac.ShichenTables
import almanac.ZhiBaiResult

class RikeTypes {

    /**
     * Three outcomes: Ok carries data, Err carries a message, and Empty carries neither.
     */
    sealed class Result<out T> {
        data class Ok<T>(val data: T) : Result<T>()
        data class Err(val msg: String) : Result<Nothing>()
        object Empty : Result<Nothing>()
    }

    /** 单次日课各段请求共用的入参 */
    data class Ctx(
        val dto: RikeDto,
        val args: DayArgs,
        val type: SchoolType,
        val day: String,
    ) {
        /** 类型是否属于 [SCHOOL_TYPES]. */
        val isSchoolType: Boolean get() = SCHOOL_TYPES.contains(type)

        /** 类型 == NONE. */
        val isNone: Boolean get() = type == SchoolType.NONE

        /** 类型是否属于阴宅类 [YIN_ZHAI_TYPES]. */
        val isYinZhaiType: Boolean get() = YIN_ZHAI_TYPES.contains(type)

        /** 日期后拼接给定时辰索引对应的时间串 */
        fun dayWithHour(hourIdx: Int): String = "$day ${ShichenTables.tHourAppendList[hourIdx]}"
    }

    /** 黄历额外字段. */
    data class HuangliExtras(
        val zhiBai: ZhiBaiResult? = null,
        val fengShuiRiJia: FengShuiRiJiaResult? = null,
        val kunMing: RiJiaResult? = null,
        val qianMing: RiJiaResult? = null,
        val fengShuiSuanFa: FengShuiSuanFaResult? = null,
    )

    /**
     * 每日课集合的结果(`sections` / `siZhu` / `errors` 及柱信息).
     */
    data class CongChenOut(
        val sections: List<DayCourseFateBean>,
        val siZhu: List<CourseResBean>,
        val errors: List<String>,
        val pillarSub: PillarSub,
        val pillarValues: List<String>,
        val courseLabel: String,
    )

    /**
     * 把 [FortuneItem] 按类别映射为显示用的标签.
     */
    fun shanLabel(m: FortuneItem): String = when (m) {
        is FortuneItem.JiXiong -> m.jiTitle.removeSuffix("吉星")
        is FortuneItem.ShanJia -> "山家"
        is FortuneItem.JiBi -> m.title
        is FortuneItem.LiuShen -> m.title
        is FortuneItem.Neutral -> "乾命"
        is FortuneItem.QianKun -> "坤命"
        is FortuneItem.Unknown -> "真禄马贵"
        is FortuneItem.JiXiongOfYear -> m.prefix
        is FortuneItem.Unspec -> "山家(中宫)"
        is FortuneItem.Blank -> "\u5bf9\u5bee\u5fcc\u65b9"
    }

    /**
     * The private extension below takes its receiver as the first JVM parameter, so both functions
     * would compile to toResult(ApiResult) returning Result; the renamed JVM method avoids that
     * clash.
     */
    @JvmName("toResultOf")
    fun <T> toResult(r: ZeriApiClient.ApiResult<T>): Result<T> = when (r) {
        is ZeriApiClient.ApiResult.Ok -> Result.Ok(r.data)
        is ZeriApiClient.ApiResult.Err -> Result.Err(r.msg)
    }

    /**
     * Drops the type parameter, which lets aoJi return Result<Any?> whatever the request class is.
     */
    private fun ZeriApiClient.ApiResult<*>.toResult(): Result<Any?> = when (this) {
        is ZeriApiClient.ApiResult.Ok -> Result.Ok(data)
        is ZeriApiClient.ApiResult.Err -> Result.Err(msg)
    }

    /** 按坐山与给定时辰请求金精鳌极. */
    suspend fun aoJi(ctx: Ctx, hourIndex: Int): Result<Any?> = withContext(Dispatchers.IO) {
        // A blank initial (empty or whitespace) returns Err before any network call is made.
        if (ctx.args.initial.isBlank()) {
            return@withContext Result.Err("未选择坐山,金精鳌极无法起局")
        }
        // The time parameter comes from dayWithHour, which indexes tHourAppendList, so hourIndex
        // must be within that list's bounds or the lookup throws.
        val res = ZeriApiClient.requestData(
            "Index/Fenxi/aoji",
            mapOf("time" to ctx.dayWithHour(hourIndex), "shan" to ctx.args.initial),
            AoJiResult::class.java,
        )
        res.toResult()
    }

    companion object {
        /**
         * Static entry point that delegates to the instance member, for callers that hold a
         * RikeTypes but want companion-style access.
         */
        fun <T> toResult(owner: RikeTypes, r: ZeriApiClient.ApiResult<T>): Result<T> = owner.toResult(r)

        /**
         * There are sixteen entries, and these include all six entries of YIN_ZHAI_TYPES, so
         * whenever isYinZhaiType is true, isSchoolType is also true.
         */
        private val SCHOOL_TYPES: Set<SchoolType> = setOf(
            SchoolType.XINZHIDONGTU,
            SchoolType.JIUZHIDONGTU,
            SchoolType.QIJIXINGQIANG,
            SchoolType.DINGSANGSHUZHU,
            SchoolType.RUZHAIGUIHUO,
            SchoolType.ANMENANLINGZUOXIANG,
            SchoolType.ANMENANLINGFANGWEI,
            SchoolType.TIANJINGFANGSHUI,
            SchoolType.XIUFANGZUOXIANG,
            SchoolType.XIUFANGFANGWEI,
            SchoolType.POTU,
            SchoolType.ANZANG,
            SchoolType.KAISHENGJI,
            SchoolType.SHUBEI,
            SchoolType.XIUFENZUOXIANG,
            SchoolType.XIUFENFANGWEI,
        )

        /**
         * This set is a subset of SCHOOL_TYPES, and isYinZhaiType reads it.
         */
        private val YIN_ZHAI_TYPES: Set<SchoolType> = setOf(
            SchoolType.POTU,
            SchoolType.ANZANG,
            SchoolType.KAISHENGJI,
            SchoolType.SHUBEI,
            SchoolType.XIUFENZUOXIANG,
            SchoolType.XIUFENFANGWEI,
        )
    }
}
