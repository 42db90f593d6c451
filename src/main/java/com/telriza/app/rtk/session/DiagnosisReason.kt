package com.telriza.app.rtk.session

/** Why a linked receiver gives no usable fix (the diagnosis card and its setup guide). */
enum class DiagnosisReason {
    /** Positions arrive, but no corrections. */
    WAIT_DIFF,
    /** The receiver sends nothing. */
    NO_BYTES,
    /** Bytes arrive, but no NMEA sentences. */
    NO_NMEA,
    /** GGA sentences arrive with empty position fields. */
    NO_POSITION,
}
