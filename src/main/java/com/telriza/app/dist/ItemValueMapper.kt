/*
 * Gives lazy-list rows stable keys that survive reordering.
 */
package com.telriza.app.dist

/** Key of a list entry: the item's id. */
class ItemValueMapper : (Int, DistRewardItem) -> Any {
    override fun invoke(index: Int, r: DistRewardItem): Any = r.id
}
