/*
 * Gathers five almanac extras for one day, each requested at noon of that day, and packs them into
 * a HuangliExtras. Each request runs in its own async child and fills one slot. A failed request
 * leaves its slot null and does not fail the whole fetch.
 */
package com.telriza.app.rike

import almanac.FengShuiRiJiaResult
import almanac.FengShuiSuanFaResult
import almanac.RiJiaResult
import almanac.ZhiBaiResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal object HuangliExtrasFetch {
    suspend fun fetch(day: String): RikeTypes.HuangliExtras {
        // A blank day makes no requests and returns a default HuangliExtras.
        if (day.isBlank()) return RikeTypes.HuangliExtras()
        val time = "$day 12:00:00"
        // requestData is called without suspending, so whether the five calls overlap depends on
        // the caller's dispatcher; coroutineScope returns only after every child finishes.
        return coroutineScope {
            val zhibai = async {
                fetchData("Index/Zeri/zhibai_day", mapOf("time" to time), ZhiBaiResult::class.java)
            }
            val fengshui = async {
                fetchData("Index/Zeri/fengshuirijia", mapOf("time" to time), FengShuiRiJiaResult::class.java)
            }
            val kunming = async {
                // The two rijia endpoints take the timestamp under rike_time rather than time.
                fetchData("Index/Zeri/kunming_rijia", mapOf("rike_time" to time), RiJiaResult::class.java)
            }
            val qianming = async {
                fetchData("Index/Zeri/qianming_rijia", mapOf("rike_time" to time), RiJiaResult::class.java)
            }
            val fengshuisuan = async {
                fetchData("Index/Zeri/fenshuisuanfa", mapOf("time" to time), FengShuiSuanFaResult::class.java)
            }
            RikeTypes.HuangliExtras(
                zhibai.await(),
                fengshui.await(),
                kunming.await(),
                qianming.await(),
                fengshuisuan.await()
            )
        }
    }

    /**
     * Maps Ok to its data and Err to null, discarding the error detail.
     */
    private fun <T> fetchData(path: String, params: Map<String, String>, clazz: Class<T>): T? {
        return when (val result = ZeriApiClient.requestData(path, params, clazz)) {
            is ZeriApiClient.ApiResult.Ok -> result.data
            is ZeriApiClient.ApiResult.Err -> null
        }
    }
}
