/*
 * Downloads an NTRIP source table, sorts its mount points by distance from the current fix when
 * one is known, and then either opens the source picker or shows a toast. srcBusy is cleared on
 * every exit path, including cancellation.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.rtk.ntrip.DistanceComparator
import com.telriza.app.rtk.ntrip.MountPoint
import com.telriza.app.rtk.ntrip.NtripSourceTableClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchSources(scope: kotlinx.coroutines.CoroutineScope, h: String, p: Int,
                                 user: MutableState<String>, pwd: MutableState<String>,
                                 link: androidx.compose.runtime.State<com.telriza.app.rtk.session.LinkState>,
                                 srcMounts: MutableState<List<MountPoint>>, ctx: Context,
                                 showSrcPicker: MutableState<Boolean>,
                                 srcBusy: MutableState<Boolean>) {
    // runCatching catches every Throwable, cancellation included. Any failure of the network fetch
    // other than cancellation ends up as the failure toast.
    scope.runCatching {
        // The blocking network fetch runs on the IO dispatcher. Only the user name is trimmed; the
        // password is sent exactly as typed.
        withContext(Dispatchers.IO) { NtripSourceTableClient.fetch(h, p, user.value.trim(), pwd.value) }
    }.onSuccess { mounts ->
        val fix = link.value.fix
        val lat = fix?.latitude; val lon = fix?.longitude
        // Sorting needs both coordinates; with no fix, or a partial one, the server's own order is
        // kept.
        srcMounts.value = if (lat != null && lon != null) mounts.sortedWith(DistanceComparator<MountPoint>(lat, lon)) else mounts
        if (srcMounts.value.isEmpty()) showToast(ctx, "服务器返回的源列表里没有可用挂载点")
        else showSrcPicker.value = true
    }.onFailure {
        // Cancellation must propagate, so the flag is reset here because the rethrow skips the
        // final reset below.
        if (it is CancellationException) { srcBusy.value = false; throw it }
        showToast(ctx, "获取源列表失败:${it.message ?: "网络不可用"}")
    }
    srcBusy.value = false
}
