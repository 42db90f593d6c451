/*
 * Loads what the 日课 detail page shows for one record and hour: the day's almanac, its extras and
 * the 丛辰 result, each on Dispatchers.IO. DetailContext carries the record and builds the
 * RikeTypes.Ctx the loaders take. Each load makes a fresh loader around that context and the one
 * RikeTypes this repo holds.
 */
package com.telriza.app.rike

import almanac.DayArgs
import almanac.AoJiResult
import almanac.DayResult2
import almanac.SchoolType
import com.telriza.app.luopanapi.RikeDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 日课详解页的数据入口：按记录与所选时辰取黄历、黄历附加项和丛辰，
 * 请求与汇总都交给 [RikeTypes] 及其各段加载器。
 */
class RikeRepo {
    private val types = RikeTypes()

    /** 一条日课记录：记录本身、表单参数、类型和课期日（yyyy-MM-dd）。 */
    data class DetailContext(val dto: RikeDto, val args: DayArgs, val type: SchoolType, val date: String) {
        // A new Ctx is built on every read, from the same four values.
        val ctx: RikeTypes.Ctx get() = RikeTypes.Ctx(dto, args, type, date)

        /** 记录的类型名不在 [SchoolType] 里 */
        val isUnknownType: Boolean get() = type == SchoolType.NONE

        /** 造葬修方类可切换正体、斗首、奇门、鳌极等择日法 */
        val hasZdMethods: Boolean get() = ctx.isSchoolType
    }

    sealed class Load<out T> {
        object Loading : Load<Nothing>()
        data class Ready<T>(val data: T) : Load<T>()
        data class Failed(val message: String) : Load<Nothing>()
    }

    /** 丛辰结果：各段、日课神煞（rows）、六神行（liuShen）与课名（course）。 */
    class CongChen(val out: RikeTypes.CongChenOut) {
        val rows get() = out.siZhu
        val liuShen: List<String> get() = out.pillarValues
        val course: String get() = out.courseLabel
    }

    suspend fun loadDay(ctx: DetailContext, hour: Int): Load<DayResult2> = withContext(Dispatchers.IO) {
        when (val r = DayDetailLoader(hour, ctx.ctx, types).load()) {
            is RikeTypes.Result.Ok -> Load.Ready(r.data)
            is RikeTypes.Result.Err -> Load.Failed(r.msg)
            // An empty result is reported as a failure, so the page only has Ready or Failed to
            // handle.
            RikeTypes.Result.Empty -> Load.Failed("黄历数据为空")
        }
    }

    suspend fun loadHlExtras(date: String): RikeTypes.HuangliExtras = withContext(Dispatchers.IO) {
        HuangliExtrasFetch.fetch(date)
    }

    /**
     * Unlike loadDay, this load wraps no failure case: the loader's output is returned as it is.
     */
    suspend fun loadCongChen(ctx: DetailContext, hour: Int): CongChen = withContext(Dispatchers.IO) {
        CongChen(CongChenLoader(hour, ctx.ctx, types).load())
    }
}

/** 金精鳌极：按坐山与时辰起局（结果即 [RikeTypes.aoJi] 所取的 [AoJiResult]）。 */
@Suppress("UNCHECKED_CAST")
suspend fun AoJiFetchContinuation(hour: Int, ctx: RikeTypes.Ctx, repo: RikeTypes): RikeTypes.Result<AoJiResult> =
    repo.aoJi(ctx, hour) as RikeTypes.Result<AoJiResult>
