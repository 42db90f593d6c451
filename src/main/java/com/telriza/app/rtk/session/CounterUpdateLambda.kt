package com.telriza.app.rtk.session

/**
 * Records an upstream GGA write attempt. `ok` separates a successful write from a failed one;
 * `seeded` counts the write as a seed. The trimmed sentence text is kept as the latest GGA.
 */
internal fun ggaWriteUpdate(text: String, ok: Boolean, seeded: Boolean): Function1<SessionSnapshot, SessionSnapshot> = {
    it.copy(
        ggaSent = it.ggaSent + 1,
        ggaOk = if (ok) it.ggaOk + 1 else it.ggaOk,
        ggaFailed = if (ok) it.ggaFailed else it.ggaFailed + 1,
        lastGga = text.trim(),
        ggaSeeded = if (seeded) it.ggaSeeded + 1 else it.ggaSeeded,
    )
}
