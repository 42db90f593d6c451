/*
 * Relays Android GATT callbacks into the shared state of BleTransport: notified bytes go to its
 * _incoming flow, and write, descriptor and MTU results complete the matching pending ack fields.
 * A connect starts service discovery, whose outcome completes servicesReady at most once. A
 * disconnect closes the GATT, clears transport.gatt, fails servicesReady if still open and
 * releases every pending ack.
 */
package com.telriza.app.rtk.bt

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import java.io.IOException

/**
 * GATT 回调：把连接状态、服务发现、描述符写、MTU 协商与特征写结果转交给 [BleTransport]
 */
@Suppress("DEPRECATION") // characteristic.value 为兼容 legacy 读法
class BleGattCallback(private val transport: BleTransport) : BluetoothGattCallback() {
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        // Emits a copy so later changes to the characteristic's value array never reach
        // collectors; the tryEmit result is not checked.
        characteristic.value?.let { value ->
            transport._incoming.tryEmit(value.copyOf())
        }
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        // 写结果兑现给等待中的写确认
        transport.writeAck?.complete(status == BluetoothGatt.GATT_SUCCESS)
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> gatt.discoverServices()
            BluetoothProfile.STATE_DISCONNECTED -> {
                runCatching { gatt.close() }
                transport.gatt = null
                // Before readiness with a nonzero status the message asks for a rescan; otherwise
                // it reports a plain disconnect.
                val cause = when {
                    // 服务尚未就绪且 status 非 0：连不上该设备,提示重新扫描
                    !transport.servicesReady.isCompleted && status != 0 -> IOException(
                        "连不上该设备(status=$status);若是记住的设备,其蓝牙地址可能已变,请重新扫描")
                    else -> IOException("BLE 连接已断开")
                }
                // Readiness is read before servicesReady is failed, so a drop during setup does
                // not also fire onDisconnected.
                val wasReady = transport.servicesReady.isCompleted
                if (!wasReady) transport.servicesReady.completeExceptionally(cause)
                // 断线后释放仍在等待的 ack,免永久挂起
                transport.descriptorAck?.complete(Unit)
                // MTU waiters get 0, the same value a failed negotiation reports, and write
                // waiters get false.
                transport.mtuAck?.complete(0)
                transport.writeAck?.complete(false)
                // Fires only for a drop after services were ready that the user did not request.
                if (wasReady && !transport.closedByUser) transport.onDisconnected?.invoke()
            }
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        // 服务发现结果已兑现(如断线已报错)时不再重复兑现
        if (transport.servicesReady.isCompleted) return
        if (status == BluetoothGatt.GATT_SUCCESS) transport.servicesReady.complete(Unit) else transport.servicesReady.completeExceptionally(
            IOException("BLE 服务发现失败(status=$status),请断开重连")
        )
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        // The status is not checked, so any descriptor write result releases the waiter.
        transport.descriptorAck?.complete(Unit)
    }

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        // 上报协商到的 MTU;失败报 0
        transport.mtuAck?.complete(if (status == BluetoothGatt.GATT_SUCCESS) mtu else 0)
    }
}
