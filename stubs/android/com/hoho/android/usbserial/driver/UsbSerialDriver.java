/*
 * Stand-in for usb-serial-for-android's UsbSerialDriver (com.github.mik3y:usb-serial-for-android,
 * not served here): the driver of one attached USB device and its serial ports. Called members only.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import java.util.List;

public interface UsbSerialDriver {
    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
