/*
 * Sends one analysis request and maps every response to a SanliaoOutcome: the token check and the
 * empty-input check come first, list inputs are turned into JSON strings for api.submitSanliao,
 * and the content of a 200 reply is decrypted and then parsed.
 */
package com.telriza.app.liqi

import com.telriza.app.tianxi.AesDecryptor
import app.data.LoginSession

/**
 * 三僚分析：
 *  1) 后端 submitSanliao 拉一次
 *  2) [AesDecryptor.decrypt] 解 content
 *  3) Gson 反序列化明文 JSON → [SanliaoResult]
 */
suspend fun SanliaoRepository.analyze(
    zuoshan: String,
    chaoxiang: String,
    lailong: String,
    fangwei: List<String>,
    shinei: List<SanliaoRoom>,
    shui: List<SanliaoWater>,
    feng: List<String>,
    nianming: Int,
    nianmingGanzhi: String,
    fangweiAny: Boolean,
    zaokou: String,
    zaokouNianming: Int,
    zaokouSex: String,
): SanliaoOutcome = if (LoginSession.token.isBlank()) {
    // This is checked first, so nothing is sent without a token.
    SanliaoOutcome.Unauthorized
} else if (zuoshan.isBlank() && chaoxiang.isBlank() && lailong.isBlank()
    && fangwei.isEmpty() && shinei.isEmpty()
) {
    // Only these five inputs count here, so a request with just shui or feng entries is still
    // Empty.
    SanliaoOutcome.Empty
} else try {
    // 水位与房间先转成 Map 列表，再用 Gson 序列化成 JSON 字符串
    val shuiJson = gson.toJson(shui.map { mapOf("type" to it.type, "zi" to it.zi) })
    val roomsJson = gson.toJson(shinei.map { room ->
        mapOf(
            "zuoxiang" to room.zuoxiang,
            "chaoxiang" to room.chaoxiang,
            "dongxiang" to room.dongxiang.map { mapOf("type" to it.type, "zi" to it.zi) },
        )
    })
    // fangweiAny is sent as specialMode 1 or 0.
    val res = api.submitSanliao(
        zuoshan = zuoshan,
        chaoxiang = chaoxiang,
        lailong = lailong,
        fengshui = gson.toJson(feng),
        shuikouList = shuiJson,
        chaoxiangList = gson.toJson(fangwei),
        nianming = nianming,
        nianmingGanzhi = nianmingGanzhi,
        shineiList = roomsJson,
        specialMode = if (fangweiAny) 1 else 0,
        zaokou = zaokou,
        zaokouNianming = zaokouNianming,
        zaokouSex = zaokouSex,
    )
    when {
        res.code == 401 -> SanliaoOutcome.Unauthorized
        // A 200 with null or blank content falls through to the else branch and becomes an Error.
        res.code == 200 && !res.content.isNullOrBlank() -> {
            // content 是密文，先解密再 Gson
            val plain = AesDecryptor.decrypt(res.content)
            // Malformed plaintext makes Gson throw, and the catch below turns that into an Error.
            if (plain == null) {
                SanliaoOutcome.Error("解密失败")
            } else {
                SanliaoOutcome.Ok(gson.fromJson(plain, SanliaoResult::class.java))
            }
        }
        else -> SanliaoOutcome.Error(res.error?.takeIf { !it.isBlank() } ?: "三僚接口异常")
    }
} catch (e: Exception) {
    // Serialization, network and parsing failures all end up here.
    SanliaoOutcome.Error(e.message ?: "网络异常")
}
