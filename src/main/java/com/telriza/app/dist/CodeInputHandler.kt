/*
 * Handles one text callback in one of two modes fixed by the constructor. Mode 0 normalizes a
 * typed invite code and looks up its inviter when the code is valid. Mode 1 launches a
 * ShareSurveyJob with the entered text. The fields are stored loosely typed and cast back in
 * invoke, so each field must hold the type its mode's constructor gave it. A mismatch fails with a
 * ClassCastException.
 */
package com.telriza.app.dist

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.ShareSurveyJob
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Mode 0 handles typing of an invite code, mode 1 submits a phone number.
internal class CodeInputHandler : Function1<Any, Unit> {
    /**
     * Any value other than 0 takes the mode 1 branch.
     */
    val mode: Int
    val scope: CoroutineScope
    val code: MutableState<*>
    val loading: MutableState<*>
    val error: MutableState<*>
    val pro: Any
    val context: Any

    constructor(
        scope: CoroutineScope,
        context: Context,
        pro: LuopanRepository,
        code: MutableState<*>,
        loading: MutableState<Boolean>,
        error: MutableState<*>,
    ) {
        mode = 1
        this.scope = scope
        this.context = context
        this.pro = pro
        this.code = code
        this.loading = loading
        this.error = error
    }

    constructor(
        code: MutableState<String>,
        loading: MutableState<String>,
        error: MutableState<*>,
        pro: MutableState<String>,
        scope: CoroutineScope,
        context: MutableState<*>,
    ) {
        mode = 0
        this.code = code
        this.loading = loading
        this.error = error
        this.pro = pro
        this.scope = scope
        this.context = context
    }

    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val raw: String = p1 as String
                // Keep ASCII letters and digits only, upper-cased and at most 6 characters.
                val clean = raw.filter { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' }
                // For example, "ab-12 cd9x" filters to "ab12cd9x", upper-cases to "AB12CD9X" and
                // is cut to "AB12CD".
                val lookup = clean.uppercase(Locale.ROOT).take(6)
                // If the input normalizes to the current code, such as after typing a disallowed
                // character, nothing changes and no lookup starts.
                if (lookup != code.value) {
                    (code as MutableState<String>).value = lookup
                    (loading as MutableState<String>).value = "manual"
                    (error as MutableState<Any?>).value = null
                    val pending = pro as MutableState<String>
                    // The previous pending value is cleared before the new code is checked. It
                    // stays empty when the code is not valid.
                    pending.value = ""
                    // An inviter lookup starts only for a code that DistValidator accepts. Shorter
                    // or invalid codes just update the field.
                    if (DistValidator.isValidInviteCode(lookup)) {
                        lookupInviter(scope, context as MutableState<*>, pending, code, error, lookup)
                    }
                }
            }

            else -> {
                val raw: String = p1 as String
                // Mode 1 does nothing while the code state is null. Otherwise loading is raised
                // before the job starts, and the job gets the loading, error and code holders.
                val value = code.value ?: return

                (loading as MutableState<Boolean>).value = true
                scope.launch(block = ShareSurveyJob(pro as LuopanRepository, raw, value, context as Context, loading, error, code, null))
            }
        }
    }
}
