package com.telriza.app.luopanapi

/**
 * Both fields are nullable, so callers must handle an absent title or body.
 */
data class TfdmHelpDto(val title: String? = null, val body: String? = null)
