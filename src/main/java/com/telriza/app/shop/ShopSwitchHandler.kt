/*
 * Function object whose mode selects its job, with payload and extra changing type to match. Mode
 * 0 takes a LazyListScope and appends a return-detail item built from an order detail and
 * navigation. Any other mode handles a toggle for the entry lock. Turning the lock on needs
 * biometric authentication, and turning it off clears both the state and the stored preference at
 * once.
 */
package com.telriza.app.shop

import android.content.Context
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import com.telriza.app.ui2.ArchiveScreens
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.ValueSetter
import com.telriza.app.qingnang.QingNangPrefs

internal class ShopSwitchHandler(private val payload: Any?, private val mode: Int, private val extra: Any?) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (mode) {
            0 -> {
                // Here p0 must be a LazyListScope; any other type fails the cast with
                // ClassCastException.
                val scope = p0 as LazyListScope
                scope.item(content = ReturnDetailItem(payload as MallOrderDetail, extra as NavigationActions))
                return Unit
            }
            else -> {
                // In this mode, payload must be a Context and extra must be the lock's Boolean
                // state.
                val checked = p0 as Boolean
                @Suppress("UNCHECKED_CAST")
                val lockEnabled = extra as MutableState<Boolean>
                if (checked) {
                    val context = payload as Context
                    val canAuth = BiometricManager.from(context).canAuthenticate()
                    if (canAuth == BiometricManager.BIOMETRIC_SUCCESS) {
                        // The state is not set here; the authentication result goes to ValueSetter
                        // in mode 3, together with lockEnabled.
                        ArchiveScreens.authenticate(
                            context = context,
                            title = "验证一次以开启进入锁",
                            onResult = ValueSetter(3, lockEnabled)
                        )
                    } else {
                        // Any result other than BIOMETRIC_SUCCESS ends here, including missing
                        // hardware, and lockEnabled stays unchanged.
                        Toast.makeText(context, "本机未录入指纹/面容,请先在系统设置里录入后再开启", Toast.LENGTH_LONG).show()
                    }
                } else {
                    // Turning the lock off skips authentication. It updates the in-memory state
                    // and the saved preference together, so they stay in step.
                    lockEnabled.value = false
                    QingNangPrefs.setLockEnabled(false)
                }
                return Unit
            }
        }
    }
}
