/*
 * Groups three optional ring items, zuo, xiang and men, each defaulting to null.
 */
package com.telriza.app.luopanapi

import com.telriza.app.luopanapi.PaipanXkRingItem as PaipanRingItem

data class PaipanXkRing(
    val zuo: PaipanRingItem? = null,
    val xiang: PaipanRingItem? = null,
    val men: PaipanRingItem? = null,
)
