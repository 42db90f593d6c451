/*
 * Acts as a callback that branches on mode. Mode 0 submits a book search using the repository and
 * the detail-screen states. Any other mode treats the argument as a string code and launches order
 * verification and reload. The untyped ctx, text and runSearch parameters are cast to different
 * types in each mode, so callers must pass objects that match the mode.
 */
package com.telriza.app.dianji

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.shop.MallOrderDetail
import com.telriza.app.shop.verifyAndReloadOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** mode 0：键盘动作时提交搜索；其它：收到字符串后清除标志并在作用域内启动协程。 */
class DianjiInputHandler(
    val mode: Int,
    val scope: CoroutineScope,
    val errorFlag: MutableState<Boolean>,
    val amountState: MutableState<String>,
    val unitState: MutableState<String?>,
    val focusState: MutableState<Boolean>,
    val ctx: Any,
    val text: Any,
    val runSearch: Any
) : (Any) -> Unit {
    override fun invoke(v: Any) {
        when (mode) {
            0 -> {
                submitSearch(scope, errorFlag, amountState, unitState, ctx as DianjiRepository, focusState, text as MutableState<DianjiDetailScreenState>, runSearch as MutableState<BookDetail>)
            }
            else -> {
                val ch = v as String
                // The error flag is reset before the coroutine launches, so an earlier error
                // disappears while verification is still running.
                errorFlag.value = false
                val order = ctx as MallOrderDetail
                val context = text as Context
                val repo = runSearch as LuopanRepository
                scope.launch {
                    verifyAndReloadOrder(
                        context,
                        repo,
                        order,
                        ch,
                        scope,
                        amountState,
                        unitState,
                        focusState
                    )
                }
            }
        }
    }
}
