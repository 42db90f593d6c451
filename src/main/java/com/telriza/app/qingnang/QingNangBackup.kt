/*
 * Packs every locally stored book, including its full text, into a JSON backup and pushes it to
 * the cloud, and merges cloud entries back into local storage where the newer updatedAt wins. Both
 * directions run only while isCloudBackupEnabled holds, meaning the preference switch is on and
 * the session token is non-blank. enableAndSync pulls first and then pushes, and notifyChange
 * debounces local edits into a single push on the shared IO scope. The applying flag is true while
 * remote entries are being written, and any notifyChange call during that time pushes nothing.
 */
package com.telriza.app.qingnang

import session.UserSession
import com.google.gson.Gson
import com.telriza.app.luopanapi.QnBackupBook as BackupEntry
import com.telriza.app.luopanapi.QnBackupBlob as BackupPayload
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.qingnangBackup
import com.telriza.app.luopanapi.qingnangRestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/** 亲友书柜对接罗盘云备份 */
object QingNangBackup {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and later pushes, and IO
     * suits the network and file work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** LuopanRepository 单例 */
    val repo by lazy { LuopanRepository() }

    /** 把当前所有书+正文打包成备份JSON */
    private fun buildBackupJson(): String {
        // toList makes a copy, so mapping runs on a snapshot rather than the live list.
        val books = QingNangStore.loadIndex().toList().map {
            BackupEntry(
                id = it.id, title = it.title, type = it.type.name,
                createdAt = it.createdAt, updatedAt = it.updatedAt,
                charCount = it.charCount, readOffset = it.lastReadOffset,
                content = QingNangStore.loadContent(it.id),
            )
        }
        // Each entry carries its whole content, so payload size grows with the total text.
        return Gson().toJson(BackupPayload(books))
    }

    /** 立即合并一次云端→本地，再把本地推上去 */
    fun enableAndSync() {
        scope.launch {
            if (!isCloudBackupEnabled()) return@launch
            // Pulling first means the pushed snapshot already includes any newer cloud entries.
            pullAndApply()
            // Any failure left after callWithRetry is swallowed, and the local data stays as it
            // was.
            runCatching { repo.callWithRetry { repo.qingnangBackup(buildBackupJson()) } }
        }
    }

    /** 云备份是否开启（开关打开 + 已登录）。未开/未登录 → 一切留本地 */
    fun isCloudBackupEnabled(): Boolean =
        QingNangPrefs.isCloudBackup && !UserSession.token.isBlank()

    /** 从云端拉备份合并到本地；返回本地是否有变化 */
    suspend fun pullAndApply(): Boolean {
        if (!isCloudBackupEnabled()) return false
        // Any exception or missing field gives null, so nothing is applied and false is returned.
        val list = repo.qingnangRestore().getOrNull()?.backup?.books
            ?: return false
        // An empty cloud list leaves local books untouched and deletes nothing.
        if (list.isEmpty()) return false
        applying = true
        // finally clears the flag even when applying throws.
        return try { applyRemoteEntries(list) } finally { applying = false }
    }

    /** 把云端条目合进本地：updatedAt 新者胜（同条/新条目覆盖本地） */
    fun applyRemoteEntries(entries: List<BackupEntry>): Boolean {
        var changed = false
        for (remote in entries) {
            // The id becomes a file name, so blank ids and ids that contain a path are skipped.
            if (remote.id.isBlank() || !isSingleNameId(remote.id)) continue
            val local = QingNangStore.getBook(remote.id)
            // Ties keep the local copy. For example, if local is 100, a remote 100 is skipped and
            // a remote 101 overwrites it.
            if (local != null && remote.updatedAt <= local.updatedAt) continue   // 本地不旧于云端 → 跳过
            // An unknown category falls back to FLAT, a createdAt of 0 takes updatedAt, and a size
            // of 0 takes the content length.
            val book = Book(
                id = remote.id, title = remote.title,
                type = runCatching { ExportMode.valueOf(remote.type) }.getOrDefault(ExportMode.FLAT),
                createdAt = if (remote.createdAt > 0L) remote.createdAt else remote.updatedAt,
                updatedAt = remote.updatedAt,
                charCount = if (remote.charCount > 0) remote.charCount else remote.content.length,
                lastReadOffset = remote.readOffset,
            )
            // The text is written before the metadata, so a failed write leaves the list
            // unchanged.
            QingNangStore.getFile(book.id).writeText(remote.content)
            // Removing and then adding replaces any existing entry, and the replaced book moves to
            // the end.
            QingNangStore.loadIndex().removeAll { it.id == book.id }
            QingNangStore.loadIndex().add(book)
            QingNangStore.saveIndex()
            changed = true
        }
        return changed
    }

    /** id 只能是书柜目录下的单个文件名，不能带目录层级 */
    private fun isSingleNameId(id: String): Boolean =
        id != "." && id != ".." && !id.contains('/') && !id.contains('\\') && File(id).name == id

    // 应用远端更新时为 true：此时 notifyChange 不再把合并结果推回云
    @Volatile private var applying = false

    /** 本地有改动 → 防抖后自动推到云（不阻塞用户操作） */
    private var pushJob: Job? = null
    /**
     * Each call cancels the pending push, so only the last change within 1200 ms is sent. Edits at
     * 0, 500 and 900 ms give one push at about 2100 ms.
     */
    fun notifyChange() {
        if (applying || !isCloudBackupEnabled()) return
        pushJob?.cancel()
        pushJob = scope.launch {
            delay(1200)   // 连续改动合并成一次推送
            // The JSON is built after the delay, so it captures the latest state.
            runCatching { repo.callWithRetry { repo.qingnangBackup(buildBackupJson()) } }
        }
    }
}
