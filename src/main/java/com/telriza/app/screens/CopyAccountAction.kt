/*
 * Click callback that chooses its behaviour from kind. When kind is 0, it copies a CORS account,
 * password included, to the clipboard and shows a toast. Any other kind deletes a record photo in
 * a coroutine and refreshes the photo states. The untyped arguments are cast by position for each
 * kind, so callers must pass exactly the matching types in that order; otherwise invoke throws
 * ClassCastException.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.RecordPhotoDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CopyAccountAction(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val arg7: Any?,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val cb = arg1 as ClipboardManager
                val host = arg2 as String
                val port = arg3 as String
                val mount = arg4 as String
                val user = arg5 as String
                val pass = arg6 as String
                val ctx = arg7 as Context
                // Builds a header line followed by five "label：value" lines for host, port, mount
                // point, user and password, with no newline after the password.
                val text = buildString {
                    append("CORS差分账号\n")
                    append("服务器地址：").append(host).append('\n')
                    append("端口：").append(port).append('\n')
                    append("挂载点：").append(mount).append('\n')
                    append("用户名：").append(user).append('\n')
                    append("密码：").append(pass)
                }
                cb.setText(AnnotatedString(text))
                android.widget.Toast.makeText(
                    ctx,
                    "已复制账号(含密码)",
                    android.widget.Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val deleting = arg2 as MutableState<String?>
                // Cleared synchronously before the coroutine is launched, so observers see null
                // before the deletion has even started.
                deleting.value = null
                val photo = arg1 as RecordPhotoDto
                val repo = arg4 as LuopanRepository
                val myScope = arg3 as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val cdnBase = arg5 as MutableState<String?>
                @Suppress("UNCHECKED_CAST")
                val photoKeyState = arg6 as MutableState<String?>
                @Suppress("UNCHECKED_CAST")
                val photoListState = arg7 as MutableState<List<RecordPhotoDto>?>
                // launch returns at once, so invoke does not wait for the delete or the refresh to
                // finish.
                myScope.launch {
                    deleteRecordPhotoAndRefresh(repo, photo, cdnBase, photoKeyState, photoListState)
                }
            }
        }
    }
}
