/*
 * Handles the deregistration result and is expected to run on the main thread because it shows
 * Toasts and navigates. On success it clears the login session and the stored account before
 * calling logout. On failure it shows the server message, or a fallback text when the message is
 * null.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import com.telriza.app.auth.AuthRepository
import com.telriza.app.settings.AccountPrefs
import app.data.ApiResult
import app.data.LoginSession
import kotlinx.coroutines.CoroutineScope

/** 注销结果：成功 → 提示、清除本地登录数据并调用 nav 的 logout；失败 → Toast 提示。 */
class DeregisterResultEffect(private val result: ApiResult<*>, private val ctx: Context, private val nav: NavActions) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (result.isSuccess) {
            Toast.makeText(ctx, "已提交注销，15天内重新登录可撤销", Toast.LENGTH_LONG).show()
            AuthRepository()
            LoginSession.clear()
            AccountPrefs.clearAccount()
            // Runs after local data is cleared, so the screen reached through logout no longer
            // sees the old session.
            nav.logout.invoke()
        } else {
            val err = result.message
            Toast.makeText(ctx, err ?: "提交失败，请稍后再试", Toast.LENGTH_SHORT).show()
        }
    }
}
