/*
 * A function object that ignores its argument and always returns null.
 */
package com.telriza.app.shop

internal object NullResultFunction: (Any?) -> Any? {
    override fun invoke(p1:Any?):Any? {
        return null
    }
}
