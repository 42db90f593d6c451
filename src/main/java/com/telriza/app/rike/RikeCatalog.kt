/*
 * Builds a 奇门 plate in two server steps, each run on Dispatchers.IO: fetchJuFa fixes the 局 for a
 * time, and fetchPlate arranges it by the chosen 局法. Both turn ZeriApiClient's Ok/Err into this
 * object's Success/Failure. The JuFaInfo from the first call feeds the second, and its hour 干支
 * also fills the summary cell, so fetchPlate needs a fetchJuFa that succeeded. Palaces become
 * PalaceInfo grid cells, and 断语 become StarInfo groups with a compass direction. GongCalc is
 * separate and maps a mountain to its 卦.
 */
package com.telriza.app.rike

import almanac.OrientationListener
import almanac.QiMenSiZhu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 奇门盘面：按课时取定局（[dingJuFetch]），再按所选局法排盘（[paipanFetch]），
 * 换成盘面各宫格的文字。
 */
object RikeCatalog {
    /** 可选的起局法 */
    val gongNames: List<String> get() = QimenParser.getJuFa()

    /**
     * Because T is declared out, Failure, an ApiResult<Nothing>, can stand for a failure of any
     * result type.
     */
    sealed class ApiResult<out T> {
        data class Success<T>(val data: T) : ApiResult<T>()
        data class Failure(val message: String) : ApiResult<Nothing>()
    }

    /** 一次定局：四柱与空亡在 details */
    class JuFaInfo(val dingJu: QimenParser.DingJu) {
        val details: QiMenSiZhu get() = dingJu.sizhu
    }

    /**
     * The server's error message passes through unchanged as the Failure message.
     */
    suspend fun fetchJuFa(time: String): ApiResult<JuFaInfo> = withContext(Dispatchers.IO) {
        when (val r = dingJuFetch(time)) {
            is ZeriApiClient.ApiResult.Ok -> ApiResult.Success(JuFaInfo(r.data))
            is ZeriApiClient.ApiResult.Err -> ApiResult.Failure(r.msg)
        }
    }

    /**
     * jf must be the JuFaInfo from a successful fetchJuFa: its DingJu is sent again, and its hour
     * 干支 is reused in the summary cell.
     */
    suspend fun fetchPlate(jf: JuFaInfo, juFa: String): ApiResult<PlateInfo> = withContext(Dispatchers.IO) {
        when (val r = paipanFetch(jf.dingJu, juFa)) {
            is ZeriApiClient.ApiResult.Err -> ApiResult.Failure(r.msg)
            is ZeriApiClient.ApiResult.Ok -> {
                val q = r.data
                // The list keeps the palace order the server sent, which PlateInfo treats as the
                // plate's order.
                val palaces = q.palaces.map { p ->
                    // The 宫 is named by its 卦, the first character of "坎一宫".
                    val gong = p.fangwei.take(1)
                    // The center palace becomes a summary cell with 值符, 值使 and the hour. Every
                    // other palace fills the seven text slots and the four marks.
                    if (p.isCenter) {
                        PalaceInfo(gong = gong, isSummary = true, symbolText = p.centerFu, envoyText = p.centerShi, hourText = jf.dingJu.hourGanZhi)
                    } else {
                        PalaceInfo(
                            gong = gong,
                            topText = p.men, topMarked = p.isZhiShi,
                            midLeftText = p.shen, midLeftHighlighted = p.isZhiFu, midRightText = p.tianGan,
                            bottomLeftText = p.xing, bottomLeftHighlighted = p.isKong, bottomMarked = p.isMa,
                            bottomRightText = p.diGan,
                        )
                    }
                }
                val stars = q.duanyu.map { d ->
                    val gong = d.fangwei.take(1)
                    // The direction is looked up by the 卦 character. For example, "离九宫" gives "离"
                    // and so "南". A character missing from GUA_DIRECTION leaves the direction
                    // empty.
                    StarInfo(gong, GUA_DIRECTION[gong].orEmpty(), d.items.map { StarInfo.Entry(it.name, it.text) })
                }
                ApiResult.Success(PlateInfo(q.ju, palaces, stars))
            }
        }
    }

    private val GUA_DIRECTION = mapOf(
        "坎" to "北", "艮" to "东北", "震" to "东", "巽" to "东南", "离" to "南", "坤" to "西南", "兑" to "西", "乾" to "西北", "中" to "中",
    )
}

/** 一盘：局名、九宫（盘面顺序）、有断语的各宫 */
data class PlateInfo(val ju: String, val palaces: List<PalaceInfo>, val stars: List<StarInfo>)

/**
 * 一宫的格子：上为门（值使打圈），中为神（值符高亮）与天盘干，下为星（空亡高亮、马星打菱）与地盘干；
 * 中宫为汇总格，列值符、值使与时辰。
 */
data class PalaceInfo(
    val gong: String = "",
    val isSummary: Boolean = false,
    val topText: String = "",
    val topMarked: Boolean = false,
    val midLeftText: String = "",
    val midLeftHighlighted: Boolean = false,
    val midRightText: String = "",
    val bottomLeftText: String = "",
    val bottomLeftHighlighted: Boolean = false,
    val bottomMarked: Boolean = false,
    val bottomRightText: String = "",
    val symbolText: String = "",
    val envoyText: String = "",
    val hourText: String = "",
)

/** 一宫的断语 */
data class StarInfo(val gong: String, val direction: String, val entries: List<Entry>) {
    data class Entry(val title: String, val text: String)
}

/** 坐山所在的宫（卦） */
object GongCalc {
    private val GONG_OF = mapOf(
        "壬" to "坎", "子" to "坎", "癸" to "坎", "丑" to "艮", "艮" to "艮", "寅" to "艮",
        "甲" to "震", "卯" to "震", "乙" to "震", "辰" to "巽", "巽" to "巽", "巳" to "巽",
        "丙" to "离", "午" to "离", "丁" to "离", "未" to "坤", "坤" to "坤", "申" to "坤",
        "庚" to "兑", "酉" to "兑", "辛" to "兑", "戌" to "乾", "乾" to "乾", "亥" to "乾",
    )

    /**
     * Only the first character is looked up, so "子山午向" gives "子" and thus "坎". An empty or unknown
     * mountain gives an empty string.
     */
    fun zuoShanGongOf(mountain: String): String = GONG_OF[mountain.take(1)].orEmpty()
}
