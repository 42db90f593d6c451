package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyListCoroutine

// RTK 数据页：按 rtkBuildingId 拉取锚点列表
internal suspend fun SrDataFetchJob(repo: LuopanRepository) = repo.callWithRetry(SurveyListCoroutine(repo, MeasureStore2.rtkBuildingId, null))
