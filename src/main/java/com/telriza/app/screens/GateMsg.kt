/*
 * Pairs a success flag with the message text to display for it.
 */
package com.telriza.app.screens

internal data class GateMsg(val ok: Boolean, val text: String)
