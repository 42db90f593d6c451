/*
 * Sends token-signed GET requests to one base address and turns every network or parse failure
 * into an ApiResult instead of throwing. Both fetch methods build the URL the same way, with the
 * monthly token first and the caller's parameters after it. They share one lazily created client
 * and succeed only when the body carries code 200. fetchData maps an inner node onto a
 * caller-given class, while fetchJson returns the whole parsed body.
 */
package com.telriza.app.rike

import org.json.JSONException
import org.json.JSONObject
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object ChartApi {
    /**
     * Callers branch on Success or Error. Error always carries a display-ready message, because
     * both fetch methods catch Exception.
     */
    sealed class ApiResult<out T> {
        data class Success<T>(val data: T) : ApiResult<T>() {
            override fun toString(): String = "Ok(data=$data)"
        }
        data class Error(val msg: String) : ApiResult<Nothing>() {
            override fun toString(): String = "Err(msg=$msg)"
        }
    }

    private val BASE get() = com.telriza.app.ServerUrl.base
    private const val PATH_PREFIX = "api"
    private val gson = b4.i_2()
    private val http by lazy { e5.v_2() }

    /**
     * The token changes only with the calendar month on the device clock. The year-month text is
     * hashed, a fixed suffix is appended, and the result is hashed again. Locale.US keeps the
     * digits ASCII whatever the device language.
     */
    fun buildToken(): String =
        md5(md5(SimpleDateFormat("yyyy-MM", Locale.US).format(Date())) + "_TOKEN_SALT_PLACEHOLDER")

    /**
     * Returns 32 lowercase hex characters, two per digest byte; the string is encoded as UTF-8
     * before hashing.
     */
    fun md5(s: String): String = MessageDigest.getInstance("MD5")
        .digest(s.toByteArray())
        .joinToString("") { "%02x".format(it) }

    fun fetchData(path: String, params: Map<String, String>, c: Class<*>): ApiResult<*> {
        val uri = BASE + path
        val parser = e5.r_2.a_2()
        parser.d(null, uri)
        val url = parser.b().f()
            .also { it.a("token", buildToken()) }
            .also { b -> params.forEach { (k, v) -> b.a(k, v) } }
            .b()
        return try {
            val request = e5.x_2.a_2()
            request.a = url
            request.e("GET", null)
            http.a(request.b())
                .e().use { response ->
                    val bVal = response.g?.k().orEmpty()
                    // return@use leaves only the lambda, so this Error becomes the value of use.
                    // The plain return two lines below leaves fetchData directly, and the inline
                    // use still closes the response on that path.
                    if (bVal.isBlank()) return@use ApiResult.Error("排盘服务无响应")
                    val wrapper = gson.e(bVal, Envelope::class.java)
                    // A blank message is treated like a missing one and replaced by the fixed
                    // fallback text.
                    if (wrapper.code != 200) return ApiResult.Error(wrapper.message.takeUnless { it.isBlank() } ?: "排盘失败")
                    // The same body is parsed a second time as a generic tree, so the payload node
                    // can be picked before it is mapped to c.
                    val req = gson.e(bVal, b4.q_2::class.java)
                    // 优先取 content，其次 data（均须为对象），都没有则回落到顶层。
                    val node = req.a["content"] as? b4.q_2 ?: req.a["data"] as? b4.q_2 ?: req
                    ApiResult.Success(gson.b(node, c))
                }
        } catch (e: b4.v_2) {
            ApiResult.Error("排盘数据解析失败")
        } catch (e: Exception) {
            // Network and other failures report their own message, or the fallback when that
            // message is null or blank.
            ApiResult.Error(e.message?.takeUnless { it.isBlank() } ?: "网络连接失败")
        }
    }

    /** 网络层 GET（带 token）→ 解析 zeri 信封 → 返回 JSONObject。*/
    fun fetchJson(path: String, params: Map<String, String>): ApiResult<JSONObject> {
        val parser = e5.r_2.a_2()
        parser.d(null, BASE + path)
        val url = parser.b().f()
            .also { it.a("token", buildToken()) }
            .also { b -> params.forEach { (k, v) -> b.a(k, v) } }
            .b()
        return try {
            val request = e5.x_2.a_2()
            request.a = url
            request.e("GET", null)
            http.a(request.b())
                .e().use { response ->
                    val raw = response.g?.k().orEmpty()
                    if (raw.isBlank()) return@use ApiResult.Error("排盘服务无响应")
                    // Throws JSONException, caught below, when the body is not a JSON object.
                    val j = JSONObject(raw)
                    // A missing or non-numeric code reads as -1 and fails. A missing message reads
                    // as "", so the fallback text is used.
                    if (j.optInt("code", -1) != 200) return ApiResult.Error(j.optString("message").ifEmpty { "排盘失败" })
                    // Unlike fetchData, this returns the whole envelope, so callers must read
                    // content or data themselves.
                    ApiResult.Success(j)
                }
        } catch (e: JSONException) {
            ApiResult.Error("排盘数据解析失败")
        } catch (e: Exception) {
            ApiResult.Error(e.message?.takeUnless { it.isBlank() } ?: "网络连接失败")
        }
    }

    /** 网络层 zeri 信封：{code, message}。 */
    private data class Envelope(
        val code: Int = 0,
        val message: String = "",
    )
}
