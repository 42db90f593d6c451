/*
 * Customer-service settings read with Gson from snake_case keys; missing keys keep the defaults,
 * and only agentName is readable from outside.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

data class CsConfig(
    @SerializedName("qr_enabled")
    private val qrEnabled: Boolean = false,
    @SerializedName("qr_url")
    private val qrUrl: String = "",
    @SerializedName("qr_tip")
    private val qrTip: String = "",
    @SerializedName("agent_name")
    val agentName: String = "",
)
