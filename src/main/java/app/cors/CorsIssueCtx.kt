/*
 * Groups issue details as text plus a day count; port is a String here, not an Int.
 */
package app.cors

data class CorsIssueCtx(
    val username: String = "",
    val expireAt: String = "",
    val orderNo: String = "",
    val days: Int = 0,
    val amount: String = "",
    val mount: String = "",
    val host: String = "",
    val port: String = ""
)
