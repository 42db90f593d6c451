/*
 * The screens' short toast, in the ConnectScreenKt facade that Java callers name
 * (ConnectScreenKt.showToast); ConnectScreenKt.kt is the other file of that facade.
 */
@file:JvmName("ConnectScreenKt")
@file:JvmMultifileClass
package com.telriza.app.screens

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

// 短时 Toast; called off the main thread (a coroutine resumed by a network callback), it is posted to it
fun showToast(context: Context, msg: String) {
    if (Looper.myLooper() == Looper.getMainLooper()) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    else Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
}

@JvmName("toast")
fun Context.showToast(msg: String) = showToast(this, msg)
