/*
 * Maps a page to an analytics page name and reports it, then sends an extra event for some pages.
 * Pages that are not listed report nothing.
 */
package com.telriza.app.screens

import com.telriza.app.track.Track

/** 页面切换时上报页面浏览；部分页面另报对应事件。 */
internal fun trackRoute(p: PageId) {
    // Several pages share one name; for example, DM_IDX and DM_CARD both report "dianji".
    val name = when (p) { PageId.PH -> "home"; PageId.PROJECTS -> "project"; PageId.SQ -> "discover"
        PageId.MINE -> "mine"; PageId.LUOPAN -> "luopan"; PageId.LUOPAN_EXT -> "camera_compass"
        PageId.MEMBER -> "member"; PageId.MALL -> "mall"
        PageId.DM_IDX, PageId.DM_CARD -> "dianji"; PageId.DM_EXP, PageId.DM_EXP2 -> "dianji_read"
        PageId.LQ_HOME, PageId.LQ_WX -> "liqi"; PageId.PROJECT_NEW, PageId.PROJECT_DETAIL -> "project_hub"
        PageId.MEAS_HOME, PageId.MEAS_DETAIL, PageId.MEAS_SAFE -> "measure"
        PageId.MALL_DETAIL -> "mall_product"; PageId.LUBAN -> "luban"; PageId.LIJI -> "liji"
        PageId.TFDM -> "tfdm"; PageId.TIANXI -> "tianxi"; PageId.RIKE -> "rike"
        PageId.RIKE_DETAIL -> "rike_detail"; PageId.PAIPAN -> "paipan"
        PageId.PAIPAN_DETAIL -> "paipan_detail"; PageId.DE, PageId.DE_REPORT -> "fangxian_done"
        else -> return }
    Track.page(name)
    // Events are sent after the page report, and pages with no entry here send only the page name.
    when (p) {
        PageId.LUOPAN -> Track.event("luopan_open", emptyMap())
        PageId.MEMBER -> Track.event("member_page_view", emptyMap())
        PageId.MALL -> Track.event("mall_view", emptyMap())
        PageId.DM_EXP, PageId.DM_EXP2 -> Track.event("dianji_read", emptyMap())
        PageId.PROJECT_NEW, PageId.PROJECT_DETAIL -> Track.event("project_open", emptyMap())
        PageId.LUBAN -> Track.event("luban_open", emptyMap())
        PageId.LIJI -> Track.event("liji_open", emptyMap())
        PageId.TFDM -> Track.event("tfdm_open", emptyMap())
        PageId.TIANXI -> Track.event("tianxi_open", emptyMap())
        // DE and DE_REPORT use the same string for the page and the event, and the event adds a
        // type attribute.
        PageId.DE, PageId.DE_REPORT -> Track.event("fangxian_done", mapOf("type" to "fangxian"))
        else -> {}
    }
}
