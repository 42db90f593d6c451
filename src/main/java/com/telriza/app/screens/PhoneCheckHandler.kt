/*
 * Takes a phone number and launches a share of the current splitTeams triple on the given scope.
 * It does nothing while splitTeams is null.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PhoneCheckHandler(
    private val scope: CoroutineScope,
    private val activity: Context,
    private val repo: LuopanRepository,
    private val splitTeams: MutableState<Triple<String, String, String>?>,
    private val hasSplitTeams: MutableState<Boolean>,
    private val engineerPos: MutableState<Any?>
) : (String) -> Unit {
    override fun invoke(phone: String) {
        val splits = splitTeams.value ?: return

        // The flag is already true before the coroutine starts. It is passed on as isRunning,
        // engineerPos as isDone and splitTeams as isError.
        hasSplitTeams.value = true

        scope.launch {
            shareProjectToPhone(
                repo = repo,
                phoneNumber = phone,
                data = splits,
                activity = activity,
                isRunning = hasSplitTeams,
                isDone = engineerPos,
                isError = splitTeams
            )
        }
    }
}
