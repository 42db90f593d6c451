/*
 * A shared function that ignores its argument and always returns null.
 */
package com.telriza.app.shop

object EmptyResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
