/*
 * Pairs an integer code with an optional AppVersion payload.
 */
package com.telriza.app.update

/**
 * With no arguments, code is 0 and data is null.
 */
data class VersionEnvelope(val code: Int = 0, val data: AppVersionDto? = null)
