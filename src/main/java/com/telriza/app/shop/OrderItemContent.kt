/*
 * Lazy-list item content for one ad: it draws a 10 dp spacer and then the ad card, whose click
 * action is an ActionRunner built from the scope, payload, navigator and repository. The runner is
 * cached across recompositions and is rebuilt only when one of those four inputs changes.
 */
package com.telriza.app.shop

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.camera.ActionRunner
import com.telriza.app.luopanapi.HomeAdDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.NavigationActions
import kotlinx.coroutines.CoroutineScope

/** 列表中的广告项：间距加广告卡片，点击动作按依赖缓存。 */
@Suppress("UnnecessaryLambdaCreation")
class OrderItemContent(private val payload: HomeAdDto, private val scope: CoroutineScope, private val repo: LuopanRepository, private val nav: NavigationActions) : @Composable LazyItemScope.() -> Unit {
    @Composable override fun invoke(item: LazyItemScope) {
        Spacer(Modifier.height(10.dp))
        // The remember keys are every input ActionRunner gets except the constant 1. Without
        // remember, each recomposition would create a new runner and hand showAdCard a new click
        // object.
        val onClick = remember(scope, repo, payload, nav) { ActionRunner(scope, payload, nav, repo, 1) }
        showAdCard(payload, onClick)
    }
}
