/*
 * A callable that ignores its argument and always returns null.
 */
package com.telriza.app.ui2

internal object NullLambda : (Any?) -> Any? {
    override fun invoke(value: Any?) = null
}
