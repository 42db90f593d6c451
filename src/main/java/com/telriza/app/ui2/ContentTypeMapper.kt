/*
 * Since NullKeyFunction always yields null, every index maps to null, though the item is still
 * fetched.
 */
package com.telriza.app.ui2

// Maps a lazy-list index to the content type of the item at that index.
class ContentTypeMapper(
    private val contentType: NullKeyFunction,
    private val items: ArrayList<*>,
) : (Any?) -> Any? {

/**
 * An out-of-range index throws before null is returned.
 */
override fun invoke(it: Any?): Any? = contentType.invoke(items[(it as Number).toInt()])
}
