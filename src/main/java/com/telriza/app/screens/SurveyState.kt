/*
 * Keeps the survey and stake-out state that several screens share in one process-wide object. The
 * points list, height input and import counter are Compose snapshot state, so screens that read
 * them redraw on change; the detail, nav target and save-target fields are plain vars, read only
 * when code asks for them. axis and targetZuoDeg forward to StakeState, so a write through either
 * object is seen by both. reset() and clearSaveTarget() each clear their own group of fields, and
 * neither touches detail or importTick.
 */
package com.telriza.app.screens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.survey.SurveyPoint
import com.telriza.app.luopanapi.SurveyDto
import com.telriza.app.ui2.MeasureState as StakeState

/**
 * 面积高差测量与放线的跨屏状态:当前测量的点、高度输入、RTK数据页选中的项目/建筑、查看中的存档详情;
 * 坐向放线的轴线与坐山度数存于 ui2.MeasureState(放线各步共用)。
 */
object SurveyState {
    /** 当前测量的点(按采集顺序) */
    @JvmStatic val points = mutableStateListOf<SurveyPoint>()

    /** 高度输入(米),用于体积 */
    @JvmStatic var heightInput: String by mutableStateOf("")

    /** 导入计数:每导入一次加一 */
    @JvmStatic var importTick: Int by mutableIntStateOf(0)

    /** 查看中的测量存档 */
    @JvmStatic var detail: SurveyDto? = null

    /** 导航目标点(SURVEY_NAV) */
    @JvmStatic var navTarget: SurveyPoint? = null

    /** RTK数据页所选项目 / 建筑(保存目标);0 为未选 */
    @JvmStatic var rtkProjectId: Long = 0L
    /**
     * Paired with rtkProjectId, and cleared together with it by clearSaveTarget.
     */
    @JvmStatic var projectName: String = ""
    @JvmStatic var rtkBuildingId: Long = 0L
    @JvmStatic var rtkBuildingName: String = ""

    /**
     * These setters are plain assignments, so setting a value does not redraw any screen.
     */
    @JvmStatic fun setProjectId(id: Long) { rtkProjectId = id }
    @JvmStatic fun setBuildingId(id: Long) { rtkBuildingId = id }
    @JvmStatic fun setBuildingName(name: String) { rtkBuildingName = name }

    /** 放线轴线("sit-face") */
    @JvmStatic var axis: String
        get() = StakeState.axis
        set(v) { StakeState.axis = v }

    /** 坐山磁北度数 */
    @JvmStatic var targetZuoDeg: Double?
        get() = StakeState.targetZuoDeg
        set(v) { StakeState.targetZuoDeg = v }

    /** 清除放线的点位与结果(轴线、坐山度数、距离保留) */
    @JvmStatic fun clear() = StakeState.clear()

    /** 清除保存目标 */
    @JvmStatic fun clearSaveTarget() {
        // 0L and "" are the not-selected values, so after this call no project or building is
        // chosen as the save target.
        rtkProjectId = 0L; projectName = ""; rtkBuildingId = 0L; rtkBuildingName = ""
    }

    /** 开始新的测量:清空点与高度 */
    @JvmStatic fun reset() {
        // The save target, detail and the stake-out values in StakeState are left as they are.
        points.clear(); heightInput = ""; navTarget = null
    }
}
