/*
 * Resolves an index to the content type of the MembershipOrder at that position, by passing the
 * order to a lambda that accepts any value.
 */
package com.telriza.app.shop

import com.telriza.app.member.MembershipOrder

class IndexedMemberContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<MembershipOrder>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
