package com.telriza.app.rtk.session

import com.telriza.app.rtk.transport.TransportType
import gnss.RtkSolution

/** 当前会话的单快照状态。 */
data class LinkState(
    val phase: LinkPhase = LinkPhase.IDLE,
    val fix: RtkSolution? = null,
    val diffSource: DiffSource = DiffSource.NONE,
    val hint: LinkHint? = null,

    val kind: TransportType? = null,
    val deviceName: String = "",

    val corsConnected: Boolean = false,

    // 原始 LinkFailure，供 UI 端显示。
    val failure: LinkFailure? = null,
    val corsFailure: LinkFailure? = null,
)
