package com.telriza.app.rtk.session

/** Phase of the receiver link, as the connect page shows it. */
enum class SessionState {
    IDLE,
    CONNECTING,
    LINKED,
    ERROR,
}
