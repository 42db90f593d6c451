/*
 * Suspends on one repository call and then writes the outcome into the caller's Compose state
 * holders, so it must run in a coroutine.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto

/** 在既有项目下新建建筑：创建建筑 → 设为当前目标 → 步骤回到 0。 */
 suspend fun saveNewBuilding(
  repo: LuopanRepository,
  pp: ProjectDto,
  newBCat: MutableState<String>,
  targetProjId: MutableState<Long>,
  targetProjName: MutableState<String>,
  targetBid: MutableState<Long>,
  targetBldName: MutableState<String>,
  addingB: MutableState<Boolean>,
  step: MutableIntState,
  pickProj: MutableState<ProjectDto?>,
  err: MutableState<String>,
) {
  // newBCat.value is sent as both the name and the category.
  val result = repo.requestWithDefaults(id = null, projectId = pp.id, name = newBCat.value, category = newBCat.value)
  if (result.isSuccess()) {
    val building = result.data
    targetProjId.value = pp.id
    targetProjName.value = pp.name
    // A success with null data still goes ahead and leaves the target building id at 0.
    targetBid.value = building?.id ?: 0L
    // No separator is added: project A with category X gives AX.
    targetBldName.value = pp.name + newBCat.value
    addingB.value = false
    step.intValue = 0
    pickProj.value = null
  } else {
    // On failure, step and pickProj are left unchanged.
    err.value = result.message ?: "新建建筑失败"
    addingB.value = false
  }
}
