/*
 * Runs one update check. UpdateState.checked stays false while fetching, and latest is set only
 * for a record with versionCode above 266 and a non-blank url. Then showing and checked are set.
 */
package com.telriza.app.update

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateCheckerJob(latest: MutableState<AppVersionDto?>) {
    UpdateState.setChecked(false)
    val fetched = fetchLatest()
    if (fetched != null && fetched.versionCode > 266 && !fetched.url.isBlank()) {
        latest.value = fetched
    }
    UpdateState.setShowing(latest.value != null)
    UpdateState.setChecked(true)
}
