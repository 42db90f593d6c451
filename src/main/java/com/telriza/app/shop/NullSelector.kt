/*
 * Returns null for any item, so every list entry shares one content type.
 */
package com.telriza.app.shop

/** Content type selector for lazy list items; always null. */
object NullSelector : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
