/*
 * Lists the fixed onboarding steps, each tying a display title, short description, icon,
 * destination AppPage, button text and coach text together. The steps are declared in order, and
 * index counts from 1 along that order.
 */
package com.telriza.app.onboarding;

import com.telriza.app.DrawableRes;
import com.telriza.app.ui2.AppPage;

public enum OnboardingStep {
    CORS(1, "连接 CORS 差分", "获取高精度定位", DrawableRes.ic_ob_cors,
            AppPage.CORS_CONFIG, "连接 RTK + CORS",
            "填入 CORS 差分账号并选好蓝牙设备,点【连接】,等状态条显示『固定解』就接通了高精度定位。"),
    MEASURE(2, "测量", "采集点位坐标", DrawableRes.ic_ob_measure,
            AppPage.B1_AXIS, "采集当前点",
            "站到目标点上,等显示『固定解』,点下面的【采集当前点】记录这一点的坐标。"),
    STAKE(3, "放线", "按设计点位放样", DrawableRes.ic_ob_stake,
            AppPage.C1_STAKE, "开始放样",
            "选好目标点,跟着箭头与『距目标』提示走到点位,点【开始放样】完成定桩。"),
    PROJECT(4, "项目", "归档与管理数据", DrawableRes.ic_ob_project,
            AppPage.F3_CENTER, "新增项目",
            "在项目中心新建一个项目,测量与放线的数据都会归档到这里,方便随时回看。"),
    SETTINGS(5, "设置", "字体 · 三盘 · 精度", DrawableRes.ic_ob_settings,
            AppPage.SYSTEM_SETTINGS, "我知道了",
            "在系统设置里可以调字体大小、三盘模式、理气用法、分金显示等,按你的习惯配好。"),
    TOOLS(6, "工具", "分金 · 理气 · 换算", DrawableRes.ic_ob_tools,
            AppPage.D_HUB, "我知道了",
            "专业工具里有分金、理气、鲁班尺、天父地母卦等,需要时随手就能用。");

    /**
     * Holds 1 for CORS up to 6 for TOOLS. Because the values follow declaration order, each equals
     * ordinal() plus 1, e.g. STAKE has ordinal 2 and index 3; reordering the constants without
     * renumbering breaks that link.
     */
    private final int index;
    private final String title;
    private final String desc;
    private final int iconRes;
    /**
     * The page this step leads to, e.g. STAKE points at AppPage.C1_STAKE.
     */
    private final AppPage target;
    private final String ctaText;
    private final String coachBody;

    OnboardingStep(int index, String title, String desc, int iconRes, AppPage target, String ctaText, String coachBody) {
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.iconRes = iconRes;
        this.target = target;
        this.ctaText = ctaText;
        this.coachBody = coachBody;
    }

    /**
     * Only index and title have getters. The remaining fields can be read only from within this
     * enum.
     */
    public final int getIndex()   { return index; }
    public final String getTitle() { return title; }
}
