/*
 * Stores reading progress as JSON strings in private SharedPreferences, one key per book made of
 * "p_" and the book id. save, load and listAll do nothing useful until init sets prefs. A bookId
 * of 0 is never saved and is dropped when read back. mergeWithServer only computes a list and
 * writes nothing to storage.
 */
package com.telriza.app.dianji

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.telriza.app.dianji.DjProgress as Progress

/**
 * 学习进度本地存储（SharedPreferences，按书 id 以 "p_" 为键），以及与服务器进度的合并。
 */
object ProgressStore {
    private var prefs: SharedPreferences? = null
    private val gson = Gson()

    fun init(app: Context) {
        prefs = app.applicationContext.getSharedPreferences("rtk_dianji_progress", Context.MODE_PRIVATE)
    }

    fun nowSeconds(): Long = System.currentTimeMillis() / 1000

    /** 保存一本书的进度；bookId 为 0 的进度不保存。 */
    fun save(p: Progress) {
        if (p.bookId == 0) return
        // apply writes to disk asynchronously, but the in-memory prefs already hold the value for
        // an immediate load.
        prefs?.edit()?.putString("p_${p.bookId}", gson.toJson(p))?.apply()
    }

    fun load(bookId: Int): Progress? {
        val s = prefs?.getString("p_$bookId", null) ?: return null
        return runCatching { gson.fromJson(s, Progress::class.java) }.getOrNull()
            ?.takeIf { it.bookId != 0 }
    }

    /** 所有进度，最近更新的在前。 */
    fun listAll(): List<Progress> =
        (prefs?.all?.keys?.filter { it.startsWith("p_") }
            ?.mapNotNull { prefs?.getString(it, null) }
            ?.mapNotNull { runCatching { gson.fromJson(it, Progress::class.java) }.getOrNull() }
            ?: emptyList())
            .filter { it.bookId != 0 }
            .sortedByDescending { it.updatedAt }

    /**
     * 本地与服务器按书合并：
     *   - 服务器同一本书有多条时取 updatedAt 最新的一条；
     *   - 两边都有时取 updatedAt 较新者，仅一边有则取该边；
     *   - 较新者来自服务器且与本地同一篇时，其空白的卷名、篇名、书名用本地值补齐；
     *     否则只补齐空白的书名；
     *   - 只保留最近 30 天内更新的进度，最近更新的在前。
     */
    fun mergeWithServer(local: List<Progress>, remote: List<Progress>, now: Long): List<Progress> {
        // For a duplicated local bookId, associateBy keeps the last entry.
        val localBy = local.filter { it.bookId != 0 }.associateBy { it.bookId }
        val serverBy = remote.filter { it.bookId != 0 }.groupBy { it.bookId }
            .mapValues { (_, v) -> v.maxBy { it.updatedAt } }
        val ids = localBy.keys + serverBy.keys

        val results = mutableListOf<Progress>()
        for (bookId in ids) {
            val l = localBy[bookId]
            val s = serverBy[bookId]
            // On equal updatedAt the local entry wins, because newer picks the server entry only
            // when it is strictly later.
            val newer = newer(l, s) ?: continue
            val merged: Progress = when {
                // The identity check is true only when the server entry won. Example: local piece
                // 5 has a title, and server piece 5 is newer with a blank title. The result keeps
                // the server time and the local title.
                newer !== l && l != null && l.pieceId == newer.pieceId ->
                    newer.copy(
                        volumeLabel = newer.volumeLabel.ifBlank { l.volumeLabel },
                        pieceTitle = newer.pieceTitle.ifBlank { l.pieceTitle },
                        bookTitle = newer.bookTitle.ifBlank { l.bookTitle },
                    )
                else -> newer.copy(bookTitle = newer.bookTitle.ifBlank { l?.bookTitle ?: "" })
            }
            results.add(merged)
        }

        // 30 days of 86400 seconds. With now at 3,000,000 the cutoff is 408,000, and anything
        // updated earlier is dropped.
        val cutoff = now - 30 * 86400L
        return results.filter { it.updatedAt >= cutoff }.sortedByDescending { it.updatedAt }
    }

    private fun newer(l: Progress?, s: Progress?): Progress? {
        if (l == null) return s
        if (s == null) return l
        return if (s.updatedAt > l.updatedAt) s else l
    }
}
