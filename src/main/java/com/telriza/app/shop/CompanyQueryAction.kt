/*
 * Turns a two-string callback into a background submission: the strings go, with the API, context,
 * scope and the three result states, to a SubmitReturnShippingJob launched in the given scope, and
 * the call returns Unit at once.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CompanyQueryAction(
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val api: LuopanRepository,
    private val context: Context,
    private val nameState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val resultState: MutableState<String?>,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both casts throw on a null or non-String argument.
        val no = p1 as String
        val company = p2 as String
        loadingState.value = false
        scope.launch(
            block = SubmitReturnShippingJob(
                api, no, company, context, scope, nameState, errorState, resultState,
            )
        )
        return Unit
    }
}
