/*
 * One callback object whose behaviour is chosen by kind. The first and second fields hold captured
 * state, and the argument p is cast differently in each branch. If a kind is paired with captures
 * of the wrong type, the cast throws a ClassCastException. The result is always Unit.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.telriza.app.luopanapi.SurveyDto
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions

class ShopActionHandler3(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : (Any?) -> Any {
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
                val scope = p as GraphicsLayerScope
                val c = first as MutableFloatState
                scope.i(c.floatValue)
                scope.k(c.floatValue)
                val b = second as MutableState<L0.c_2>
                scope.j(L0.c_2.e(b.value.a))
                scope.h(L0.c_2.f(b.value.a))
            }
            1 -> {
                // On true, the current page is popped and QN_LIST is pushed. On false, an error
                // text asking the user to retry via the fingerprint is written.
                if (p as Boolean) {
                    val nav = first as NavigationActions
                    nav.pop()
                    nav.push(AppPage.QN_LIST)
                } else {
                    val errorMsg = second as MutableState<String>
                    errorMsg.value = "验证未通过 · 点下方指纹重试"
                }
            }
            2 -> {
                val b = p as Boolean
                // Passes the boolean, together with the captured survey, to the confirm callback.
                val onConfirm = first as (SurveyDto, Boolean) -> Unit
                val item = second as SurveyDto
                onConfirm(item, b)
            }
            else -> {
                val intValue = p as Int
                val c = first as MutableIntState
                val c1 = c.intValue
                val b = second as MutableIntState
                // Keeps up to two selected indices, with -1 meaning empty. Tapping the first
                // promotes the second, tapping the second clears it, and any other tap fills a
                // free slot or restarts the selection. For example, c=2 and b=5 with a tap on 7
                // gives c=7 and b=-1.
                if (intValue == c1) {
                    c.intValue = b.intValue
                    b.intValue = -1
                } else if (intValue == b.intValue) {
                    b.intValue = -1
                } else if (c.intValue < 0) {
                    c.intValue = intValue
                } else if (b.intValue < 0) {
                    b.intValue = intValue
                } else {
                    c.intValue = intValue
                    b.intValue = -1
                }
            }
        }
        return Unit
    }
}
