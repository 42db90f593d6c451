/*
 * Handles one press of a connect control. For USB it refreshes the device list; while a scan is
 * running it stops the scan; otherwise it checks that Bluetooth is on and that the needed runtime
 * permissions pass a check, then starts a scan. Exactly one of these outcomes happens per call,
 * and each writes to a different state or calls a different RtkViewModel method.
 */
package com.telriza.app.screens;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import I4.a_2;
import com.telriza.app.ui.RtkViewModel;
import u0.n0_2;
import u4.q_2;

public final class PermissionRequestAction implements a_2 {
    public final RtkViewModel $viewModel;
    public final n0_2 $selectedType;
    public final boolean $hasAllPermissions;
    public final n0_2 $scanning;
    public final BluetoothAdapter $adapter;
    public final n0_2 $bluetoothRequested;
    public final Context $context;
    public final n0_2 $permissionDenied;

    /**
     * The boolean is the third argument but is assigned among the last fields; it is forwarded to
     * startScan exactly as captured and is not recomputed from the checks below.
     */
    public PermissionRequestAction(RtkViewModel rtkViewModel, n0_2 mutableState, boolean z, n0_2 mutableState2, BluetoothAdapter bluetoothAdapter, n0_2 mutableState3, Context context, n0_2 mutableState4) {
        this.$viewModel = rtkViewModel;
        this.$selectedType = mutableState;
        this.$scanning = mutableState2;
        this.$adapter = bluetoothAdapter;
        this.$bluetoothRequested = mutableState3;
        this.$context = context;
        this.$hasAllPermissions = z;
        this.$permissionDenied = mutableState4;
    }

    @Override
    public final Object a() {
        String[] strArr;
        if (((ConnectionType) this.$selectedType.getValue()) == ConnectionType.USB) {
            this.$viewModel.refreshUsbDevices();
        } else if (((Boolean) this.$scanning.getValue()).booleanValue()) {
            this.$viewModel.stopScan();
        } else {
            int i = 0;
            int i2 = 1;
            // A null adapter counts the same as a disabled one, so a device without Bluetooth also
            // takes the bluetoothRequested path.
            if (this.$adapter == null || !this.$adapter.isEnabled()) {
                i2 = 0;
            }
            if (i2 == 0) {
                ConnectScreenKt.setBooleanState(this.$bluetoothRequested, true);
            } else {
                // API level 31 and up checks the two Bluetooth permissions; older levels check
                // only fine location.
                if (Build.VERSION.SDK_INT >= 31) {
                    strArr = new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
                } else {
                    strArr = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                }
                int length = strArr.length;
                while (true) {
                    if (i >= length) {
                        RtkViewModel.startScan(this.$viewModel, this.$hasAllPermissions);
                        break;
                    }
                    String str = strArr[i];
                    // The first permission with a nonzero result sets $permissionDenied and stops
                    // the loop, so on level 33, for example, a failing BLUETOOTH_SCAN means
                    // BLUETOOTH_CONNECT is never checked and no scan starts.
                    if (I1.a_2.a(this.$context, str) != 0) {
                        Boolean valueOf = Boolean.TRUE;
                        this.$permissionDenied.setValue(valueOf);
                        break;
                    }
                    i++;
                }
            }
        }
        return q_2.a;
    }
}
