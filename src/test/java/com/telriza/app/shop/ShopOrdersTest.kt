/*
 * Tests the shop's address, checkout, order, invoice and coupon screens against the shared
 * TestServer. Tests write products into its tables and read rows back to see what the app sent.
 * Helpers create addresses and unpaid one-line orders through the app's repository, so screens
 * start with real server data. A screen is shown in one of three ways: alone with a NavActions
 * that records pushed pages, through PageContent with a state list acting as a back stack, or
 * inside a launched MainActivity reached through PendingNavigation. Values such as
 * ShopState.orderCartIds and ShopState.orderId are set before composing, and the screen then uses
 * them.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.data.AppPrefs
import com.telriza.app.MainActivity
import com.telriza.app.account.mainComposeRule
import com.telriza.app.account.until
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.projects.signIn
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageContent
import com.telriza.app.screens.PageId
import com.telriza.app.screens.PendingNavigation
import com.telriza.app.server.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Most tests sign in with a number of their own. Ids read from server rows are cut at the first
 * '.' because they can come back as decimals such as "12.0".
 */
@RunWith(RobolectricTestRunner::class)
class ShopOrdersTest {
    @get:Rule
    val compose = mainComposeRule()

    /**
     * Collects every page passed to the first NavActions callback, so tests can assert which page
     * a click opened.
     */
    private val pushed = mutableListOf<PageId>()
    private val nav = NavActions({ pushed.add(it) }, {}, {}, {}, {}, {}, true, {}, {})
    /**
     * The repository is built on first use, not when the test class is constructed.
     */
    private val repo by lazy { LuopanRepository() }

    /**
     * hasText without substring matches a node whose text equals the argument, so partial labels
     * do not count.
     */
    private fun waitForText(text: String) =
        compose.until { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Saves through the app, then returns the server's row for that name. The first match wins if
     * a name repeats.
     */
    private fun address(name: String, isDefault: Boolean) = runBlocking {
        repo.saveAddress(null, name, "13900000071", "北京市", "市辖区", "东城区", "景山前街4号", isDefault)
        // The returned row is the map held in the server's table, which the default-address test
        // polls for a later change.
        TestServer.start().table("address").values.first { it["name"] == name }
    }

    /** An unpaid order of one line, made through the app's own calls; its id. */
    private fun order(receiver: String): Int = runBlocking {
        // The product row is written straight into the table, because the app has no call that
        // creates products.
        TestServer.start().table("product")[601L] = mutableMapOf<String, Any?>("id" to 601L, "title" to "罗盘套", "price" to 30.0, "stock" to 9)
        // The third argument is the quantity, as the confirm-page totals test confirms: a quantity
        // of 2 at 19.99 gives ¥39.98.
        repo.getApi().addMallCartItem(601, 0, 1)
        // Matches on the hid prefix because the stored value can carry a decimal part, for example
        // "601.0".
        val cartId = TestServer.start().table("cart").values.first { it["hid"].toString().startsWith("601") }["id"].toString().substringBefore(".")
        val addrId = address(receiver, false)["id"].toString().substringBefore(".")
        // The empty string and 0L are passed as they stand. The helper returns only the new
        // order's id.
        repo.getApi().createMallOrder(addrId.toInt(), cartId, "", 0L).data!!.orderId
    }

    @Test
    fun anAddressIsMadeTheDefaultFromTheList() {
        signIn("13900000071")
        address("张三", true)
        val other = address("李四", false)
        compose.setContent { AddressListScreen(nav) }
        waitForText("李四")
        compose.onNodeWithText("设为默认").performClick()
        // Polls the row returned by address until the server marks it as the default.
        compose.until { other["is_default"] == true }
    }

    @Test
    fun aNewAddressIsEnteredSavedAndListed() {
        signIn("13900000079")
        val stack = mutableStateListOf(PageId.SHOP_ADDRESS_LIST)
        // The first callback pushes and the second pops the last entry, so `stack` acts as a back
        // stack.
        val shell = NavActions({ stack += it }, { stack.removeAt(stack.lastIndex) }, {}, {}, {}, {}, true, {}, {})
        compose.setContent { PageContent(stack.last(), shell) }
        waitForText("还没有收货地址")
        compose.onNodeWithText("＋ 新增收货地址").performClick()
        // the fields after the paste box: receiver, phone, detail
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("郑十")
        compose.onAllNodes(hasSetTextAction())[2].performTextInput("13900000079")
        compose.onAllNodes(hasSetTextAction())[3].performTextInput("景山前街4号")
        // The region is picked by clicking through province, city and district rather than by
        // typing.
        compose.onNodeWithText("点击选择 省 / 市 / 区县").performClick()
        waitForText("北京市")
        compose.onNodeWithText("北京市").performClick()
        compose.onNodeWithText("市辖区").performClick()
        compose.onNodeWithText("东城区").performClick()
        compose.onNodeWithText("保存").performClick()
        // The stack shrinking back to the list alone shows that the form closed itself after
        // saving.
        compose.until { stack.toList() == listOf(PageId.SHOP_ADDRESS_LIST) }
        // substring = true, because the list row shows the street inside a longer line.
        compose.until { compose.onAllNodes(hasText("景山前街4号", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        val saved = TestServer.start().table("address").values.single { it["name"] == "郑十" }
        // toString() is used because the stored tel may not be a String.
        assertEquals("13900000079", saved["tel"].toString())
        assertEquals("东城区", saved["county"])
    }

    @Test
    fun theConfirmPageTakesTheAddressPickedInTheList() {
        // The default address is shown on the confirm page and opens the list. Picking another
        // address there must change the order's address.
        signIn("13900000084")
        TestServer.start().table("product")[603L] = mutableMapOf<String, Any?>("id" to 603L, "title" to "罗经盘", "price" to 60.0, "stock" to 9)
        runBlocking { repo.getApi().addMallCartItem(603, 0, 1) }
        // The confirm page reads the cart lines to order from orderCartIds. Here that is one id
        // with the decimal part removed.
        ShopState.orderCartIds = TestServer.start().table("cart").values.first { it["hid"].toString().startsWith("603") }["id"].toString().substringBefore(".")
        address("韩一", true)
        val picked = address("杨二", false)["id"].toString().substringBefore(".")
        AppPrefs.isPrivacyConsented = true
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            // The request comes after waitForIdle, so MainActivity's content is already composed
            // when it takes the navigation.
            PendingNavigation.request(PageId.SHOP_ORDER_CONFIRM)
            // The confirm page shows the address as the name, two spaces, then the phone.
            waitForText("韩一  13900000071")
            compose.onNodeWithText("韩一  13900000071").performClick()
            waitForText("杨二")
            compose.onNodeWithText("杨二").performClick()
            waitForText("杨二  13900000071")
            compose.onNodeWithText("提交订单").performClick()
            // The appearance of the pay option is taken to mean that the order was created.
            waitForText("支付宝")
        }
        // the order goes to the picked address, not the default one
        TestServer.start().table("mallorder").values.single { it["address_id"].toString().substringBefore(".") == picked }
    }

    @Test
    fun pastedTextIsSplitIntoTheAddressFields() = runBlocking {
        // A dashed phone must come out as eleven plain digits. "北京市" must be split into the
        // province and "东城区" into the district, and the rest must go to the detail.
        val parsed = parseAddressText(ApplicationProvider.getApplicationContext<Context>(), "王五 139-0000-0072 北京市东城区景山前街4号")
        assertEquals("王五", parsed.name)
        assertEquals("13900000072", parsed.phone)
        assertEquals("北京市", parsed.province)
        assertEquals("东城区", parsed.district)
        assertEquals("景山前街4号", parsed.detail)
    }

    @Test
    fun aRoomNumberBeforeThePhoneStaysInTheDetail() = runBlocking {
        // The digits "1301" just before the phone must stay part of the detail instead of being
        // read as the phone.
        val parsed = parseAddressText(ApplicationProvider.getApplicationContext<Context>(), "赵四 北京市东城区景山前街4号1301 13900000086")
        assertEquals("13900000086", parsed.phone)
        assertEquals("景山前街4号1301", parsed.detail)
    }

    @Test
    fun aConfirmedOrderIsCreatedUnpaidAndOffersThePaySheet() {
        signIn("13900000075")
        TestServer.start().table("product")[602L] = mutableMapOf<String, Any?>("id" to 602L, "title" to "寻龙尺", "price" to 45.0, "stock" to 9)
        runBlocking { repo.getApi().addMallCartItem(602, 0, 1) }
        val addrId = address("孙八", true)["id"].toString().substringBefore(".")
        // orderCartIds must be set before setContent, since OrderConfirmScreen loads those cart
        // lines when it is shown.
        ShopState.orderCartIds = TestServer.start().table("cart").values.first { it["hid"].toString().startsWith("602") }["id"].toString().substringBefore(".")
        compose.setContent { OrderConfirmScreen(nav) }
        waitForText("寻龙尺")
        compose.onNodeWithText("提交订单").performClick()
        waitForText("支付宝")
        val order = TestServer.start().table("mallorder").values.single { it["address_id"].toString().substringBefore(".") == addrId }
        // "0" is the unpaid value of pay_statu.
        assertEquals("0", order["pay_statu"].toString().substringBefore("."))
    }

    @Test
    fun theConfirmPageTotalsPricesWithCentsExactly() {
        signIn("13900000087")
        TestServer.start().table("product")[604L] = mutableMapOf<String, Any?>("id" to 604L, "title" to "罗盘擦布", "price" to 19.99, "stock" to 9)
        runBlocking { repo.getApi().addMallCartItem(604, 0, 2) }
        ShopState.orderCartIds = TestServer.start().table("cart").values.first { it["hid"].toString().startsWith("604") }["id"].toString().substringBefore(".")
        compose.setContent { OrderConfirmScreen(nav) }
        // two of ¥19.99
        waitForText("¥39.98")
    }

    @Test
    fun checkoutTakesTheChosenLinesWithTheirQuantitiesAndFilesTheInvoice() {
        signIn("13900000081")
        val server = TestServer.start()
        // Three products are seeded and all three go into the cart. Only the first two are then
        // chosen for checkout.
        for ((id, title, price) in listOf(Triple(611L, "黄铜罗盘", 880.0), Triple(612L, "罗盘布套", 39.0), Triple(613L, "铜尺", 45.0)))
            server.table("product")[id] = mutableMapOf<String, Any?>("id" to id, "title" to title, "price" to price, "stock" to 9)
        runBlocking { repo.getApi().addMallCartItem(611, 0, 2); repo.getApi().addMallCartItem(612, 0, 1); repo.getApi().addMallCartItem(613, 0, 1) }
        address("冯一", true)
        address("陈二", false)
        // Invoice details are saved locally ahead of time. The order's invoice row is later
        // checked to carry this title.
        saveInvoiceInfo(ApplicationProvider.getApplicationContext(), InvoiceInfo("冯一", 1, "", ""))
        val chosen = listOf("611", "612").map { hid -> server.table("cart").values.first { it["hid"].toString().startsWith(hid) }["id"].toString().substringBefore(".").toInt() }
        val stack = mutableStateListOf(PageId.SHOP_CART)
        val shell = NavActions({ stack += it }, { stack.removeAt(stack.lastIndex) }, {}, {}, {}, {}, true, {}, {})
        // This runs before setContent, so the first page composed is whatever is last on the stack
        // after the call.
        shell.openCheckout(chosen)
        compose.setContent { PageContent(stack.last(), shell) }
        // two of ¥880 and one of ¥39, without the third cart line
        waitForText("¥1799.00")
        compose.onNodeWithText("铜尺").assertDoesNotExist()
        // The invoice option lies below the fold, so the scrollable container is scrolled to it
        // first.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("不开票"))
        compose.onNodeWithText("不开票").performClick()
        compose.onNodeWithText("确定").performClick()
        waitForText("电子发票")
        compose.onNodeWithText("提交订单").performClick()
        waitForText("支付宝")
        // pay_price is stored as the string "1799.00", so the order is found by comparing text.
        val order = server.table("mallorder").values.single { it["pay_price"] == "1799.00" }
        // The invoice row is tied to the order through order_no, matched against the order's no.
        assertEquals("冯一", server.table("invoice").values.single { it["order_no"] == order["no"] }["title"])
    }

    @Test
    fun aCancelledOrderStaysWithItsStatus() {
        signIn("13900000082")
        // OrderDetailScreen loads the order whose id is set here.
        ShopState.orderId = order("褚三")
        compose.setContent { OrderDetailScreen(nav) }
        waitForText("待付款")
        compose.onNodeWithText("取消订单").performClick()
        // The cancel dialog has the only text field on the page, and the reason typed into it must
        // reach the order row.
        compose.onNode(hasSetTextAction()).performTextInput("拍错了")
        compose.onNodeWithText("提交").performClick()
        waitForText("已取消")
        // mallorder is keyed by a Long id, so the Int order id is widened to Long.
        assertEquals("拍错了", TestServer.start().table("mallorder")[ShopState.orderId.toLong()]!!["reason"])
    }

    @Test
    fun theTrackingPageShowsTheOrdersState() {
        signIn("13900000073")
        ShopState.orderId = order("赵六")
        compose.setContent { OrderTrackingScreen(nav) }
        // A new order shows the unpaid status text on the tracking page too.
        waitForText("待付款")
    }

    @Test
    fun anUnpaidOrderIsDeletedFromItsDetailPage() {
        signIn("13900000076")
        ShopState.orderId = order("周九")
        compose.setContent { OrderDetailScreen(nav) }
        waitForText("待付款")
        compose.onNodeWithText("删除订单").performClick()
        compose.onNodeWithText("删除").performClick()
        // Deleting removes the row, so the lookup by id returns null.
        compose.until { TestServer.start().table("mallorder")[ShopState.orderId.toLong()] == null }
    }

    @Test
    fun anUnpaidOrderCannotBeInvoiced() {
        signIn("13900000074")
        // The order exists but is unpaid, so the picker must report that no order can be invoiced.
        order("钱七")
        compose.setContent { InvoiceScreen(nav) }
        waitForText("还没有发票记录")
        compose.onNodeWithText("＋ 申请开票").performClick()
        waitForText("暂无可开票的订单(需已支付且未开票)")
    }

    @Test
    fun theCouponGrantShowsOverThePageUntilPutOff() {
        // The grant is put into ShopStateHolder before composing, so MemberCardScreen shows it
        // over the page at once.
        ShopStateHolder.data.value = CouponGrantData("恭喜获得", "会员充值可用", "去使用", "8折券", "2027-01-01")
        compose.setContent { MemberCardScreen(nav) }
        waitForText("8折券")
        compose.onNodeWithText("暂不使用").performClick()
        compose.waitForIdle()
        // Putting the grant off clears the shared value to null.
        assertNull(ShopStateHolder.data.value)
    }

    @Test
    fun anOpenOrderIsPaidFromTheOrderListThroughThePaySdkAndStaysUnpaid() {
        signIn("13900000085")
        val ids = listOf(order("卫一"), order("蒋二"))
        AppPrefs.isPrivacyConsented = true
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            PendingNavigation.request(PageId.SHOP_ORDER_LIST)
            // Waits until both unpaid orders show a pay button before clicking the first one.
            compose.until { compose.onAllNodes(hasText("去付款")).fetchSemanticsNodes().size == 2 }
            compose.onAllNodes(hasText("去付款"))[0].performClick()
            compose.onNodeWithText("支付宝").performClick()
            // the server's plain pay parameters reach the Alipay stand-in, which answers unpaid
            compose.until { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        }
        // The failed payment must leave both orders at pay_statu "0", including the one not
        // clicked.
        assertEquals(listOf("0", "0"), ids.map { TestServer.start().table("mallorder")[it.toLong()]!!["pay_statu"].toString().substringBefore(".") })
    }

    @Test
    fun theOrderListShowsTheUsersOrders() {
        signIn("13900000078")
        // The order number is read from the server so the list can be checked for it.
        val no = TestServer.start().table("mallorder")[order("吴十").toLong()]!!["no"].toString()
        compose.setContent { MyOrdersScreen(nav) }
        waitForText(no)
        compose.onNodeWithText("去付款").assertExists()
        // One item at 30.0 gives the summary "共1件 实付 ¥30.00".
        compose.onNodeWithText("共1件 实付 ¥30.00").assertExists()
    }
}
