package com.telriza.app.dianji

import kotlinx.coroutines.CoroutineScope

// DianjiRepository.downloadOffline 中生成 meta 的协程块
internal fun downloadOfflineMeta(d: OfflineData, title: String): suspend CoroutineScope.() -> Any? =
    { OfflineStore.save(d, title) }
