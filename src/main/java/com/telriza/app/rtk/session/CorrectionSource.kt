package com.telriza.app.rtk.session

/** Where the receiver's corrections come from: none, its own (radio or built-in), or the CORS caster. */
enum class CorrectionSource {
    NONE,
    DEVICE,
    CORS,
}
