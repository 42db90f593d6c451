/*
 * Sends a record's .docx file to a phone number. The callback takes the number, pulls the record
 * id, filename and hash stored in phoneState, and launches LuopanRepository.sendDocxToPhone in the
 * given scope.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PhoneSubmitAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val api: LuopanRepository,
    private val phoneState: MutableState<Triple<String, String, String>?>,
    private val sendingState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(phone: String) {
        // With no pending entry the call returns at once and sendingState stays unchanged.
        // recIdStr must hold a decimal number for toLong.
        val (recIdStr, fname, fhash) = phoneState.value ?: return
        sendingState.value = true
        scope.launch {
            api.sendDocxToPhone(
                context = context,
                recId = recIdStr.toLong(),
                wechatId = "",
                phone = phone,
                filename = fname,
                docxHash = fhash,
                sendingState = sendingState,
                messageState = messageState,
                phoneState = phoneState,
            )
        }
    }
}
