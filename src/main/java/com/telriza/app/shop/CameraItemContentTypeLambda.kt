/*
 * Wraps a per-item content-type function so that callers pass an index into items.
 */
package com.telriza.app.shop

private class CameraItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
