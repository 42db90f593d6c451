/*
 * One no-argument click callback whose behaviour is chosen by idx. Each branch casts first and
 * second to the types it needs, so the pair given at construction must match the branch, or a
 * ClassCastException is thrown when it is clicked. Any idx other than 0 to 10 treats first as a
 * String callback and second as its argument.
 */
package com.telriza.app.dianji

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.CurrentSite
import com.telriza.app.luopanapi.LuopanApi
import com.telriza.app.luopanapi.RikeContext
import com.telriza.app.member.MemberOrder
import com.telriza.app.ui.RtkViewModel
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.AppState
import com.telriza.app.ui2.LiqiSession
import com.telriza.app.ui2.LuopanCache
import com.telriza.app.ui2.openMapApp
import com.telriza.app.ui2.resolveDisplayName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 多个无参回调共用的实现：按 [idx] 分派，[first]、[second] 为各回调捕获的值。
 */
class DianjiClickAction(
    val first: Any?,
    val idx: Int,
    val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (idx) {
            // Passes the entry's id, not the entry itself, to a callback that takes a nullable
            // Int.
            0 -> (first as (Int?) -> Unit).invoke((second as DjEntry).id)
            1 -> {
                // The chosen settings go into the observed state first, so the UI updates before
                // they are persisted.
                val settings = first as DjReadSettings
                (second as MutableState<DjReadSettings>).value = settings
                DjSettingsStore.save(settings)
            }
            // Only the product type "cors" opens the CORS config page; every other order opens the
            // member center.
            2 -> (first as AppState).navigator.navigate(
                if ((second as MemberOrder).productType == "cors") AppPage.CORS_CONFIG else AppPage.MEMBER_CENTER
            )
            3 -> {
                (second as MutableState<Boolean>).value = false
                (first as AppState).navigator.navigate(AppPage.MEMBER_CENTER)
            }
            4 -> {
                (first as RtkViewModel).refresh()
                (second as AppState).navigator.navigate(AppPage.MEMBER_CENTER)
            }
            // With a null building, the id becomes 0 and the name an empty string before
            // setBuilding is called.
            5 -> {
                val building = first as BuildingDto?
                val id = building?.id ?: 0L
                val name = if (building != null) resolveDisplayName(building) else null
                RikeContext.setBuilding(name ?: "", id)
                (second as AppState).navigator.navigate(AppPage.RIKE_LIST)
            }
            6 -> {
                (second as MutableState<Boolean>).value = false
                (first as ActivityResultLauncher<String>).launch("image/*")
            }
            // The popup queue is dismissed only when first is non-null; its value is otherwise
            // unused.
            7 -> {
                if (first != null) {
                    (second as AppState).popupQueue.dismiss()
                }
            }
            8 -> {
                LiqiSession.setQuery((first as DjLiqiLink).query)
                // The previous result is cleared so the query input page does not show a result
                // for an old query.
                LiqiSession.setResult(null)
                (second as AppState).navigator.navigate(AppPage.LIQI_QUERY_INPUT)
            }
            9 -> {
                val scope = first as CoroutineScope
                // The cache is cleared synchronously before the reload starts. The reload runs in
                // the given scope, so cancelling that scope cancels it.
                LuopanCache.clear()
                val api = second as LuopanApi
                scope.launch { api.reload() }
            }
            10 -> {
                val name = CurrentSite.name()
                // The pair's first and second values are passed in that order to openMapApp.
                val coords = second as Pair<Double, Double>
                openMapApp(first as Context, "ovital", name, coords.first, coords.second)
            }
            else -> (first as (String) -> Unit).invoke(second as String)
        }
    }

}
