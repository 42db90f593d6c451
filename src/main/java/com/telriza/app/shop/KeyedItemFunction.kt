/*
 * Turns a list index into an item key by applying the MappingLambda to the address at that index.
 */
package com.telriza.app.shop

import com.telriza.app.rtk.session.MappingLambda

internal class KeyedItemFunction(
    private val key: MappingLambda,
    private val addresses: List<MallAddress>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(addresses[index])
}
