/*
 * Builds the app's top-level navigation: a four-tab home screen with an in-memory stack of PageId
 * values pushed on top of it. MainScreen owns two pieces of state, the selected tab index and the
 * backstack. It wraps operations on them into one NavActions that every screen receives. The page
 * shown is the top of the stack, or the selected tab's route when the stack is empty. PageContent
 * maps that PageId to its composable, and TabBar appears only while the stack is empty. The same
 * current page also decides the status bar icon colour, page tracking and the coach overlay, while
 * requests from PendingNavigation and session expiry feed into the same stack and logout
 * callbacks.
 */
@file:JvmName("NavGraph")

package com.telriza.app.screens

import com.telriza.app.ui2.PhoneChangeScreen
import com.telriza.app.ui2.ProfileScreen
import com.telriza.app.v4.FeedbackDetailScreen
import com.telriza.app.v4.FeedbackListScreen
import com.telriza.app.v4.FeedbackNewScreen
import com.telriza.app.v4.QnEditScreen
import com.telriza.app.v4.QnGateScreen
import com.telriza.app.v4.QnListScreen
import com.telriza.app.v4.QnReadScreen
import com.telriza.app.v4.QnSettingsScreen
import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import com.telriza.app.DrawableResources
import com.telriza.app.book.BookDetailScreen
import com.telriza.app.v4.LuBanRulerScreen as LuRulerScreen
import com.telriza.app.v4.ProjectPageScreen
import com.telriza.app.v4.RikeDetailScreen
import com.telriza.app.v4.RikeListScreen
import com.telriza.app.book.BookListScreen
import com.telriza.app.book.BookReadScreen
import com.telriza.app.book.BookShelfScreen
import com.telriza.app.camera.cameraCompassScreen
import com.telriza.app.dianji.DianjiChannelScreen
import com.telriza.app.dianji.DianjiDetailScreen
import com.telriza.app.dianji.DianjiReadScreen
import com.telriza.app.dianji.DianjiSearchScreen
import com.telriza.app.dianji.DianjiNotesScreen
import com.telriza.app.dianji.DianjiOfflineScreen
import com.telriza.app.dianji.DianjiHistoryScreen
import com.telriza.app.help.HelpArticleScreen
import com.telriza.app.help.HelpCenterScreen
import com.telriza.app.help.HelpImageViewerScreen
import com.telriza.app.legacy.LegacyCaseDetailScreen
import com.telriza.app.legacy.LegacyCaseScreen
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MembershipManager
import com.telriza.app.onboarding.CoachOverlay
import com.telriza.app.onboarding.OnboardingHubScreen
import com.telriza.app.onboarding.OnboardingRewardGate
import com.telriza.app.openvideo.TutorialDetailScreen
import com.telriza.app.openvideo.TutorialListScreen
import com.telriza.app.shop.AddressEditScreen
import com.telriza.app.shop.AddressListScreen
import com.telriza.app.shop.CartScreen
import com.telriza.app.shop.CashierScreen
import com.telriza.app.shop.CustomerServiceScreen
import com.telriza.app.shop.InvoiceScreen
import com.telriza.app.shop.MemberCardScreen
import com.telriza.app.shop.MyOrdersScreen
import com.telriza.app.shop.OrderConfirmScreen
import com.telriza.app.shop.OrderDetailScreen
import com.telriza.app.shop.OrderTrackingScreen
import com.telriza.app.shop.ShopCategoryScreen
import com.telriza.app.shop.ShopHomeScreen
import com.telriza.app.shop.ShopProductScreen
import com.telriza.app.shop.ShopSearchScreen
import com.telriza.app.update.ShowUpdateDialog
import com.telriza.app.screens.TabDef as TabItem

/** 主页 4 Tab：首页 / 项目 / 发现 / 我的 */
private val TABS: List<TabItem> = listOf(
    TabItem(PageId.LAUNCHER, DrawableResources.ic_nav_home_line, DrawableResources.ic_nav_home_solid, "首页"),
    TabItem(PageId.F3_CENTER, DrawableResources.ic_nav_project_line, DrawableResources.ic_nav_project_solid, "项目"),
    TabItem(PageId.DISCOVER, DrawableResources.ic_nav_discover_line, DrawableResources.ic_nav_discover_solid, "发现"),
    TabItem(PageId.MINE, DrawableResources.ic_nav_mine_line, DrawableResources.ic_nav_mine_solid, "我的"),
)

/** 头部延伸到状态栏下的页面；值为默认是否使用白色状态栏图标 */
private val EDGE_TO_EDGE_HEADERS: Map<PageId, Boolean> = mapOf(
    PageId.LAUNCHER to true,
    PageId.MINE to true,
)

/** 状态栏图标颜色覆盖：null 时按 [EDGE_TO_EDGE_HEADERS] 决定 */
val statusBarDarkOverride: MutableState<Boolean?> = mutableStateOf(null)

/** 全部页面索引：列出所有 PageId，点任意一项进入预览 */
@Composable
fun AllPagesIndexScreen(nav: NavActions) {
    // Lists every PageId except this index page itself, so tapping an entry can never push the
    // index onto itself.
    Column(Modifier.fillMaxSize()) {
        // The count subtracts one because ALL_INDEX is filtered out below. With N enum entries,
        // the header shows N-1, matching the rows in the list.
        PageHeader("全部 V4 页面 (${PageId.entries.size - 1})", "点任意页预览", nav.pop, trailing = null)
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            // Each row pushes its PageId through the shared NavActions, so the previewed page
            // lands on the normal backstack and the header's back button pops it.
            items(PageId.entries.filter { it != PageId.ALL_INDEX }) { page ->
                Text(
                    text = page.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { nav.push(page) }
                        .padding(vertical = 12.dp),
                )
            }
        }
    }
}

/** 底部 Tab 栏 */
@Composable
fun TabBar(selectedIndex: Int, onSelect: (Int) -> Unit) {
    // navigationBarsPadding lifts the row above the system navigation bar. The outer background
    // also fills the inset area, so no gap shows under the tabs.
    Column(Modifier.background(AppPalette.bg, RectangleShape).navigationBarsPadding()) {
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.divider, RectangleShape))
        Row(
            Modifier
                .fillMaxWidth()
                .background(AppPalette.bg, RectangleShape)
                .padding(14.dp, 9.dp, 14.dp, 16.dp),
        ) {
            // The index handed to onSelect is the position in TABS. MainScreen later reads
            // TABS[selectedIndex].route, so the order of TABS is the only mapping between tab
            // index and page.
            TABS.forEachIndexed { index, tab ->
                val selected = index == selectedIndex
                // Icon and label share this colour, so a tab's selected state changes both
                // together.
                val color = if (selected) AppPalette.brand else AppPalette.textMuted
                // indication = null with its own interaction source means a tap gives no ripple.
                // Weight 1f splits the row evenly across all four TABS entries.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onSelect(index) }
                        .padding(top = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // TopCenter alignment lets the selection dot sit on the icon's top edge
                    // instead of below it.
                    Box(contentAlignment = Alignment.TopCenter) {
                        // The solid icon is shown for the selected tab and the line icon for the
                        // rest, using the two drawables stored per TabDef.
                        Icon(
                            painterResource(if (selected) tab.iconSolid else tab.icon),
                            contentDescription = tab.label,
                            modifier = Modifier.size(24.dp),
                            tint = color,
                        )
                        // 选中 Tab 的小圆点
                        if (selected) {
                            // Clip comes before background, so the 5dp square is painted as a
                            // circle. The -3dp offset nudges it above the icon's top edge.
                            Box(
                                Modifier
                                    .size(5.dp)
                                    .offset(0.dp, (-3).dp)
                                    .clip(CircleShape)
                                    .background(AppPalette.brand, RectangleShape),
                            )
                        }
                    }
                    Spacer(Modifier.height(6.dp))
                    // Labels are the same strings used as contentDescription on the icon above.
                    Text(tab.label, color = color, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/** 尚未实现的页面 */
@Composable
fun PlaceholderScreen(page: PageId, nav: NavActions) {
    // Shown for DISCOVER_SEARCH and for any PageId that has no branch of its own in PageContent's
    // when.
    Column(Modifier.fillMaxSize()) {
        // Only a back action is wired, so the user can leave the placeholder through nav.pop.
        PageHeader(page.title, onBack = nav.pop, trailing = null)
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("页面建设中", color = AppPalette.textSecondary, fontSize = 15.sp)
        }
    }
}

/** 按 PageId 显示对应页面 */
@Composable
fun PageContent(page: PageId, nav: NavActions) {
    // Every screen receives only nav, so any data a page needs beyond its PageId must come from
    // outside this call. Several ids share one screen: F4_DETAIL and D_HUB both show
    // ProjectDetailScreen, B5_SAVE and C5_SAVE share SaveStepScreen, and B6_RECORD and C6_RECORD
    // share RecordStepScreen.
    when (page) {
        PageId.LAUNCHER -> LauncherScreen(nav)
        PageId.F3_CENTER -> ProjectCenterScreen(nav)
        PageId.DISCOVER -> DiscoverScreen(nav)
        PageId.MINE -> MineScreen(nav)
        PageId.LUOPAN_DIAL -> LuopanDialScreen(nav)
        PageId.CAMERA_COMPASS -> cameraCompassScreen(nav)
        PageId.MEMBER_CENTER -> MemberCenterScreen(nav)
        PageId.GOODS_LIST -> ShopHomeScreen(nav)
        PageId.BOOK_LIST -> BookListScreen(nav)
        PageId.DIANJI_CHANNEL -> DianjiChannelScreen(nav)
        PageId.BOOK_READ -> BookReadScreen(nav)
        PageId.DIANJI_READ -> DianjiReadScreen(nav)
        PageId.LIQI_TAB -> LiqiTabScreen(nav)
        PageId.LIQI_QUERY_HOME -> LiqiQueryHomeScreen(nav)
        PageId.F4_DETAIL -> ProjectDetailScreen(nav)
        PageId.D_HUB -> ProjectDetailScreen(nav)
        PageId.B1_AXIS -> B1AxisScreen(nav)
        PageId.B2_POINT -> B2PointScreen(nav)
        PageId.B4_AZIMUTH -> B4AzimuthScreen(nav)
        PageId.SHOP_PRODUCT -> ShopProductScreen(nav)
        PageId.LU_RULER -> LuRulerScreen(nav)
        // The real screen is passed as a lambda to MemberGate rather than composed directly, so
        // MemberGate decides whether and when it appears. The same wrapping is used for the other
        // gated pages below.
        PageId.LIJI_MAIN -> MemberGate(nav, "立极规") { LijiMainScreen(nav) }
        PageId.TFDM_MAIN -> MemberGate(nav, "天父地母卦") { TfdmMainScreen(nav) }
        PageId.TIANXI_MAIN -> MemberGate(nav, "流年天喜红鸾", true) { TianxiMainScreen(nav) }
        PageId.RIKE_LIST -> RikeListScreen(nav)
        PageId.RIKE_DETAIL -> RikeDetailScreen(nav)
        PageId.PAIPAN_LIST -> PaipanListScreen(nav)
        PageId.PAIPAN_DETAIL -> PaipanDetailScreen(nav)
        PageId.C_DONE -> StakeDoneScreen(nav)
        PageId.C1P_DONE -> C1pDoneScreen(nav)
        PageId.PROFILE -> ProfileScreen(nav)
        PageId.PHONE_CHANGE -> PhoneChangeScreen(nav)
        PageId.SYSTEM_SETTINGS -> SystemSettingsScreen(nav)
        PageId.ABOUT -> AboutScreen(nav)
        PageId.OSS_FONTS -> OssFontsScreen(nav)
        PageId.QN_GATE -> MemberGate(nav, "青囊秘笈", true) { QnGateScreen(nav) }
        PageId.QN_LIST -> QnListScreen(nav)
        PageId.QN_READ -> QnReadScreen(nav)
        PageId.QN_EDIT -> QnEditScreen(nav)
        PageId.QN_SETTINGS -> QnSettingsScreen(nav)
        PageId.FEEDBACK_LIST -> FeedbackListScreen(nav)
        PageId.MSG_LIST -> MsgListScreen(nav)
        PageId.LEGACY_CASES -> LegacyCaseScreen(nav)
        PageId.LEGACY_CASE_DETAIL -> LegacyCaseDetailScreen(nav)
        PageId.LIQI_CASES -> LiqiCasesScreen(nav)
        PageId.FEEDBACK_NEW -> FeedbackNewScreen(nav)
        PageId.FEEDBACK_DETAIL -> FeedbackDetailScreen(nav)
        PageId.MY_COUPONS -> MyCouponsScreen(nav)
        PageId.H5_PAGE -> H5PageScreen(nav)
        PageId.LUOPAN_SAVE -> LuopanSaveScreen(nav)
        PageId.LUOPAN_FULL -> LuopanFullScreen(nav)
        PageId.LU_SAVE_PROJ -> LuSaveProjScreen(nav)
        PageId.LU_SAVE_BUILDING -> LuSaveBuildingScreen(nav)
        PageId.LU_SAVE_DOOR -> LuSaveDoorScreen(nav)
        PageId.MAG_DECL -> MagDeclScreen(nav)
        PageId.LIJI_SAVE_PROJ -> LijiSaveProjScreen(nav)
        PageId.LIJI_SAVE_BUILDING -> LijiSaveBuildingScreen(nav)
        PageId.TFDM_SAVE_PROJ -> TfdmSaveProjScreen(nav)
        PageId.TFDM_SAVE_BUILDING -> TfdmSaveBuildingScreen(nav)
        PageId.BAZHAI_MINGGUA -> BazhaiMingguaScreen(nav)
        PageId.PROJ_MAP -> MemberGate(nav, "地图总览") { ProjMapScreen(nav) }
        PageId.ALL_INDEX -> AllPagesIndexScreen(nav)
        PageId.B3_RESULT -> B3ResultScreen(nav)
        PageId.B5_SAVE -> SaveStepScreen(nav)
        PageId.B6_RECORD -> RecordStepScreen(nav)
        PageId.C_PROJECT -> MemberGate(nav, "项目放线") { StakeProjectScreen(nav) }
        PageId.C1_STAKE -> MemberGate(nav, "坐向放线") { C1StakeScreen(nav) }
        PageId.C1P_STAKE -> MemberGate(nav, "方位放线") { C1pStakeScreen(nav) }
        PageId.C_SETPT -> SetPointScreen(nav)
        PageId.C2_FAR -> C2FarScreen(nav)
        PageId.C3_NEAR -> C3NearScreen(nav)
        PageId.C4_ARRIVE -> C4ArriveScreen(nav)
        PageId.C1P_S1 -> C1pStep1Screen(nav)
        PageId.C1P_S2 -> C1pStep2Screen(nav)
        PageId.C5_SAVE -> SaveStepScreen(nav)
        PageId.C6_RECORD -> RecordStepScreen(nav)
        PageId.D2_IMPORT -> D2ImportScreen(nav)
        PageId.D3_RESULT -> D3ResultScreen(nav)
        PageId.D3_VIP -> D3VipScreen(nav)
        PageId.E1_HISTORY -> E1HistoryScreen(nav)
        PageId.E2_MANUAL -> E2ManualScreen(nav)
        PageId.E3_DEGREE -> E3DegreeScreen(nav)
        PageId.E2P_FULL -> E2pFullScreen(nav)
        PageId.PROJECT_PAGE -> ProjectPageScreen(nav)
        PageId.D_BAZI -> BaziScreen(nav)
        PageId.D_ZHUSHI_NM -> ZhushiNianmingScreen(nav)
        PageId.D_CATLIST -> CategoryListScreen(nav)
        PageId.D_RESULTB -> MemberGate(nav, "理气分析") { LiqiResultScreen(nav) }
        PageId.D_BAZHAI -> BazhaiScreen(nav)
        PageId.D_NIANMING -> NianmingScreen(nav)
        PageId.D_TOOLS -> ToolsScreen(nav)
        PageId.LIQI_QUERY_INPUT -> LiqiQueryInputScreen(nav)
        PageId.LIQI_QUERY_RESULT -> MemberGate(nav, "理气分析") { LiqiQueryResultScreen(nav) }
        PageId.SURVEY_MAIN -> SurveyMainScreen(nav)
        PageId.SURVEY_SAVE -> SurveySaveScreen(nav)
        PageId.SURVEY_IMPORT -> SurveyImportScreen(nav)
        PageId.SURVEY_NAV -> SurveyNavScreen(nav)
        PageId.SURVEY_SHARES -> SurveySharesScreen(nav)
        PageId.RTK_DATA -> RtkDataScreen(nav)
        PageId.RTK_RECORDS -> RtkRecordsScreen(nav)
        PageId.RTK_SURVEYS -> RtkSurveysScreen(nav)
        PageId.SURVEY_DETAIL -> SurveyDetailScreen(nav)
        PageId.D_ADDPARAM -> AddParamScreen(nav)
        PageId.D_ADDDEG -> AddDegreeScreen(nav)
        PageId.D_ADDXIANG_PARAM -> AddXiangParamScreen(nav)
        PageId.D_ADDXIANG_DEG -> AddXiangDegreeScreen(nav)
        PageId.D_RECORD_PHOTOS -> RecordPhotosScreen(nav)
        // PERM, RTK_CONNECT and RTK_TEST all open ConnectScreen with "bt"; CORS_CONFIG opens it
        // with "cors".
        PageId.PERM -> ConnectScreen(nav, "bt")
        PageId.RTK_CONNECT -> ConnectScreen(nav, "bt")
        PageId.CORS_CONFIG -> ConnectScreen(nav, "cors")
        PageId.RTK_TEST -> ConnectScreen(nav, "bt")
        // One NewProjectScreen serves both measure and stake projects; only the title and button
        // text passed in differ.
        PageId.NEW_PROJ_MEASURE -> NewProjectScreen(nav, "新增测量项目", "创建并开始测量")
        PageId.NEW_BUILDING -> NewBuildingScreen(nav)
        PageId.NEW_PROJ_STAKE -> NewProjectScreen(nav, "新增放线项目", "创建并填写参数")
        PageId.DISCOVER_SEARCH -> PlaceholderScreen(page, nav)
        PageId.TUTORIAL_LIST -> TutorialListScreen(nav)
        PageId.TUTORIAL_DETAIL -> TutorialDetailScreen(nav)
        PageId.HELP_CENTER -> HelpCenterScreen(nav)
        PageId.HELP_ARTICLE -> HelpArticleScreen(nav)
        PageId.HELP_IMAGE_VIEWER -> HelpImageViewerScreen(nav)
        PageId.BOOK_DETAIL -> BookDetailScreen(nav)
        PageId.BOOK_SHELF -> BookShelfScreen(nav)
        PageId.DIANJI_DETAIL -> DianjiDetailScreen(nav)
        PageId.DIANJI_SEARCH -> DianjiSearchScreen(nav)
        PageId.DIANJI_NOTES -> DianjiNotesScreen(nav)
        PageId.DIANJI_OFFLINE -> DianjiOfflineScreen(nav)
        PageId.DIANJI_HISTORY -> DianjiHistoryScreen(nav)
        PageId.SHOP_CATEGORY -> ShopCategoryScreen(nav)
        PageId.SHOP_SEARCH -> ShopSearchScreen(nav)
        PageId.SHOP_CART -> CartScreen(nav)
        PageId.SHOP_ADDRESS_LIST -> AddressListScreen(nav)
        PageId.SHOP_ADDRESS_EDIT -> AddressEditScreen(nav)
        PageId.SHOP_ORDER_CONFIRM -> OrderConfirmScreen(nav)
        PageId.SHOP_ORDER_LIST -> MyOrdersScreen(nav)
        PageId.SHOP_INVOICE -> InvoiceScreen(nav)
        PageId.SHOP_ORDER_DETAIL -> OrderDetailScreen(nav)
        PageId.SHOP_ORDER_TRACKING -> OrderTrackingScreen(nav)
        PageId.SHOP_PAY_WEB -> CashierScreen(nav)
        // This screen receives just the pop callback, not the whole NavActions.
        PageId.CUSTOMER_SERVICE -> CustomerServiceScreen(nav.pop)
        // Any PageId not matched above falls through to the placeholder rather than failing.
        PageId.ONBOARD -> OnboardingHubScreen(nav)
        else -> PlaceholderScreen(page, nav)
    }
}

/** App 导航入口：底部 TabBar + 子页面 push。
 *  子页面状态全部保留在内存 backstack 中；底 Tab 用 selectedIndex 控制主页打开哪个。 */
@Composable
fun MainScreen(
    loggedIn: Boolean,
    initialTab: Int,
    onLogout: () -> Unit,
    onRequestLogin: () -> Unit,
) {
    // initialTab is read only on the first composition. Later changes to the parameter do not move
    // the selected tab.
    var selectedIndex by remember { mutableIntStateOf(initialTab) }
    // A state list, so every add, remove or clear recomposes MainScreen and recomputes
    // currentPage. Tab pages are never put on it; an empty stack means a tab root is showing.
    val backstack = remember { mutableStateListOf<PageId>() }
    val push: (PageId) -> Unit = { p -> backstack.add(p) }
    // Popping an empty stack is a no-op, so extra back calls from a screen cannot throw.
    val pop: () -> Unit = { if (backstack.isNotEmpty()) backstack.removeAt(backstack.size - 1) }
    // 用新页面替换栈顶
    val replace: (PageId) -> Unit = { p ->
        if (backstack.isNotEmpty()) backstack.removeAt(backstack.size - 1)
        backstack.add(p)
    }
    // 退回到栈中最近的该页面；不在栈中时不动
    val popTo: (PageId) -> Unit = { p ->
        val idx = backstack.lastIndexOf(p)
        if (idx >= 0) while (backstack.size > idx + 1) backstack.removeAt(backstack.size - 1)
    }
    // 底 Tab 跳转：清空 backstack + 切到对应 selectedIndex（首页 / 项目 / 发现 / 我的）
    val goTab: (Int) -> Unit = { idx -> backstack.clear(); selectedIndex = idx }
    // 项目入口：清空 backstack + 切到「项目」Tab（F3）
    val goProject: () -> Unit = { backstack.clear(); selectedIndex = getProjectTabIndex() }
    // 直接清空 backstack，让任意嵌套层级一键退回主页
    val popToHome: () -> Unit = { backstack.clear() }

    // Arguments are positional, so their order must match the NavActions constructor. popTo
    // removes entries above the last match: for stack [A, B, A, C], popTo(A) finds index 2 and
    // leaves [A, B, A], while an absent page leaves the stack untouched. The lambdas close over
    // the remembered backstack, so copies captured by long-lived effects still act on the live
    // stack.
    val mainNav = NavActions(
        push,
        pop,
        popTo,
        goTab,
        goProject,
        onLogout,
        loggedIn,
        onRequestLogin,
        popToHome,
    )

    // Remembered so one repository instance survives recompositions and is reused by the startup
    // effect.
    val ossRepo = remember { LuopanRepository() }
    // Keyed on loggedIn, so startup initialisation runs again each time login state flips,
    // cancelling any run still in progress.
    LaunchedEffect(loggedIn) {
        V4AppStartup.initOnAppStart(loggedIn, ossRepo)
    }

    // 登录态过期：提示后退出登录并请求重新登录
    val ctx = LocalContext.current
    // The value read here is the effect key. The effect relaunches only when a recomposition sees
    // a different value.
    val sessionExpired = MembershipManager.sessionExpired
    LaunchedEffect(sessionExpired) {
        // The value is re-read and must be exactly true, so null or false does nothing. A
        // logged-out user is never shown the toast.
        if (loggedIn && MembershipManager.sessionExpired == true) {
            // Order matters: the toast is shown first, then the session is cleared through
            // onLogout, and only then is a fresh login requested.
            Toast.makeText(ctx, "登录信息已过期，请重新登录", Toast.LENGTH_LONG).show()
            onLogout()
            onRequestLogin()
        }
    }
    // 外部跳转请求交给当前导航
    LaunchedEffect(Unit) {
        // Collected for the whole life of MainScreen because the key is Unit. A request equal to
        // the current top of the stack is dropped, so a repeated request does not stack the same
        // page twice. With an empty stack, the page is always pushed, even if it matches the
        // current tab.
        PendingNavigation.requests.collect { page ->
            if (backstack.lastOrNull() != page) mainNav.push(page)
        }
    }

    // 系统返回键：有子页面时 pop 一页，否则回到首页 Tab
    val canGoBack = backstack.isNotEmpty() || selectedIndex != 0
    // When disabled (empty stack and already on tab 0), back goes to the system instead. For
    // example, on the Mine tab with no pages pushed, the first back returns to tab 0 and a second
    // back leaves this handler to the system.
    BackHandler(enabled = canGoBack) {
        if (backstack.isNotEmpty()) {
            // Pops directly on the state list, the same effect as nav.pop.
            backstack.removeAt(backstack.size - 1)
        } else {
            // DEFAULT_INDEX is 0, matching the selectedIndex != 0 test in canGoBack, so after this
            // step the handler turns itself off.
            selectedIndex = DEFAULT_INDEX
        }
    }

    // Composed on every MainScreen composition, whatever page is showing.
    SessionStateEffects()
    accountScreen()

    // 当前 PageId（用于判断是否在主 Tab + 切 status bar icon 颜色）
    val currentPage: PageId = backstack.lastOrNull()
        ?: if (selectedIndex == -1) PageId.LAUNCHER else TABS[selectedIndex].route

    // 状态栏图标颜色：优先 statusBarDarkOverride，否则按页面是否为沉浸式头部
    // true = 白图标（暗底），false = 黑图标（浅底）
    val edgeToEdge = EDGE_TO_EDGE_HEADERS.containsKey(currentPage)
    // The override wins whenever it is non-null. Otherwise only pages mapped to true get white
    // icons, and pages absent from the map get dark icons. currentPage falls back to LAUNCHER when
    // selectedIndex is -1; any other index outside TABS would throw on TABS[selectedIndex].
    // Because edgeToEdge uses containsKey, a page mapped to false would still extend under the
    // status bar but with dark icons. For example, MINE with no override gives true, so icons are
    // white.
    val darkStatusBar = statusBarDarkOverride.value ?: (EDGE_TO_EDGE_HEADERS[currentPage] == true)
    val view = LocalView.current
    // Keyed on darkStatusBar, so the window appearance is only reapplied when the colour decision
    // changes. onDispose does nothing, so the last appearance stays in place.
    DisposableEffect(darkStatusBar) {
        // If the view's context is not an Activity, the cast yields null and the bars are left
        // unchanged.
        val w = (view.context as? Activity)?.window
        if (w != null) {
            val controller = WindowInsetsControllerCompat(w, view)
            // The flag is inverted because a "light" appearance means dark icons. darkStatusBar =
            // true therefore asks for white icons, and the navigation bar follows the same choice.
            controller.isAppearanceLightStatusBars = !darkStatusBar
            controller.isAppearanceLightNavigationBars = !darkStatusBar
        }
        onDispose {}
    }

    // Children composed after the Scaffold draw on top of it, which is how the update dialog, the
    // coach overlay and the gates cover the page.
    Box(Modifier.fillMaxSize()) {
        // Content insets are limited to the navigation bars. The top of the content is therefore
        // not padded for the status bar by this Scaffold.
        Scaffold(
            containerColor = AppPalette.bg,
            contentWindowInsets = WindowInsets.navigationBars,
            bottomBar = {
                // 仅在主页（无子页面）显示底部 Tab
                if (backstack.isEmpty() && selectedIndex >= 0) {
                    // Selecting a tab clears the stack first, the same as goTab, so switching tabs
                    // drops every pushed page.
                    TabBar(
                        selectedIndex = selectedIndex,
                        onSelect = { i -> backstack.clear(); selectedIndex = i },
                    )
                }
            },
        ) { inner ->
            // 沉浸式头部的页面延伸到顶部，其余页面让出 Scaffold 的 inset
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(if (edgeToEdge) PaddingValues(bottom = inner.calculateBottomPadding()) else inner),
            ) {
                // Only one PageContent call exists, so when currentPage changes, the previous
                // screen leaves composition. Its remembered state is lost, only its PageId stays
                // on the stack, and it is rebuilt from scratch when popped back to.
                PageContent(currentPage, mainNav)
            }
        }
        // Composed after the Scaffold, so any dialog it shows sits above every page.
        ShowUpdateDialog()

        // 页面切换时上报页面访问
        LaunchedEffect(currentPage) {
            // Runs once per change of currentPage, using the enum name. Recompositions that keep
            // the same page do not report again.
            PageTracker.track(currentPage.name)
        }
        // 新手教程蒙版
        CoachOverlay(pageName = currentPage, nav = mainNav)
        // The onboarding gate, member card and expiry gate are all composed on every page and
        // receive the same mainNav, so they can push or switch tabs like any screen.
        OnboardingRewardGate(mainNav)
        MemberCardScreen(nav = mainNav)
        ExpiryRemindGate(mainNav)
    }
}

/** 启屏后第一个入口 Tab 索引（首页 Tab 0） */
const val DEFAULT_INDEX = 0

/** 「我的」入口在 TABS 中的索引，找不到时为 0 */
val mineTabIndex: Int get() =
    TABS.indexOfFirst { it.route == PageId.MINE }.takeIf { it >= 0 } ?: 0

/** 「项目」入口在 TABS 中的索引（F3 ProjectCenter），找不到时为 0 */
fun getProjectTabIndex(): Int =
    TABS.indexOfFirst { it.route == PageId.F3_CENTER }.takeIf { it >= 0 } ?: 0
