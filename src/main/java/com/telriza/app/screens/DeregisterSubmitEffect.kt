/*
 * Sends the SMS code to the deregistration endpoint on the caller's dispatcher, then switches to
 * the main dispatcher to process the result.
 */
package com.telriza.app.screens

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 注销提交：带短信验证码调注销接口 → 回主线程处理结果。 */
class DeregisterSubmitEffect(private val ctx: Context, private val nav: NavActions, private val smsCode: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repo = LuopanRepository()
        val result = repo.verifyDeregister(smsCode)
        // Suspends until the result effect finishes on Main, so this effect completes only after
        // the Toast and navigation are handled.
        withContext(Dispatchers.Main, DeregisterResultEffect(result, ctx, nav))
    }
}
