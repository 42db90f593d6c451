/*
 * Enumerates the app's pages, each constant carrying a fixed display title returned by getTitle.
 * Many titles start with a short screen code such as B3 or d_hub followed by a caption. Paired
 * variants share that code, for example B6_RECORD and B6C_RECORD. SuspendStateAction passes
 * RIKE_LIST to the object returned by NavActions.getPush().
 */
package com.telriza.app.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order fixes ordinal() and the order of values() and getEntries(), so inserting or
 * moving a constant shifts every later ordinal. A code prefix does not identify one constant:
 * C1P_STAKE, C1P_S1, C1P_S2 and C1P_DONE all begin with C1', and both D_ADDXIANG constants begin
 * with d_addxiang.
 */
public enum PageId {
    LAUNCHER("A0 首页"),
    LIQI_TAB("D1 理气"), DISCOVER("F1 发现"), MINE("F2 我的"),
    PERM("A3 系统权限"), RTK_CONNECT("A3b RTK连接"), CORS_CONFIG("A3c CORS差分"),
    RTK_TEST("Phase0 真机链路测试"),
    NEW_PROJ_MEASURE("A4 新增测量项目"), NEW_PROJ_STAKE("A4' 新增放线项目"),
    NEW_BUILDING("添加建筑"),
    B1_AXIS("B1 坐向·选轴线"), B2_POINT("B2 单次打点"), B3_RESULT("B3 罗盘度数+分金"),
    B4_AZIMUTH("B4 方位·基准+目标"), B5_SAVE("B5 保存到项目"),
    B6_RECORD("B6 测量记录展开"), B6C_RECORD("B6' 记录收拢"),
    C_PROJECT("项目放线·选记录"),
    C1_STAKE("C1 坐向放线·输入"), C1P_STAKE("C1' 方位放线·输入"),
    C1P_S1("C1' 前往基准点"), C1P_S2("C1' 采集目标点"),
    C_SETPT("C 确认起始点"), C2_FAR("C2 引导·远距离"), C3_NEAR("C3 引导·近距离"),
    C4_ARRIVE("C4 到位·可放桩"), C_DONE("C 放线完成·度数+分金"),
    C1P_DONE("C1' 方位放线完成"), C5_SAVE("C5 放线保存"),
    C6_RECORD("C6 放线记录"), C6C_RECORD("C6' 放线记录收拢"),
    D1_INPUT("D1 理气输入"), D1_EMPTY("D1' 空态"), D2_IMPORT("D2 选择导入项目"),
    D3_RESULT("D3 理气结果"), D3_VIP("D3' VIP已解锁"),
    E1_HISTORY("E1 RTK历史"), E2_MANUAL("E2 手动24山"),
    E3_DEGREE("E3 度数填写"), E2P_FULL("E2' 全屏多字段"),
    F3_CENTER("F3 项目中心"), F4_DETAIL("F4 项目详情"),
    PROJECT_PAGE("项目页·建筑总览"),
    D_HUB("d_hub 场景中心"), D_BAZI("d_bazi 八字排盘"), D_ZHUSHI_NM("d_zhushi 主事年命"),
    D_CATLIST("d_catlist 屋向数据"), D_RESULTB("d_resultB 理气结果"),
    D_BAZHAI("室内·八宅分析"), D_NIANMING("d_nianming 命卦"), D_TOOLS("d_tools 专业工具"),
    LIQI_QUERY_HOME("liqi_query 理气速查"), LIQI_QUERY_INPUT("理气速查录入"),
    LIQI_QUERY_RESULT("理气速查结果"),
    D_ADDPARAM("d_addparam 方位·参数"), D_ADDDEG("d_adddeg 方位·度数"),
    D_ADDXIANG_PARAM("d_addxiang 屋向·参数"), D_ADDXIANG_DEG("d_addxiang 屋向·度数"),
    D_RECORD_PHOTOS("d_record_photos 现场照片"),
    SYSTEM_SETTINGS("F2b 系统设置"), ABOUT("F2c 关于我们"),
    OSS_FONTS("开源字体声明"),
    PROFILE("F2a 个人资料"), PHONE_CHANGE("F2a-1 更换手机号"),
    QN_GATE("青囊·解锁"), QN_LIST("青囊秘笈"), QN_READ("青囊·阅读"),
    QN_EDIT("青囊·编辑"), QN_SETTINGS("青囊·设置"),
    LUOPAN_DIAL("中观罗盘"), LUOPAN_SAVE("罗盘·保存到项目"), LUOPAN_FULL("罗盘·全屏"),
    CAMERA_COMPASS("相机罗盘"),
    LU_RULER("鲁班尺"), LU_SAVE_PROJ("鲁班尺·选项目"), LU_SAVE_BUILDING("鲁班尺·选建筑"),
    LU_SAVE_DOOR("鲁班尺·选门位"),
    MAG_DECL("磁偏角"),
    LIJI_MAIN("立极规"), LIJI_SAVE_PROJ("立极规·选项目"), LIJI_SAVE_BUILDING("立极规·选建筑"),
    TFDM_MAIN("天父地母卦"), TFDM_SAVE_PROJ("天父地母卦·选项目"), TFDM_SAVE_BUILDING("天父地母卦·选建筑"),
    TIANXI_MAIN("流年天禧九星三元图"),
    BAZHAI_MINGGUA("八宅命卦推算"),
    SURVEY_MAIN("面积高差测量"),
    SURVEY_SAVE("面积测量·选项目"), SURVEY_IMPORT("导入历史点"),
    SURVEY_NAV("导航至此点"), SURVEY_SHARES("收到的分享"),
    RTK_DATA("RTK数据"), RTK_RECORDS("坐山朝向方位"), RTK_SURVEYS("点线面测量·存档"),
    SURVEY_DETAIL("测量详情"), PROJ_MAP("项目总览·地图"),
    RIKE_LIST("日课记录"), RIKE_DETAIL("日课详解"), PAIPAN_LIST("排盘记录"), PAIPAN_DETAIL("排盘详情"),
    FEEDBACK_LIST("意见反馈"), FEEDBACK_NEW("提交意见"), FEEDBACK_DETAIL("反馈详情"), MSG_LIST("消息中心"),
    LEGACY_CASES("旧版历史案例"), LEGACY_CASE_DETAIL("旧版案例详情"),
    LIQI_CASES("理气案例"), MEMBER_CENTER("会员中心"), MY_COUPONS("我的优惠券"),
    H5_PAGE("H5 网页"),
    DISCOVER_SEARCH("发现·搜索结果"), TUTORIAL_LIST("功能教程·列表"), TUTORIAL_DETAIL("功能教程·详情"),
    HELP_CENTER("帮助中心"), HELP_ARTICLE("帮助文档"), HELP_IMAGE_VIEWER("帮助文档·大图"),
    GOODS_LIST("中观好物"), BOOK_LIST("典籍阅读"), BOOK_DETAIL("典籍·书详情"), BOOK_READ("典籍·阅读"),
    BOOK_SHELF("典籍·我的书架"),
    DIANJI_CHANNEL("典籍阅读·子频道"), DIANJI_DETAIL("典籍阅读·目录"), DIANJI_READ("典籍阅读·正文"),
    DIANJI_SEARCH("典籍阅读·检索"),
    DIANJI_NOTES("典籍阅读·我的批注"), DIANJI_OFFLINE("典籍阅读·离线典籍"), DIANJI_HISTORY("典籍阅读·阅读记录"),
    SHOP_CATEGORY("好物·分类"), SHOP_PRODUCT("好物·详情"), SHOP_SEARCH("好物·搜索"),
    SHOP_CART("好物·购物车"),
    SHOP_ADDRESS_LIST("好物·收货地址"), SHOP_ADDRESS_EDIT("好物·编辑地址"),
    SHOP_ORDER_CONFIRM("好物·确认订单"), SHOP_ORDER_LIST("好物·我的订单"), SHOP_ORDER_DETAIL("好物·订单详情"),
    SHOP_ORDER_TRACKING("好物·物流轨迹"), SHOP_INVOICE("好物·我的发票"), SHOP_PAY_WEB("好物·收银台"),
    CUSTOMER_SERVICE("罗盘商城·联系客服"),
    ONBOARD("上手引导"), ALL_INDEX("全部页面目录");

    /**
     * Built once from values() during class initialisation, after every constant exists, and
     * shared by every getEntries caller.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String title;
    /**
     * Each title is assigned only here and never changes afterwards.
     */
    PageId(String title) { this.title = title; }
    /**
     * Returns the same cached entries on every call, in declaration order.
     */
    public static EnumEntries<PageId> getEntries() { return ENTRIES; }
    public final String getTitle() { return title; }
}
