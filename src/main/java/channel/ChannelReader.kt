package channel

import android.content.Context
import android.content.pm.PackageManager

/** The distribution channel this build was made for: the CHANNEL meta-data of the application. */
object ChannelReader {
    fun read(context: Context): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("CHANNEL")?.toString()
    }
}
