package com.telriza.app.ui2

/** Why a point capture was refused: no fresh RTK data, no fixed solution, or the position moved while sampling. */
enum class FailReason {
    NOT_LIVE,
    NOT_FIXED,
    UNSTABLE,
}
