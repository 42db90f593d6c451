/*
 * Gives the key for the MembershipOrder at an index by applying the supplied key lambda to it.
 */
package com.telriza.app.shop

import com.telriza.app.member.MembershipOrder

class IndexedMemberKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<MembershipOrder>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
