/*
 * Handles a submitted phone number. If a session exists, it sets the shared loading flag and
 * launches SubmitCoroutine in the given scope with the repository, the phone number, that session
 * and the UI states.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PhoneSubmitHandler(
    val scope: CoroutineScope,
    val context: Context,
    val api: LuopanRepository,
    val session: MutableState<w4.o_2?>,
    val loading: MutableState<Boolean>,
    val errorState: MutableState<String?>,
) : Function1<String, Unit> {
    override fun invoke(phone: String): Unit {
            // With no session the call returns before touching loading, so nothing is launched and
            // the flag keeps its previous value.
            val s = session.value ?: return
            loading.value = true
            scope.launch(
                block = SubmitCoroutine(api, phone, s, context, loading, errorState, session),
            )
    }
}
