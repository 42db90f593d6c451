/*
 * Tests the shop's browse, search, chat, cart and pay screens against the shared TestServer. Tests
 * write rows into its product, ad and cart tables and read back what the app stored. Most screens
 * are composed alone with a NavActions whose first callback records the pushed page, so a click's
 * result is checked through `pushed` and the ShopState fields it sets. The Discover test instead
 * runs a PageContent back stack, and the payment tests call payOrder or compose the web pay page
 * directly.
 */
package com.telriza.app.shop

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.projects.signIn
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageContent
import com.telriza.app.screens.PageId
import com.telriza.app.server.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.compose.ui.test.performScrollTo
import androidx.compose.runtime.mutableStateListOf

@RunWith(RobolectricTestRunner::class)
class ShopScreensTest {
    @get:Rule
    val compose = createComposeRule()

    private val pushed = mutableListOf<PageId>()
    private val nav = NavActions({ pushed.add(it) }, {}, {}, {}, {}, {}, true, {}, {})

    /**
     * Every seeded product has price 88.0, market_price 128.0 and stock 5. Only featured varies.
     */
    private fun product(id: Long, title: String, featured: Boolean = false) {
        TestServer.start().table("product")[id] = mutableMapOf<String, Any?>(
            "id" to id, "title" to title, "price" to 88.0, "market_price" to 128.0, "stock" to 5, "featured" to featured,
        )
    }

    /**
     * single() fails unless exactly one cart row has this hid once the decimal part is removed.
     */
    private fun cartLine(hid: Int) = TestServer.start().table("cart").values.single { it["hid"].toString().substringBefore(".") == "$hid" }

    private fun waitForText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theHomeListsTheFeaturedGoodsAndOpensOne() {
        product(501, "黄铜三合盘", featured = true)
        compose.setContent { ShopHomeScreen(nav) }
        waitForText("黄铜三合盘")
        compose.onNodeWithText("黄铜三合盘").performClick()
        // Opening a product pushes exactly one page and leaves its id in ShopState.productId.
        assertEquals(listOf(PageId.SHOP_PRODUCT), pushed)
        assertEquals(501, ShopState.productId)
    }

    @Test
    fun theShopBannerOpensTheProductItLinksTo() {
        product(509, "横幅之盘")
        // The ad row's url ends with the product id. The test expects that id in
        // ShopState.productId after the banner is clicked.
        TestServer.start().table("ad")[509L] = mutableMapOf<String, Any?>(
            "slot" to "shop_banner", "enabled" to true, "title" to "横幅罗盘", "url" to "luopan://mall/product/509",
        )
        compose.setContent { ShopHomeScreen(nav) }
        waitForText("横幅罗盘")
        compose.onNodeWithText("横幅罗盘").performClick()
        assertEquals(listOf(PageId.SHOP_PRODUCT), pushed)
        assertEquals(509, ShopState.productId)
    }

    @Test
    fun aCategoryListsItsGoodsAndOpensOne() {
        product(505, "铜质地盘")
        // Only product 505 is given category 7, so 506 must not appear in that category's list.
        TestServer.start().table("product")[505L]!!["cate_id"] = 7
        product(506, "别类之物")
        ShopState.catId = 7
        ShopState.catName = "罗盘"
        compose.setContent { ShopCategoryScreen(nav) }
        waitForText("铜质地盘")
        compose.onNodeWithText("别类之物").assertDoesNotExist()
        compose.onNodeWithText("铜质地盘").performClick()
        assertEquals(listOf(PageId.SHOP_PRODUCT), pushed)
        assertEquals(505, ShopState.productId)
    }

    @Test
    fun aProductFromDiscoverOpensItsPage() {
        // Clears featured on every existing product row, so only the product seeded here is
        // featured.
        TestServer.start().table("product").values.forEach { it["featured"] = false }
        // Reset to 0, so the product page can only show 508 if Discover wrote the id.
        ShopState.productId = 0
        product(508, "黄铜罗经", featured = true)
        val stack = mutableStateListOf(PageId.DISCOVER)
        val shell = NavActions({ stack += it }, { stack.removeAt(stack.lastIndex) }, {}, {}, {}, {}, true, {}, {})
        compose.setContent { PageContent(stack.last(), shell) }
        // Idles the main looper on each poll, so posted work runs while waiting, for up to 10
        // seconds.
        compose.waitUntil(10000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("黄铜罗经")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("查看").performScrollTo().performClick()
        assertEquals(PageId.SHOP_PRODUCT, stack.last())
        // the product page reads the id Discover wrote
        waitForText("加入购物车")
        waitForText("黄铜罗经")
    }

    @Test
    fun aSearchFindsTheGoodsByTitle() {
        product(502, "综合盘八寸")
        compose.setContent { ShopSearchScreen(nav) }
        compose.onNode(hasSetTextAction()).performTextInput("八寸")
        compose.onNodeWithText("搜索").performClick()
        waitForText("综合盘八寸")
    }

    @Test
    fun aMessageToCustomerServiceComesBackInTheChat() {
        signIn("13900000065")
        val server = TestServer.start()
        compose.setContent { CustomerServiceScreen {} }
        waitForText("联系客服")
        compose.onNode(hasSetTextAction()).performTextInput("几天发货")
        // The "↑" button sends the typed message.
        compose.onNodeWithText("↑").performClick()
        // the field is emptied once the reply is read; the message stays in the chat
        compose.waitUntil(5000) { compose.onAllNodes(hasSetTextAction() and hasText("几天发货")).fetchSemanticsNodes().isEmpty() }
        waitForText("几天发货")
        // The user's id is read from the server's user table by phone and compared with the uid
        // stored on the message.
        val uid = server.table("user").values.single { it["phone"] == "13900000065" }["id"].toString().substringBefore(".")
        assertEquals(uid, server.table("support").values.single { it["content"] == "几天发货" }["uid"])
    }

    @Test
    fun theCartRaisesACountOnTheServerAndChecksTheLineOut() {
        signIn("13900000061")
        product(503, "罗盘收纳袋")
        runBlocking { LuopanRepository().getApi().addMallCartItem(503, 0, 1) }
        compose.setContent { CartScreen(nav) }
        waitForText("罗盘收纳袋")
        // One click on "+" must raise the quantity from 1 to 2 both on screen and in the server's
        // cart row.
        compose.onNodeWithText("+").performClick()
        waitForText("2")
        assertEquals("2", cartLine(503)["num"].toString().substringBefore("."))
    }

    @Test
    fun anAlipayPaymentAnswersUnpaidAndTheOrderStaysUnpaid() {
        signIn("13900000062")
        product(504, "罗盘布")
        val repo = LuopanRepository()
        // payOrder needs an activity, which is built and set up here through Robolectric.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val paid = runBlocking {
            val cart = repo.getApi().addMallCartItem(504, 0, 1)
            val addr = repo.getApi().saveMallAddress(null, "王五", "13900000062", "北京市", "北京市", "东城区", "一号", 1)
            val cartId = cartLine(504)["id"].toString().substringBefore(".")
            val addrId = TestServer.start().table("address").values.single()["id"].toString().substringBefore(".")
            // check() throws IllegalStateException if either the cart call or the address call
            // failed.
            check(cart.isSuccess && addr.isSuccess)
            val order = repo.getApi().createMallOrder(addrId.toInt(), cartId, "", 0L)
            // payOrder returns whether the payment went through. False is expected here.
            payOrder(activity, repo, order.data!!.orderId, "alipay")
        }
        assertFalse(paid)
        // the server's plain pay parameters reach the Alipay stand-in, which answers unpaid
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        // single() works here only while mallorder holds this one order.
        assertEquals("0", TestServer.start().table("mallorder").values.single()["pay_statu"].toString().substringBefore("."))
    }

    @Test
    fun confirmingAtTheCashierWithoutPayingGrantsNothingAndGoesHome() {
        signIn("13900000064")
        // The pay page opens this server URL.
        ShopState.payUrl = TestServer.start().url() + "pay/h5"
        var home = 0
        // Only the fifth callback does something here: it counts how often it runs.
        compose.setContent { PageContent(PageId.SHOP_PAY_WEB, NavActions({}, {}, {}, {}, { home++ }, {}, true, {}, {})) }
        compose.onNodeWithText("我已完成支付").performClick()
        compose.waitUntil(5000) { home == 1 }
        // Confirming without paying must not place a coupon grant in ShopStateHolder.
        assertNull(ShopStateHolder.data.value)
    }

    @Test
    fun theProductPageAddsTheChosenSkuToTheCart() {
        signIn("13900000063")
        // The product carries two specs with their own ids, prices and stock, so the chosen spec
        // can be told apart in the cart row.
        TestServer.start().table("product")[507L] = mutableMapOf<String, Any?>(
            "id" to 507L, "title" to "三元盘", "price" to 88.0, "stock" to 8,
            "skus" to listOf(mapOf("id" to 71, "name" to "六寸", "price" to 88.0, "stock" to 5), mapOf("id" to 72, "name" to "八寸", "price" to 128.0, "stock" to 3)),
        )
        ShopState.productId = 507
        compose.setContent { ShopProductScreen(nav) }
        waitForText("三元盘")
        compose.onNodeWithText("加入购物车").performClick()
        waitForText("八寸")
        compose.onNodeWithText("八寸").performClick()
        waitForText("已选:八寸 ×1")
        // Once the spec sheet is open, two nodes read "加入购物车". onLast() clicks the sheet's button.
        compose.onAllNodes(hasText("加入购物车")).onLast().performClick()
        // Waits for a cart row whose hid starts with 507 and whose model_id starts with 72, the id
        // of "八寸".
        compose.waitUntil(5000) { TestServer.start().table("cart").values.any { it["hid"].toString().startsWith("507") && it["model_id"].toString().startsWith("72") } }
        // the line takes the spec's price, not the product's
        assertEquals(128.0, TestServer.start().table("cart").values.single { it["hid"].toString().startsWith("507") }["price"])
    }
}
