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
import kotlinx.coroutines.delay
import app.data.ApiResult

class LuopanRepository {
    private val api: LuopanApiService = LuopanServices.getApi()
    private val wapi: ShopApi = ShopApiHolder.getApi()

    /**
     * Every argument is fixed, so each call sends the same query with no input from the caller.
     */
    suspend fun listAll() = call { 
        api.queryAll(
            1, 
            "20", 
            "", 
            "", 
            "", 
            "room"
        ) 
    }
    suspend fun projectDetail(id: Long) = call { api.getProjectDetail(id) }
    suspend fun loadBuilding(buildingId: Long) = call { api.loadBuilding(buildingId) }
    suspend fun loadCategories() = call { api.listCategories() }
    suspend fun categoryAdd(name: String) = call { api.addCategory(name) }
    suspend fun memberInfo() = call { api.getMemberInfo() }
    suspend fun membershipConfig() = call { api.getMembershipConfig() }
    suspend fun tfdmGet(buildingId: Long) = call { api.getBuildingTfdm(buildingId) }
    suspend fun tfdmSave(buildingId: Long, state: String) = call { api.saveBuildingTfdm(buildingId, state) }
    suspend fun updateProject(
        projectId: Long, name: String, address: String, categoryId: Long?,
        siteAreaM2: Double? = null, coverAreaM2: Double? = null, floorAreaM2: Double? = null,
        landAreaM2: Double? = null, greenAreaM2: Double? = null, population: Double? = null,
        feature: String? = null, plotRatio: Double? = null, buildingDensity: Double? = null,
        greenRatio: Double? = null, heightLimit: Double? = null, floorCount: Int? = null, builtAreaM2: Double? = null,
        mode: String,
    ) = call { api.update(projectId, name, address, categoryId, siteAreaM2, coverAreaM2, floorAreaM2, landAreaM2, greenAreaM2, population, feature, plotRatio, buildingDensity, greenRatio, heightLimit, floorCount, builtAreaM2, mode) }
    suspend fun saveBuilding(buildingId: Long?, roomId: Long, roomName: String, roomFunction: String, urlMode: String? = null, imageUrl: String? = null) =
        call { api.ADDXY(buildingId, roomId, roomName, roomFunction, imageUrl) }
    suspend fun updateMember(userId: Long, to: String): ApiResult<ResultTypeItem> = call { wapi.updateMember(userId, to) }
    suspend fun verifyDeregister(loginName: String) = try { api.verifyDeregister(loginName) } catch (e: Exception) { ApiResult(-1, "网络异常，请检查网络后重试") }
    /**
     * Only the unread field of the response data is kept; if data is null, the returned data is
     * null, and code and msg pass through unchanged.
     */
    suspend fun fetchStatus(): ApiResult<Int?> {
        return callWww { wapi.csUnread() }.let { result ->
            ApiResult(result.code, result.msg, result.data?.unread)
        }
    }
    suspend fun loadHomePage(adId: String, adSource: String) =
        call { api.redirectAndTrack(adId, adSource, "home") }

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
