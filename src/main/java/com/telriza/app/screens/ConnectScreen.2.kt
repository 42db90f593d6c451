/*
 * Shows RTK session status and the verification page: one composable collects session state and
 * renders its phase and fix in a card, and the other stacks a header above the connection UI on a
 * full-screen column.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telriza.app.rtk.session.SessionState
import com.telriza.app.rtk.usb.UsbSerialDeviceInfo
import com.telriza.app.ui.ConnectionScreen
import com.telriza.app.ui.RtkViewModel

@Composable
fun ShowSessionStatus() {
    // collectAsState makes this composable recompose on each new state emission.
    val state = obtainSessionViewModel().sessionState.collectAsState()
    // Nothing to show while the session has never been used
    if (state.value.phase == SessionState.IDLE && state.value.rtcmWritten == 0L && state.value.rtcmBytes == 0L) {
        // Returning early leaves the card out of the layout. A non-IDLE phase or any nonzero RTCM
        // counter keeps it shown.
        return
    }

    val fix = state.value.fix
    LinkDiagnosticsCard {
        Text(text = "${state.value.phase}", color = AppPalette.textPrimary, fontSize = 13.sp)
        // Phase and fix are rendered through string templates, so their toString output decides
        // the text.
        Text(text = "$fix", color = AppPalette.textSecondary, fontSize = 12.sp)
    }
}

@Composable
fun ShowVerificationScreen(nav: AppNavigator) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
    // recompositions reuse it.
    val viewModel: RtkViewModel = viewModel()
    Column(
        modifier = Modifier.fillMaxSize().background(AppPalette.bg),
    ) {
        SectionHeader("Phase 0 链路验证", "蓝牙 + CORS → FIX 固定解", nav.onBack)
        ConnectionScreen(viewModel)
    }
}
