/*
 * Gives every item a null content type, whatever the item is.
 */
package com.telriza.app.shop

private object NullGridContentTypeFunction : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
