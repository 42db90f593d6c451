/*
 * Collects NTRIP caster input as raw strings and builds an NtripConfig from them.
 */
package com.telriza.app.ui

import com.telriza.app.rtk.ntrip.NtripConfig

/** CORS 配置表单 —— 持有输入状态与校验。 */
internal data class CorsForm(
    val host: String = "",
    val port: String = "",
    val mount: String = "",
    val user: String = "",
    private val pwd: String = "",
) {
    /**
     * The JvmName keeps the Java getter as isValid. Every field, including the password, must be
     * non-blank.
     */
    @get:JvmName("isValid")
    val isValid: Boolean
        get() =
            host.isNotBlank() && port.isNotBlank() && mount.isNotBlank() &&
                user.isNotBlank() && pwd.isNotBlank()

    /**
     * Only the password is left untrimmed. A port that fails to parse, such as "80a", falls back
     * to 8002.
     */
    fun toNtripConfig(): NtripConfig =
        NtripConfig(host.trim(), port.trim().toIntOrNull() ?: 8002, mount.trim(), user.trim(), pwd)
}
