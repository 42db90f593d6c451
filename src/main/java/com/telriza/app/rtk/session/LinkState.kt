package com.telriza.app.rtk.session

import com.telriza.app.rtk.transport.TransportType
import gnss.RtkSolution

/** 当前会话的单快照状态。 */
data class LinkState(
    val phase: SessionState = SessionState.IDLE,
    val fix: RtkSolution? = null,
    val diffSource: CorrectionSource = CorrectionSource.NONE,
    val hint: DiagnosisReason? = null,

    val kind: TransportType? = null,
    val deviceName: String = "",

    val corsConnected: Boolean = false,

    // 失败原因文本，供 UI 端显示。
    val failure: String? = null,
    val corsFailure: String? = null,
    // 链路日志（最近的行）。
    val log: List<String> = emptyList(),
)
