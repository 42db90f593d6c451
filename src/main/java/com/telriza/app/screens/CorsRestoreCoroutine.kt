/*
 * Restores CORS screen state once. It runs only when the "cors" tab is shown and no config is
 * cached. It loads the price, the config and the current region's account, each through
 * repo.callWithRetry, and writes them into the caller's state holders.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.CorsMyAccountSuspend
import com.telriza.app.luopanapi.corsProduct
import com.telriza.app.luopanapi.CorsConfigSuspend
import app.cors.CorsConfigDto
import app.cors.CorsMyAccountDto
import app.cors.CorsProductDto

suspend fun corsRestoreCoroutine(
    repo: LuopanRepository,
    tab: MutableState<String>,
    corsCfg: MutableState<CorsConfigDto?>,
    pricePerDay: MutableState<Double>,
    region: MutableState<Int>,
    host: MutableState<String>,
    port: MutableState<String>,
    mount: MutableState<String>,
    user: MutableState<String>,
    pwd: MutableState<String>,
    expireAt: MutableState<String>,
    corsMsg: MutableState<String?>
) {
    // Storing corsCfg below makes later calls stop here. A failed config fetch leaves it null, so
    // the next call tries again.
    if (tab.value != "cors" || corsCfg.value != null) return
    val product = repo.callWithRetry { repo.corsProduct() }.data
    // "12.5" becomes 12.5, while a missing or non-numeric price leaves pricePerDay unchanged.
    product?.pricePerDay?.toDoubleOrNull()?.let { pricePerDay.value = it }
    val cfg = repo.callWithRetry { CorsConfigSuspend(repo) }.data
    if (cfg != null) {
        corsCfg.value = cfg
    }
    val myResponse = repo.callWithRetry { CorsMyAccountSuspend(repo, region.value) }.data
    val acc = myResponse?.account
    // Fields and the message change only when the region query returns an account.
    if (acc != null) {
        copyConnectionInfo(host, port, mount, user, pwd, expireAt, acc)
        corsMsg.value = "已恢复你的 CORS 账号 ${acc.username}"
    }
}
