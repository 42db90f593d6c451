/*
 * Remembers the last project, building group, category and subcategory chosen for an import. The
 * values are mirrored in public read-only fields and in the rtk_memory preferences. init loads all
 * six fields, defaulting ids to 0 and names to an empty string. save sets the fields and then
 * writes all six keys in one apply, so storage and fields end up matching.
 */
package com.telriza.app.settings

import android.content.Context
import android.content.SharedPreferences
import com.telriza.app.RtkApp

/**
 * 入库记忆：上次确定入库的项目/建筑组/常用分类子类。
 */
object ImportMemory {
    var cat: String? = null
        private set
    var sub: String? = null
        private set
    /** 上次入库的[项目]节点 id/名。 */
    var projId: Long = 0
        private set
    var projName: String = ""
        private set
    /** 上次入库的[建筑组]节点 id/名。 */
    var bldId: Long = 0
        private set
    var bldName: String = ""
        private set

    private var prefs: SharedPreferences? = null

    fun init(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_memory", Context.MODE_PRIVATE)
        // prefs was assigned on the line above, so these non-null assertions cannot fail here.
        cat = prefs!!.getString("imp_cat", null)
        sub = prefs!!.getString("imp_sub", null)
        projId = prefs!!.getLong("imp_proj_id", 0L)
        projName = prefs!!.getString("imp_proj_name", "") ?: ""
        bldId = prefs!!.getLong("imp_bld_id", 0L)
        bldName = prefs!!.getString("imp_bld_name", "") ?: ""
    }

    fun save(
        projId: Long, bldId: Long,
        cat: String?, sub: String?,
        projName: String, bldName: String
    ) {
        this.cat = cat; this.sub = sub
        this.projId = projId; this.projName = projName
        this.bldId = bldId; this.bldName = bldName
        // If init never ran, the fields still change but nothing is persisted, so the values last
        // only until restart.
        prefs?.edit()
            ?.putString("imp_cat", cat)
            ?.putString("imp_sub", sub)
            ?.putLong("imp_proj_id", projId)
            ?.putString("imp_proj_name", projName)
            ?.putLong("imp_bld_id", bldId)
            ?.putString("imp_bld_name", bldName)
            ?.apply()
    }
}
