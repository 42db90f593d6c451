/*
 * Wraps System.currentTimeMillis as a no-argument function returning epoch milliseconds.
 */
package com.telriza.app.rtk.session

internal object CurrentTimeMillis : Function0<Long> {
	override fun invoke(): Long {
		return System.currentTimeMillis()
	}
}
