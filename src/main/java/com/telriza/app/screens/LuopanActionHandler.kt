/*
 * Turns a ProjectDto callback into a coroutine launch. Each call starts
 * saveProjectAndLoadBuildings in the given scope and hands it the repository and the shared
 * Compose states it may update. Calls return at once and are not queued, so repeated taps can run
 * at the same time.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LuopanActionHandler(
    private val scope: CoroutineScope,
    private val luopanRepo: LuopanRepository,
    private val stateHolder: MutableIntState,
    private val tabState: MutableState<String>,
    private val expireAtState: MutableState<String>,
    private val nowTickState: MutableState<Long>,
) : (ProjectDto) -> Unit {

    override fun invoke(p: ProjectDto) {
        // The job belongs to scope and is cancelled along with it. invoke never waits for it to
        // finish.
        scope.launch {
            saveProjectAndLoadBuildings(
                luopanRepo,
                p,
                tabState,
                expireAtState,
                nowTickState,
                stateHolder
            )
        }
    }
}
