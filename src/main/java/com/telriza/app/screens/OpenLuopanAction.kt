/*
 * Loads a building's stored state with LijiGetSuspend. Only when that state is non-blank is it
 * passed to TransferState, followed by navigation to LIJI_MAIN; otherwise a short toast is shown.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LijiGetSuspend
import com.telriza.app.luopanapi.LijiStateDto
import com.telriza.app.luopanapi.LuopanRepository

suspend fun OpenLuopanAction(
    repo: LuopanRepository,
    item: BuildingDto,
    ctx: Context,
    onPushPage: NavActions,
) {
    val result = repo.callWithRetry { com.telriza.app.luopanapi.LijiGetSuspend(item.id) }
    // Null data, or a null, empty or blank state, yields null and sends control to the toast
    // branch.
    val state = (result.data as LijiStateDto?)?.state
        ?.takeIf { !it.isNullOrBlank() }
    if (result.isSuccess && state != null) {
        TransferState.setState(state)
        onPushPage.push.navigate(V4Screen.LIJI_MAIN)
    } else {
        Toast.makeText(ctx, "读取失败,请检查网络后重试", Toast.LENGTH_SHORT).show()
    }
}
