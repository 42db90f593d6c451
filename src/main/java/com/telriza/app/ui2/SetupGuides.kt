/*
 * Holds the fixed troubleshooting guides for receiver connection problems, each with a symptom, a
 * detail, an optional SessionHint and ordered steps, plus two lookups. setupGuideIndex finds the
 * first guide whose hint equals the given one and otherwise returns 0. A null hint also lands on
 * 0, because the first guide's hint is null. diffSourceLabel maps each DiffSource to its
 * label.
 */
package com.telriza.app.ui2

import com.telriza.app.rtk.session.DiffSource
import com.telriza.app.rtk.session.SessionHint

/** 免责提示：各家菜单叫法不同，以实际界面为准。 */
const val SETUP_GUIDE_DISCLAIMER = "各家菜单叫法不同（数据输出／NMEA 输出／串口输出／差分输入），以设备实际界面为准；本页只按现象分类，不区分品牌。"

/**
 * setupGuideIndex returns positions in this list, so reordering changes which guide a hint opens.
 * For example, NO_NMEA is the third entry and gives index 2. Each hint should appear on at most
 * one guide, since only the first match is used.
 */
internal val SETUP_GUIDES: List<SetupGuide> = listOf(
    SetupGuide(
        symptom = "配对成功，连不上",
        detail = "系统配对能完成，点「连接 RTK」却失败。",
        hint = null,
        steps = listOf(
            "先确认厂家软件或手簿没有连着这台主机——整机通常只有一个蓝牙串口，被占着时手机端的表现就是「配对成功、连接失败」，这是最常见的真因。",
            "在厂家软件里点「断开」（退到后台不算），必要时把厂家软件完全关掉。",
            "连接按钮下方会印出真实失败原因（设备上报了哪些服务、每个通道各自怎么失败的），截图发回即可定位。",
            "仍失败就把顶部连接方式在「SPP」与「BLE」之间换一档再试——双模设备两种都注册，但常常只有一种开了数据口。",
        ),
    ),
    SetupGuide(
        symptom = "连上了，零字节",
        detail = "链路显示已连接，但诊断卡「NMEA↑」始终是 0 B。",
        hint = SessionHint.NO_BYTES,
        steps = listOf(
            "接收机的蓝牙口没有打开数据输出。用厂家软件或主机网页打开一次即可，之后长期有效。",
            "找「数据输出 / NMEA 输出 / 串口输出」这类菜单，把输出接口选到蓝牙。",
            "至少勾上 GGA，频率 1Hz（GGA 决定解状态与卫星数，缺了它什么都判不出来）。",
            "保存后重启主机，回到本 App 重新连接。",
        ),
    ),
    SetupGuide(
        symptom = "有数据，但不是 NMEA",
        detail = "「NMEA↑」在涨，诊断卡的「语句」却一直是空的。",
        hint = SessionHint.NO_NMEA,
        steps = listOf(
            "蓝牙口输出的是厂家私有格式或二进制原始观测，不是 NMEA-0183。",
            "在同一个输出菜单里把格式改成 NMEA-0183。",
            "把原始观测／私有语句的输出关掉，只留 NMEA——否则蓝牙带宽被占满，差分也挤不进去。",
            "语句至少留 GGA；有 RMC 更好（GGA 发得稀疏时，位置靠 RMC 才跟得上手）。",
        ),
    ),
    SetupGuide(
        symptom = "有 GGA，却没有位置",
        detail = "「语句」里 GGA 一直在涨，「位置刷新」却是 0 次，解状态显示「无效」、0 星。",
        hint = SessionHint.NO_POSITION,
        steps = listOf(
            "接收机在正常吐句子，但句子里的经纬度、卫星数、HDOP 三个字段全是空的。这一档有两种成因，处置完全相反，**先分清是哪一种**。",
            "判据只有一个：看主机自己显示多少颗星（机身屏幕或厂家软件）。",
            "① 主机自己也是 0 星 = 它确实没搜到卫星。检查天线有没有拧紧、馈线有没有折断，内置天线的机器顶面要朝天；到室外空旷处静置一两分钟（室内、车内、楼缝、茂密树冠下都可能一颗搜不到）；冷启动要几分钟属于正常。",
            "② 主机自己有星、甚至已经是固定／浮点解 = 它没把位置输出到这个蓝牙口，跟卫星、跟差分都无关。这时候去改天线、跑室外全是白费功夫。",
            "②的处置：在厂家软件里找「数据输出／NMEA 输出／串口输出」，把输出接口选到蓝牙，勾上 GGA 并设 1Hz；有的机型改完还要手动「启用」或重启主机，才真正开始输出带位置的语句。",
            "②还可能是连错了蓝牙口：诊断卡「通道」那一行会印出实际走的是哪个 RFCOMM 服务号。部分机型注册了多个口，只有其中一个是数据口，另一个只发心跳。把顶部连接方式在 SPP 与 BLE 之间换一档再试。",
            "两种情况都要确认主机工作模式是「移动站」，没有被设成静态采集或基准站——那些模式不输出实时定位语句。",
        ),
    ),
    SetupGuide(
        symptom = "有 NMEA，就是不固定",
        detail = "「语句」里有 GGA，解状态却长期停在单点。",
        hint = SessionHint.WAIT_DIFF,
        steps = listOf(
            "差分没进到接收机。先看诊断卡：「接收机已确认」（BLE）或「已交给系统」（SPP／数据线）这一行有没有跟着「CORS↓RTCM」一起涨。",
            "不涨 = 差分卡在手机→设备这一段，换 SPP／BLE 或改用数据线再试。",
            "「GGA回传」成功数不涨 = caster 收不到概略位置，VRS 挂载点一个字节差分都不会下发。",
            "两个数都在涨仍不固定 = 差分已进设备而设备没用上，确认接收机工作模式是移动站、差分输入口选的是蓝牙（厂家多叫「手簿差分」或「手簿网络」）。",
            "也可能是格式对不上：诊断卡「RTCM消息」只有 107x 这类 MSM，而老接收机只认 1004／1012——回 CORS 页点「获取源列表」换一个挂载点。",
        ),
    ),
)

/** 差分来源的显示名；没有差分时为空串。 */
fun diffSourceLabel(d: DiffSource): String = when (d) {
    // The when has no else and must cover every DiffSource, so adding an enum value stops this
    // from compiling until the value gets a label.
    DiffSource.DEVICE -> "设备自带差分"
    DiffSource.CORS -> "CORS 差分"
    DiffSource.NONE -> ""
}

/** 与诊断提示对应的指南下标；找不到时为 0。 */
fun setupGuideIndex(hint: SessionHint?): Int =
    SETUP_GUIDES.indexOfFirst { it.hint == hint }.let { if (it >= 0) it else 0 }
