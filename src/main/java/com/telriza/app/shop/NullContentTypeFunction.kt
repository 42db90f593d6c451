/*
 * A content-type function that returns null for every item.
 */
package com.telriza.app.shop

private object NullContentTypeFunction : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
