/*
 * Holds a connected device's transport kind, name and nullable address, with data-class equality.
 */
package com.telriza.app.ui

import com.telriza.app.rtk.transport.TransportType

internal data class ConnectedDevice(
    val kind: TransportType,
    val name: String,
    val address: String?,
)
