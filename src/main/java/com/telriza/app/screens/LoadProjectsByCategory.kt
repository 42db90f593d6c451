/*
 * Runs ProjectListCoroutine with retry, passing the category currently held in selCat plus v, and
 * stores the returned projects in projs.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto
import com.telriza.app.luopanapi.ProjectListCoroutine

internal suspend fun LoadProjectsByCategory(repo: LuopanRepository, v: String, selCat: MutableState<String>, projs: MutableState<List<ProjectDto>>) {
    val r = repo.callWithRetry(
        ProjectListCoroutine(
            repo,
            selCat.value,
            v
        )
    )
    // Only a success replaces projs, and null data becomes an empty list.
    if (r.isSuccess) projs.value = r.data.orEmpty()
}
