/*
 * Maps an index to a list key: items[input] is passed to the ShopItemMapper, which is stored as a
 * one-argument function after an unchecked cast.
 */
package com.telriza.app.screens

import com.telriza.app.shop.ShopItemMapper
import kotlin.jvm.internal.Lambda

class ItemKeyLambda(
    key: ShopItemMapper,
    items: ArrayList<*>,
) : Lambda<Any?>(1), (Int) -> Any? {

    @Suppress("UNCHECKED_CAST")
    private val key: (Any?) -> Any? = key as (Any?) -> Any?
    private val items: List<*> = items

    override fun invoke(input: Int): Any? {
        // 按索引取出对应元素，再求其 key
        val item = items[input]
        return key(item)
    }
}
