package app.cors

/**
 * Kinds of CORS account problem the connect screen prompts for; [key] is the name sent with the
 * tracking events.
 */
enum class CorsIssue(val key: String) {
    NO_ACCOUNT("no_account"),
    AUTH("auth"),
    REJECTED("rejected"),
    EXPIRED("expired"),
    UNPAID("unpaid"),
    BAD_CONFIG("bad_config"),
    NET("net"),
    NO_DATA("no_data"),
    ;

    val id: String get() = key
}
