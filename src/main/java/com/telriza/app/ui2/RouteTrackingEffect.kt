/*
 * Reports analytics for the current route. Each page maps to a screen name, several pages share
 * one name, and pages mapped to null report nothing. For a named screen a page view is always sent
 * first, then a subset of routes also sends a business event.
 */
package com.telriza.app.ui2

import com.telriza.app.track.Track
import kotlinx.coroutines.CoroutineScope

/**
 * 按路由上报页面浏览与业务埋点。
 */
internal class RouteTrackingEffect(private val currentRoute: AppPage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This when is used as an expression with no else branch, so it must list every AppPage. A
        // new page will not compile until it gets a name or null.
        val screen = when (currentRoute) {
            AppPage.HOME -> "home"
            AppPage.PROJECT_HUB -> "project_hub"
            AppPage.C_DONE -> "measure"
            AppPage.LUOPAN -> "luopan"
            AppPage.MINE -> "mine"
            AppPage.D1_DONE, AppPage.D2_PICK -> "dianji"
            AppPage.D1_READ, AppPage.D2_READ -> "dianji_read"
            AppPage.LUOHOUXIANGCE, AppPage.LUHOUXIANGCE_INPUT -> "liqi"
            AppPage.PROJECT, AppPage.C2_DONE -> "project"
            AppPage.F_DONE, AppPage.FANGXIAN_DONE -> "fangxian_done"
            AppPage.DISCOVER -> "discover"
            AppPage.MALL -> "mall"
            AppPage.RIKE -> "rike"
            AppPage.CAMERA_COMPASS -> "camera_compass"
            AppPage.RIKE_DETAIL -> "rike_detail"
            AppPage.PAIPAN -> "paipan"
            AppPage.PAIPAN_DETAIL -> "paipan_detail"
            // All three TXDM pages report the page "tfdm", but only TXDM itself also sends
            // tfdm_open.
            AppPage.TXDM, AppPage.TXDM_READ, AppPage.TXDM_RESULT -> "tfdm"
            AppPage.MEMBER -> "member"
            AppPage.MALL_TRI -> "mall_product"
            AppPage.LUBAN -> "luban"
            AppPage.LIJI -> "liji"
            AppPage.TIANXI -> "tianxi"
            // Null-mapped pages, login and settings among them, produce neither a page view nor an
            // event.
            AppPage.SQUARE, AppPage.C1P, AppPage.C1P_DONE,
            AppPage.C1P_PREP, AppPage.C1P_READ,
            AppPage.C2_PREP, AppPage.C2_READ,
            AppPage.C_READ, AppPage.C_PREP, AppPage.SETTINGS,
            AppPage.LOGIN, AppPage.QINGNANG,
            AppPage.MY_PRODUCTS, AppPage.STAR_STREAM -> null
        }
        if (screen != null) {
            Track.trackPage(screen)
            // Event routes are a subset of named ones. For example, D2_READ sends page
            // "dianji_read" plus event "dianji_read", while TXDM_READ sends only its page view.
            when (currentRoute) {
                AppPage.LUOPAN ->
                    Track.track("luopan_open", emptyMap())
                AppPage.PROJECT_HUB ->
                    Track.track("project_open", emptyMap())
                AppPage.D1_READ, AppPage.D2_READ ->
                    Track.track("dianji_read", emptyMap())
                AppPage.MEMBER ->
                    Track.track("member_page_view", emptyMap())
                // This is the only event that carries properties.
                AppPage.F_DONE, AppPage.FANGXIAN_DONE ->
                    Track.track("fangxian_done", mapOf("type" to "fangxian"))
                AppPage.MALL ->
                    Track.track("mall_view", emptyMap())
                AppPage.LUBAN ->
                    Track.track("luban_open", emptyMap())
                AppPage.LIJI ->
                    Track.track("liji_open", emptyMap())
                AppPage.TIANXI ->
                    Track.track("tianxi_open", emptyMap())
                AppPage.TXDM ->
                    Track.track("tfdm_open", emptyMap())
                else -> {}
            }
        }
    }
}
