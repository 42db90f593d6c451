/*
 * Function object that ignores its argument and always returns null.
 */
package com.telriza.app.shop

private object NullLambda : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return null
    }
}
