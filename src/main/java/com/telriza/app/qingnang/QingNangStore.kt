/*
 * Stores books as Markdown files named by id under the app's qingnang folder, and keeps their Book
 * records in index.json. initDir must run before any other call, because it sets the lateinit
 * folder and index paths. loadIndex reads the index once and caches the mutable list. Every change
 * edits that list in place and then saveIndex writes the whole list back. Content changes,
 * deletions and title edits also call QingNangBackup.notifyChange, while read-position updates do
 * not.
 */
package com.telriza.app.qingnang

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object QingNangStore {

    private val gson = Gson()
    private lateinit var dir: File
    private lateinit var indexFile: File

    private var cache: MutableList<Book>? = null

    // -------- 备份辅助 --------

    fun exportZip(context: Context, uri: Uri) {
        // Writes each file in the folder as a flat zip entry, including index.json and any
        // index.json.bad. Nothing is written if the URI opens no stream.
        context.contentResolver.openOutputStream(uri)?.use { os ->
            ZipOutputStream(os.buffered()).use { zos ->
                dir.listFiles()?.filter { it.isFile }?.forEach { file ->
                    zos.putNextEntry(ZipEntry(file.name))
                    file.inputStream().use { it.copyTo(zos) }
                    zos.closeEntry()
                }
            }
        }
    }

    fun initDir(app: Context) {
        dir = File(app.applicationContext.filesDir, "qingnang").apply { mkdirs() }
        indexFile = File(dir, "index.json")
    }

    // -------- 索引读写 --------

    fun loadIndex(): MutableList<Book> {
        // Returns the same cached list object every time, so edits made by callers become the
        // shared state.
        cache?.let { return it }
        return if (indexFile.exists()) {
            // A parse failure copies the unreadable file to index.json.bad, then yields an empty
            // list, which is cached and overwrites the file on the next save.
            runCatching {
                val type: Type = object : TypeToken<MutableList<Book>>() {}.type
                gson.fromJson<MutableList<Book>>(indexFile.readText(), type)
            }.onFailure {
                runCatching { indexFile.copyTo(File(dir, "index.json.bad"), overwrite = true) }
            }.getOrNull() ?: mutableListOf()
        } else {
            mutableListOf()
        }.also { cache = it }
    }

    fun saveIndex() {
        indexFile.writeText(gson.toJson(loadIndex()))
    }

    fun getBook(id: String): Book? = loadIndex().find { it.id == id }

    // 内容中任一行为 Markdown 标题时视为目录型
    fun isTocContent(content: String): Boolean =
        content.lineSequence().any { headingLevel(it) > 0 }

    // 行首为 1~6 个 # 且其后为空格时返回标题级别，否则返回 0
    fun headingLevel(line: String): Int {
        val trimmed = line.trim()
        var level = 0
        // Counts the leading # signs. "### A" gives 3 and is followed by a space, so it returns 3.
        // "#A" returns 0, and seven # signs return 0.
        while (level < trimmed.length && trimmed[level] == '#') level++
        return if (level in 1..6 && level < trimmed.length && trimmed[level] == ' ') level else 0
    }

    // -------- 内容读写 --------

    fun getFile(id: String): File = File(dir, "$id.md")

    fun loadContent(id: String): String {
        val f = getFile(id)
        return if (f.exists()) f.readText() else ""
    }

    fun saveBook(id: String?, title: String, content: String, type: ExportMode?): Book {
        val list = loadIndex()
        val now = System.currentTimeMillis()
        // 规范化换行符
        val normalizedContent = content.replace("\r\n", "\n")
        // An explicit type always wins; otherwise any heading line in the content makes the book
        // TOC.
        val bookType = type ?: (if (isTocContent(normalizedContent)) ExportMode.TOC else ExportMode.FLAT)
        val finalId = id ?: UUID.randomUUID().toString()

        // The content file is written before the index, so a new id gets its file before its
        // record.
        getFile(finalId).writeText(normalizedContent)

        val existing = list.find { it.id == finalId }
        val book = if (existing != null) {
            // Keeps createdAt and lastReadOffset; charCount counts characters after each CRLF has
            // become LF.
            existing.copy(title = title, type = bookType, updatedAt = now, charCount = normalizedContent.length)
        } else {
            Book(finalId, title, bookType, now, now, normalizedContent.length, 0)
        }
        // Removing and then appending moves the book to the end of the index list.
        list.removeAll { it.id == finalId }
        list.add(book)
        saveIndex()
        QingNangBackup.notifyChange()
        return book
    }

    fun deleteBook(id: String) {
        loadIndex().removeAll { it.id == id }
        getFile(id).delete()
        saveIndex()
        QingNangBackup.notifyChange()
    }

    fun updateTitle(id: String, title: String) {
        val list = loadIndex()
        val book = list.find { it.id == id } ?: return
        list.removeAll { it.id == id }
        list.add(book.copy(title = title, updatedAt = System.currentTimeMillis()))
        saveIndex()
        QingNangBackup.notifyChange()
    }

    fun updateReadPosition(offset: Int, id: String) {
        val list = loadIndex()
        val book = list.find { it.id == id } ?: return
        list.removeAll { it.id == id }
        // Changes only the offset and leaves updatedAt as it was.
        list.add(book.copy(lastReadOffset = offset))
        saveIndex()
    }
}
