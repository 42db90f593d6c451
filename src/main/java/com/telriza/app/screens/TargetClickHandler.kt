/*
 * Callback for picking a target project: it clears the target draft, then launches
 * `moveFangAction` in the supplied scope with the repository, building, chosen project, context,
 * navigator and target state, so the move runs off the click path.
 */
package com.telriza.app.screens

import android.content.Context
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TargetClickHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val repository: BuildingDto,
    private val api: LuopanRepository,
    private val navigator: Navigator,
    private val targetDraft: androidx.compose.runtime.MutableState<ProjectDto?>,
    private val targetState: androidx.compose.runtime.MutableState<Any?>,
) : (ProjectDto) -> Unit {
    override fun invoke(target: ProjectDto) {
        // The draft is nulled synchronously, before the move starts.
        targetDraft.value = null
        scope.launch {
            moveFangAction(api, repository, target, context, navigator, targetState)
        }
    }
}
