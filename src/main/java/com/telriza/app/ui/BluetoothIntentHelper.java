/*
 * Reads the device extra from an Intent using the typed getParcelableExtra overload, which exists
 * from Android API level 33, and returns null when the extra is absent.
 */
package com.telriza.app.ui;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

public final class BluetoothIntentHelper {
    public static Object getBluetoothDevice(Intent intent) {
        return intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
    }
}
