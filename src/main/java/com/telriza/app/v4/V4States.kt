/*
 * The loading, error and sign-in states the v4 pages show in place of their content.
 */
package com.telriza.app.v4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LoadingView() {
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text("加载中…", color = V4Colors.TextMuted, fontSize = 14.sp)
    }
}

/** A failed load; a 401 means the session ended, so it offers signing in again. */
@Composable
fun ErrorView(message: String, code: Int, nav: V4Nav) {
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message, color = V4Colors.TextSecondary, fontSize = 14.sp)
        if (code == 401) {
            Text("重新登录", color = V4Colors.Accent, fontSize = 15.sp, modifier = Modifier.clickable { nav.requestLogin() }.padding(12.dp))
        } else {
            Text("返回", color = V4Colors.Accent, fontSize = 15.sp, modifier = Modifier.clickable { nav.back() }.padding(12.dp))
        }
    }
}

@Composable
fun LoginRequired(nav: V4Nav) {
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text("请先登录", color = V4Colors.TextSecondary, fontSize = 14.sp)
        Text("去登录", color = V4Colors.Accent, fontSize = 15.sp, modifier = Modifier.clickable { nav.requestLogin() }.padding(12.dp))
    }
}
