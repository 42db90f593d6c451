/*
 * Stand-in for usb-serial-for-android's UsbSerialProber (not served here). There is no USB driver
 * code behind it: every device the UsbManager lists is taken for a GNSS receiver on a serial port
 * (GnssReceiverPort), which speaks NMEA the way a receiver does. Called members only.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UsbSerialProber {
    private static final UsbSerialProber DEFAULT = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> out = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            List<UsbSerialPort> ports = Collections.singletonList(new GnssReceiverPort(0));
            out.add(new UsbSerialDriver() {
                @Override
                public UsbDevice getDevice() {
                    return device;
                }

                @Override
                public List<UsbSerialPort> getPorts() {
                    return ports;
                }
            });
        }
        return out;
    }
}
