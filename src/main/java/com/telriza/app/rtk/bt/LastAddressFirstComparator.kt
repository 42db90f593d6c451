/*
 * Sorts items whose address equals lastAddress ahead of the rest; pb and pa are swapped so true
 * comes first, and an empty lastAddress makes every pair compare equal.
 */
package com.telriza.app.rtk.bt

import com.telriza.app.shop.IconPainter
import java.util.Comparator

/**
 * 地址等于 lastAddress 的项排在前面
 */
class LastAddressFirstComparator<T>(private val lastAddress: String, private val address: IconPainter<T, String>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val pa = lastAddress.isNotEmpty() && address(a) == lastAddress
        val pb = lastAddress.isNotEmpty() && address(b) == lastAddress
        return compareValues(pb, pa)
    }
}
