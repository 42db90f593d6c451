/*
 * Maps an index to a content type by passing items[input] to contentType; as NullKeyLambda, this
 * gives null for every in-range index.
 */
package com.telriza.app.screens

import kotlin.jvm.internal.Lambda

class ItemContentTypeLambda(
    contentType: NullKeyLambda,
    items: ArrayList<*>,
) : Lambda<Any?>(1), (Int) -> Any? {

    private val contentType: (Any?) -> Any? = contentType
    private val items: List<*> = items

    override fun invoke(input: Int): Any? {
        // 按索引取出对应元素，再求其 contentType
        val item = items[input]
        return contentType(item)
    }
}
