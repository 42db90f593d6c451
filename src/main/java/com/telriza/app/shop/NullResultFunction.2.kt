/*
 * A function object that ignores its argument and always returns null.
 */
package com.telriza.app.shop

internal object NullResultFunction : Function1<Any, Any?> {
    override fun invoke(p0: Any): Any? = null
}
