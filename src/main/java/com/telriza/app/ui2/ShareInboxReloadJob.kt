/*
 * Deletes one received share through the repository's retrying call, then bumps the reload counter
 * so the inbox list loads again.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyShareDeleteCoroutine
import com.telriza.app.luopanapi.SurveyShareDto

/**
 * 收到的分享列表：删除该分享后触发列表重载。
 */
internal suspend fun ShareInboxReloadJob(
    repo: LuopanRepository,
    sh: SurveyShareDto,
    reload: MutableIntState,
) {
    val id = sh.id
    repo.callWithRetry(SurveyShareDeleteCoroutine(repo, id, null))
    // 无论成功失败都重载
    reload.intValue++
}
