/*
 * Runs calls on ApiClientHolder.api and wraps the success or failure in a DistCall. Also converts Gson
 * primitives to plain values.
 */
package com.telriza.app.dist

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import retrofit2.HttpException
import java.io.IOException
import java.io.Serializable
import kotlin.coroutines.cancellation.CancellationException

/** 调用分销接口，把网络、HTTP 及其他异常统一包装成 DistCall。 */
suspend fun <T> distCall(block: suspend (DistApi) -> DistResponse<T>): DistCall<T> {
    return try {
        val body = block(ApiClientHolder.api)
        DistCall(body, false, "")
    } catch (e: IOException) {
        // Only IOException sets the second flag true, which marks a network failure.
        DistCall(null, true, "网络异常，请稍后再试")
    } catch (e: HttpException) {
        val code = e.code()
        // A 401 asks the user to log in; other codes are shown, e.g. 503 gives 服务异常（503）.
        DistCall(null, false, if (code == 401) "请先登录" else "服务异常（$code）")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        DistCall(null, false, e.message ?: "请求失败")
    }
}

/** 把 Json 原始值转成 Boolean / Number / String，其他情况返回 null。 */
fun JsonElement?.jsonToPrimitive(): Serializable? {
    val n = this
    if (n != null && n !is JsonNull && n is JsonPrimitive) {
        val prim = n.asJsonPrimitive
        // Primitives that are neither boolean nor number come back through asString.
        return if (prim.isBoolean) prim.asBoolean else if (prim.isNumber) prim.asNumber else prim.asString
    }
    return null
}
