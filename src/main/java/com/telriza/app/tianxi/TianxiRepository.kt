/*
 * Loads one year's tianxi and hongluan data for a signed-in user and turns it into a TianxiBoard.
 * load runs on the IO dispatcher. It reads the encrypted yearly payload through LuopanServices,
 * decrypts it with AesDecryptor and parses it into TxhlPlain. It then fetches the zibai nine-star
 * content with its own blocking OkHttp call, and buildBoard merges the two. Failures become
 * TianxiResult values rather than thrown exceptions.
 */
package com.telriza.app.tianxi

import com.telriza.app.luopanapi.LuopanServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.LoginSession
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.google.gson.Gson
import okhttp3.OkHttpClient

/**
 * 拉取流年天喜/红鸾数据，解密后与紫白九星一起装配成 [TianxiBoard]。
 */
class TianxiRepository {

    /**
     * 1. 未登录 → [TianxiResult.UnauthorizedResult]。
     * 2. 接口 401 → UnauthorizedResult；非 200 或 content 为空 → Error。
     * 3. 解密 content → 解析成 [TxhlPlain]，part2 为空 → Error。
     * 4. 拉紫白九星，失败 → Error。
     * 5. 装配 [TianxiBoard]。
     */
    suspend fun load(year: Int): TianxiResult = withContext(Dispatchers.IO) {
        // A blank token returns before any network request is made.
        if (LoginSession.token.isBlank()) {
            return@withContext TianxiResult.UnauthorizedResult
        }
        try {
            val env = LuopanServices.api.getTianxihongluanYear(year)
            if (env.code == 401) return@withContext TianxiResult.UnauthorizedResult
            // Only code 200 with non-blank content goes on; a blank server error text is replaced
            // by the default message.
            if (env.code != 200 || env.content.isNullOrBlank()) {
                val raw = env.error?.takeIf { !it.isBlank() }
                return@withContext TianxiResult.Error(raw ?: "滚盘珠接口异常")
            }
            // A null from decryption becomes an error instead of reaching Gson.
            val plainText = AesDecryptor.decrypt(env.content)
                ?: return@withContext TianxiResult.Error("解密失败")
            val plain = gson.fromJson(plainText, TxhlPlain::class.java)
            // A missing part1 only leaves the tianxi and hongluan branches empty, but a missing
            // part2 ends the load.
            val p2 = plain.part2 ?: return@withContext TianxiResult.Error("滚盘珠数据为空")
            // fetchZibai returns null for a failed HTTP status, a missing body or a non-200 code.
            val zibai = fetchZibai(year) ?: return@withContext TianxiResult.Error("紫白九星接口异常")
            val board = buildBoard(year, plain, p2, zibai)
            TianxiResult.Ok(board)
        } catch (e: Exception) {
            // Exceptions from the API call, decryption, parsing or the zibai request all land
            // here; one without a message gets the generic text.
            TianxiResult.Error(e.message ?: "网络异常")
        }
    }

    private fun buildBoard(
        year: Int,
        plain: TxhlPlain,
        part2: TxhlPart2,
        zibai: ZibaiContent,
    ): TianxiBoard {
        // 中宫飞星
        val center9 = zibai.jiuxing["中五"] ?: "—"

        // 8 宫飞星：按 GUA8 顺序取 ZIBAI key，取不到 → 用 "—" 兜底。
        val fly8 = BAGUA8.map { gua ->
            val key = GUA_TO_ZIBAI_KEY[gua]
            // A gua with no zibai key and a key absent from jiuxing both fall back to "—".
            val v = if (key != null) zibai.jiuxing[key] ?: "—" else "—"
            Sector(
                star = v,
                good = !isBadStar(v),
                starRed = isAusStar(v),
            )
        }

        // 8 宫神煞：从 part2.palaces 按卦取 shensha；天喜/红鸾单独标出
        val shenByGua = part2.palaces.associateBy { it.gua }
        val shen8 = BAGUA8.map { gua ->
            val sh = shenByGua[gua]?.shensha ?: "—"
            // Only tianxi and hongluan are marked good, so any other shensha, including the "—"
            // fallback, is not.
            val orange = sh == "天喜" || sh == "红鸾"
            Sector(
                star = sh,
                good = orange,
                starRed = false,
            )
        }

        // 24 山：从 part2.shan24 取每个 MT24 的 tag
        val mtAll = MT24.map { key -> part2.shan24[key]?.tag ?: "天" }
        // A mountain missing from shan24 gets tag 天 in mtAll and an empty TxhlShan here, so both
        // lists stay aligned with MT24.
        val shan24Tag = MT24.map { key -> part2.shan24[key] ?: TxhlShan() }

        // 流年地支 → 24 山位置
        val zhiIdxPlain = BRANCH12.indexOf(plain.dizhi).let { if (it < 0) 0 else it }
        // A branch index i maps to slot 2i+1; an unknown dizhi counts as index 0. Index 3 gives 7,
        // and hongluan gives 19; index 11 gives 23, and hongluan gives 11.
        val tianxiMt = (zhiIdxPlain * 2 + 1) % 24
        val hongluanMt = (tianxiMt + 12) % 24        /* 红鸾对冲 */

        // part1 给出的天喜/红鸾地支
        val tianxiDizhiStr = plain.part1?.tianxi?.dizhi ?: ""
        val hongluanDizhiStr = plain.part1?.hongluan?.dizhi ?: ""
        // The part1 branches use the same mapping, so an empty or unknown branch also lands on
        // slot 1.
        val tianxiDi = BRANCH12.indexOf(tianxiDizhiStr).let { if (it < 0) 0 else it }
        val hongluanDi = BRANCH12.indexOf(hongluanDizhiStr).let { if (it < 0) 0 else it }
        val tianxiMtGlobal = (tianxiDi * 2 + 1) % 24
        val hongluanMtGlobal = (hongluanDi * 2 + 1) % 24

        // 干支：为空时用天干 + 地支拼出
        val ganzhi = plain.ganzhi.takeIf { !it.isBlank() }
            ?: "${plain.tiangan}${plain.dizhi}"
        val yuan = getYuan(year)

        return TianxiBoard(
            year = year,
            yearText = "公历${toChineseNumber(year)}年",
            ganzhiText = "$yuan${ganzhi}年",
            center9 = center9,
            fly8 = fly8,
            shen8 = shen8,
            shan24 = mtAll,
            shan24Tag = shan24Tag,
            tianxiMtGlobal = tianxiMtGlobal,
            hongluanMtGlobal = hongluanMtGlobal,
            tianxiMtLocal = tianxiMt,
            hongluanMtLocal = hongluanMt,
            tianxiDizhi = tianxiDizhiStr,
            hongluanDizhi = hongluanDizhiStr,
        )
    }

    /** 拉 紫白飞星 ZIBAI。失败返回 null。 */
    private fun fetchZibai(year: Int): ZibaiContent? {
        // The month comes from the current device date, not from year, so the token changes
        // monthly; Locale.US keeps the digits ASCII.
        val sdf = SimpleDateFormat("yyyy-MM", Locale.US)
        val monthLabel = sdf.format(Date())
        // The token is the MD5 of the month label's MD5 hex with a fixed suffix appended.
        val token = md5(md5(monthLabel) + "_SALT_PLACEHOLDER")
        val url = "${com.telriza.app.ServerUrl.base}Index/Zeri/zhibai_year?token=$token&year=$year"
        val builder = okhttp3.Request.Builder()
        builder.url(url)
        builder.method("GET", null)
        // use closes the response on every return; execute blocks, and its exceptions propagate to
        // load.
        http.newCall(builder.build()).execute().use { resp ->
            if (!resp.isSuccessful) return null
            val body = resp.body ?: return null
            val env = gson.fromJson(body.string(), ZibaiEnvelope::class.java)
            return if (env.code == 200) env.content else null
        }
    }

    /** MD5 摘要转十六进制字符串。 */
    private fun md5(s: String): String {
        val md = MessageDigest.getInstance("MD5")
        // The 0xFF mask stops sign extension, so byte -1 prints as ff and each byte gives two hex
        // digits.
        return md.digest(s.toByteArray(Charsets.UTF_8)).joinToString("") { b ->
            String.format("%02x", b.toInt() and 0xFF)
        }
    }

    /**
     * The client is built on the first zibai request and reused after that.
     */
    private val http by lazy { OkHttpClient() }
    private val gson = Gson()
}
