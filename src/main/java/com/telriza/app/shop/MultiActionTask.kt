/*
 * Runs one of several small UI actions chosen by an integer code, as a no-argument callback. The
 * three untyped slots are cast to whatever that branch expects, so each caller must pass values
 * matching its code or the cast throws at run time. Branches write to Compose states, launch
 * activity-result requests, update shared singletons or drive navigation.
 */
package com.telriza.app.shop

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.RecordDto
import com.telriza.app.qingnang.QingNangStore
import com.telriza.app.ui.DeviceItem
import com.telriza.app.screens.BackupScreens
import com.telriza.app.screens.DraftFormState
import com.telriza.app.screens.ImportItem
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.SurveyState
import gnss.GnssFix
import app.survey.SurveyPoint

/**
 * The meaning of input, stateA and stateB depends entirely on taskType.
 */
internal class MultiActionTask(
    private val taskType: Int,
    private val input: Any?,
    private val stateA: Any?,
    private val stateB: Any?,
) : () -> Unit {
    override fun invoke() {
        when (taskType) {
            // Opens product detail for the card's id, passing stateA through to navigation.
            0 ->
                (stateB as NavActions).openProductDetail(
                    stateA as MutableState<Int?>,
                    (input as ShopProductCard).id,
                )
            // Stores the picked device, then sets the boolean state to false.
            1 -> {
                (stateA as MutableState<DeviceItem?>).value = input as DeviceItem
                (stateB as MutableState<Boolean>).value = false
            }
            // On API 31 and above, the connect permission must be granted before the Bluetooth
            // enable request is launched.
            2 -> {
                val context = input as Context
                val launcher = stateA as ActivityResultLauncher<Intent>
                // If the permission is missing, only the permission request is launched; enabling
                // waits for a later call.
                if (Build.VERSION.SDK_INT >= 31 && I1.a_2.a(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    (stateB as ActivityResultLauncher<Array<String>>).launch(arrayOf(Manifest.permission.BLUETOOTH_CONNECT))
                } else {
                    // Fall back to the system Bluetooth settings when the enable request cannot be launched
                    runCatching { launcher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) }
                        .onFailure { runCatching { context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)) } }
                }
            }
            // Copies the fix's latitude and longitude into two separate nullable states.
            3 -> {
                val fix = input as GnssFix
                (stateA as MutableState<Double?>).value = fix.latitude
                (stateB as MutableState<Double?>).value = fix.longitude
            }
            // Clears the selected record first, then stores its id in the shared draft state
            // before pushing the page that reads it.
            4 -> {
                stateA as MutableState<RecordDto?>
                stateA.value = null
                DraftFormState.zhushiRoomId = (input as RecordDto).id
                (stateB as NavActions).push(PageId.D_ZHUSHI_NM)
            }
            5 -> {
                BackupScreens.MODE_NONE
                val password = stateA as MutableState<String>
                // A blank password skips saving, but the flag below is still reset. A saved
                // password is trimmed first, so "  ab " is stored as "ab".
                if (!password.value.isBlank()) {
                    QingNangStore.save(input as String, password.value.trim())
                }
                (stateB as MutableState<Boolean?>).value = false
            }
            else -> {
                val indexes = input as E0.s_2<Int>
                // Sorting makes points append in list order whatever order the indexes were
                // selected in, for example {3, 1} adds item 1 then item 3. A missing altitude
                // becomes 0.0.
                indexes.sorted().forEach { index ->
                    val item = (stateA as List<ImportItem>)[index]
                    SurveyState.points.add(SurveyPoint(item.lat, item.lon, item.altitude ?: 0.0, 4, System.currentTimeMillis(), item.name, "导入"))
                }
                // Bumping the counter happens even when no index was chosen, and the page is
                // popped afterwards.
                SurveyState.importTick = SurveyState.importTick + 1
                (stateB as NavActions).pop()
            }
        }
    }
}
