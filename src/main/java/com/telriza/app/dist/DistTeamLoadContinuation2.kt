/*
 * Fetches one team page, reading the filter's current value at call time.
 */
package com.telriza.app.dist

import androidx.compose.runtime.MutableState

suspend fun loadTeam(api: DistApi, next: Int, filter: MutableState<String>) = api.team(filter.value, next)
