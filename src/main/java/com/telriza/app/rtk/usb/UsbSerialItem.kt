/*
 * Holds the identifiers of one USB serial device and builds a display label from them.
 */
package com.telriza.app.rtk.usb

data class UsbSerialItem(
    val deviceId: Int,
    val vendorId: Int,
    val productId: Int,
    val driverName: String,
    val productName: String?,
) {
    val displayName: String
        get() {
            // IDs are zero-padded uppercase hex, e.g. 0x403 and 0x6001 give 0403:6001.
            val vid = String.format("%04X:%04X", vendorId, productId)
            return productName?.takeIf { it.isNotBlank() }?.let { "$it · $vid · $driverName" }
                ?: "$vid · $driverName"
        }
}
