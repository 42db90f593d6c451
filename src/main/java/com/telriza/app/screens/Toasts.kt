/*
 * The screens' short toast, in the ConnectScreenKt facade that Java callers name
 * (ConnectScreenKt.showToast); ConnectScreenKt.kt is the other file of that facade.
 */
@file:JvmName("ConnectScreenKt")
@file:JvmMultifileClass
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast

// 短时 Toast
fun showToast(context: Context, msg: String) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

@JvmName("toast")
fun Context.showToast(msg: String) = showToast(this, msg)
