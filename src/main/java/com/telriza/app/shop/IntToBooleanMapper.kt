/*
 * Adapts a callback by kind: kind 0 forwards its argument cast to ShopRecord, and any other kind
 * forwards an Int converted to a Boolean.
 */
package com.telriza.app.shop

class IntToBooleanMapper(val kind: Int, val target: (Any?) -> Any?) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val record = o as ShopRecord
                target(record)
            }
            else -> {
                // 1 视为 true，其余为 false
                val checked = (o as Int) == 1
                target(checked)
            }
        }
    }
}
