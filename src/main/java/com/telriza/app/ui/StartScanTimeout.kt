/*
 * Waits timeoutMs, then stops scanning unless cancelled first.
 */
package com.telriza.app.ui

import kotlinx.coroutines.delay

/**
 * 扫描超时兜底：等待 [timeoutMs] 后停止扫描。
 */
internal suspend fun RtkViewModel.startScanTimeout(timeoutMs: Long) {
    delay(timeoutMs)
    stopScanning()
}
