/*
 * Acts as a two-string callback that starts saving a building entry. It clears the saved flag
 * synchronously, then launches addBuilding in scope with the repository and the category, name and
 * dialog states.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveItemLauncher(
    private val scope: CoroutineScope,
    private val repository: LuopanRepository,
    private val dialogOpen: MutableIntState,
    private val saved: MutableState<Boolean>,
    private val category: MutableState<String>,
    private val name: MutableState<String>,
) : Function2<String, String, Unit> {
    override fun invoke(cat: String, nm: String) {
        // The flag is reset before the coroutine is even scheduled, so readers see false right
        // away, even if the launched work later fails or scope is cancelled.
        saved.value = false
        scope.launch { addBuilding(repository, cat, nm, category, name, dialogOpen) }
    }
}
