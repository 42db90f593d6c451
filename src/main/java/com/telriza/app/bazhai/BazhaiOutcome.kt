package com.telriza.app.bazhai

/** Outcome of a Bazhai analysis request. */
sealed class BazhaiOutcome {
    /**
     * Unauthorized and BadRequest carry no data; Error holds a display message.
     */
    object Unauthorized : BazhaiOutcome()
    object BadRequest : BazhaiOutcome()
    data class Error(val msg: String) : BazhaiOutcome()
    data class Ok(val result: BazhaiResult) : BazhaiOutcome()
}
