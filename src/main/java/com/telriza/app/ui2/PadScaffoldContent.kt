/*
 * Lays out the body of a scaffold slot. The outer box applies the scaffold padding and marks those
 * insets consumed. An inner box adds status-bar padding only when the top is not drawn
 * edge-to-edge. The page for the current route is then rendered inside it.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 主页面 Scaffold 的内容：铺满并按内边距留白、消费对应窗口边衬；
 * 顶部非沉浸时再留出状态栏边距，内部渲染当前路由页面。
 */
internal class PadScaffoldContent(
    private val edgeToEdgeTop: Boolean,
    private val currentRoute: AppPage,
    private val nav: NavigationActions,
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(pad: PaddingValues) {
        // Consuming the same padding keeps inset modifiers nested inside the page from applying
        // these insets a second time.
        Box(Modifier.fillMaxSize().padding(pad).consumeWindowInsets(pad), contentAlignment = Alignment.TopStart) {
            Box(
                modifier = if (!edgeToEdgeTop) Modifier.fillMaxSize().statusBarsPadding() else Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) { RouteContent(currentRoute, nav) }
        }
    }
}
