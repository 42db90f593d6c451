package com.telriza.app.tianxi

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.telriza.app.server.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TianxiLoaderTest {
    @Test
    fun serverTextsMergeOverTheBuiltInTables() = runBlocking {
        TestServer.start().table("config")[6L] = mutableMapOf<String, Any>(
            "star" to mapOf("1" to "贪狼·新", "一" to "不是数字"),
            "gua" to emptyMap<String, String>(),
            "tianxi" to mapOf("天" to "天喜·新"),
            "poem" to mapOf("star" to "  "),
        )
        val ctx: Context = ApplicationProvider.getApplicationContext()
        TianxiLoader.fetchAndStore(ctx)
        // an empty section keeps the built-in table, a given one replaces it
        assertEquals(TianxiLookup.getGua(), TianxiLoader.getGuaMap())
        assertEquals("天喜·新", TianxiLoader.getTianxiMap()["天"])
        // a blank poem falls back to the built-in line
        assertEquals(TianxiLookup.POEM_STAR, TianxiLoader.getPoemStar())
        // star keys that are no number are dropped; the merged texts are what the store keeps
        assertEquals(mapOf(1 to "贪狼·新"), TianxiStore.loadModel(ctx)!!.star)
    }
}
