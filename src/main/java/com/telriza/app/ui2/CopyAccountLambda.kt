/*
 * Acts as a no-argument click handler that copies CORS account details to the clipboard as
 * labelled lines and then shows a short toast.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

class CopyLambda(
    private val clipboard: ClipboardManager,
    private val host: String,
    private val port: String,
    private val mount: String,
    private val user: String,
    private val password: String,
    private val context: Context,
) : () -> Unit {
    override fun invoke(): Unit {
        val text = buildString {
            append("CORS差分账号\n")
            append("服务器地址：").append(host).append('\n')
            append("端口：").append(port).append('\n')
            append("挂载点：").append(mount).append('\n')
            append("用户名：").append(user).append('\n')
            // The password is the last line, so no trailing newline follows it.
            append("密码：").append(password)
        }
        clipboard.setText(AnnotatedString(text))
        Toast.makeText(context, "已复制账号(含密码)", Toast.LENGTH_SHORT).show()
    }
}
