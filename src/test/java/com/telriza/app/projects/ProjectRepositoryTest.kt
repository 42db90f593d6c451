/*
 * Exercises LuopanRepository against a signed-in session. Each test first calls signIn with its
 * own phone, which restarts the test server, clears the old session and logs in, so accounts never
 * share projects or categories. The repository's suspend calls then run inside runBlocking, and
 * the test checks what lists back.
 */
package com.telriza.app.projects

import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.isLimitReached
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ProjectRepositoryTest {
    @Test
    fun aCreatedProjectIsListedBackAndAFreeUserGetsOnlyOne() = runBlocking {
        signIn("13800000001")
        val repo = LuopanRepository()
        val created = repo.createProject("阳宅", "住宅", "北京李府", "东城", null, null)
        assertTrue(created.message, created.isSuccess())
        val listed = repo.listAll().data.orEmpty()
        assertEquals(listOf("北京李府"), listed.map { it.name })
        // type and detail hold the first two createProject arguments, so the first project reads
        // back as 阳宅 / 住宅.
        assertEquals("阳宅 / 住宅", "${listed[0].type} / ${listed[0].detail}")
        // unpaid (register tier): one project, the second is refused before it is sent
        val second = repo.createProject("阳宅", "", "上海王宅", "", null, null)
        // isLimitReached marks the refused call; the count of one that follows shows nothing was
        // added on the server.
        assertTrue(second.isLimitReached)
        assertEquals(1, repo.listAll().data.orEmpty().size)
    }

    @Test
    fun categoriesAndTheirSubCategoriesAreKept() = runBlocking {
        signIn("13800000006")
        val repo = LuopanRepository()
        assertTrue(repo.addCategory("阳宅").isSuccess())
        assertTrue(repo.addSub("阳宅", "住宅").isSuccess())
        assertTrue(repo.addSub("阳宅", "商铺").isSuccess())
        assertTrue(repo.deleteSub("阳宅", "商铺").isSuccess())
        val cats = repo.fetchCategories().data.orEmpty()
        // Removing 商铺 leaves 住宅 as the single sub-category kept under 阳宅.
        assertEquals(listOf("阳宅" to listOf("住宅")), cats.map { it.name to it.subs })
    }
}
