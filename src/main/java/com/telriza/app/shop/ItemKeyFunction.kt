/*
 * Maps a list index to a key by applying the MappingFunction to items[p1]; an out-of-range index
 * throws.
 */
package com.telriza.app.shop

import com.telriza.app.dianji.MappingFunction

class ItemKeyFunction(private val key: MappingFunction<MallAddress, Any?>, private val items: List<MallAddress>) :
    Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return key.invoke(items[p1])
    }
}
