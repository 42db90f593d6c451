/*
 * Wraps a text-direction-aware boring-layout check and a typed intent-extra lookup for the
 * Bluetooth device.
 */
package com.telriza.app.ui;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

// Both calls use overloads added in API 33
public final class BluetoothHelper {
   public static BoringLayout.Metrics measureBoring(final CharSequence text, final TextPaint textPaint, final TextDirectionHeuristic heuristic) {
      // true turns on fallback line spacing; passing null for the metrics makes the platform
      // allocate a new result.
      return BoringLayout.isBoring(text, textPaint, heuristic, true, null);
   }

   public static Object getBluetoothDevice(final Intent intent) {
      return intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
   }
}
