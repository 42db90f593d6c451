package com.telriza.app.screens

import android.content.Context
import android.content.Intent
import android.net.Uri

/** 项目位置：经纬度交给系统（分享面板）。 */
object ProjectMapUtil {
    /** Shares the project's name and coordinates as text, with a geo: link a map app opens. */
    @JvmStatic
    fun shareProjectLocation(context: Context, name: String, lat: Double, lng: Double) {
        val text = "%s\n%.6f,%.6f\ngeo:%.6f,%.6f?q=%.6f,%.6f(%s)".format(name, lat, lng, lat, lng, lat, lng, Uri.encode(name))
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
