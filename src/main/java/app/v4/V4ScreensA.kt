package com.telriza.app.v4

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cors.CorsAccountDto
import com.telriza.app.rtk.ntrip.NtripConfig
import com.telriza.app.screens.AppPalette
import com.telriza.app.rtk.transport.TransportType as ConnectionType
import com.telriza.app.rtk.usb.UsbSerialItem
import com.telriza.app.ui.DeviceItem
import com.telriza.app.ui.RtkViewModel
import kotlinx.coroutines.launch

fun Context.showToast(s: String) = Toast.makeText(this, s, Toast.LENGTH_LONG).show()

/** Clickable row: a round colored badge, a title and a trailing chevron. */
@Composable
fun ClickableSettingRow(title: String, bg: Color, subtitle: String, action: () -> Unit) {
    // Clipping before background and clickable rounds both the fill and the ripple. Padding comes
    // after clickable, so the padded area is also tappable.
    Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
        .background(AppPalette.surface2, RectangleShape)
        .clickable { action() }
        .padding(horizontal = 14.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier
            .height(34.dp).clip(CircleShape).background  (bg, RectangleShape),
            contentAlignment = Alignment.Center
        ) { Text(text = subtitle, color = Color.Gray, fontSize = 17.sp, fontWeight = FontWeight.ExtraBold) }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) takes the spare width, pushing the chevron to the end.
        Text(text = title, modifier = Modifier.weight(1f), color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text(text = "›", color = AppPalette.ink4, fontSize = 18.sp)
    }
}

/**
 * Drops the current link and reconnects to the same USB device or address, using the CORS account
 * as the NTRIP source.
 */
fun reconnectWithCors(
    scope: kotlinx.coroutines.CoroutineScope,
    connectionType: MutableState<ConnectionType?>,
    usbItem: MutableState<UsbSerialItem?>,
    deviceItem: MutableState<DeviceItem?>,
    vm: RtkViewModel,
    useBle: Boolean,
    account: CorsAccountDto,
) {
    val cfg = NtripConfig(host = account.ip, port = account.port, mountpoint = account.mountpoint, username = account.username, password = account.password)
    // Capture the current target before disconnecting
    val wasUsb = connectionType.value == ConnectionType.USB
    val usbId = usbItem.value?.deviceId
    val devAddr = deviceItem.value?.address
    scope.launch {
        vm.disconnect()
        // The reconnect waits on this fixed 600 ms pause, not on any signal from disconnect.
        kotlinx.coroutines.delay(600)
        // A null captured id or address means nothing reconnects, though the disconnect still
        // happens. Any type other than USB, including null, takes the address path.
        if (wasUsb) usbId?.let { vm.connectUsb(it, cfg) }
        else devAddr?.let { vm.connectByAddress(it, useBle, cfg) }
    }
}
