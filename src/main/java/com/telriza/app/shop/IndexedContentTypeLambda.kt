/*
 * Maps a list index to that item's content type.
 */
package com.telriza.app.shop

// 按下标取出元素，再交给 contentType 求其内容类型。
private class IndexedContentTypeLambda(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Any?) -> Any? {
    /**
     * The index arrives as any Number.
     */
    override fun invoke(arg: Any?): Any? = contentType(items[(arg as Number).toInt()])
}
