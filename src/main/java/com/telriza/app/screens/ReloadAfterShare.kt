/*
 * Deletes the given share by id through callWithRetry, then increments the reload counter.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyShareDeleteCall
import com.telriza.app.luopanapi.SurveyShareDto

internal suspend fun ReloadAfterShare(repo: LuopanRepository, share: SurveyShareDto, reload: MutableIntState) {
    repo.callWithRetry(SurveyShareDeleteCall(repo, share.id))
    // This is incremented whatever the delete returned, because that result is discarded.
    reload.intValue += 1
}
