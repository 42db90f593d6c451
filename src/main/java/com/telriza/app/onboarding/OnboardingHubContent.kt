package com.telriza.app.onboarding

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.NavigationActions
import kotlinx.coroutines.CoroutineScope

class OnboardingHubContent(
    private val done: Set<OnboardingStep>,
    private val allDone: Boolean,
    private val nav: NavigationActions,
    private val scope: CoroutineScope,
    private val repo: LuopanRepository,
    private val appCtx: Context,
    private val claiming: MutableState<Boolean>,
    private val showReward: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        p1.item {
            RewardStatusCard(
                done.size,
                allDone,
                OnboardingStore.claimed,
                remember(nav, scope, repo, appCtx) { OnboardingActionLambda(nav, scope, claiming, repo, appCtx, showReward) }
            )
        }
        p1.item { Text(if (allDone) "已完成的 6 步" else "上手任务", modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 10.dp), color = AppColors.ink3, fontSize = 14.sp) }
        val steps = OnboardingStep.values()
        // This is null once every step is done, so no row is marked current.
        val cur = steps.find { it !in done }
        val onGo = StepAction(0, nav)
        p1.items(steps.size) { idx ->
            val step = steps[idx]
            StepItem(step, if (step in done) "done" else if (step == cur) "cur" else "todo") { onGo(step) }
        }
        p1.item { Spacer(Modifier.height(24.dp)) }
    }
}
