package app.data

import com.google.gson.annotations.SerializedName

/**
 * A server reply as the app's servers send it: code (200 = success), msg and data. The dianji and
 * www servers answer 1 for success; asSuccess / normalize turn such a reply into a 200 one.
 */
class ApiResult<T>(val code: Int = 0, message: String = "", val data: T? = null) {
    @SerializedName("msg")
    private val rawMsg: String? = message
    val msg: String get() = rawMsg ?: ""

    constructor(message: String, code: Int) : this(code, message)

    val message: String get() = msg
    fun message(): String = message
    fun data(): T? = data
    fun value(): T? = data

    /** The server's message of a failed reply, or null when it sent none. */
    val errorMessage: String? get() = msg.takeIf { it.isNotBlank() }
    fun errorMessage(): String? = errorMessage

    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean get() = code == 200
    fun isSuccess(): Boolean = code == 200
    @get:JvmName("isOkValue")
    val isOk: Boolean get() = code == 200
    fun isOk(): Boolean = code == 200
    val ok: Boolean get() = code == 200

    companion object {
        @JvmStatic
        fun <T> asSuccess(result: ApiResult<T>): ApiResult<T> = ApiResult(200, result.message, result.data)

        @JvmStatic
        fun <T> normalize(result: ApiResult<T>): ApiResult<T> = if (result.code == 1) asSuccess(result) else result
    }
}
