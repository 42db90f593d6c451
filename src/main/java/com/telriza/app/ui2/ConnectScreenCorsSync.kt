/*
 * Loads CORS data into screen state only when the CORS tab is open and no config is held yet, in a
 * fixed order: product price, then config, then any existing account for the current region. Every
 * request goes through repo.callWithRetry, and a result overwrites state only when its data is
 * present.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import app.cors.CorsConfigDto
import com.telriza.app.luopanapi.CorsConfigCoroutine
import com.telriza.app.luopanapi.CorsMyAccountCoroutine
import com.telriza.app.luopanapi.CorsProductCoroutine
import com.telriza.app.luopanapi.LuopanRepository

internal suspend fun ConnectScreenCorsSync(
    repo: LuopanRepository,
    tab: MutableState<String>,
    corsCfg: MutableState<CorsConfigDto?>,
    pricePerDay: MutableState<Double?>,
    region: MutableState<Int>,
    host: MutableState<String>,
    port: MutableState<String>,
    mount: MutableState<String>,
    user: MutableState<String>,
    pwd: MutableState<String>,
    expireAt: MutableState<String>,
    corsMsg: MutableState<String>,
) {
    // Once corsCfg is set, later calls make no requests; if the config fetch returns no data,
    // corsCfg stays null and the next call repeats all three requests.
    if (tab.value == "cors" && corsCfg.value == null) {
        val pr = repo.callWithRetry(CorsProductCoroutine(repo))
        // A price string that does not parse as a number leaves pricePerDay unchanged.
        pr.data?.price?.let { it.toDoubleOrNull()?.let { p -> pricePerDay.value = p } }
        val cfg = repo.callWithRetry(CorsConfigCoroutine(repo))
        cfg.data?.let { corsCfg.value = it }
        // 尝试恢复已有的 CORS 账号
        val me = repo.callWithRetry(CorsMyAccountCoroutine(repo, region.value))
        me.data?.account?.let { account ->
            syncFields(host, port, mount, user, pwd, expireAt, account)
            corsMsg.value = "已恢复你的 CORS 账号 ${account.username}"
        }
    }
}
