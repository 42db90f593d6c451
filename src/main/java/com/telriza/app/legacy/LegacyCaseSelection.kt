package com.telriza.app.legacy

/** 旧版案例：列表项即服务器的 LegacyCaseDto。 */
typealias LegacyCase = LegacyCaseDto

/** The legacy case the list opened, read by the detail screen. */
object LegacyCaseSelection {
    var selectedId: String = ""
    var selectedCase: LegacyCase? = null
}
