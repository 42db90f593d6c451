/*
 * A no-argument action with two cases chosen by startOffset. Case 0 drives the connection from an
 * RtkViewModel in three ways: it disconnects USB, or stops a running scan, or checks that
 * Bluetooth is on and the runtime permissions are granted before it starts a scan. When Bluetooth
 * or a permission is missing, case 0 raises a state flag instead. The other case clears
 * transportState and starts a DeviceScanCoroutine through U4.f_2.b. The constructors fix the case
 * and put their arguments into the shared fields differently.
 */
package com.telriza.app.ui2;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.rtk.transport.TransportType;
import com.telriza.app.ui.RtkViewModel;

public final class PermissionAction implements K4.a_2 {
   public final int startOffset;
   public final Object container;
   public final t0.p0_2 transportState;
   public final Object context;
   public final Object scanning;
   public final t0.p0_2 adapter;
   public final t0.p0_2 up;
   public final Object source;

   /**
    * Selects the non-zero case. Here context holds the repository, scanning holds the building and
    * source holds a t0.m0_2 counter.
    */
   public PermissionAction(U4.E_2 container, t0.p0_2 transportState, LuopanRepository context, BuildingDto scanning, t0.p0_2 adapter,
           t0.p0_2 up, t0.m0_2 source) {
      this.startOffset = 1;
      this.container = container;
      this.transportState = transportState;
      this.context = context;
      this.scanning = scanning;
      this.adapter = adapter;
      this.up = up;
      this.source = source;
   }

   /**
    * Selects case 0. scanning holds the BluetoothAdapter and source the Context used for the
    * permission checks. context is the state raised when a permission is missing, and adapter is
    * the state read as the scanning flag.
    */
   public PermissionAction(RtkViewModel container, t0.p0_2 transportState, t0.p0_2 adapter, BluetoothAdapter scanning, t0.p0_2 up, Context source, t0.p0_2 context) {
      this.startOffset = 0;
      this.container = container;
      this.transportState = transportState;
      this.adapter = adapter;
      this.scanning = scanning;
      this.up = up;
      this.source = source;
      this.context = context;
   }

   @Override
   public final Object c() {
      switch (startOffset) {
         case 0: {
            t0.p1_2 transport = this.transportState;
            TransportType current = (TransportType) transport.getValue();
            TransportType usb = TransportType.USB;
            RtkViewModel viewModel = (RtkViewModel) this.container;
            // USB is checked first, so a USB transport is disconnected even while the adapter
            // state is true. That state must hold a Boolean, because a null would throw when
            // unboxed.
            if (current == usb) {
               viewModel.disconnectUsb();
            } else if ((Boolean) this.adapter.getValue()) {
               viewModel.stopScanning();
            } else {
               int position = 0;
               BluetoothAdapter bluetoothAdapter = (BluetoothAdapter) this.scanning;
               // A null or disabled adapter skips the permission checks and writes true into up
               // through PermissionUtils.writeFlag instead of scanning.
               if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                  String[] permissions;
                  // API 31 and above need BLUETOOTH_SCAN and BLUETOOTH_CONNECT. Older releases
                  // check ACCESS_FINE_LOCATION instead.
                  if (Build.VERSION.SDK_INT >= 31) {
                     permissions = new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
                  } else {
                     permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                  }

                  int length = permissions.length;
                  // The loop stops at the first permission for which H1.a_2.a returns non-zero.
                  // For example, on API 31 a missing BLUETOOTH_SCAN returns before
                  // BLUETOOTH_CONNECT is checked.
                  for (; position < length; position++) {
                     String permission = permissions[position];
                     // a missing permission shows the permission request instead of scanning
                     if (H1.a_2.a((Context) this.source, permission) != 0) {
                        ((t0.p0_2) this.context).setValue(Boolean.TRUE);
                        return w4.q_2.a;
                     }
                  }
                  // Reached only when every check returned 0. The transport is read again from the
                  // state rather than taken from current.
                  RtkViewModel.startScanning(viewModel, (TransportType) transport.getValue());
               } else {
                  PermissionUtils.writeFlag(this.up, true);
               }
            }
            return w4.q_2.a;
         }
         default: {
            // transportState is cleared before the coroutine is built and started.
            this.transportState.setValue(null);
            BuildingDto building = (BuildingDto) this.scanning;
            t0.m0_2 counter = (t0.m0_2) this.source;
            LuopanRepository repository = (LuopanRepository) this.context;
            t0.p0_2 scanState = this.adapter;
            t0.p0_2 upState = this.up;
            // The coroutine receives the repository, the building, the adapter and up states and
            // the counter, and its last argument is null.
            DeviceScanCoroutine coroutine = new DeviceScanCoroutine(repository, building, scanState, upState, counter, null);
            U4.f_2.b((U4.E_2) this.container, null, null, coroutine, 3);
            return w4.q_2.a;
         }
      }
   }
}
