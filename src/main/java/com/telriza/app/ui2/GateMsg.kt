/*
 * Immutable pairing of an ok flag with its accompanying text.
 */
package com.telriza.app.ui2

internal data class GateMsg(val ok: Boolean, val text: String)
