/*
 * Orders devices so that the one whose address equals lastAddress sorts first. With an empty
 * lastAddress every pair compares equal, so a stable sort keeps the original order.
 */
package com.telriza.app.rtk.bluetooth

import java.util.Comparator

/**
 * 把地址等于 lastAddress 的设备排到列表最前。
 */
class LastAddressFirstComparator<T : Any>(
    private val lastAddress: String,
    private val address: (T) -> String,
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val first = if (lastAddress.isNotEmpty()) address(o1) == lastAddress else false
        val second = if (lastAddress.isNotEmpty()) address(o2) == lastAddress else false
        // The arguments are swapped so that true sorts before false: if only o1 matches,
        // compareValues(false, true) gives -1.
        return compareValues(second, first)
    }
}
