/*
 * The four results of an analysis call; only Ok carries a result, and Error carries a message.
 */
package com.telriza.app.liqi

sealed class SanliaoOutcome {
    data class Ok(val result: SanliaoResult) : SanliaoOutcome()
    object Unauthorized : SanliaoOutcome()
    object Empty : SanliaoOutcome()
    data class Error(val msg: String) : SanliaoOutcome()
}
