/*
 * Gets the USB manager from the application and asks the library's default prober for every
 * attached serial driver. If probing throws, it returns an empty list instead.
 */
package com.telriza.app.rtk.usb

import android.app.Application
import android.content.Context
import android.hardware.usb.UsbManager
import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialProber

object UsbDriverFinder {
    @JvmStatic
    fun findAvailableDrivers(application: Application): List<UsbSerialDriver> {
        val usbManager = application.getSystemService(Context.USB_SERVICE) as UsbManager
        return try {
            UsbSerialProber.getDefaultProber().findAllDrivers(usbManager)
        } catch (_: Throwable) {
            emptyList()
        }
    }
}
