/*
 * Fetches an NTRIP source table, sorts the mount points by distance from the current fix when
 * there is one, and then opens the picker or shows a toast.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telriza.app.rtk.ntrip.DistanceComparator
import com.telriza.app.rtk.ntrip.MountPoint
import com.telriza.app.rtk.ntrip.SourceTableFetch
import com.telriza.app.rtk.session.LinkState
import kotlinx.coroutines.CancellationException

/** 拉取 NTRIP 源列表。 */
private suspend fun fetchSources(
    host: String, port: Int?, user: MutableState<String>, pwd: MutableState<String>,
    link: State<LinkState>, srcMounts: MutableState<List<MountPoint>>,
    ctx: Context, showSrcPicker: MutableState<Boolean>, srcBusy: MutableState<Boolean>,
) {
    runCatching {
        // A null port makes port!! throw inside runCatching, so it ends in the failure toast.
        SourceTableFetch.fetch(host, port!!, user.value.trim(), pwd.value)
    }.onSuccess { mounts ->
        val link0 = link.value.fix
        val lat = link0?.latitude
        val lng = link0?.longitude
        // If the fix or either coordinate is missing, the server's order is kept.
        srcMounts.value = if (lat != null && lng != null) {
            mounts.sortedWith(DistanceComparator(lat, lng))
        } else mounts
        if (srcMounts.value.isEmpty()) {
            ctx.toast("服务器返回的源列表里没有可用挂载点")
        } else {
            showSrcPicker.value = true
        }
    }.onFailure {
        if (it is CancellationException) { srcBusy.value = false; throw it }
        ctx.toast("获取源列表失败:" + (it.message ?: "网络不可用"))
    }
    // Cleared after either outcome, so the busy flag never stays set.
    srcBusy.value = false
}
