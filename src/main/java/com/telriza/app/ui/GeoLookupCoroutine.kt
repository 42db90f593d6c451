/*
 * Switches to the main dispatcher and runs lookupGeo with the Application, returning its result.
 */
package com.telriza.app.ui

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun RtkViewModel.geoLookupCoroutine() = withContext(Dispatchers.Main) {
    lookupGeo(getApplication<Application>())
}
