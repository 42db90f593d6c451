/*
 * The update prompt the shell draws over every page (MainScreen): the check against the server's
 * latest version and its dialog (AppUpdateChecker), and the upgrade button's download page.
 */
@file:JvmName("UpdateUi")

package com.telriza.app.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable

@Composable
fun ShowUpdateDialog() = AppUpdateChecker()

/** Opens the version's download address; a device that can open no such page is left as it is. */
fun openUpdateUrl(ctx: Context, v: AppVersionDto) {
    runCatching { ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(v.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}
