/*
 * Provides the current wall-clock time in milliseconds as a callable supplier.
 */
package com.telriza.app.rtk.session

object CurrentTimeMillisSupplier : () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
