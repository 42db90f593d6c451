/*
 * Models a connection destination as either a Bluetooth device, addressed by MAC with a non-USB
 * transport kind, or a USB device with its kind fixed to USB. describe() delegates to an
 * exhaustive when over the sealed variants, so adding a variant forces that when to change.
 */
package com.telriza.app.ui

import com.telriza.app.rtk.transport.TransportType

internal sealed interface ConnectionTarget {
    val kind: TransportType

    fun describe(): String {
        return describeTarget(this)
    }

    data class Bluetooth(
        val address: String,
        val name: String,
        override val kind: TransportType,
    ) : ConnectionTarget {
        init {
            // Construction throws IllegalArgumentException for USB, keeping USB targets in the Usb
            // variant.
            require(kind != TransportType.USB) { "蓝牙目标的 kind 不能是 USB" }
        }
    }

    data class Usb(
        val deviceId: Int,
        val label: String,
        val baud: Int = 115200,
    ) : ConnectionTarget {
        override val kind: TransportType
            get() = TransportType.USB
    }
}

private fun describeTarget(target: ConnectionTarget): String {
    return when (target) {
        is ConnectionTarget.Bluetooth -> "${target.kind.name}:${target.address}"
        is ConnectionTarget.Usb -> "USB:${target.deviceId}"
    }
}
