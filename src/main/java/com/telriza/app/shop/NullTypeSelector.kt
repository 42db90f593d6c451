/*
 * Ignores the item it is given and returns null, so all entries get one shared content type.
 */
package com.telriza.app.shop

/** Content type selector for lazy list items; always null. */
object NullTypeSelector : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
