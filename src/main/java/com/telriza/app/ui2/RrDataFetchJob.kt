package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRepository

// RTK 数据页：按 rtkProjectId 加载楼栋
internal suspend fun RrDataFetchJob(repo: LuopanRepository) = repo.loadBuilding(MeasureStore2.rtkProjectId)
