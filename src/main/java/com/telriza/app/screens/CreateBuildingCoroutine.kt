/*
 * Adds a building to either an existing project or a newly created one, then opens that building's
 * detail page. run() reads the form states, reports failure through the error and saving states,
 * and on success updates CurrentSelection before navigating. If the project is created but the
 * building request then fails, the new project id is kept and creatingNew is cleared. Calling
 * run() again then adds the building to that same project instead of creating a second one.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto
import com.telriza.app.luopanapi.ProjectSaveSuspend
import com.telriza.app.member.MembershipManager
import com.telriza.app.track.Track

internal class CreateBuildingCoroutine(
    private val repo: LuopanRepository,
    private val classify: Boolean,
    private val nav: NavController,
    private val creatingNew: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val saving: MutableState<Boolean>,
    private val selCat: MutableState<String?>,
    private val selSub: MutableState<String?>,
    private val newProjName: MutableState<String>,
    private val selProjectId: MutableState<Long?>,
    private val buildingCat: MutableState<String>,
    private val buildingName: MutableState<String>,
    private val projects: MutableState<List<ProjectDto>>,
    private val selProjectName: MutableState<String?>,
) {
    /** 建项目（若新建）→ 加建筑 → 进该建筑详情。由服务端分配 id。 */
    suspend fun run() {
        val projectId: Long = if (!creatingNew.value) {
            // Relies on selProjectId having been set whenever creatingNew is false, otherwise the
            // non-null assertion throws.
            selProjectId.value!!
        } else {
            // 名额校验：会员信息已加载且有上限时，项目数已达上限则提示并中止
            val limit = MembershipManager.getTierLimit()
            // The quota check is skipped while membership is not loaded or the limit is negative;
            // for example, limit 3 with 3 fetched projects stops here, and a null list counts as
            // 0.
            if (MembershipManager.isLoaded() && limit >= 0) {
                val pj = repo.fetchDefault().data
                if ((pj?.size ?: 0) >= limit) {
                    error.value =
                        if (limit <= 1) "免费版最多创建 1 个项目，请到「我的·会员中心」开通 VIP"
                        else "已达 $limit 个项目上限，开通 SVIP 即可不限数量"
                    saving.value = false
                    return
                }
            }
            // Without classification, both category and subcategory use the default label.
            val cat = if (classify) selCat.value ?: "默认" else "默认"
            val sub = if (classify) selSub.value ?: "默认" else "默认"
            val name = newProjName.value.trim()
            val pr = repo.callWithRetry(
                ProjectSaveSuspend(repo, null, cat, sub, name, null, null, null, null)
            )
            if (!pr.isSuccess()) {
                error.value = pr.message ?: "新建项目失败"; saving.value = false; return
            }
            // The id of the new project comes from casting pr.data to ApiResult.
            val newId = pr.data as com.telriza.app.luopanapi.ApiResult
            Track.track("project_create", emptyMap())
            // 项目已建好：后续重试直接复用该项目
            selProjectId.value = newId.id
            selProjectName.value = name
            creatingNew.value = false
            newId.id
        }

        val bCat = buildingCat.value
        // A blank building name falls back to the category, so a name of "  " in category X
        // becomes X.
        val bName = buildingName.value.trim().ifBlank { buildingCat.value }

        val r = repo.requestWithDefaults(null, projectId, bCat, bName)

        // Clearing saving before the branch re-enables the form on both success and failure.
        saving.value = false
        if (r.isSuccess()) {
            val proj = projects.value.find { it.id == projectId }
                ?: ProjectDto(16366, projectId, null, null, if (creatingNew.value) newProjName.value.trim() else selProjectName.value)
            CurrentSelection.selectProject(proj)
            // A response without data sets the current building id to 0.
            CurrentSelection.setCurrentBuildingId(r.data?.id ?: 0L)
            // Returns to the launcher first, so the detail page is pushed on top of it.
            nav.goLauncher()
            nav.push(PageId.F4_DETAIL)
        } else {
            error.value = r.message ?: "添加建筑失败"
        }
    }

}
