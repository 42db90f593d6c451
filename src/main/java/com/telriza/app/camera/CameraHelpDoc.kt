/*
 * Holds the camera compass help text, an intro, an ordered list of steps and a closing note, along
 * with built-in content to show by default.
 */
package com.telriza.app.camera

import com.google.gson.Gson

data class CameraHelpDoc(
    val intro: String,
    val steps: List<CameraHelpStep>,
    val note: String,
) {
    /**
     * Gives reflective parsers such as Gson a no-argument constructor, so fields absent from the
     * input stay empty instead of null.
     */
    constructor() : this(
        intro = "",
        note = "",
        steps = emptyList(),
    )

    companion object {
        // One Gson instance, created once and shared through the companion.
        val gson: Gson = Gson()

        // Built-in help with five steps, in the order a user follows them: aim, read, level, zoom,
        // save.
        val DEFAULT: CameraHelpDoc = CameraHelpDoc(
            intro = "相机罗盘将取景画面与二十四山罗盘叠合，对准目标即可读取方位、完成立向。",
            note = "若读数不稳或明显偏差，请先在菜单里“校准指南针”，并远离金属、磁铁、手机壳支架。",
            steps = listOf(
                CameraHelpStep(
                    title = "对准目标",
                    body = "将红色中线对准山峰 / 来水 / 去水，保持持机稳定。",
                ),
                CameraHelpStep(
                    title = "读方位",
                    body = "顶部胶囊实时显示度数与二十四山，底部半盘随朝向同步旋转。",
                ),
                CameraHelpStep(
                    title = "水平校准",
                    body = "左侧气泡居中表示持机水平，保证立向精度。",
                ),
                CameraHelpStep(
                    title = "远眺辅助",
                    body = "在菜单开启后，用右侧变焦条把远处砂水拉近看清（超过光学上限会提示“数码放大”）。",
                ),
                CameraHelpStep(
                    title = "拍照保存",
                    body = "按快门连同方位、变焦数据一并存入项目，方便后续复盘。",
                ),
            ),
        )
    }
}
