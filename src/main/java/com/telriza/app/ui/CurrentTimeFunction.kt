/*
 * A singleton clock that returns wall-clock epoch milliseconds wherever a () -> Long is expected.
 */
package com.telriza.app.ui

private object CurrentTimeFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
