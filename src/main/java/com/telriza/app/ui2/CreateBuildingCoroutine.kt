/*
 * Suspending flow that adds a building: it resolves a project id, saves the building, then updates
 * shared selection state and navigates to the detail page. It reports progress and errors only
 * through the passed MutableStates. The caller sets saving before calling, and every exit path
 * clears it.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project
import com.telriza.app.member.MemberGate
import com.telriza.app.track.Track

/* 添加建筑：选已有项目或新建项目（限额门禁）→ 保存建筑 → 跳转 F4 详情页 */
internal suspend fun CreateBuildingCoroutine(
    repo: LuopanRepository,
    classify: Boolean,
    nav: NavigationActions,
    creatingNew: MutableState<Boolean>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
    selCat: MutableState<String?>,
    selSub: MutableState<String?>,
    newProjName: MutableState<String>,
    selProjectId: MutableState<Long?>,
    buildingCat: MutableState<String>,
    buildingName: MutableState<String>,
    projects: MutableState<List<Project>>,
    selProjectName: MutableState<String>
) {
    val projectId: Long = if (creatingNew.value) {
        // ── 新建项目 + 限额 ──
        val limit = MemberGate.projectLimit()
        // The quota check is skipped when there is no project limit or the limit is negative.
        // Example: limit 1 with 1 existing project shows the free-tier message, and limit 3 with 3
        // projects shows the SVIP message.
        if (MemberGate.hasProjectLimit() && limit >= 0) {
            val mine = repo.listAll()
            // A null project list counts as zero projects.
            val cur = mine.data?.size ?: 0
            if (cur >= limit) {
                error.value = if (limit <= 1) "免费版最多创建 1 个项目，请到「我的·会员中心」开通 VIP"
                else "已达 $limit 个项目上限，开通 SVIP 即可不限数量"
                saving.value = false; return
            }
        }
        // Without classification, both category and subcategory fall back to "默认", as does a null
        // selection.
        val cat = if (classify) selCat.value ?: "默认" else "默认"
        val sub = if (classify) selSub.value ?: "默认" else "默认"
        val name = newProjName.value.trim()
        val cr = repo.callWithRetry { repo.createProject(cat, sub, name, null, null, null, null) }
        if (!cr.success) {
            error.value = cr.message ?: "新建项目失败"; saving.value = false; return
        }
        // A successful result is assumed to carry the created project.
        val newId = cr.data!!.id
        Track.event("project_create", mapOf("from" to "new_building"))
        // 项目已建好：后续重试直接复用该项目
        selProjectId.value = newId
        selProjectName.value = name
        creatingNew.value = false
        newId
    } else {
        // When an existing project is chosen, selProjectId must be non-null, or this throws.
        selProjectId.value!!
    }

    // ── 保存建筑（建筑名为空时回退为分类名），写入后定位到 F4 详情页 ──
    val cat = buildingCat.value
    val bn = buildingName.value.trim()
    // A blank name such as "  " falls back to the building category.
    val savedName = if (bn.isBlank()) buildingCat.value else bn
    val r = repo.saveBuilding(null, projectId, cat, savedName)
    // Cleared before branching, so the save button re-enables on both success and failure.
    saving.value = false
    if (r.success) {
        // 定位：AddBuildingState 记录目标项目与建筑 id，再跳到 F4 详情页
        val proj = projects.value.firstOrNull { it.projectId == projectId }
            ?: Project(
                projectId = projectId,
                projectName = if (creatingNew.value) newProjName.value.trim() else selProjectName.value
            )
        AddBuildingState.selectProject(proj)
        // A missing building id is stored as 0L.
        AddBuildingState.setCurrentBuildingId(r.data?.id ?: 0L)
        nav.pop()
        nav.push(AppPage.F4_DETAIL)
    } else {
        error.value = r.message ?: "添加建筑失败"
    }
}
