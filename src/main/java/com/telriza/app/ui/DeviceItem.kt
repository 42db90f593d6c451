/*
 * Immutable device entry; rssi stays null and serviceUuids empty unless supplied.
 */
package com.telriza.app.ui

data class DeviceItem(
    val name: String,
    val address: String,
    val bonded: Boolean,
    val rssi: Int? = null,
    val serviceUuids: List<String> = emptyList(),
    val remembered: Boolean = false,
)
