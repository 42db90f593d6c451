/*
 * Handles a failure reason string by first clearing the pending reason state, then launching a
 * coroutine in the given scope that passes the reason to submitReason along with the stored
 * dialog, toast, API, repository, loading and reward state.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MembershipOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 接收原因文本：先清空 reasonState，再在协程中继续处理该原因
 */
class CouponGrantFailureHandler(
    private val dialogState: E0.s_2<MembershipOrder>,
    private val toastState: E0.s_2<MallOrder>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val api: LuopanRepository,
    private val repository: MallOrder,
    private val reasonState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val rewardState: MutableState<CouponGrantData?>,
) : (String) -> Unit {

    override fun invoke(reason: String) {
        // The reason state is cleared synchronously before the launch, so it is already null
        // before submitReason starts running.
        reasonState.value = null
        scope.launch {
            submitReason(
                dialogState,
                toastState,
                scope,
                context,
                api,
                repository,
                reason,
                loadingState,
                rewardState,
            )
        }
    }
}
