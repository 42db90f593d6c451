/*
 * Keeps downloaded books on disk as a body file plus a metadata file, in a directory that init
 * creates. Every lookup returns null until init has run. save writes the body, then the metadata,
 * and caches the data. loadData serves from that cache or reads the body only after loadMeta
 * succeeds. loadMeta needs both files, so a book with either file missing counts as absent
 * everywhere.
 */
package com.telriza.app.dianji

import android.content.Context
import java.io.File

/**
 * 离线书数据正文落盘 + 元数据目录：每本书一份正文 {bookId}.json 与一份元数据
 * {bookId}.meta.json，存于应用私有目录 dianji_offline 下。
 */
object OfflineStore {
    private var dir: File? = null

    fun init(app: Context) {
        dir = File(app.applicationContext.filesDir, "dianji_offline").apply { mkdirs() }
    }

    private fun dataFile(bookId: Int) = dir?.let { File(it, "$bookId.json") }
    private fun metaFile(bookId: Int) = dir?.let { File(it, "$bookId.meta.json") }

    /** 与 dianji 网络层共用的 gson。 */
    private val gson get() = DianjiNetwork.gson

    /** 保存下载结果——原子写落盘 + 返回刚保存的元数据（前端立即呈现）。 */
    fun save(d: OfflineData, title: String): OfflineBookMeta? {
        val df = dataFile(d.book.id) ?: return null
        // 原子落盘：先写 tmp 再 rename，中途失败不留半截 JSON。
        val tmp = File(df.parentFile, df.name + ".tmp")
        tmp.writeText(gson.toJson(d))
        // When renameTo fails, the existing body file is deleted and the rename is tried again.
        if (!tmp.renameTo(df)) {
            df.delete(); tmp.renameTo(df)
        }
        // book.title 优先；为空才用调用方传入的标题。
        val meta = OfflineBookMeta(
            bookId = d.book.id,
            pieceCount = d.pieces.size,
            sizeBytes = df.length(),
            savedAt = ProgressStore.nowSeconds(),
            title = d.book.title.ifBlank { title },
            dataVersion = d.version,
        )
        // The metadata is written only after the body is in place, so sizeBytes above is the
        // length of the renamed file.
        metaFile(d.book.id)?.writeText(gson.toJson(meta))
        cache = d.book.id to d
        return meta
    }

    /** 最近一次保存或读取的正文（书 id 与数据）。 */
    @Volatile
    private var cache: Pair<Int, OfflineData>? = null

    /** 命中元数据（存在性守护）才读全量正文；同一本书再次读取不反复 IO。 */
    fun loadData(bookId: Int): OfflineData? {
        // A matching id returns the cached data without any file checks.
        cache?.let { (id, data) -> if (id == bookId) return data }
        val df = dataFile(bookId)?.takeIf { it.exists() && loadMeta(bookId) != null } ?: return null
        return runCatching { gson.fromJson(df.readText(), OfflineData::class.java) }
            .getOrNull()?.also { cache = bookId to it }
    }

    /** 元数据与正文文件都存在才读取元数据。 */
    fun loadMeta(bookId: Int): OfflineBookMeta? {
        val mf = metaFile(bookId)?.takeIf { it.exists() && dataFile(bookId)?.exists() == true }
            ?: return null
        return runCatching { gson.fromJson(mf.readText(), OfflineBookMeta::class.java) }.getOrNull()
    }

    /** 离线书总览（最近保存的在前），元数据损坏或缺正文的书不出现。 */
    fun listAll(): List<OfflineBookMeta> =
        (dir?.listFiles(MetaJsonFilter())?.mapNotNull { f ->
            f.name.substringBefore(".").toIntOrNull()?.let { loadMeta(it) }
        } ?: emptyList()).sortedByDescending { it.savedAt }

    fun delete(bookId: Int) {
        dataFile(bookId)?.delete(); metaFile(bookId)?.delete()
        // The cache is cleared only when it holds this book, so loadData cannot return data for a
        // deleted book.
        if (cache?.first == bookId) cache = null
    }
}
