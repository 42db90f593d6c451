package com.telriza.app.dianji

/** 获取学习统计。 */
suspend fun BookRepository.getStudySummary() =dianjiDao().getStudySummary()
