/*
 * Shows a parcel-tracking page for one order by fetching an OrderInfo through LuopanRepository and
 * drawing one of three states: a spinner, an error view with a retry pill, or a list plus a bottom
 * refresh bar. The list holds an info card and then either a step timeline or an empty-state
 * header. Every retry path calls the same local load(). load() sets the loading, error and message
 * flags before each request and clears loading afterwards, so the checks run in order: loading
 * first, then error, and only then is tracking read. TrackingStepItem draws one timeline row.
 */
package com.telriza.app.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.AppColors
import com.telriza.app.screens.NavActions as NavigationActions
import com.telriza.app.ui2.degreeFontFamily as numberFontFamily
import kotlinx.coroutines.launch

/**
 * 物流追踪页
 */
@Composable
fun OrderTrackingScreen(nav: NavigationActions) {
    val c = LocalContext.current
    // remember keeps one repository instance for the life of this composition instead of building
    // a new one on every recomposition.
    val repo = remember { LuopanRepository() }
    // Coroutines started from this scope are cancelled when the screen leaves composition, so a
    // pending load stops with it.
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboardManager.current
    // Holds the last successful result; a failed reload does not clear it, but the error flag
    // keeps it hidden.
    var tracking by remember { mutableStateOf<OrderInfo?>(null) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf(false) }
    // A blank message tells the error view to show its placeholder text instead.
    var errMsg by remember { mutableStateOf("") }

    // Returns the launched Job and runs in the background. The flags are reset first so a retry
    // from the error view switches straight to the spinner.
    fun load() = scope.launch {
        loading = true; error = false; errMsg = ""
        // Only the mode string is supplied and every other argument is null. The result is read
        // through the Kotlin Result API: isSuccess, getOrNull and exceptionOrNull.
        val r = repo.queryByMode("packageStatus", null, null, null, null, null, null, null)
        if (r.isSuccess) { tracking = r.getOrNull(); error = false }
        else { error = true; errMsg = r.exceptionOrNull()?.message ?: "加载失败" }
        // loading is cleared after both branches, so the spinner goes away whether the request
        // succeeded or failed.
        loading = false
    }
    // The Unit key never changes, so the first load runs once when the screen enters composition
    // and not on recomposition.
    LaunchedEffect(Unit) { load() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background())
    ) {
        showCaption("物流轨迹", nav)
        if (loading) {
            CenteredBox {
                CircularProgressIndicator()
            }
        } else if (error) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // An exception without a message falls back inside load(); a blank errMsg
                    // falls back here.
                    Text(
                        if (errMsg.isBlank()) "暂无物流信息" else errMsg,
                        color = AppColors.textSecondary(),
                        fontSize = 15.sp
                    )
                    // Modifier order matters here: clip before background gives the fill rounded
                    // ends, and clickable before the inner padding makes the whole padded pill
                    // tappable.
                    Text(
                        "刷新",
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .clip(RoundedCornerShape(999.dp))
                            .background(AppColors.surface())
                            .clickable { load() }
                            .padding(horizontal = 22.dp, vertical = 8.dp),
                        color = AppColors.accent(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        } else {
            // Reached only when both loading and error are false, which after load() means the
            // success branch assigned tracking.
            val t = tracking!!
            // weight(1f) gives the list the height left over, so the refresh bar below stays
            // pinned to the bottom of the page.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp)
            ) {
                // 状态卡片
                item {
                    OrderInfoCard(t, clipboard, c)
                }
                // 物流步骤
                if (t.steps.isNotEmpty()) {
                    item {
                        TrackingStepList(t)
                    }
                } else {
                    item {
                        RefreshHeader(t) { load() }
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.surface())
            ) {
                // A 1dp divider drawn across the top edge of the bottom bar.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppColors.divider())
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    ActionButton("刷新") { load() }
                }
            }
        }
    }
}

/**
 * Draws a narrow 22dp timeline column with a dot and a connector, and beside it the step's tag,
 * time, location and description. isFirst highlights the dot, tag and text with a fixed colour.
 * isLast drops the connector and shrinks the bottom padding.
 */
@Composable
fun TrackingStepItem(step: TrackingStep, isFirst: Boolean, isLast: Boolean) {
    val dotColor = Color(0xFF3B7DD8)
    Row(modifier = Modifier.fillMaxWidth()) {
        // 时间轴：圆点与连接线
        Column(
            modifier = Modifier.width(22.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 6dp top offset lines the dot up with the first text row.
            Spacer(modifier = Modifier.height(6.dp))
            if (isFirst) {
                Box(
                    modifier = Modifier
                        .size(11.dp)
                        .clip(CircleShape)
                        .background(dotColor)
                )
            } else {
                // This builds a ring-like dot. The outer 11dp circle is filled with the surface
                // colour, then padded by 2dp, so the inner disc is 11 − 2×2 = 7dp in
                // half-transparent secondary colour.
                Box(
                    modifier = Modifier
                        .size(11.dp)
                        .clip(CircleShape)
                        .background(AppColors.surface())
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(AppColors.textSecondary().copy(alpha = 0.5f))
                )
            }
            // The connector takes the remaining column height through weight. The last row has
            // none, so the line stops at the final dot.
            if (!isLast) {
                Box(
                    modifier = Modifier
                        .width(2.dp)
                        .weight(1f)
                        .background(AppColors.divider())
                )
            }
        }
        Spacer(modifier = Modifier.width(10.dp))
        // Rows are 16dp apart, and the last row keeps only 8dp so the card's bottom edge stays
        // tight.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = if (isLast) 8.dp else 16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 8dp spacer sits inside this check, so when there is no tag the time starts
                // flush at the left.
                if (step.label.isNotBlank()) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .background((if (isFirst) dotColor else AppColors.textSecondary()).copy(alpha = 0.14f))
                            .padding(horizontal = 7.dp, vertical = 2.dp)
                    ) {
                        Text(
                            step.label,
                            color = if (isFirst) dotColor else AppColors.textBody(),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text(
                    step.time,
                    color = AppColors.textSecondary(),
                    fontSize = 12.sp,
                    fontFamily = numberFontFamily()
                )
                if (step.location.isNotBlank()) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        "📍" + step.location,
                        color = AppColors.textSecondary(),
                        fontSize = 12.sp
                    )
                }
            }
            // A blank description omits the text entirely rather than leaving an empty 5dp gap.
            if (step.description.isNotBlank()) {
                Text(
                    step.description,
                    modifier = Modifier.padding(top = 5.dp),
                    color = if (isFirst) AppColors.textPrimary() else AppColors.textBody(),
                    fontSize = 13.sp,
                    fontWeight = if (isFirst) FontWeight.SemiBold else FontWeight.Medium
                )
            }
        }
    }
}
