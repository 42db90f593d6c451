/*
 * Shows a compass dial screen in a normal and a full-screen variant, each hosting an inflated
 * Android view inside Compose through AndroidView. inflateCompassView builds that view, wires its
 * buttons, and hands the CompassView and the subtitle TextView back through callbacks. The screens
 * keep these in Compose state. LocationDeclinationEffect reacts once the subtitle arrives,
 * registering GPS updates and writing the values from updateDeclination into it. The screenshot
 * sheet and saveToProject capture the screen and may navigate to a project route carrying the
 * saved image path.
 */
package com.telriza.app.screens

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.telriza.app.R
import com.telriza.app.camera.CompassCalibrationOverlay as CalibrationDialog
import com.telriza.app.camera.InstructionsDialog as CompassHelpDialog
import com.telriza.app.camera.CameraHelpLoader as CompassSensorCheck
import com.telriza.app.camera.rememberLocationRequest as rememberNeedCalibration
import com.telriza.app.compass.CompassUtils
import com.telriza.app.compass.CompassView
import com.telriza.app.compass.BitmapLayoutListener as DialLayoutListener
import com.telriza.app.compass.DensityUtils.dpToPx
import com.telriza.app.geo.GeoDeclination as MagDeclination
import com.telriza.app.geo.GeoMath
import dialogs.PermissionRationaleDialog
import java.text.DecimalFormat

// 未取得定位时副标题显示的占位文字
private const val DECL_CONV_PLACEHOLDER = "磁偏角 δ --.-° · 子午收敛角 γ --.-°"

// 定位权限与位置监听：拿到位置后在副标题显示磁偏角与子午收敛角
@Composable
fun LocationDeclinationEffect(subDes: TextView?) {
    val context = LocalContext.current
    // Seeded from the current grant so an already-authorized user skips the rationale; the
    // launcher result below overwrites it and restarts the effect keyed on it.
    var hasPerm by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        )
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        hasPerm = granted
    }
    // Set only by tapping the subtitle while permission is missing, and cleared by either dialog
    // button.
    var showPermDialog by remember { mutableStateOf(false) }

    // Keyed on both values. On first composition subDes is still null, because AndroidView's
    // factory has not reported it, so the else branch does nothing. The effect reruns when the
    // TextView arrives and again after a grant, each time disposing the previous listener first.
    DisposableEffect(hasPerm, subDes) {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        var listener: LocationListener? = null
        // Updates are registered only when both the permission and a target TextView exist, since
        // every fix writes straight into that view.
        if (hasPerm && subDes != null) {
            val l = object : LocationListener {
                override fun onLocationChanged(loc: Location) {
                    updateDeclination(subDes, loc)
                }

                override fun onProviderDisabled(p: String) {}

                override fun onProviderEnabled(p: String) {}

                @Deprecated("Deprecated in Java")
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            }
            listener = l
            // Zero minimum time and distance request every fix the GPS provider delivers.
            // runCatching swallows failures such as a SecurityException, leaving the placeholder
            // text in place.
            runCatching { lm?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, l) }
        } else {
            // 未授权时点击副标题弹出权限说明
            subDes?.setOnClickListener { showPermDialog = true }
        }
        // Reads the listener captured in this run, so only the registration made by this same
        // effect invocation is removed.
        onDispose {
            val l = listener
            if (l != null) {
                runCatching { lm?.removeUpdates(l) }
            }
            // Clears the rationale click handler so a later run with permission granted does not
            // keep opening the dialog.
            runCatching { subDes?.setOnClickListener(null) }
        }
    }

    // The confirm action closes the dialog before launching the system permission request. The
    // granted flag flows back into hasPerm through the launcher callback.
    PermissionRationaleDialog(
        showPermDialog,
        "使用定位权限",
        "获取您的精确位置（GPS）用于计算当前地点的磁偏角 δ 与子午收敛角 γ，让罗盘读数更准确。此为增强项，不授权罗盘也可正常使用。",
        null,
        {
            showPermDialog = false
            launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        },
        { showPermDialog = false },
    )
}

/**
 * Called on each location fix. It stores the coordinates in LuopanPrefs, then formats both angles
 * to one decimal with an explicit sign.
 */
fun updateDeclination(subDes: TextView, location: Location) {
    LuopanPrefs.setLatitude(location.latitude)
    LuopanPrefs.setLongitude(location.longitude)
    // Altitude is passed along with latitude and longitude. The grid value below uses only the two
    // coordinates.
    val delta = MagDeclination.compute(location.latitude, location.longitude, location.altitude)
    val gamma = GeoMath.gridConvergence(location.latitude, location.longitude)
    // A plus sign is prepended only for non-negative values, because the format already prints the
    // minus. For example, delta -3.24 gives "-3.2" and gamma 1.26 gives "+1.3"; 0.0 shows as
    // "+0.0".
    subDes.text = "磁偏角 δ " + ((if (delta >= 0.0) "+" else "") + "%.1f".format(delta)) +
        "° · 子午收敛角 γ " + ((if (gamma >= 0.0) "+" else "") + "%.1f".format(gamma)) + "°"
}

/**
 * Standard compass screen with a title bar, an overflow menu for manual calibration, help and
 * full-screen mode, the inflated compass view below, and overlays for calibration, help and
 * screenshots.
 */
@Composable
fun LuopanDialScreen(nav: V4Nav) {
    // Filled from the AndroidView factory callback. The disposal below reads this state at leave
    // time, so it reaches whichever CompassView was created.
    var compass by remember { mutableStateOf<CompassView?>(null) }
    var subDes by remember { mutableStateOf<TextView?>(null) }

    // 离开页面时停止罗盘与水平仪
    DisposableEffect(Unit) {
        // Turns off the sensor and the gradienter display when the screen leaves composition, so
        // they do not keep running behind the next destination.
        onDispose {
            compass?.setSensorEnabled(false)
            compass?.setGradienterScreenShow(false)
        }
    }
    // Receives null until the factory reports the subtitle. The state change then recomposes and
    // restarts the location effect with the real view.
    LocationDeclinationEffect(subDes)
    val context = LocalContext.current

    val needCal by rememberNeedCalibration()
    var calDismissed by remember { mutableStateOf(false) }
    // Resets the dismissal once calibration is no longer needed, so a later need shows the overlay
    // again instead of staying suppressed.
    LaunchedEffect(needCal) {
        if (!needCal) calDismissed = false
    }
    // Keyed on Unit, so it runs once each time the screen enters composition.
    LaunchedEffect(Unit) { CompassSensorCheck.loadHelpConfig() }

    var showHelp by remember { mutableStateOf(false) }
    var showCalManual by remember { mutableStateOf(false) }
    var showShot by remember { mutableStateOf(false) }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().background(GxPalette.bg())) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(horizontal = 8.dp),
            ) {
                Box(
                    Modifier
                        .align(Alignment.CenterStart)
                        .size(44.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { nav.back() },
                    contentAlignment = Alignment.Center,
                ) {
                    Text("‹", color = GxPalette.ink(), fontSize = 26.sp)
                }
                Text(
                    "罗盘",
                    Modifier.align(Alignment.Center),
                    color = GxPalette.ink(),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = titleFontFamily(),
                )
                // Menu visibility is local to this header box. Every item closes the menu before
                // acting.
                var menuOpen by remember { mutableStateOf(false) }
                Box(Modifier.align(Alignment.CenterEnd)) {
                    Box(
                        Modifier
                            .size(44.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .clickable { menuOpen = true },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("⋮", color = GxPalette.ink(), fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    }
                    DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                        DropdownMenuItem(
                            text = { Text("手动校准") },
                            onClick = {
                                menuOpen = false
                                showCalManual = true
                            },
                        )
                        DropdownMenuItem(
                            text = { Text("使用帮助") },
                            onClick = {
                                menuOpen = false
                                showHelp = true
                            },
                        )
                        DropdownMenuItem(
                            text = { Text("全屏罗盘") },
                            onClick = {
                                menuOpen = false
                                nav.navigate("luopan_full")
                            },
                        )
                    }
                }
            }
            Box(Modifier.fillMaxWidth().height(1.dp).background(GxPalette.line()))
            // The factory runs once per AndroidView instance. The callbacks push the inflated
            // CompassView and subtitle into state, and the screenshot callback opens the sheet.
            AndroidView(
                factory = { ctx ->
                    inflateCompassView(
                        ctx,
                        nav,
                        false,
                        onCompass = { compass = it },
                        onSubDes = { subDes = it },
                        onScreenshot = { showShot = true },
                    )
                },
                modifier = Modifier.fillMaxSize().navigationBarsPadding(),
            )
        }

        // && binds tighter than ||, so the overlay shows on a manual request, or on an automatic
        // need that has not been dismissed. Closing it clears the manual flag and, if a need is
        // active, marks it dismissed.
        if (showCalManual || needCal && !calDismissed) {
            CalibrationDialog(onClose = {
                showCalManual = false
                if (needCal) calDismissed = true
            })
        }
        if (showHelp) {
            CompassHelpDialog(onDismiss = { showHelp = false })
        }
        if (showShot) {
            ScreenshotSheet(context, nav, onDismiss = { showShot = false })
        }
    }
}

/**
 * Full-screen variant. It has only a back button, no menu or divider, passes fullScreen = true to
 * the inflater, and shows calibration only when it is needed automatically.
 */
@Composable
fun LuopanFullScreen(nav: V4Nav) {
    var compass by remember { mutableStateOf<CompassView?>(null) }
    var subDes by remember { mutableStateOf<TextView?>(null) }

    // 离开页面时停止罗盘与水平仪
    DisposableEffect(Unit) {
        onDispose {
            compass?.setSensorEnabled(false)
            compass?.setGradienterScreenShow(false)
        }
    }
    // Same subtitle hand-off as the standard screen: null first, then the TextView from the
    // factory.
    LocationDeclinationEffect(subDes)
    val context = LocalContext.current

    val needCal by rememberNeedCalibration()
    var calDismissed by remember { mutableStateOf(false) }
    LaunchedEffect(needCal) {
        if (!needCal) calDismissed = false
    }
    LaunchedEffect(Unit) { CompassSensorCheck.loadHelpConfig() }

    var showShot by remember { mutableStateOf(false) }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().background(GxPalette.bg())) {
            Box(
                modifier = Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 8.dp),
            ) {
                Box(
                    Modifier
                        .align(Alignment.CenterStart)
                        .size(44.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { nav.back() },
                    contentAlignment = Alignment.Center,
                ) {
                    Text("‹", color = GxPalette.ink(), fontSize = 26.sp)
                }
            }
            // With fullScreen true, the layout's screen-mode button navigates back instead of
            // opening the full-screen route.
            AndroidView(
                factory = { ctx ->
                    inflateCompassView(
                        ctx,
                        nav,
                        true,
                        onCompass = { compass = it },
                        onSubDes = { subDes = it },
                        onScreenshot = { showShot = true },
                    )
                },
                modifier = Modifier.fillMaxSize().navigationBarsPadding(),
            )
        }

        // This screen has no manual calibration entry. Closing simply marks the current need as
        // dismissed until needCal turns false again.
        if (needCal && !calDismissed) {
            CalibrationDialog(onClose = { calDismissed = true })
        }
        if (showShot) {
            ScreenshotSheet(context, nav, onDismiss = { showShot = false })
        }
    }
}

// 截图保存底部弹层
@Composable
fun ScreenshotSheet(context: Context, nav: V4Nav, onDismiss: () -> Unit) {
    // The translucent scrim covers the whole screen and dismisses the sheet on any tap outside the
    // panel. A null indication suppresses the ripple.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onDismiss() },
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(18.dp, 18.dp, 0.dp, 0.dp))
                .background(GxPalette.sheet())
                // 吞掉面板内的点击，避免关闭弹层
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(16.dp)
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("截图保存", color = GxPalette.ink(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(14.dp))
            // Dismisses first, then captures only when the context itself is an Activity. The
            // capture callback's path is ignored.
            SheetButton("保存到手机相册", false) {
                onDismiss()
                (context as? Activity)?.let { CompassUtils.captureScreen(it) { } }
            }
            Spacer(Modifier.height(10.dp))
            // The two project buttons differ only in the target route passed on: "zuoxiang" or
            // "fangwei".
            SheetButton("保存到项目 · 坐向", true) {
                saveToProject(onDismiss, context, nav, "zuoxiang")
            }
            Spacer(Modifier.height(10.dp))
            SheetButton("保存到项目 · 方位", true) {
                saveToProject(onDismiss, context, nav, "fangwei")
            }
            Spacer(Modifier.height(8.dp))
            Box(
                Modifier
                    .fillMaxWidth()
                    .clickable { onDismiss() }
                    .padding(vertical = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text("取消", color = GxPalette.sub(), fontSize = 14.sp)
            }
        }
    }
}

/**
 * Closes the sheet, finds the hosting Activity, captures the screen, and navigates to the target
 * route with the resulting path.
 */
fun saveToProject(onDismiss: () -> Unit, context: Context, nav: V4Nav, target: String) {
    onDismiss()
    // A null path means no navigation. For example, target "fangwei" with path "/p/a.png"
    // navigates to "fangwei?image=/p/a.png".
    val onSaved: (String?) -> Unit = { path ->
        if (path != null) nav.navigate("$target?image=$path")
    }
    // 从 ContextWrapper 链中找到所属 Activity
    var ctx = context
    // Unwraps nested ContextWrappers until it reaches an Activity, or a context that is not a
    // wrapper. In the second case the cast below yields null.
    while (ctx is ContextWrapper && ctx !is Activity) {
        ctx = ctx.baseContext
    }
    val activity = ctx as? Activity
    // Without an Activity nothing is captured, and onSaved(null) results in no navigation.
    if (activity == null) {
        onSaved(null)
    } else {
        CompassUtils.captureScreen(activity) { path -> onSaved(path) }
    }
}

/**
 * Full-width rounded button. primary selects the accent background with white semibold text;
 * otherwise it uses the card background with ink-colored normal text.
 */
@Composable
fun SheetButton(text: String, primary: Boolean, onClick: () -> Unit) {
    Box(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (primary) GxPalette.accent() else GxPalette.card())
            .clickable { onClick() }
            .padding(vertical = 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text,
            color = if (primary) Color.White else GxPalette.ink(),
            fontSize = 15.sp,
            fontWeight = if (primary) FontWeight.SemiBold else FontWeight.Normal,
        )
    }
}

// 加载 fragment_compass 布局并绑定罗盘控件
fun inflateCompassView(
    ctx: Context,
    nav: V4Nav,
    fullScreen: Boolean,
    onCompass: (CompassView) -> Unit,
    onSubDes: (TextView) -> Unit,
    onScreenshot: () -> Unit = {},
    hideBottom: Boolean = false,
): View {
    // Inflated without a parent, so no layout params come from XML. The next line sets
    // MATCH_PARENT explicitly so the view fills the AndroidView.
    val view = LayoutInflater.from(ctx).inflate(R.layout.fragment_compass, null)
    view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    val resources = ctx.resources
    // Hides the two bottom bars when the caller asks. The safe calls tolerate layouts that lack
    // either id.
    if (hideBottom) {
        view.findViewById<View>(R.id.layout_bottom_tab)?.visibility = View.GONE
        view.findViewById<View>(R.id.layout_bottom_lock)?.visibility = View.GONE
    }
    // These locals are captured by the click listeners below. They live only as long as this
    // inflated view, so lock, mode and dial choice reset whenever the view is re-created.
    var locked = false
    var compassModel = true
    // In the normal screen the screen-mode button opens "luopan_full"; in the full screen it
    // navigates back.
    val toFullScreen = !fullScreen
    var dialType = LuopanPrefs.dialType()
    var dialRes = R.drawable.luop

    val mainDes = view.findViewById<TextView>(R.id.compass_main_des)
    val subDes = view.findViewById<TextView>(R.id.compass_sub_des)
    subDes.setTextColor(android.graphics.Color.parseColor("#185FA5"))
    subDes.text = DECL_CONV_PLACEHOLDER
    // The subtitle shows the placeholder and is handed out before any fix arrives.
    // LocationDeclinationEffect later replaces the text or makes it clickable.
    onSubDes(subDes)
    val bottomMainDes = view.findViewById<TextView>(R.id.bottom_compass_main_des)
    val bottomSubDes = view.findViewById<TextView>(R.id.bottom_compass_sub_des)
    val compassView = view.findViewById<CompassView>(R.id.compass_view)
    val lockImg = view.findViewById<ImageView>(R.id.lock_img)
    val modelImg = view.findViewById<ImageView>(R.id.compass_model)
    val screenModelImg = view.findViewById<ImageView>(R.id.screen_model_img)
    val screenModelTv = view.findViewById<TextView>(R.id.screen_model_tv)
    val zsMountains = resources.getStringArray(R.array.twenty_four_mountain_by_zs)
    val jxMountains = resources.getStringArray(R.array.twenty_four_mountain_by_jx)
    val mountainDegrees = resources.getStringArray(R.array.twenty_four_mountain_by_sunday_degree)
    val gua = resources.getStringArray(R.array.gyfj_gua)
    val guaYao1 = resources.getStringArray(R.array.gyfj_gua_yao1)
    val guaYao2 = resources.getStringArray(R.array.gyfj_gua_yao2)
    // Pattern ".00" keeps two decimals and no mandatory integer digit. For example, 123.456 prints
    // as "123.46" and 0.5 as ".50".
    val format = DecimalFormat(".00")

    // 角度变化时刷新山向、度数与卦象文字
    compassView.setLister { degree: Float ->
        val mountainSpan = 360f / zsMountains.size
        // Adding half a span centres each sector on its nominal direction, and mod wraps the top
        // back to index 0. For example, with 24 entries the span is 15°: 7.4° gives 0, 7.6° gives
        // 1, and 355° gives 24.16, which becomes 24 and then 0.
        val mountain = ((degree + mountainSpan / 2f) / mountainSpan).toInt().mod(zsMountains.size)
        // Splits the circle evenly across the gua array with no half-span offset. For example,
        // with 64 entries 90° maps to index 16.
        val hexagram = (degree / 360f * gua.size).toInt().mod(gua.size)
        // The three parallel arrays are all indexed by the same mountain index, so they must have
        // at least as many entries as zsMountains.
        mainDes.text = zsMountains[mountain] + "  " + format.format(degree.toDouble()) + "°"
        bottomMainDes.text = jxMountains[mountain] + "  " + mountainDegrees[mountain]
        bottomSubDes.text = gua[hexagram] + "  " + guaYao1[hexagram] + "  " + guaYao2[hexagram]
    }
    // Locking toggles the icon's selected state and activates the CompassView. While locked, the
    // model toggle and dial switch below ignore taps.
    lockImg.setOnClickListener {
        locked = !locked
        lockImg.isSelected = locked
        compassView.isActivated = locked
    }
    // compassModel true means compass mode. Switching it off shows the gradienter, and the icon's
    // selected state mirrors gradienter mode.
    view.findViewById<LinearLayout>(R.id.compass_model_ll).setOnClickListener {
        if (!locked) {
            compassModel = !compassModel
            compassView.setGradienterScreenShow(!compassModel)
            modelImg.isSelected = !compassModel
        }
    }
    view.findViewById<LinearLayout>(R.id.compass_center_ll).setOnClickListener { compassView.invalidate() }
    view.findViewById<TextView>(R.id.tv_screenshots).text = "截图保存"
    view.findViewById<LinearLayout>(R.id.screenshots).setOnClickListener { onScreenshot() }
    view.findViewById<LinearLayout>(R.id.screen_model_ll).setOnClickListener {
        if (toFullScreen) nav.navigate("luopan_full") else nav.back()
    }
    // Cycles to the next DialType ordinal, wrapping to 0 after the last. Any ordinal without a
    // drawable falls back to the default dial. The new choice is not written to LuopanPrefs.
    view.findViewById<LinearLayout>(R.id.change_model_ll).setOnClickListener {
        if (locked) return@setOnClickListener
        dialType = (dialType + 1) % DialType.values().size
        dialRes = when (dialType) {
            DialType.COMPREHENSIVE.ordinal -> R.drawable.compass_comprehensive
            DialType.TERNARY.ordinal -> R.drawable.compass_ternary
            DialType.SANHE.ordinal -> R.drawable.compass_sanwa
            else -> R.drawable.luop
        }
        // Removes the current dial children, then attaches a fresh layout listener with the new
        // bitmap. requestLayout forces the pass that fires it.
        compassView.removeAllViews()
        compassView.viewTreeObserver.addOnGlobalLayoutListener(
            DialLayoutListener(compassView, CompassUtils.loadDialBitmap(resources, dialRes))
        )
        compassView.requestLayout()
    }

    // Labels and text sizes depend only on fullScreen: 20/16/20 sp in full screen and 15/13/15 sp
    // otherwise.
    screenModelImg.setImageResource(if (!fullScreen) R.drawable.full_screen else R.drawable.revers_screen)
    screenModelTv.text = if (!fullScreen) "全屏" else "还原"
    if (fullScreen) {
        bottomMainDes.textSize = 20f
        bottomSubDes.textSize = 16f
        mainDes.textSize = 20f
    } else {
        bottomMainDes.textSize = 15f
        bottomSubDes.textSize = 13f
        mainDes.textSize = 15f
    }

    // Maps the saved preference to a drawable. This when has no else branch, so an unknown value
    // keeps the default luop set above.
    when (dialType) {
        DialType.DEFAULT.ordinal -> dialRes = R.drawable.luop
        DialType.COMPREHENSIVE.ordinal -> dialRes = R.drawable.compass_comprehensive
        DialType.TERNARY.ordinal -> dialRes = R.drawable.compass_ternary
        DialType.SANHE.ordinal -> dialRes = R.drawable.compass_sanwa
    }
    dpToPx(320f)
    val bitmap = CompassUtils.loadDialBitmap(resources, dialRes)
    compassView.removeAllViews()
    // 布局完成后再把盘面贴到罗盘上
    compassView.viewTreeObserver.addOnGlobalLayoutListener(DialLayoutListener(compassView, bitmap))
    if (fullScreen) {
        // In full screen, one extra layout pass is requested 100 ms later, giving the global
        // layout listener a further chance to run.
        view.postDelayed({ compassView.requestLayout() }, 100L)
    }
    // The CompassView is reported last, after every listener and the dial are wired, so callers
    // receive a fully set-up view.
    onCompass(compassView)
    return view
}
