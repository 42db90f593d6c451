/*
 * The CORS account issues CorsIssueRules tells apart; key (= id) is the name sent with the
 * prompt's analytics event.
 */
package app.cors

enum class CorsIssue {
    UNPAID, EXPIRED, AUTH, REJECTED, BAD_CONFIG, NET, NO_DATA, NO_ACCOUNT;

    val key: String get() = name.lowercase()
    val id: String get() = key
}
