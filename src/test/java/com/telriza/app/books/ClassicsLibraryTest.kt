package com.telriza.app.books

import app.data.ApiResult
import com.telriza.app.book.BookRepository
import com.telriza.app.server.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ClassicsLibraryTest {
    @Test
    fun aBookIsListedAndItsChapterRead() = runBlocking {
        TestServer.start().seed(
            """{"book": [{"id": 701, "title": "葬书", "author": "郭璞", "cate": 3}],
                "chapter": [{"id": 7011, "book": 701, "sort": 1, "title": "内篇", "content": "气乘风则散"},
                            {"id": 7012, "book": 701, "sort": 2, "title": "外篇", "content": "界水则止"}]}"""
        )
        val repo = BookRepository()
        val list = repo.call { repo.api.getBookList(3, "葬", 1, 20) }
        assertEquals(listOf("葬书"), list.data!!.list.map { it.title })
        val other = com.telriza.app.luopanapi.LuopanServices.retrofit.create(com.telriza.app.book.BookApi::class.java)
        assertEquals(list.data!!.list, other.getList(3, "葬", 1, 20).data!!.list)

        val first = repo.call { repo.api.getChapter(701, 7011) }.data!!
        assertEquals("气乘风则散", first.chapter.content)
        assertNull(first.prev)
        assertEquals("外篇", first.next!!.title)
    }

    @Test
    fun twoFailuresGiveTheNetworkErrorAfterOneRetry() = runBlocking {
        var tries = 0
        val r: ApiResult<String> = BookRepository().call { tries++; throw java.io.IOException("down") }
        assertEquals(2, tries)
        assertEquals(-1, r.code)
        assertFalse(r.isSuccess)
    }
}
