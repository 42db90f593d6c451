/*
 * Saves edits to the current project by sending a CreateProjectRequest through repo.callWithRetry
 * with the id from AddBuildingState and the given category, subcategory and name. On success it
 * copies those three values into AddBuildingState, closes the editor and bumps the reload key. On
 * failure it only shows a toast, so the editor stays open with the user's input.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.CreateProjectRequest
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project

    suspend fun ProjectSaveAction(
        repo: LuopanRepository,
        cat: String,
        sub: String,
        name: String,
        ctx: Context,
        project: MutableState<Project?>,
        showEdit: MutableState<Boolean>,
        reloadKey: MutableIntState,
    ) {
        val id = AddBuildingState.getCurrentId()
        // Address and coordinates are not edited here; they are carried over from the loaded
        // project, and they are null when project.value is null.
        val address = project.value?.getAddress()
        val latitude = project.value?.getLatitude()
        val latLon = project.value?.getLongitude()
        val result =
            repo.callWithRetry(
                CreateProjectRequest(
                    repo,
                    id,
                    cat,
                    sub,
                    name,
                    address,
                    latitude,
                    latLon,
                ),
            )
        if (result.isSuccess()) {
            AddBuildingState.setCurrentName(name)
            AddBuildingState.setCurrentCategory(cat)
            AddBuildingState.setCurrentSubCategory(sub)
            showEdit.value = false
            // Bumping the key makes the page reload its data.
            var c2 = reloadKey.intValue
            reloadKey.intValue = c2 + 1
            // reload receives the key's value from before the increment.
            ReloadTrigger.reload(c2)
        } else {
            Toast.makeText(ctx, result.message() ?: "保存失败", Toast.LENGTH_SHORT).show()
        }
    }
