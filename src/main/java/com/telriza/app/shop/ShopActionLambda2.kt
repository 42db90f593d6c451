package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import com.telriza.app.qingnang.QingNangPrefs
import com.telriza.app.rtk.session.LinkState
import app.data.AppPrefs

/**
 * Shared one-argument action whose body is picked by [kind]:
 *
 * -- 0: keeps only the digits of the input, at most 11, in [first] and clears [second].
 * -- 1: on true sets [first] to true; otherwise sets [second] to false and turns cloud backup off.
 * -- 2: stores the flag in [first] and in the preferences, then sets [second] to false.
 * -- else: appends "[first] second" to the link log, keeping the last 200 entries.
 */
internal class ShopActionLambda2(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val s = p1 as String
                // Every non-digit is dropped, e.g. "138-0013 8000" becomes "13800138000".
                val digits = StringBuilder().run {
                    for (ch in s) if (ch.isDigit()) append(ch)
                    toString()
                }
                // Only the first 11 digits are kept; a 12-digit input loses its last digit.
                val trimmed = digits.take(11)
                (first as MutableState<Any?>).value = trimmed
                (second as MutableState<Any?>).value = null
                return Unit
            }
            1 -> {
                // Only false touches the cloud backup preference; true leaves it as it is.
                if (p1 as Boolean) {
                    (first as MutableState<Boolean>).value = true
                } else {
                    (second as MutableState<Boolean>).value = false
                    QingNangPrefs.setCloudBackup(false)
                }
                return Unit
            }
            2 -> {
                val scan = p1 as Boolean
                (first as MutableState<Boolean>).value = scan
                // [first] and the stored preference always receive the same value.
                AppPrefs.setProjectClassifyEnabled(scan)
                (second as MutableState<Boolean>).value = false
                return Unit
            }
            else -> {
                val link = p1 as LinkState
                // For example, first "A" and second "b" give "[A] b".
                val t = "[" + (first as String) + "] " + (second as String)
                // This branch returns a new LinkState rather than Unit. The log grows by one entry
                // and keeps the newest 200, so a full log drops its oldest entry.
                return link.copy(log = (link.log + t).takeLast(200))
            }
        }
    }
}
