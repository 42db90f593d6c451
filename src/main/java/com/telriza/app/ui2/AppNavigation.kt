/*
 * Builds the app's root navigation: a bottom bar of four tabs, plus a stack of pages pushed on top
 * of the selected tab. AppScaffold owns the tab index and the page stack, and wraps the operations
 * on them in a NavigationActions value that it hands to every screen. The visible page is the top
 * of the stack, or the selected tab's route when the stack is empty, and RouteContent turns that
 * enum value into a screen. The back key pops the stack first and then returns to the default tab.
 * The status bar icon style comes from statusBarDarkOverride or the per-page EDGE_TO_EDGE_HEADERS
 * table, and overlays composed after the Scaffold sit above the page.
 */
package com.telriza.app.ui2

import android.app.Activity
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.telriza.app.DrawableRes
import com.telriza.app.camera.CameraCompassScreen
import com.telriza.app.book.BookDetailScreen
import com.telriza.app.book.BookListScreen
import com.telriza.app.book.BookReadScreen
import com.telriza.app.book.BookShelfScreen
import com.telriza.app.dianji.DianjiChannelScreen
import com.telriza.app.dianji.DianjiDetailScreen
import com.telriza.app.dianji.DianjiHistoryScreen
import com.telriza.app.dianji.DianjiNotesScreen
import com.telriza.app.dianji.DianjiOfflineScreen
import com.telriza.app.dianji.DianjiReadScreen
import com.telriza.app.dianji.DianjiSearchScreen
import com.telriza.app.dist.DistCenterScreen
import com.telriza.app.dist.DistEarningsScreen
import com.telriza.app.dist.DistInviteCodeScreen
import com.telriza.app.dist.DistInviteGate
import com.telriza.app.dist.DistInviteScreen
import com.telriza.app.dist.DistPayeeScreen
import com.telriza.app.dist.DistRulesScreen
import com.telriza.app.dist.DistTeamScreen
import com.telriza.app.dist.DistWithdrawScreen
import com.telriza.app.dist.DistWithdrawsScreen
import com.telriza.app.help.HelpArticleScreen
import com.telriza.app.help.HelpCenterScreen
import com.telriza.app.help.HelpImageViewer
import com.telriza.app.legacy.LegacyCaseDetailScreen
import com.telriza.app.legacy.LegacyCaseScreen
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberGate
import com.telriza.app.onboarding.OnboardingGuide
import com.telriza.app.onboarding.OnboardingHubScreen
import com.telriza.app.onboarding.OnboardingRewardGate
import com.telriza.app.openvideo.TutorialDetailScreen
import com.telriza.app.openvideo.TutorialListScreen
import com.telriza.app.shop.AddressEditScreen
import com.telriza.app.shop.AddressListScreen
import com.telriza.app.shop.CartScreen
import com.telriza.app.shop.CashierOverlay
import com.telriza.app.shop.CustomerServiceScreen
import com.telriza.app.shop.InvoiceScreen
import com.telriza.app.shop.MyOrdersScreen
import com.telriza.app.shop.OrderConfirmScreen
import com.telriza.app.shop.OrderDetailScreen
import com.telriza.app.shop.OrderTrackingScreen
import com.telriza.app.shop.ShopCategoryScreen
import com.telriza.app.shop.ShopHomeScreen
import com.telriza.app.shop.ShopProductScreen
import com.telriza.app.shop.ShopSearchScreen
import com.telriza.app.shop.showCashierScreen
import com.telriza.app.update.AppUpdateChecker

/** 底栏默认 tab 下标 */
const val DEFAULT_INDEX = 0
/**
 * The order of this list defines the tab indexes used by tabIndex, BottomTabBar, DEFAULT_INDEX and
 * the indexOf helpers, so index 0 is LAUNCHER. Each TabDef supplies the route, the outline icon
 * for the idle state, the solid icon for the selected state, and the label. Reordering entries
 * changes which page every stored index points to.
 */
private val TABS = listOf(

    TabDef(AppPage.LAUNCHER, DrawableRes.ic_nav_home_line, DrawableRes.ic_nav_home_solid, "首页"),

    TabDef(AppPage.F3_CENTER, DrawableRes.ic_nav_project_line,  DrawableRes.ic_nav_project_solid, "项目"),

    TabDef(AppPage.DISCOVER, DrawableRes.ic_nav_discover_line, DrawableRes.ic_nav_discover_solid, "发现"),

    TabDef(AppPage.MINE, DrawableRes.ic_nav_mine_line, DrawableRes.ic_nav_mine_solid, "我的"),
)

/** 内容延伸到状态栏下（edge-to-edge）的页面，值为其状态栏图标的默认设置 */
private val EDGE_TO_EDGE_HEADERS = mapOf(AppPage.LAUNCHER to true, AppPage.MINE to true)

/** null = 按当前页 EDGE_TO_EDGE_HEADERS 决定；非 null = 页面显式覆盖 */
val statusBarDarkOverride = mutableStateOf<Boolean?>(null)

/** 「我的」tab 在 TABS 中的下标，找不到时取默认下标 */
fun indexOfMineTab(): Int =
    TABS.indexOfFirst { it.route == AppPage.MINE }.let { if (it >= 0) it else DEFAULT_INDEX }

/**
 * Works the same way as indexOfMineTab but looks for F3_CENTER. With the current TABS it returns
 * 1, and it falls back to DEFAULT_INDEX (0) if that route is ever removed from the list.
 */
fun indexOfProjectTab(): Int =
    TABS.indexOfFirst { it.route == AppPage.F3_CENTER }.let { if (it >= 0) it else DEFAULT_INDEX }

/** 未上线页面占位：显示页面名与“页面建设中”。*/
@Composable
fun UnderConstruction(page: AppPage, nav: NavigationActions) {
    // The placeholder keeps a normal top bar whose back arrow calls nav.pop, so users can always
    // leave a page that is still under construction.
    Column(Modifier.fillMaxSize()) {
        topAppBar(page.title, onBack = nav.pop, actions = null)
        androidx.compose.foundation.layout.Box(
            Modifier.fillMaxSize(),
            contentAlignment = androidx.compose.ui.Alignment.Center,

        ) {
            Text("页面建设中", color = AppColors.ink3, fontSize = 15.sp)
        }
    }
}

/** 「全部页面」索引页：列出全部页面，点一下直接跳到对应页。*/
@Composable
fun AllPagesIndex(nav: NavigationActions) {
    Column(Modifier.fillMaxSize()) {
        // The count subtracts one because ALL_INDEX is filtered out of the list below. For
        // example, 150 enum entries would show 149 in the title.
        topAppBar(
            title = "全部 V4 页面 (${AppPage.entries.size - 1})",
            subtitle = "点任意页预览",
            onBack = nav.pop,
            actions = null,
        )
        LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            // Lists every other entry in enum declaration order, including pages that RouteContent
            // still sends to UnderConstruction. Tapping an entry pushes it onto the stack, so back
            // returns here.
            items(AppPage.entries.filter { it != AppPage.ALL_INDEX }) { target ->
                Text(
                    text = target.title,
                    modifier = Modifier.fillMaxWidth()
                        .clickable { nav.push(target) }
                        .padding(vertical = 12.dp),
                )
            }
        }
    }
}

/** 底部 tab：仅 选中态 变色（选中红/未选中灰），无药丸。*/
@Composable

fun BottomTabBar(selected: Int, onSelect: (Int) -> Unit) {
    // navigationBarsPadding lifts the tab row above the system navigation bar. The background is
    // set on this outer Column so the inset area matches the bar colour.
    Column(modifier = Modifier.background(AppColors.bg).navigationBarsPadding()) {

        HorizontalDivider(modifier = Modifier.fillMaxWidth().height(1.dp))

        Row(
            modifier = Modifier.fillMaxWidth()
                .background(AppColors.bg)
                .padding(start = 14.dp, end = 14.dp, top = 9.dp, bottom = 16.dp),
        ) {
            // The index i passed to onSelect is the position in TABS, which is the same value
            // AppScaffold stores in tabIndex.
            TABS.forEachIndexed { i, tab ->
                val active = i == selected
                // One colour drives both the icon tint and the label, so the two always change
                // together.
                val color = if (active) AppColors.redDeep else AppColors.ink4
                // weight(1f) gives every tab an equal share of the row. indication = null removes
                // the ripple, so selection is shown only by the colour, the icon swap and the dot.
                Column(
                    modifier = Modifier.weight(1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onSelect(i) }
                        .padding(top = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                    Box(contentAlignment = Alignment.TopCenter) {
                        Icon(
                            painter = painterResource(if (active) tab.iconSolid else tab.icon),
                            contentDescription = tab.label,
                            modifier = Modifier.size(24.dp),
                            tint = color,
                        )
                        // 选中态：5dp 红点
                        if (active) {
                            // The dot shares the TopCenter-aligned Box with the icon and is
                            // shifted 3dp upward, so it sits just above the icon's top edge. The
                            // offset is applied before clip and background, so the whole circle
                            // moves together.
                            Box(
                                modifier = Modifier.size(5.dp)

                                    .offset(x = 0.dp, y = (-3).dp)

                                    .clip(CircleShape)
                                    .background(AppColors.redDeep),
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(text = tab.label, color = color, fontSize = 11.sp, fontWeight = FontWeight.Medium)
                }
            }
        }
    }
}

/** 按页面枚举分发到对应页面，未接入的页面显示占位页。*/
@Composable
fun RouteContent(page: AppPage, nav: NavigationActions) {

    // Because of the else branch at the end, any enum entry not listed here, including newly added
    // ones, compiles and shows the placeholder. Several routes reuse one screen: F4_DETAIL and
    // D_HUB both show DHubScreen, B5_SAVE, C5_SAVE and SURVEY_SAVE share SaveTargetScreen, and
    // B6_RECORD and C6_RECORD share RecordScreen.
    when (page) {

        AppPage.LAUNCHER -> LauncherScreen(nav)

        AppPage.F3_CENTER -> CenterScreen(nav)

        AppPage.DISCOVER -> DiscoverScreen(nav)

        AppPage.GOODS_LIST -> ShopHomeScreen(nav)

        AppPage.MINE -> MineScreen(nav)

        AppPage.LUOPAN_DIAL -> LuopanDialScreen(nav)

        AppPage.CAMERA_COMPASS -> CameraCompassScreen(nav)

        AppPage.MEMBER_CENTER -> MemberCenterScreen(nav)

        AppPage.BOOK_LIST -> BookListScreen(nav)

        AppPage.DIANJI_CHANNEL -> DianjiChannelScreen(nav)

        AppPage.BOOK_READ -> BookReadScreen(nav)

        AppPage.DIANJI_READ -> DianjiReadScreen(nav)

        AppPage.LIQI_TAB -> LiqiTabScreen(nav)

        AppPage.LIQI_QUERY_HOME -> SceneTabs(nav)

        AppPage.F4_DETAIL -> DHubScreen(nav)

        AppPage.D_HUB -> DHubScreen(nav)

        AppPage.B1_AXIS -> axisMeasureScreen(nav)

        AppPage.B2_POINT -> B2PointScreen(nav)

        AppPage.B4_AZIMUTH -> B4AzimuthScreen(nav)

        AppPage.SHOP_PRODUCT -> ShopProductScreen(nav)

        AppPage.LU_RULER -> RulerScreen(nav)

        // Gated routes pass their real screen as a trailing lambda to showMemberGate, together
        // with a display title. Some of these calls also pass experimental = true.
        AppPage.LIJI_MAIN -> showMemberGate(nav, "立极规") { LijiScreen(nav) }

        AppPage.TFDM_MAIN -> showMemberGate(nav, "天父地母卦") { ChartScreen(nav) }

        AppPage.TIANXI_MAIN -> showMemberGate(nav, "流年天喜红鸾", experimental = true) { TianxiScreen(nav) }

        AppPage.RIKE_LIST -> showRikeListScreen(nav)

        AppPage.RIKE_DETAIL -> detailScreen(nav)

        AppPage.PAIPAN_LIST -> PaipanListScreen(nav)

        AppPage.PAIPAN_DETAIL -> paipanDetailScreen(nav)

        AppPage.C_DONE -> PlumbResultPage(nav)

        AppPage.C1P_DONE -> Content(nav)

        AppPage.PROFILE -> ProfileScreen(nav)

        AppPage.PHONE_CHANGE -> PhoneChangeScreen(nav)

        AppPage.SYSTEM_SETTINGS -> SystemSettingsScreen(nav)

        AppPage.ABOUT -> AboutScreen(nav)

        AppPage.OSS_FONTS -> FontLicenseScreen(nav)

        AppPage.QN_GATE -> showMemberGate(nav, "青囊秘笈", experimental = true) { QnGateScreen(nav) }

        AppPage.QN_LIST -> ShelfContent(nav)

        AppPage.QN_READ -> readScreen(nav)

        AppPage.QN_EDIT -> QnEditScreen(nav)

        AppPage.QN_SETTINGS -> settingsContent(nav)

        AppPage.FEEDBACK_LIST -> FeedbackListScreen(nav)

        AppPage.MSG_LIST -> MessageListScreen(nav)

        AppPage.LEGACY_CASES -> LegacyCaseScreen(nav)

        AppPage.LEGACY_CASE_DETAIL -> LegacyCaseDetailScreen(nav)

        AppPage.LIQI_CASES -> LiqiCaseScreen(nav)

        AppPage.FEEDBACK_NEW -> FeedbackNewScreen(nav)

        AppPage.FEEDBACK_DETAIL -> FeedbackDetailScreen(nav)

        AppPage.MY_COUPONS -> CouponListScreen(nav)

        AppPage.DIST_CENTER -> DistCenterScreen(nav)

        AppPage.DIST_INVITE -> DistInviteScreen(nav)

        AppPage.DIST_TEAM -> DistTeamScreen(nav)

        AppPage.DIST_EARNINGS -> DistEarningsScreen(nav)

        AppPage.DIST_INVITE_CODE -> DistInviteCodeScreen(nav)

        AppPage.DIST_WITHDRAW -> DistWithdrawScreen(nav)

        AppPage.DIST_PAYEE -> DistPayeeScreen(nav)

        AppPage.DIST_WITHDRAWS -> DistWithdrawsScreen(nav)

        AppPage.DIST_RULES -> DistRulesScreen(nav)

        AppPage.H5_PAGE -> H5PageScreen(nav)

        AppPage.LUOPAN_SAVE -> entryRecordBar(nav)

        AppPage.LUOPAN_FULL -> LuopanFullScreen(nav)

        AppPage.LU_SAVE_PROJ -> measureSaveBar(nav)

        AppPage.LU_SAVE_BUILDING -> saveBuildingScreen2(nav)

        AppPage.LU_SAVE_DOOR -> LubanSaveDoorScreen(nav)

        AppPage.MAG_DECL -> ConvScreen(nav)

        AppPage.LIJI_SAVE_PROJ -> SaveProjectNav(nav)

        AppPage.LIJI_SAVE_BUILDING -> LijiSaveBuildingScreen(nav)

        AppPage.TFDM_SAVE_PROJ -> ProjectPickerScreen(nav)

        AppPage.TFDM_SAVE_BUILDING -> saveBuildingScreen(nav)

        AppPage.BAZHAI_MINGGUA -> BaziContent(nav)

        AppPage.PROJ_MAP -> showMemberGate(nav, "地图总览") { ProjectMapScreen(nav) }

        AppPage.ALL_INDEX -> AllPagesIndex(nav)

        AppPage.B3_RESULT -> MeasureScreen(nav)

        AppPage.B5_SAVE -> SaveTargetScreen(nav)

        AppPage.B6_RECORD -> RecordScreen(nav)

        AppPage.C_PROJECT -> showMemberGate(nav, "项目放线") { projectStakeScreen(nav) }

        AppPage.C1_STAKE -> showMemberGate(nav, "坐向放线") { showParamScreen(nav) }

        AppPage.C1P_STAKE -> showMemberGate(nav, "方位放线") { AzimuthInputScreen(nav) }

        AppPage.C_SETPT -> StakeAxisScreen(nav)

        AppPage.C2_FAR -> alignScreen(nav)

        AppPage.C3_NEAR -> drawDistanceGuide(nav)

        AppPage.C4_ARRIVE -> drawPlacementGuide(nav)

        AppPage.C1P_S1 -> StakeoutScreen(nav)

        AppPage.C1P_S2 -> alignStepTwo(nav)

        AppPage.C5_SAVE -> SaveTargetScreen(nav)

        AppPage.C6_RECORD -> RecordScreen(nav)

        AppPage.D2_IMPORT -> ImportProjectScreen(nav)

        AppPage.D3_RESULT -> LockedResultScreen(nav)

        AppPage.D3_VIP -> UnlockedResultScreen(nav)

        AppPage.E1_HISTORY -> RtkHistoryScreen(nav)

        AppPage.E2_MANUAL -> ManualEntryScreen(nav)

        AppPage.E3_DEGREE -> DegreeEntryScreen(nav)

        AppPage.E2P_FULL -> QiAnalysisScreen(nav)

        AppPage.PROJECT_PAGE -> ProjectPageScreen(nav)

        AppPage.D_BAZI -> BirthInputScreen(nav)

        AppPage.D_ZHUSHI_NM -> BirthYearPage(nav)

        AppPage.D_CATLIST -> CatListScreen(nav)

        AppPage.D_RESULTB -> showMemberGate(nav, "理气分析") { DResultBScreen(nav) }

        AppPage.D_BAZHAI -> BazhaiScreen(nav)

        AppPage.D_NIANMING -> BirthInputScreen2(nav)

        AppPage.D_TOOLS -> ToolHomeScreen(nav)

        AppPage.LIQI_QUERY_INPUT -> LiqiAnalysisScreen(nav)

        AppPage.LIQI_QUERY_RESULT -> showMemberGate(nav, "理气分析") { QueryResultScreen(nav) }

        AppPage.SURVEY_MAIN -> measureScreen(nav)

        AppPage.SURVEY_SAVE -> SaveTargetScreen(nav)

        AppPage.SURVEY_IMPORT -> PointPickScreen(nav)

        AppPage.SURVEY_NAV -> NavTargetContent(nav)

        AppPage.SURVEY_SHARES -> SurveyShareInboxScreen(nav)

        AppPage.RTK_DATA -> RtkDataScreen(nav)

        AppPage.RTK_RECORDS -> rtkRecordsScreen(nav)

        AppPage.RTK_SURVEYS -> SurveysScreen(nav)

        AppPage.SURVEY_DETAIL -> surveyDetailScreen(nav)

        AppPage.D_ADDPARAM -> NavContent(nav)

        AppPage.D_ADDDEG -> DirectionNavScreen(nav)

        AppPage.D_ADDXIANG_PARAM -> SaveDoorScreenHost(nav)

        AppPage.D_ADDXIANG_DEG -> NavContentActive(nav)

        AppPage.D_RECORD_PHOTOS -> RecordPhotosScreen(nav)

        // PERM and RTK_CONNECT open the same ConnectScreen with kind "bt", while CORS_CONFIG opens
        // it with kind "cors".
        AppPage.PERM -> ConnectScreen(nav, kind = "bt")
        AppPage.RTK_CONNECT -> ConnectScreen(nav, kind = "bt")
        AppPage.CORS_CONFIG -> ConnectScreen(nav, kind = "cors")

        // One NewProjectScreen serves both the measurement and stakeout routes; only the title and
        // the button text passed in differ.
        AppPage.NEW_PROJ_MEASURE -> NewProjectScreen(nav, "新增测量项目", "创建并开始测量")

        AppPage.NEW_BUILDING -> NewBuildingScreen(nav)

        AppPage.NEW_PROJ_STAKE -> NewProjectScreen(nav, "新增放线项目", "创建并填写参数")

        // This route is sent to the placeholder explicitly, even though the else branch would do
        // the same.
        AppPage.DISCOVER_SEARCH -> UnderConstruction(page, nav)

        AppPage.TUTORIAL_LIST -> TutorialListScreen(nav)

        AppPage.TUTORIAL_DETAIL -> TutorialDetailScreen(nav)

        AppPage.HELP_CENTER -> HelpCenterScreen(nav)

        AppPage.HELP_ARTICLE -> HelpArticleScreen(nav)

        AppPage.HELP_IMAGE_VIEWER -> HelpImageViewer(nav)

        AppPage.BOOK_DETAIL -> BookDetailScreen(nav)

        AppPage.BOOK_SHELF -> BookShelfScreen(nav)

        AppPage.DIANJI_DETAIL -> DianjiDetailScreen(nav)

        AppPage.DIANJI_SEARCH -> DianjiSearchScreen(nav)

        AppPage.DIANJI_NOTES -> DianjiNotesScreen(nav)

        AppPage.DIANJI_OFFLINE -> DianjiOfflineScreen(nav)

        AppPage.DIANJI_HISTORY -> DianjiHistoryScreen(nav)

        AppPage.SHOP_CATEGORY -> ShopCategoryScreen(nav)

        AppPage.SHOP_SEARCH -> ShopSearchScreen(nav)

        AppPage.SHOP_CART -> CartScreen(nav)

        AppPage.SHOP_ADDRESS_LIST -> AddressListScreen(nav)

        AppPage.SHOP_ADDRESS_EDIT -> AddressEditScreen(nav)

        AppPage.SHOP_ORDER_CONFIRM -> OrderConfirmScreen(nav)

        AppPage.SHOP_ORDER_LIST -> MyOrdersScreen(nav)

        AppPage.SHOP_INVOICE -> InvoiceScreen(nav)

        AppPage.SHOP_ORDER_DETAIL -> OrderDetailScreen(nav)

        AppPage.SHOP_ORDER_TRACKING -> OrderTrackingScreen(nav)

        AppPage.SHOP_PAY_WEB -> showCashierScreen(nav)

        // This screen receives only the pop callback, not the whole NavigationActions, so it can
        // leave but cannot push other pages.
        AppPage.CUSTOMER_SERVICE -> CustomerServiceScreen(nav.pop)

        AppPage.ONBOARD -> OnboardingHubScreen(nav)

        // 其余页面尚未接入，统一用占位页承接
        else -> UnderConstruction(page, nav)

    }
}

/** 应用根框架：底栏 tab + 页面栈导航。*/
@Composable

fun AppScaffold(loggedIn: Boolean, initialTab: Int, onLoginNeeded: () -> Unit, onLogout: () -> Unit) {

    // Starts from initialTab and survives recomposition through remember. Below, -1 is treated as
    // LAUNCHER rather than as an index into TABS.
    val tabIndex = remember { mutableIntStateOf(initialTab) }

    // An empty stack means the current tab's page is shown. Otherwise the last element is the page
    // on screen and the bottom bar is hidden.
    val stack = remember { mutableStateListOf<AppPage>() }

    // Each action object is created once and bound to the same stack and tabIndex, so screens
    // receive stable callbacks across recompositions.
    val push = remember { PushRouteFunction(stack) }

    val pop = remember { StackPopAction(stack) }

    val popTo = remember { PopToRouteFunction(stack) }

    val goTab = remember { TabSelector(stack, tabIndex) }

    val goLauncher = remember { GoLauncherReference(stack, tabIndex) }

    val popToTop = remember { CollapseToTopReference(stack) }

    val hasInStack = remember { StackContainsFunction(stack) }

    // nav is rebuilt on every composition rather than remembered, so it always carries the current
    // loggedIn, onLogout and onLoginNeeded values.
    val nav = NavigationActions(push, pop, popTo, goTab, goLauncher, onLogout, loggedIn, onLoginNeeded, popToTop, hasInStack)

    val repository = remember { LuopanRepository() }

    val pending = remember { mutableStateOf(false) }

    // Keyed on loggedIn, so the bootstrap restarts whenever the login state changes. It writes the
    // pending flag that showMembershipBanner reads further down.
    LaunchedEffect(loggedIn) { MemberBootstrapCoroutine(loggedIn, repository, pending) }

    val appContext = LocalContext.current

    val memberActive = MemberGate.isActive()

    // Keyed on the memberActive value read during this composition, so SessionExpiryJob restarts
    // whenever that value differs from the previous composition.
    LaunchedEffect(memberActive) {

        SessionExpiryJob(loggedIn, appContext, onLogout, onLoginNeeded)
    }

    // 新手引导
    LaunchedEffect(Unit) { OnboardingRedirect(stack, nav) }

    // 系统返回键：有栈时出栈，否则回到默认 tab
    val hasStack = stack.isNotEmpty() || tabIndex.intValue != DEFAULT_INDEX

    // The handler is enabled only when there is something to undo; otherwise the system handles
    // back. For example, on the MINE tab with an empty stack, one press switches to tab 0, and the
    // next press is no longer intercepted.
    BackHandler(enabled = hasStack) {
        if (stack.isNotEmpty()) {
            // Removes exactly one page per press. Once the last page is removed, the tab page
            // shows again along with the bottom bar.
            stack.removeAt(stack.lastIndex)
        } else {
            tabIndex.intValue = DEFAULT_INDEX
        }
    }

    syncLinkState()

    CurrentItemDialog()

    // 当前页：栈顶，栈空时为当前 tab 页
    val page = stack.lastOrNull() ?: if (tabIndex.intValue == -1) AppPage.LAUNCHER
    else TABS[tabIndex.intValue].route

    // True only when LAUNCHER or MINE is the page actually on screen. Pushing any other page on
    // top of them turns it false, and that page gets full padding.
    val edgeToEdge = page in EDGE_TO_EDGE_HEADERS

    // 有覆盖值就用覆盖值，否则按页决定
    val darkIcons = statusBarDarkOverride.value ?: (EDGE_TO_EDGE_HEADERS[page] == true)

    // The view is needed both to reach the hosting Activity window and to obtain the insets
    // controller for it.
    val view = LocalView.current

    // Keyed on darkIcons, so the window is touched only when the value changes. For example,
    // moving from MINE (true) to DISCOVER (false) with no override switches
    // isAppearanceLightStatusBars from true to false.
    DisposableEffect(darkIcons) {
        // The safe cast yields null when the view's context is not an Activity, and the status bar
        // is then left untouched.
        val window = (view.context as? Activity)?.window
        if (window != null) {
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkIcons
        }
        // Nothing is restored on dispose; the next run of this effect sets the value again.
        onDispose { }
    }

    Box(Modifier.fillMaxSize()) {

        // The bottom bar is composed only while the stack is empty, so pushed pages fill the
        // screen without tabs.
        Scaffold(
            bottomBar = {
                if (stack.isEmpty()) {
                    BottomTabBar(tabIndex.intValue) { tabIndex.intValue = it }
                }
            },
            containerColor = AppColors.bg,
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets,

        ) { padding ->
            Box(
                Modifier.fillMaxSize().padding(
                    if (edgeToEdge) PaddingValues(bottom = padding.calculateBottomPadding()) else padding,
                ),
            ) {
                // Edge-to-edge pages get only the bottom inset, so their content draws under the
                // status bar. All other pages get the Scaffold's full padding.
                RouteContent(page, nav)
            }
        }

        // 检查更新
        AppUpdateChecker()

        // Keyed on page, so exactly one log line is written per page change, not one per
        // recomposition.
        LaunchedEffect(page) {
            Log.d("AppScaffold", "page=$page")
        }

        // 新手引导
        OnboardingGuide(page, nav)

        // 新手奖励
        OnboardingRewardGate(nav)

        // This overlay and the ones after it are composed after the Scaffold in the same Box, so
        // they draw above the page content and the bottom bar.
        CashierOverlay(nav)

        // pending.value is the flag set by the bootstrap effect keyed on loggedIn.
        showMembershipBanner(nav, pending.value)

        DistInviteGate(nav)

    }

}
