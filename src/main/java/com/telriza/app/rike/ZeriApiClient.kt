/*
 * Sends GET requests to the charting service and wraps each reply in an ApiResult. Each request
 * method builds the URL from the server base plus a path, adds the monthly token and then the
 * caller's parameters, and runs the call synchronously on one shared client. A reply counts as
 * success only with envelope code 200; requestData then maps a data node into a class with Gson,
 * while requestJson returns the whole root.
 */
package com.telriza.app.rike

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 排盘 API 客户端。
 *
 * 请求以查询参数携带本月 token，所有接口共用。响应格式 {code, message, content}，
 * 解析时优先取 content 对象，缺省则取 data，最后取完整根节点。
 */
object ZeriApiClient {

    /**
     * Read on each access, so a new server base applies to the next request; the path is joined by
     * plain string concatenation.
     */
    private val BASE get() = com.telriza.app.ServerUrl.base
    private const val MO = "api"
    private val gson = Gson()
    /**
     * One client, created on first use, serves both request methods.
     */
    private val http by lazy { OkHttpClient() }

    /** 业务信封：仅读取 code/message，其余字段另外提取 */
    private data class Envelope(
        val code: Int = 0,
        val message: String = ""
    )

    /**
     * Err carries a message ready to show; as ApiResult<Nothing> it fits any result type.
     */
    sealed class ApiResult<out T> {
        data class Ok<out T>(val data: T) : ApiResult<T>()
        data class Err(val msg: String) : ApiResult<Nothing>()
    }

    /**
     * 请求并解析为类型 T。
     */
    fun <T> requestData(
        path: String,
        params: Map<String, String>,
        cls: Class<T>
    ): ApiResult<T> {
        // Built before the try, so a malformed URL throws to the caller instead of becoming Err.
        val builder = (BASE + path).toHttpUrl().newBuilder()
        builder.addQueryParameter("token", buildMonthToken())
        params.forEach { (k, v) -> builder.addQueryParameter(k, v) }
        val url = builder.build()
        return try {
            val req = Request.Builder()
                .url(url)
                .get()
                .build()

            // Blocking call, so callers must run it off the main thread; use closes the response,
            // even on the early returns below.
            http.newCall(req).execute().use { resp ->
                val body = resp.body?.string().orEmpty()
                if (body.isBlank()) return ApiResult.Err("排盘服务无响应")
                // 先读取信封
                val env = gson.fromJson(body, Envelope::class.java)
                // A missing code reads as 0 and fails this check.
                if (env.code != 200) return ApiResult.Err(env.message.ifBlank { "排盘失败" })
                // 取数据节点：优先 content → 否则 data → 否则根节点
                val root = gson.fromJson(body, JsonObject::class.java)
                // For {code:200, content:{a:1}} the node is {a:1}; a content that is not an object
                // falls through to data, then to the root.
                val node: JsonElement = root.get("content") as? JsonObject
                    ?: root.get("data") as? JsonObject
                    ?: root
                ApiResult.Ok(gson.fromJson(node, cls))
            }
        } catch (e: JsonSyntaxException) {
            ApiResult.Err("排盘数据解析失败")
        } catch (e: Exception) {
            // Network and other errors carry their own message, or a fixed fallback when it is
            // null or blank.
            ApiResult.Err(e.message?.takeIf { it.isNotBlank() } ?: "网络连接失败")
        }
    }

    /**
     * 请求并返回完整 JSON 根节点，用于需自定义提取字段的接口。
     */
    fun requestJson(path: String, params: Map<String, String>): ApiResult<JSONObject> {
        val builder = (BASE + path).toHttpUrl().newBuilder()
        builder.addQueryParameter("token", buildMonthToken())
        params.forEach { (k, v) -> builder.addQueryParameter(k, v) }
        val url = builder.build()
        return try {
            val req = Request.Builder()
                .url(url)
                .get()
                .build()

            http.newCall(req).execute().use { resp ->
                val body = resp.body?.string().orEmpty()
                if (body.isBlank()) return ApiResult.Err("排盘服务无响应")
                val root = JSONObject(body)
                // optInt defaults to -1, so a missing code also fails; optString gives an empty
                // string when message is missing.
                if (root.optInt("code", -1) != 200) {
                    return ApiResult.Err(root.optString("message").ifEmpty { "排盘失败" })
                }
                ApiResult.Ok(root)
            }
        } catch (e: JSONException) {
            ApiResult.Err("排盘数据解析失败")
        } catch (e: Exception) {
            ApiResult.Err(e.message?.takeIf { it.isNotBlank() } ?: "网络连接失败")
        }
    }

    /** MD5 工具，供 token 生成 */
    fun md5(str: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
        // Each of the 16 digest bytes becomes two lowercase hex digits, giving 32 characters.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /** 生成本月 token: MD5(MD5("yyyy-MM") + 盐值) */
    fun buildMonthToken(): String {
        // Uses the device clock and time zone, so the token changes when the local month changes.
        val ym = SimpleDateFormat("yyyy-MM", Locale.US).format(Date())
        return md5(md5(ym) + "TOKEN_SALT_PLACEHOLDER")
    }
}
