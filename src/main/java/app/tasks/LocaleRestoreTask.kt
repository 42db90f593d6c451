/*
 * Runs one of several actions chosen by kind, casting payload to the type that branch expects, so
 * a wrong pairing fails with ClassCastException. Kind 3 syncs app locales on API 33 and up. Unless
 * the AppLocalesMetadataHolderService component is already enabled, it reads the locales in
 * effect. Only if they are empty does it load a stored list from an XML record file and hand it to
 * the locale service. It then enables that component, and that is what stops the sync from running
 * again.
 */
package app.tasks

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.util.Log
import android.util.Xml
import app.scheduling.DeferredTask
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.LinkedHashSet
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import v.e0_2

class LocaleRestoreTask(val kind: Int, val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // Dispatches without clearing pending first, unlike kind 0 of LifecycleRunnable.
            0 -> (payload as PendingDispatcher).dispatch()
            1 -> {
                val task = payload as DeferredTask
                // Set before advance() so that the call already sees the task as ready.
                task.ready = true
                task.advance()
            }
            2 -> {
                val executor = payload as c.i_2.f_2
                val timeOutRunnable = executor.b
                // Runs the stored runnable at most once: the field is cleared afterwards, so a
                // repeated run finds null and does nothing.
                if (timeOutRunnable != null) {
                    timeOutRunnable.run()
                    executor.b = null
                }
            }
            3 -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    val context = payload as Context
                    val componentName = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED, so once the component has been enabled
                    // below, the whole restore is skipped.
                    if (context.packageManager.getComponentEnabledSetting(componentName) != 1) {
                        // Locales of the first live delegate's locale service, else the requested ones
                        val appLocales: N1.g_2 = if (N1.a_2.a()) {
                            var found: N1.g_2? = null
                            val delegates: U.b_2<WeakReference<j.g_2>> = j.g_2.g
                            val iterator: U.f_2 = delegates.a_2()
                            // Skips delegates whose weak reference was cleared or whose e() is
                            // null. It stops at the first delegate that yields a context and takes
                            // its locales only if the service lookup is non-null. An exhausted
                            // iterator also ends the loop, leaving found null.
                            while (true) {
                                val systemService: Any?
                                if (iterator.hasNext()) {
                                    val delegate = (iterator.next() as WeakReference<*>).get() as j.g_2? ?: continue
                                    val delegateContext = delegate.e() ?: continue
                                    systemService = delegateContext.getSystemService("locale")
                                } else {
                                    systemService = null
                                }
                                if (systemService != null) {
                                    val list: LocaleList = j.g_2.b_2.a(systemService)
                                    found = N1.g_2(N1.i_2(list))
                                }
                                break
                            }
                            found ?: N1.g_2.b
                        } else {
                            j.g_2.c ?: N1.g_2.b
                        }
                        // Stored locales are read only when none are in effect, so a non-empty
                        // list is never replaced.
                        if (appLocales.a.a.isEmpty()) {
                            var str = ""
                            var fileInputStream: FileInputStream? = null
                            try {
                                fileInputStream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                            } catch (unused: FileNotFoundException) {
                                Log.w("AppLocalesStorageHelper", "Reading app Locales : Locales record file not found: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                            }
                            if (fileInputStream != null) {
                                try {
                                    try {
                                        val newPullParser: XmlPullParser = Xml.newPullParser()
                                        newPullParser.setInput(fileInputStream, "UTF-8")
                                        val depth = newPullParser.depth
                                        while (true) {
                                            val next = newPullParser.next()
                                            // Event 1 is END_DOCUMENT and 3 is END_TAG, so the
                                            // scan ends at document end or at an end tag that
                                            // closes the starting depth. It skips end tags and
                                            // text (4) and takes the attribute from the first
                                            // start tag named locales.
                                            if (next == 1 || (next == 3 && newPullParser.depth <= depth)) {
                                                break
                                            }
                                            if (next == 3 || next == 4) {
                                                continue
                                            }
                                            if (newPullParser.name != "locales") {
                                                continue
                                            }
                                            str = newPullParser.getAttributeValue(null, "application_locales")
                                            break
                                        }
                                    } catch (unused2: XmlPullParserException) {
                                        Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                                    } catch (unused2: IOException) {
                                        Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                                    }
                                } finally {
                                    // Closes the stream whatever the parse did, ignoring a failed
                                    // close.
                                    try {
                                        fileInputStream.close()
                                    } catch (unused3: IOException) {
                                    }
                                }
                                // A record file that gave no value is deleted, so it is not read
                                // again.
                                if (str.isEmpty()) {
                                    context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                                }
                            }
                            val system = context.getSystemService("locale")
                            if (system != null) {
                                // Called even when the file was missing or unreadable, with
                                // whatever str holds at that point.
                                j.g_2.b_2.b(system, j.g_2.a_2.a(str))
                            }
                        }
                        // Both flags are 1, meaning ENABLED and DONT_KILL_APP; this is what the
                        // check above treats as the sync being done.
                        context.packageManager.setComponentEnabledSetting(componentName, 1, 1)
                    }
                }
                // Set on every kind 3 run, even below API 33 or when the component was already
                // enabled.
                j.g_2.f = true
            }
            else -> {
                // Any other kind, negative ones included, treats payload as a LinkedHashSet and
                // visits its entries in insertion order.
                for (entry in payload as LinkedHashSet<e0_2>) {
                    entry.a().m(entry)
                }
            }
        }
    }
}
