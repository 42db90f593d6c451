/*
 * Defines the fixed onboarding script: for each stage, an ordered list of sub-steps, each naming
 * the page to show, the UI element id to highlight and the coaching text. createSubStep builds
 * every entry and stamps it with a numbered title that includes the stage category. SUBSTEPS holds
 * these entries in a read-only map, built once when the file is first loaded. Callers fetch a
 * stage's sequence through getSubSteps and check overall completion with allStagesDone against
 * every stage enum value.
 */
package com.telriza.app.onboarding

import com.telriza.app.ui2.AppPage

object OnboardingSteps {
/**
 * Builds the title from the step number and the category; for example, index 3 with category 连接
 * gives "第 3 步 · 连接". The index is used only in the title, and the actual order comes from list
 * position. Each index should therefore be that position plus one, or the displayed numbers drift
 * from the real sequence.
 */
private fun createSubStep(
    index: Int,
    route: AppPage,
    category: String,
    targetId: String?,
    coach: String?
): OnboardingSubStep {
    return OnboardingSubStep(
        route = route,
        targetId = targetId,
        coach = coach,
        title = "第 $index 步 · $category"
    )
}

/**
 * Each stage's list is walked in order. The same route and targetId can recur within a stage: CORS
 * starts and ends on the launcher's measure card. A targetId alone therefore does not identify a
 * sub-step. Every current entry passes a non-null targetId and coach, although the type allows
 * null.
 */
private val SUBSTEPS: Map<OnboardingStep, List<OnboardingSubStep>> = mapOf(
    OnboardingStep.CORS to listOf(
        createSubStep(1, AppPage.LAUNCHER, "连接", "home.cardMeasure", "点击「RTK测量」卡片,去连接 RTK 设备。"),
        createSubStep(2, AppPage.RTK_CONNECT, "连接", "connect.deviceList", "在『RTK连接』里用蓝牙连接 RTK,选择你的 RTK 型号。"),
        createSubStep(3, AppPage.CORS_CONFIG, "连接", "connect.buyBtn", "切到『CORS差分』:在线购买 CORS 账号(选好国内/国外坐标系与天数)。"),
        createSubStep(4, AppPage.CORS_CONFIG, "连接", "connect.connectBtn", "账号填好后,点底部『连接 RTK + CORS』连接设备。"),
        createSubStep(5, AppPage.LAUNCHER, "连接", "home.cardMeasure", "连接成功后,卡片右上角会亮起绿点并显示精度,说明高精度定位已接通。")
    ),
    OnboardingStep.MEASURE to listOf(
        createSubStep(1, AppPage.LAUNCHER, "测量", "home.cardMeasure", "点击『RTK测量』,在弹出的菜单里选『坐向测量』,对建筑进行坐山朝向测量。"),
        createSubStep(2, AppPage.B1_AXIS, "测量", "measure.axisPicker", "在图中点选坐向线或左右线,确定要测量的轴线。"),
        createSubStep(3, AppPage.B1_AXIS, "测量", "measure.shutter", "步行到第一个点位,选准后按下快门采集。"),
        createSubStep(4, AppPage.B3_RESULT, "测量", "measure.resultCard", "同样操作打第二点,就得到罗盘度数与八项分金数据。"),
        createSubStep(5, AppPage.LAUNCHER, "测量", "home.cardMeasure", "回到首页再点『RTK测量』,选『方位测量』,测量门楼来去水等方位。"),
        createSubStep(6, AppPage.B4_AZIMUTH, "测量", "measure.shutter", "方位测量先选坐标点;测来去水则到房屋大门口屋檐滴水下。"),
        createSubStep(7, AppPage.B4_AZIMUTH, "测量", "measure.resultCard", "到方位点打第二点,即可看到方位数据。")
    ),
    OnboardingStep.STAKE to listOf(
        createSubStep(1, AppPage.LAUNCHER, "放线", "home.cardStake", "点击『RTK放线』,在弹出的菜单里选『坐向放线』,开始精准放桩。"),
        createSubStep(2, AppPage.C1_STAKE, "放线", "stake.paramTab", "放线前输入坐向参数(罗盘坐山朝向 / 周天度数 二选一)。"),
        createSubStep(3, AppPage.C_SETPT, "放线", "stake.shutter", "根据现场情况选放线点位,先打第一个点。"),
        createSubStep(4, AppPage.C2_FAR, "放线", "stake.guideTarget", "根据语音提示移动 RTK,寻找第二个点位。"),
        createSubStep(5, AppPage.C_DONE, "放线", "stake.resultCard", "对点成功按下快门,即获得坐山朝向放线数据。"),
        createSubStep(6, AppPage.LAUNCHER, "放线", "home.cardStake", "回到首页再点『RTK放线』,选『方位放线』。"),
        createSubStep(7, AppPage.C1P_STAKE, "放线", "stake.paramTab", "填写需要放线的方位参数。"),
        createSubStep(8, AppPage.C1P_S1, "放线", "stake.shutter", "与坐向放线不同,必须先放坐标点。"),
        createSubStep(9, AppPage.C1P_S2, "放线", "stake.shutter", "按语音提示移动 RTK 对中,听到『已对中』按下快门。")
    ),
    OnboardingStep.PROJECT to listOf(
        createSubStep(1, AppPage.LAUNCHER, "项目", "home.cardProject", "进入『项目中心』,管理走地理的数据案例。"),
        createSubStep(2, AppPage.F3_CENTER, "项目", "proj.addProjectBtn", "点右上『＋ 项目』添加项目,如『北京李府』。"),
        createSubStep(3, AppPage.F4_DETAIL, "项目", "proj.addBuildingBtn", "在弹出的『添加建筑』窗口里:选建筑类型(阳宅/阴宅/祠堂)、填好名称,再点『添加』。(窗口由顶部高亮的『＋ 建筑』按钮打开)"),
        createSubStep(4, AppPage.F4_DETAIL, "项目", "proj.addDataBtn", "点『＋ 添加』录入坐向;也可把测量、放线的结果数据加到这里。"),
        createSubStep(5, AppPage.D_ADDXIANG_PARAM, "项目", "proj.rtkMeasureBtn", "坐向可手动添加,也可用 RTK 测量准确录入。"),
        createSubStep(6, AppPage.F4_DETAIL, "项目", "proj.addFangweiBtn", "加完坐向,再添加山峰、来水、去水等方位数据。"),
        createSubStep(7, AppPage.D_ADDPARAM, "项目", "proj.rtkMeasureBtn", "方位同样可手动输入或 RTK 精准测量。"),
        createSubStep(8, AppPage.F4_DETAIL, "项目", "proj.editBtn", "需要删除某条数据时,点『编辑』删除后再点完成。")
    ),
    OnboardingStep.SETTINGS to listOf(
        createSubStep(1, AppPage.MINE, "设置", "mine.settingsRow", "在『我的』点『软件设置』,进行 RTK、理气用法等设置。"),
        createSubStep(2, AppPage.SYSTEM_SETTINGS, "设置", "set.plate", "三盘设置:按不同理气派别,选择不同的罗盘。"),
        createSubStep(3, AppPage.SYSTEM_SETTINGS, "设置", "set.fenjin", "分金用法:按不同师承,选择所需的分金。"),
        createSubStep(4, AppPage.SYSTEM_SETTINGS, "设置", "set.liqi", "理气用法:按个人所用的理气进行选择。"),
        createSubStep(5, AppPage.SYSTEM_SETTINGS, "设置", "set.classify", "项目分类:案例多时可开启,进行更精细管理。"),
        createSubStep(6, AppPage.SYSTEM_SETTINGS, "设置", "set.fontSize", "字体大小:选择界面字体大小。"),
        createSubStep(7, AppPage.SYSTEM_SETTINGS, "设置", "set.rtkPrecision", "RTK 放线精度:范围越小,精度误差越小。")
    ),
    OnboardingStep.TOOLS to listOf(
        createSubStep(1, AppPage.LAUNCHER, "工具", "home.toolTfdm", "首页下方『天父地母卦』:根据坐向,分析房屋长宽高的工具。"),
        createSubStep(2, AppPage.LAUNCHER, "工具", "home.toolLuban", "『鲁班尺』:推算门窗、神台、案桌尺寸(门光尺 + 丁兰尺)。"),
        createSubStep(3, AppPage.LAUNCHER, "工具", "home.toolTianxi", "『流年紫白天喜红鸾』:推算传统方位参考。"),
        createSubStep(4, AppPage.LAUNCHER, "工具", "home.toolBazhai", "『八宅命卦』:用出生年命,推算东西四命。"),
        createSubStep(5, AppPage.LAUNCHER, "工具", "home.toolLiqi", "『理气速查』:室外水法/山法/来龙、室内12场景,多家理气速断。"),
        createSubStep(6, AppPage.MINE, "工具", "mine.qingnang", "青囊秘笈:地理先生随身笔记本,可设置密码,做到完全本地私藏。")
    )
)

@JvmStatic
fun getSubSteps(stage: OnboardingStep): List<OnboardingSubStep> {
    // A stage with no map entry yields an empty list rather than null, so callers can iterate the
    // result without a null check.
    return SUBSTEPS[stage] ?: emptyList()
}

/** The same as [getSubSteps], under the name the store calls it by. */
fun subStepsOf(stage: OnboardingStep): List<OnboardingSubStep> = getSubSteps(stage)

@JvmStatic
fun allStagesDone(done: Set<OnboardingStep>): Boolean {
    // Returns true only when done holds every declared stage. An empty set gives false whenever
    // the enum has any values. The list of values is rebuilt on each call.
    return done.containsAll(OnboardingStep.values().toList())
}
}
