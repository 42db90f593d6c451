/*
 * Shows a modal update prompt once a newer version is found. The composable starts
 * updateCheckerJob once and recomposes when the job fills latest. Nothing is drawn while latest is
 * null, after an optional update is dismissed, or while BlockUpdateState.blockUpdate is set. The
 * upgrade button passes the record to BookDeferredAction, and only optional updates offer a later
 * button.
 */
package com.telriza.app.update

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors

@Composable
fun AppUpdateChecker() {
    val ctx = LocalContext.current
    // Both states survive recomposition; latest is written by updateCheckerJob, and dismissed only
    // by the later button.
    val latest = remember { mutableStateOf<AppVersionDto?>(null) }
    var dismissed by remember { mutableStateOf(false) }

    // Keyed on Unit, so the check runs once while this composable stays in the composition.
    LaunchedEffect(Unit) {
        updateCheckerJob(latest)
    }

    val v = latest.value ?: return
    // A forced update ignores dismissed, so it keeps showing.
    if (dismissed && !v.force) return
    if (BlockUpdateState.getBlockUpdate()) return

    // Full-screen modal overlay
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0x99000000)),
        contentAlignment = Alignment.Center,
    ) {
        // The first padding acts as an outer margin, clip and background then apply inside it, and
        // the second padding insets the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(AppColors.surface)
                .padding(22.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("发现新版本", color = AppColors.ink, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(4.dp))
            // Falls back to the code; for example, a blank name with versionCode 270 shows v270.
            val name = v.versionName.ifBlank { v.versionCode.toString() }
            Text("v$name", color = AppColors.red, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            if (!v.note.isBlank()) {
                Spacer(Modifier.height(12.dp))
                // Fixed at 160 dp and scrollable, so a long note can't push the buttons off the
                // card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp)
                        .verticalScroll(rememberScrollState()),
                ) {
                    Text(v.note, color = AppColors.ink3, fontSize = 13.sp, lineHeight = 19.sp)
                }
            }
            Spacer(Modifier.height(20.dp))
            // The click callback is a BookDeferredAction built from ctx, the constant 4 and v,
            // created anew on each recomposition.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.red)
                    .clickable { openUpdateUrl(ctx, v) },
                contentAlignment = Alignment.Center,
            ) {
                Text("立即升级", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }
            // Hidden for forced updates, which leaves no button that dismisses the prompt.
            if (!v.force) {
                Spacer(Modifier.height(10.dp))
                // Setting dismissed recomposes, and the check near the top then returns before
                // drawing.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(42.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppColors.surface)
                        .border(1.dp, AppColors.hair2, RoundedCornerShape(12.dp))
                        .clickable { dismissed = true },
                    contentAlignment = Alignment.Center,
                ) {
                    Text("稍后再说", color = AppColors.ink2, fontSize = 14.sp)
                }
            }
        }
    }
}
