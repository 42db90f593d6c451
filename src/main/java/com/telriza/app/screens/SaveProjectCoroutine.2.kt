package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto
import com.telriza.app.luopanapi.ProjectSaveSuspend

internal suspend fun saveProjectCoroutine(repo: LuopanRepository, cat: String, sub: String, name: String, ctx: Context, project: MutableState<ProjectDto?>, showEdit: MutableState<Boolean>, reloadKey: MutableIntState) {
    // The note and coordinates come from the loaded project. If project.value is null, all three
    // are sent as null.
    val r = repo.callWithRetry(ProjectSaveSuspend(repo, CurrentSelection.currentId, cat, sub, name, project.value?.note, project.value?.lat, project.value?.lon))
    if (r.isSuccess()) {
        // CurrentSelection changes only after a successful save, so a failed save leaves the name
        // and categories as they were.
        CurrentSelection.currentName = name
        CurrentSelection.currentCategory = cat
        CurrentSelection.currentSubCategory = sub
        showEdit.value = false
        // Changing reloadKey's value is what its readers react to.
        reloadKey.intValue = reloadKey.intValue + 1
    } else {
        Toast.makeText(ctx, r.message ?: "保存失败", Toast.LENGTH_SHORT).show()
    }
}
