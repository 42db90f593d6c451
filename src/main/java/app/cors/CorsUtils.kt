/*
 * Parses "yyyy-MM-dd HH:mm:ss" strings into epoch milliseconds in the default time zone, and names
 * the two account actions by string keys.
 */
package app.cors

import java.text.SimpleDateFormat
import java.util.Locale

object CorsUtils {

    /** 解析 "yyyy-MM-dd HH:mm:ss" 时间为毫秒，解析失败返回 null。 */
    fun parseTimeMillis(s: String): Long? = runCatching {
        // A new formatter is made on each call.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(s)?.time
    }.getOrNull()

    /** 账号侧入口动作：续费（refill）或购买（buy）。 */
    sealed interface Action {
        val key: String
        data object Refill : Action { override val key = "refill" }
        data object Buy : Action { override val key = "buy" }
    }
}
