/*
 * Turns Android GATT callbacks into completions of BleTransport's pending deferreds and forwards
 * notification bytes to transport.sink. A successful connection triggers service discovery, which
 * then either marks the transport connected and completes servicesReady or fails it. A disconnect
 * releases every pending ack so that no suspended caller stays blocked.
 */
package com.telriza.app.rtk.transport

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import java.io.IOException

/** GATT 回调同样只做一件事:解析事件并转手给 BleTransport 的方法,不持有业务状态。 */
@SuppressLint("MissingPermission")
class BleGattCallback(
    private val transport: BleTransport,
) : BluetoothGattCallback() {

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> gatt.discoverServices()
            BluetoothProfile.STATE_DISCONNECTED -> {
                runCatching { gatt.close() }
                transport.clearGatt()
                // The cause is "cannot connect" with the status only when the link drops before
                // services were ready and the status is not GATT_SUCCESS; any other drop reads as
                // an ordinary disconnect.
                val cause = if (!transport.servicesReady.isCompleted && status != BluetoothGatt.GATT_SUCCESS)
                    IOException("连不上该设备(status=$status);若是记住的设备,其蓝牙地址可能已变,请重新扫描")
                else
                    IOException("BLE 连接已断开")
                // 断链时把所有挂起的 ack 一并唤醒,绝不让协程永远等待
                if (!transport.servicesReady.isCompleted) transport.servicesReady.completeExceptionally(cause)
                // Waiters wake with failure-shaped values. An MTU of 0 is the same unusable value
                // that onMtuChanged reports on failure, and false marks the pending write as
                // failed.
                transport.descriptorAck?.complete(Unit)
                transport.mtuAck?.complete(0)
                transport.writeAck?.complete(false)
                // The isConnected check stops a link that never finished discovery from reporting
                // a disconnect.
                if (transport.isConnected) transport.notifyDisconnected()
            }
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        // Once servicesReady has settled, whether by success, failure or disconnect, later
        // discovery results are ignored.
        if (transport.servicesReady.isCompleted) return
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // The transport is marked connected before servicesReady completes, so whoever resumes
            // from that deferred already sees it marked.
            transport.markConnected()
            transport.servicesReady.complete(Unit)
        } else {
            transport.servicesReady.completeExceptionally(
                IOException("BLE 服务发现失败(status=$status),请断开重连"),
            )
        }
    }

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        // status 非成功时视为不可用(0),切勿在失败时使用未协商的 mtu
        transport.mtuAck?.complete(if (status == BluetoothGatt.GATT_SUCCESS) mtu else 0)
    }

    @Deprecated("Deprecated in API 33")
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        // The copy hands sink its own array instead of the characteristic's buffer.
        characteristic.value?.let { transport.sink(it.copyOf()) }
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        transport.descriptorAck?.complete(Unit)
    }

    @Deprecated("Deprecated in Java")
    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        transport.writeAck?.complete(status == BluetoothGatt.GATT_SUCCESS)
    }
}
