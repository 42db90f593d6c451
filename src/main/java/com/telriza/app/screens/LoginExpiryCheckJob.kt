/*
 * Reads the shared MembershipManager.sessionExpired flag and resets it before acting, so a later
 * check sees false until the flag is set again.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import com.telriza.app.member.MembershipManager

/**
 * 会话过期标志被置位时先清除标志; 仅在登录态下清除会员缓存、提示用户,
 * 然后退出登录并请求重新登录。
 */
private fun loginExpiryCheckJob(loggedIn: Boolean, appCtx: Context, onLogout: () -> Unit, onRequestLogin: () -> Unit) {
    if (MembershipManager.sessionExpired) {
        MembershipManager.sessionExpired = false
        if (loggedIn) {
            MembershipManager.clear()
            Toast.makeText(appCtx, "登录已过期,请重新登录", Toast.LENGTH_LONG).show()
            onLogout()
            onRequestLogin()
        }
    }
}
