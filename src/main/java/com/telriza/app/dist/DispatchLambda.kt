/*
 * One callback class serves several uses, with kind choosing the branch. first and second carry
 * the states or objects that the branch updates. value is the callback argument, cast to the type
 * that branch expects. Kinds 0 to 3 write into the two states. Any other kind handles a map of
 * permission results.
 */
package com.telriza.app.dist

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// 多个回调共用一个类，由 kind 选择分支
private class DispatchLambda(val first: Any?, val kind: Int, val second: Any?) : (Any?) -> Unit {
        override fun invoke(value: Any?) {
          when (kind) {
            0 -> {
              // Each branch casts value first, so a value of the wrong type throws
              // ClassCastException before any state changes.
              value as String
              first as MutableState<String>; second as MutableState<String>
              // Keeps at most 20 characters, so a 25-character input is stored as its first 20.
              first.value = value.take(20)
              second.value = ""
            }

            1 -> {
              value as String
              first as MutableState<String>; second as MutableState<Any?>
              first.value = value
              second.value = null
            }

            2 -> {
              value as Offset
              first as MutableState<Float>; second as MutableState<Offset>
              // The Offset argument is only cast and never read. first is reset to 1f, and second
              // is reset to Offset.Zero.
              first.value = 1f
              second.value = Offset.Zero
            }

            3 -> {
              value as Boolean
              first as MutableState<Boolean>; second as MutableState<Any?>
              first.value = value
              second.value = null
            }

            else -> {
              first as d.j_2; second as Context
              value as Map<String, Boolean>
              // 有权限被拒绝时打开蓝牙设置，否则请求开启蓝牙
              if (value.values.any { !it }) {
                // runCatching swallows failures such as ActivityNotFoundException when no activity
                // handles the intent.
                runCatching { second.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)) }
              } else {
                runCatching { first.E(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) }
              }
            }
          }
        }
      }
