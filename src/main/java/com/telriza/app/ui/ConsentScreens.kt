/*
 * Shows a privacy consent page and, on request, the user agreement or privacy policy document in
 * place of it. ConsentScreen keeps two pieces of remembered state. The first is the URL of the
 * document being viewed; while it is set, the whole screen becomes NavBar, and its back arrow or
 * the system back clears it. The second is a decline flag that makes refusal take two steps: the
 * first tap shows a warning and relabels the button, and the second finishes the Activity.
 * Accepting calls onConsented straight away, whatever the decline flag holds.
 */
package com.telriza.app.ui

import android.app.Activity
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

// 隐私说明页，以及用户协议/隐私政策的查看页。

// 带返回栏的文档页，正文由 WebView 加载 url
@Composable
fun NavBar(url: String, title: String, onBack: () -> Unit) {
    // Stacks the header row, a 1dp divider and the WebView, which takes all the remaining height;
    // the system bar paddings keep the header clear of the status and navigation bars.
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding().navigationBarsPadding()) {
        Row(
            Modifier.fillMaxWidth().height(46.dp)
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Size comes before clickable and padding after it, so the touch target is the full
            // 34dp while the glyph sits 4dp inside it.
            Text("‹", color = Color(0xFF1A1A1A), fontSize = 24.sp,
                modifier = Modifier.size(34.dp).clickable(onClick = onBack).padding(4.dp))
            Spacer(Modifier.width(8.dp))
            Text(title, color = Color(0xFF1A1A1A), fontSize = 17.sp,
                fontWeight = FontWeight.Bold)
        }
        // 分隔线
        Box(Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFE8E8E8)))
        // The factory builds the WebView and update hands it url, so the page shown follows the
        // url argument.
        AndroidView(
            factory = { WebView(it) },
            modifier = Modifier.weight(1f).fillMaxWidth(),
            update = { it.loadUrl(url) },
        )
    }
}

// 隐私说明；点「同意并继续」回调 onConsented，点「不同意」后再点则退出应用
@Composable
fun ConsentScreen(onConsented: () -> Unit) {
    val context = LocalContext.current
    // Holds the asset URL of the open document; null means the consent page itself is shown.
    var privacyOrAgreement by remember { mutableStateOf<String?>(null) }
    // Set by the first tap on the lower button and kept only while this composable stays in
    // composition.
    var declined by remember { mutableStateOf(false) }

    // Copied into a local val because a delegated var cannot be smart-cast to non-null.
    val page = privacyOrAgreement
    if (page != null) {
        // Registered only while a document is open, so system back returns to the consent page
        // instead of leaving it.
        BackHandler { privacyOrAgreement = null }
        // The title is picked by substring: ".../privacy.html" gives the privacy policy title, and
        // ".../agreement.html" gives the user agreement title.
        NavBar(page, if (page.contains("privacy")) "隐私政策" else "用户协议", { privacyOrAgreement = null })
        // Returning early keeps the consent content from being composed beneath the document.
        return
    }
    Column(Modifier.fillMaxSize().background(Color(0xFFF7F7F7)).statusBarsPadding().navigationBarsPadding()) {
        // The weight lets the scrolling body take the height left over by the bottom button bar,
        // so the buttons stay pinned while the list scrolls.
        Column(
            Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 32.dp),
        ) {
            Box(
                Modifier.size(64.dp).clip(RoundedCornerShape(16.dp)).background(Color(0xFFBF4842))
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center,
            ) {
                Text("罗", color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(20.dp))
            Text("用户协议与隐私政策", Modifier.align(Alignment.CenterHorizontally), color = Color(0xFF1A1A1A),
                fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(20.dp))
            Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color.White).padding(16.dp)) {
                Text("感谢您使用中观罗盘。为向您提供服务，本应用将收集以下信息：", color = Color(0xFF444444),
                    fontSize = 13.sp, lineHeight = 20.sp)
                Spacer(Modifier.height(10.dp))
                // Each pair of data item and purpose becomes one bullet row, joined by a double
                // dash.
                listOf(
                    "手机号码" to "账号注册与登录",
                    "精确位置" to "项目打点、RTK 测量、地图展示与磁偏角计算",
                    "运动传感器" to "罗盘定向与水平校准（加速度计 / 磁力计 / 陀螺仪）",
                    "相机与相册" to "拍摄并保存现场照片",
                    "蓝牙" to "连接 RTK 设备",
                    "软件安装列表" to "调起微信完成登录、分享与支付",
                    "设备信息" to "安全核验与崩溃分析",
                ).forEach { (item, desc) ->
                    Row(Modifier.padding(vertical = 3.dp)) {
                        Text("• ", color = Color(0xFF444444), fontSize = 13.sp)
                        Text("$item——$desc", color = Color(0xFF444444), fontSize = 13.sp, lineHeight = 20.sp)
                    }
                }
                Spacer(Modifier.height(10.dp))
                Text("以上数据用于本应用核心功能，不会出售给第三方。", color = Color(0xFF444444),
                    fontSize = 13.sp, lineHeight = 20.sp)
            }
            Spacer(Modifier.height(16.dp))
            Row(Modifier.align(Alignment.CenterHorizontally)) {
                // Setting the state to an asset URL recomposes this screen into the document
                // branch.
                Text("《用户协议》", Modifier.clickable { privacyOrAgreement = "file:///android_asset/agreement.html" },
                    color = Color(0xFFBF4842), fontSize = 14.sp, fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline)
                Spacer(Modifier.width(20.dp))
                Text("《隐私政策》", Modifier.clickable { privacyOrAgreement = "file:///android_asset/privacy.html" },
                    color = Color(0xFFBF4842), fontSize = 14.sp, fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline)
            }
            // The warning appears only after the first decline tap.
            if (declined) {
                Spacer(Modifier.height(16.dp))
                Text("您已选择不同意。不同意将无法使用本应用，若需继续请点「同意并继续」，否则点「退出应用」。",
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(Color(0xFFFFF0F0)).padding(10.dp),
                    color = Color(0xFFBF4842), fontSize = 12.sp, lineHeight = 18.sp)
            }
        }
        Column(Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 24.dp, vertical = 20.dp)) {
            // Calls onConsented even after a decline; this screen itself neither resets the flag
            // nor stores the choice.
            Box(
                Modifier.fillMaxWidth().height(50.dp).clip(RoundedCornerShape(12.dp)).background(Color(0xFFBF4842))
                    .clickable { onConsented() },
                contentAlignment = Alignment.Center,
            ) {
                Text("同意并继续", color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            }
            Spacer(Modifier.height(12.dp))
            Box(
                Modifier.fillMaxWidth().height(46.dp).clip(RoundedCornerShape(12.dp)).background(Color(0xFFF0F0F0))
                    .clickable {
                        // The first tap only sets the flag. The second finishes the host if the
                        // context is an Activity; otherwise the tap does nothing.
                        if (declined) (context as? Activity)?.finish() else declined = true
                    },
                contentAlignment = Alignment.Center,
            ) {
                // The label follows the same flag, so the button reads "exit app" exactly when the
                // next tap will finish the Activity.
                Text(if (declined) "退出应用" else "不同意", color = Color(0xFF888888), fontSize = 16.sp)
            }
        }
    }
}
