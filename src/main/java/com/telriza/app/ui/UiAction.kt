/*
 * Packs one of three deferred UI actions into a no-argument callback. Each public constructor
 * fixes kind and spreads its arguments over the shared target, value, source and state slots, and
 * invoke casts them back by kind. The slot an argument lands in differs per constructor, so the
 * casts in invoke must match that order.
 */
package com.telriza.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.tfdm.Measure
import com.telriza.app.ui2.MemberCatalog
import com.telriza.app.wechat.AuthResult
import prefs.DeviceInfo

class UiAction private constructor(
    private val kind: Int,
    private val target: Any?,
    private val value: Any?,
    private val source: Any?,
    private val state: MutableState<Any?>,
) : () -> Unit {
    companion object {
        private const val KIND_FAV_TOGGLE = 1
        private const val KIND_MEASURE_COMMIT = 2
        private const val KIND_BIND = 0
    }
    /**
     * The bind constructor stores name in source and code in state, which is where invoke reads
     * them back.
     */
    constructor(target: LoginViewModel, value: AuthResult.NeedBind, code: MutableState<Any?>, name: MutableState<Any?>) :
            this(KIND_BIND, target, value, name, code)
    constructor(target: Context, value: String, source: String, state: MutableState<Any?>) :
            this(KIND_FAV_TOGGLE, target, value, source, state)
    /**
     * Here state holds the edited label text, source the list of measures, and value the state
     * that is cleared after committing.
     */
    constructor(target: Measure, state: MutableState<Any?>, source: MutableState<Any?>, value: MutableState<Any?>) :
            this(KIND_MEASURE_COMMIT, target, value, source, state)
    override fun invoke() {
        when (kind) {
            KIND_BIND -> {
                val bindTarget = target as LoginViewModel
                val ticket = (value as AuthResult.NeedBind).wxTicket
                val code = state.value as String
                val name = (source as MutableState<*>).value as String
                bindTarget.bindWechat(ticket, code, name)
            }
            KIND_FAV_TOGGLE -> {
                val app = target as Context
                val dataCode = value as String
                val source = source as String
                // Toggling happens only when checkMemberAccess returns true; otherwise the action
                // does nothing.
                val grantedCodes = MemberCatalog.checkMemberAccess(app, dataCode, source)
                if (!grantedCodes) return
                // Works on a copy and then reassigns DeviceInfo.favorites; for example, {A, B}
                // with dataCode B becomes {A}, and the result is mirrored into state.
                val current = DeviceInfo.favorites.toMutableSet()
                if (dataCode in current) current.remove(dataCode) else current.add(dataCode)
                DeviceInfo.favorites = current
                state.value = DeviceInfo.favorites
            }
            else -> {
                val name = value as MutableState<Measure?>
                val target = target as Measure
                val measures = source as MutableState<List<Measure>>
                // A blank label leaves the list untouched, but the editing state is still cleared
                // below.
                if (!(state.value as String).isBlank()) {
                    val label = (state.value as String).trim().toString()
                    val updated = ArrayList<Measure>()
                    // Builds a new list in the same order with only the measure sharing target's
                    // id renamed, so the assignment gives observers a new value.
                    for (item in measures.value) {
                        val matches = item.id == target.id
                        val replaced = if (matches) item.copy(name = label) else item
                        updated.add(replaced)
                    }
                    measures.value = updated
                }
                name.value = null
            }
        }
    }
}
