/*
 * A function that ignores its argument and always returns null.
 */
package com.telriza.app.shop

internal object NullKeyFunction : (Any) -> Any? {
    override fun invoke(p: Any): Any? = null
}
