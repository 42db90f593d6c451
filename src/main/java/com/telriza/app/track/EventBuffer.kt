/*
 * Keeps tracking events in a lock-guarded list. add appends and signals a flush once 20 are held,
 * takeBatch removes a leading run for upload, and requeue puts a batch back at the front.
 */
package com.telriza.app.track

/** 线程安全事件缓冲：累计达阈值触发立即 flush，满则丢最旧 */
internal class EventBuffer {
    private val lock = Any()
    private val buf = ArrayList<TrackEvent>(64)
    private val cap = 200

    /** 加入事件；返回 true 表示应立即 flush */
    fun add(e: TrackEvent): Boolean = synchronized(lock) {
        buf.add(e)
        // Once over 200, the excess comes off the head, so the oldest events are lost first.
        if (buf.size > cap) buf.subList(0, buf.size - cap).clear()  // 丢最旧
        buf.size >= flushAt
    }

    /** 把一批事件塞回头部，同样受 cap 限制 */
    fun requeue(batch: List<TrackEvent>) = synchronized(lock) {
        buf.addAll(0, batch)
        // Trimming from the head drops the just-requeued events first when the total exceeds 200.
        if (buf.size > cap) buf.subList(0, buf.size - cap).clear()
    }

    /** 取一批用于上报（最多 [maxBatch]，且同一 token 内），并从缓冲移除 */
    fun takeBatch(): List<TrackEvent> = synchronized(lock) {
        if (buf.isEmpty()) return emptyList()
        val token = buf[0].token
        var n = 0
        // Stops at 100 events or at the first token change; tokens A, A, B yield a batch of two.
        while (n < buf.size && n < maxBatch && buf[n].token == token) n++
        val out = ArrayList<TrackEvent>(buf.subList(0, n))
        buf.subList(0, n).clear()
        out
    }

    private val flushAt = 20
    private val maxBatch = 100
}
