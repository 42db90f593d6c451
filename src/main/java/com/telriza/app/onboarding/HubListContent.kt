/*
 * Builds the onboarding hub list as a function applied to LazyListScope: a progress card with a
 * claim action, a heading, one row per OnboardingStep, then bottom spacing. Each row's status
 * comes from the done set, and the claiming and showReward states are handed through to the claim
 * action.
 */
package com.telriza.app.onboarding

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.book.BookActionHandler
import com.telriza.app.book.BookSideEffect
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.NavActions
import kotlinx.coroutines.CoroutineScope

/** Hub 列表内容：上手进度卡片、任务标题与各步骤项。 */
class HubListContent(
    private val done: Set<OnboardingStep>,
    private val allDone: Boolean,
    private val nav: NavActions,
    private val scope: CoroutineScope,
    private val repo: LuopanRepository,
    private val appCtx: Context,
    private val claiming: MutableState<Boolean>,
    private val showReward: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(p: LazyListScope) = with(p) {
        item {
            OnboardingProgressCard(
                done = done.size, complete = allDone, hasClaimed = OnboardingState.isClaimed(),
                onClaim = remember(nav, scope, repo, appCtx) {
                    OnboardingClaimAction(nav, scope, claiming, repo, appCtx, showReward)
                },
            )
        }
        item {
            // The heading text switches on allDone alone, not on the size of done.
            Text(
                if (allDone) "已完成的 6 步" else "上手任务",
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp),
                color = AppPalette.ink3, fontSize = 14.sp,
            )
        }
        // A fresh handler on each invoke; it is also the remember key for each row's side effect.
        val onGo = BookActionHandler(nav)
        val steps = OnboardingStep.values()
        // 当前步骤：第一个尚未完成的步骤
        val cur = steps.firstOrNull { s -> s !in done }
        items(steps.size) { i ->
            val step = steps[i]
            StepItem(step, if (step in done) "done" else if (step == cur) "cur" else "todo",
                remember(onGo, step) { BookSideEffect(onGo, step) })
        }
        // Bottom spacing after the last step row.
        item { Spacer(Modifier.height(24.dp)) }
    }
}
