/*
 * Wraps two remote API services in suspend functions that return an ApiResult instead of throwing.
 * Most methods send their request through call, which retries once after a pause and turns a
 * second failure into a code -1 result. fetchStatus goes through callWww, which also normalizes
 * results with code 1. verifyDeregister tries only once and maps any exception straight to the
 * same -1 result. Both services are obtained once, when the repository is constructed.
 */
package com.telriza.app.luopanapi

import com.telriza.app.shop.ShopApi
import com.telriza.app.shop.ShopApiHolder
import com.telriza.app.member.MembershipManager
import kotlinx.coroutines.delay
import app.data.ApiResult

class LuopanRepository {
    @get:JvmName("apiValue") val api: LuopanApiService = LuopanServices.getApi()
    private val wapi: ShopApi = ShopApiHolder.api

    fun getApi(): LuopanApiService = api
    val shopApi: ShopApi get() = wapi

    /**
     * Every argument is fixed, so each call sends the same query with no input from the caller.
     */
    suspend fun listAll() = call { 
        api.listProjects(
            null, 
            null
        ) 
    }
    suspend fun projectDetail(id: Long) = call { api.getProjectDetail(id) }
    suspend fun loadBuilding(buildingId: Long) = call { api.listRecords(buildingId, null) }
    suspend fun loadCategories() = call { api.listCategories() }
    suspend fun categoryAdd(name: String) = call { api.addCategory(name) }
    suspend fun memberInfo() = call { api.getMemberInfo() }
    suspend fun membershipConfig() = call { api.getMembershipConfig() }
    suspend fun tfdmGet(buildingId: Long) = call { api.getBuildingTfdm(buildingId) }
    suspend fun tfdmSave(buildingId: Long, state: String) = call { api.saveBuildingTfdm(buildingId, state) }
    suspend fun updateProject(
        projectId: Long, type: String, source: String, buildingId: Long?,
        doorH: Double? = null, doorW: Double? = null, azTrue: Double? = null,
        trueAz: Double? = null, decl: Double? = null, convergence: Double? = null,
        mountain: String? = null, bLat: Double? = null, bLon: Double? = null,
        tLat: Double? = null, tLon: Double? = null, qual: Int? = null, dist: Double? = null,
        note: String? = null,
    ) = call { api.saveRecord(projectId, type, source, buildingId, doorH, doorW, azTrue, trueAz, decl, convergence, mountain, bLat, bLon, tLat, tLon, qual, dist, note) }
    suspend fun saveBuilding(id: Long?, projectId: Long, category: String, name: String, sort: Int? = null, note: String? = null) =
        call { api.saveBuilding(id, projectId, category, name, sort, note) }
    suspend fun updateMember(userId: Long, to: String): ApiResult<Any> = call { api.updateUserProfile(to, "") }
    suspend fun verifyDeregister(loginName: String) = try { api.verifyDeregister(loginName) } catch (e: Exception) { ApiResult(-1, "网络异常，请检查网络后重试") }
    // The settings SettingsSync keeps in step with the server
    suspend fun getSettings(): ApiResult<SettingsSyncDto> = call { api.getSettings() }
    suspend fun saveSettings(data: String): ApiResult<Any> = call { api.saveSettings(data) }
    /**
     * Only the unread field of the response data is kept; if data is null, the returned data is
     * null, and code and msg pass through unchanged.
     */
    suspend fun fetchStatus(): ApiResult<Int?> {
        return callWww { wapi.supportUnread() }.let { result ->
            ApiResult(result.code, result.message, result.data?.unread)
        }
    }
    suspend fun loadHomePage(adId: String, adSource: String) =
        call { api.trackHomeAd(adId, adSource, "home") }

    // Projects, buildings, categories and records as the project screens use them.
    suspend fun fetchAllProjects() = listAll()
    suspend fun getProjectDetail(id: Long) = call { api.getProjectDetail(id) }
    suspend fun fetchCategories() = loadCategories()
    suspend fun addCategory(name: String) = call { api.addCategory(name) }
    suspend fun addSub(category: String, name: String) = call { api.addSubcategory(category, name) }
    suspend fun deleteCategory(name: String) = call { api.deleteCategory(name) }
    suspend fun deleteSub(category: String, name: String) = call { api.deleteSubcategory(category, name) }
    suspend fun saveProject(id: Long?, name: String, category: String, subCategory: String) =
        call { api.saveProject(id, category, subCategory, name, null, null, null) }
    suspend fun deleteProject(id: Long) = call { api.deleteProject(id) }

    /**
     * A new project beyond the member tier's quota (MembershipManager.getTierLimit, -1 = none) is
     * refused here with LIMIT_CODE and never sent.
     */
    suspend fun createProject(
        category: String, subCategory: String, name: String, note: String, lat: Double?, lon: Double?,
    ): ApiResult<BuildingIdResult> {
        val limit = MembershipManager.getTierLimit()
        if (limit >= 0) {
            val mine = listAll()
            if (mine.isSuccess() && (mine.data?.size ?: 0) >= limit) return ApiResult(LIMIT_CODE, "已达项目数量上限")
        }
        return call { api.saveProject(null, category, subCategory, name, note.ifBlank { null }, lat, lon) }
    }

    /** Creates a project from a name and returns it as the detail call reads it back. */
    suspend fun createProject(name: String, category: String?, subCategory: String?): ApiResult<Project> {
        val created = createProject(category ?: "", subCategory ?: "", name, "", null, null)
        val id = created.data?.id ?: return ApiResult(created.code, created.message, null)
        return getProjectDetail(id)
    }

    suspend fun createBuilding(projectId: Long, name: String, category: String) = saveBuilding(null, projectId, category, name)
    suspend fun requestWithDefaults(id: Long?, projectId: Long, category: String, name: String) = saveBuilding(id, projectId, category, name)
    suspend fun fetchProject(projectId: Long) = call { api.listBuildings(projectId) }
    suspend fun deleteBuilding(id: Long) = call { api.deleteBuilding(id) }
    suspend fun moveBuilding(id: Long, projectId: Long) = call { api.moveBuildings(id.toString(), projectId) }
    suspend fun fetchMembershipConfig() = api.getMembershipConfig()
    suspend fun fetchMembershipStatus() = api.getMembershipStatus()

    suspend fun listRecords(projectId: Long, type: String? = null) = call { api.listRecords(projectId, type) }
    suspend fun updateRecordNote(id: Long, note: String) = call { api.updateRecord(id, note) }
    suspend fun deleteRecord(id: Long) = call { api.deleteRecord(id) }
    suspend fun uploadRecordPhoto(recordId: Long, jpeg: ByteArray, fileName: String) =
        call { PhotoUploadRequest(recordId, jpeg, "image/jpeg", fileName, this).invoke() }
    suspend fun deleteRecordPhoto(id: Long) = call { api.deleteRecordPhoto(id) }

    suspend fun <T> callWithRetry(block: suspend () -> ApiResult<T>): ApiResult<T> = call(block)

    /** A call as a kotlin Result: the data of a successful reply, else a failure carrying the server's message. */
    suspend fun <T> safeCall(block: suspend () -> ApiResult<T>): Result<T?> = try {
        val r = block()
        if (r.isSuccess()) Result.success(r.data) else Result.failure(IllegalStateException(r.errorMessage ?: "请求失败"))
    } catch (e: Exception) {
        Result.failure(e)
    }
    suspend fun <T> callWwwFallback(block: suspend () -> ApiResult<T>): ApiResult<T> = callWww(block)

    companion object {
        /** The code a refused project create carries (see isLimitReached). */
        const val LIMIT_CODE = 4031

        @JvmStatic fun api(repo: LuopanRepository): LuopanApiService = repo.api
    }

    // Runs the request up to twice, waiting 500 ms after the first failure.
    suspend fun <T> call(block: suspend () -> ApiResult<T>): ApiResult<T> {
        // A successful block() returns from the whole function, so the loop continues only after
        // an exception. For example, attempt 0 throws and waits 500 ms, then attempt 1 throws
        // without waiting and the loop ends.
        repeat(2) { attempt ->
            try {
                return block()
            } catch (_: Exception) {
                if (attempt == 0) delay(500)
            }
        }
        // This is reached only when both attempts threw; a result with an error code is returned
        // as it is and is not retried.
        return ApiResult(-1, "网络异常，请检查网络后重试")
    }

    // Same retry as call, but a result with code 1 is normalized first.
    suspend fun <T> callWww(block: suspend () -> ApiResult<T>): ApiResult<T> {
        repeat(2) { attempt ->
            try {
                // Normalization runs inside the try, so an exception from ApiResult.normalize also
                // counts as a failed attempt and is retried.
                return block().let { result ->
                    if (result.code == 1) ApiResult.normalize(result) else result
                }
            } catch (_: Exception) {
                if (attempt == 0) delay(500)
            }
        }
        return ApiResult(-1, "网络异常，请检查网络后重试")
    }
}
