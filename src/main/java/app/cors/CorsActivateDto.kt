/*
 * Pairs an account id with an optional effective expiry time, using snake_case JSON keys.
 */
package app.cors

import com.google.gson.annotations.SerializedName

data class CorsActivateDto(
    @SerializedName("account_id")
    val accountId: Long = 0,
    @SerializedName("effective_expire_time")
    val effectiveExpireTime: String? = null
)
