/*
 * Gets the key for a lazy list index by passing the item at that index through
 * OpenVideoMappingFunction. An index past the end of the list throws.
 */
package com.telriza.app.shop

import com.telriza.app.openvideo.OpenVideoMappingFunction

/** Maps a lazy list index to the key of the item at that index. */
class KeyedVideoSelector(
    private val key: OpenVideoMappingFunction, private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
