/*
 * Holds one account's connection details (ip, port, mountpoint, credentials), coordinate frame and
 * epoch, and its activation state and timing text, read through Gson.
 */
package app.cors

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and Gson keeps these
 * defaults for keys missing from the JSON.
 */
data class CorsAccountDto(
    @SerializedName("account_id")
    val accountId: Long = 0,
    val ip: String = "",
    val port: Int = 0,
    val mountpoint: String = "",
    val username: String = "",
    val password: String = "",
    @SerializedName("coord_frame")
    val coordFrame: String = "",
    val epoch: String = "",
    @SerializedName("duration_text")
    val durationText: String = "",
    @SerializedName("forced_activation_time")
    val forcedActivationTime: String? = null,
    @SerializedName("effective_expire_time")
    val effectiveExpireTime: String? = null,
    val activated: Boolean = false,
    val reused: Boolean = false,
    val source: String = ""
)
