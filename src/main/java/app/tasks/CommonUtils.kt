/*
 * Provides small helpers for text line bounds, nullable comparison, rotation math, date patterns,
 * a lazy list accumulator, view tags and character-to-color lookups. Most are pure functions of
 * their arguments. getOrCreateTag and invalidateOverlays share state through a view tag, and three
 * top-level variables hold shared objects.
 */
package app.tasks

import C.O_2
import R1.P_2
import android.view.View
import app.compose.ComposeRow
import app.text.NameFormatter
import com.telriza.app.R
import com.telriza.app.ui2.AppColors
import java.text.SimpleDateFormat
import java.util.Locale

fun toHighBitLong(i: Int): Long {
    val n = W0.a_2.n
    // Places i in the upper 32 bits and leaves the lower 32 bits zero; for i = 1 the result is
    // 4294967296.
    return (i.toLong() shl 32) or (0L and 0xFFFFFFFFL)
}


/**
 * With i = 5, i2 = 2 and i3 = 10, z true gives 5 because 10 - 2 > 5, and z false gives 3 because 2
 * <= 5. When i2 >= i3 the result is 0 for z true and i3 - i2 otherwise.
 */
fun computeOffset(i: Int, i2: Int, i3: Int, z: Boolean): Int {
    return if (i2 < i3) {
        if (if (z) i3 - i2 > i else i2 <= i) {
            if (z) {
                i
            } else {
                i - i2
            }
        } else if (if (z) i2 <= i else i3 - i2 > i) {
            if (z) {
                i - i2
            } else {
                i
            }
        } else if (z) {
            i3 - i2
        } else {
            0
        }
    } else if (z) {
        0
    } else {
        i3 - i2
    }
}


fun invalidateOverlays(view: View) {
    val it = I4.a_2.q(P_2(view, null))
    while (it.hasNext()) {
        // getOrCreateTag attaches an empty holder to any view that had none, so this pass can add
        // tags.
        val listeners = getOrCreateTag(it.next() as View).a
        // Notify in reverse order of registration
        for (size in listeners.lastIndex downTo 0) {
            listeners[size].a()
        }
    }
}


fun combine(vararg functionArr: Function1<Any?, Unit>): z4.a_2 {
    // At least one function is required; an empty call throws IllegalArgumentException.
    if (functionArr.size > 0) {
        return z4.a_2(functionArr)
    } else {
        throw IllegalArgumentException("Failed requirement.")
    }
}


fun compareNullable(comparable: Comparable<Any?>?, comparable2: Comparable<Any?>?): Int {
    // Checking identity first makes two nulls equal; otherwise null sorts before any value.
    return if (comparable === comparable2) {
        0
    } else {
        if (comparable == null) {
            -1
        } else {
            if (comparable2 == null) {
                1
            } else {
                comparable.compareTo(comparable2 as Comparable<Nothing>)
            }
        }
    }
}


fun findIndexOf(i: Int, f0Var: f0.D_2, obj: Any?): Int {
    // Keeps i when obj is null, when a() is zero or when c(i) already equals obj. Otherwise it
    // uses b(obj), falling back to i when that is -1.
    return if (obj == null) {
        i
    } else {
        if (f0Var.a() != 0) {
            if (i < f0Var.a() && obj == f0Var.c(i)) {
                i
            } else {
                val b = f0Var.b(obj)
                if (b != -1) {
                    b
                } else {
                    i
                }
            }
        } else {
            i
        }
    }
}


/**
 * Returns the index of the first newline at or after i, or the length if there is none; for
 * "ab\ncd" from 0 it returns 2.
 */
fun lineEnd(i: Int, charSequence: CharSequence): Int {
    val length = charSequence.length
    for (i4 in i until length) {
        if (charSequence[i4] == '\n') {
            return i4
        }
    }
    return charSequence.length
}


/**
 * Returns the index just after the last newline before i, or 0; for "ab\ncd" from 4 it returns 3.
 */
fun lineStart(i: Int, charSequence: CharSequence): Int {
    for (i3 in i downTo 1) {
        if (charSequence[i3 - 1] == '\n') {
            return i3
        }
    }
    return 0
}


fun minSide(iArr: IntArray): Int {
    // Needs at least four entries; for [0, 0, 4, 3] the differences are 4 and 3, so it returns 3.
    return minOf(iArr[2] - iArr[0], iArr[3] - iArr[1])
}


fun getOrCreateTag(view: View): Y1.b_2 {
    // The holder is created once per view and stored in the tag, so later calls return the same
    // instance.
    var eVar = view.getTag(R.id.tag_unhandled_key_listeners) as Y1.b_2?
    if (eVar == null) {
        eVar = Y1.b_2()
        view.setTag(R.id.tag_unhandled_key_listeners, eVar)
    }
    return eVar
}


fun getRelativeImageRotation(i: Int, i2: Int, z: Boolean): Int {
    val i3: Int
    // For z true, adding 360 keeps the result non-negative: i = 90 and i2 = 270 give 180, while z
    // false adds them and gives 0.
    if (z) {
        i3 = (i2 - i + 360) % 360
    } else {
        i3 = (i2 + i) % 360
    }
    if (O_2.c(3, "CameraOrientationUtil")) {
        val sb = ComposeRow.begin(i, i2, "getRelativeImageRotation: destRotationDegrees=", ", sourceRotationDegrees=", ", isOppositeFacing=")
        sb.append(z)
        sb.append(", result=")
        sb.append(i3)
        O_2.c(3, "CameraOrientationUtil")
    }
    return i3
}


fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
    val sb = StringBuilder()
    // Styles 0 to 3 are accepted for both parts and others throw. Styles 0 and 1 share a time
    // pattern, and (2, 3) yields "MMM d, yyyy h:mm a" in Locale.US.
    val dateSimplePattern = when (dateStyle) {
        0 -> "EEEE, MMMM d, yyyy"
        1 -> "MMMM d, yyyy"
        2 -> "MMM d, yyyy"
        3 -> "M/d/yy"
        else -> throw IllegalArgumentException(NameFormatter.concat(dateStyle, "Unknown DateFormat style: "))
    }
    sb.append(dateSimplePattern).append(" ")
    val timeSimplePattern = when (timeStyle) {
        0 -> "h:mm:ss a z"
        1 -> "h:mm:ss a z"
        2 -> "h:mm:ss a"
        3 -> "h:mm a"
        else -> throw IllegalArgumentException(NameFormatter.concat(timeStyle, "Unknown DateFormat style: "))
    }
    return SimpleDateFormat(sb.append(timeSimplePattern).toString(), Locale.US)
}


fun appendToList(obj: Any?, newObj: Any?): Any? {
    // Grows a value into a list lazily. A null becomes newObj itself, an ArrayList gets newObj
    // appended in place, and any other single value is paired with newObj in a new list.
    return obj?.let { oldObj ->
        if (oldObj is ArrayList<*>) {
            (oldObj as ArrayList<Any?>).add(newObj)
            oldObj
        } else {
            ArrayList<Any?>(4).apply {
                add(oldObj)
                add(newObj)
            }
        }
    } ?: newObj
}


fun surfaceRotationToDegrees(i: Int): Int {
    // Each step of the rotation index adds 90 degrees; values outside 0 to 3 throw.
    return when (i) {
        0 -> 0
        1 -> 90
        2 -> 180
        3 -> 270
        else -> throw IllegalArgumentException(NameFormatter.concat(i, "Unsupported surface rotation: "))
    }
}

/**
 * Top-level mutable slots shared by every caller; they start null.
 */
var sharedPrimary: M0.i_2? = null
var sharedSecondary: M0.f_2? = null
var sharedTertiary: O0.a_2? = null


fun lookupMappingByNameA(str: String): Long {
    // Several characters share a color getter, and any unlisted string falls back to getWxNeutral;
    // with returns the chosen value unchanged.
    with(
        when(str) {
            "勾" -> AppColors.getWxTu()
            "合" -> AppColors.getWxMu()
            "后" -> AppColors.getWxShui()
            "常" -> AppColors.getWxJin()
            "玄" -> AppColors.getWxShui()
            "空" -> AppColors.getWxTu()
            "虎" -> AppColors.getWxJin()
            "蛇" -> AppColors.getWxHuo()
            "贵" -> AppColors.getWxTu()
            "阴" -> AppColors.getWxShui()
            "雀" -> AppColors.getWxHuo()
            "龙" -> AppColors.getWxMu()

            else -> AppColors.getWxNeutral()
        }
    ) {
        return this
    }
}


fun lookupMappingByNameC(el: String): Long {
    // Unlisted strings fall back to getWxInk.
    with(
        when(el) {
            "木" -> AppColors.getWxMu()
            "火" -> AppColors.getWxHuo()
            "土" -> AppColors.getWxTu()
            "金" -> AppColors.getWxJin()
            "水" -> AppColors.getWxShui()

            else -> AppColors.getWxInk()
        }
    ) {
        return this
    }
}


fun lookupMappingByNameB(ch: String): Long {
    // Covers twenty-two characters, several of them sharing a getter; anything else gets getWxInk.
    with(
        when(ch) {
            "乙" -> AppColors.getWxMu()
            "丙" -> AppColors.getWxHuo()
            "丁" -> AppColors.getWxHuo()
            "戊" -> AppColors.getWxTu()
            "己" -> AppColors.getWxTu()
            "庚" -> AppColors.getWxJin()
            "辛" -> AppColors.getWxJin()
            "壬" -> AppColors.getWxShui()
            "癸" -> AppColors.getWxShui()
            "甲" -> AppColors.getWxMu()
            "子" -> AppColors.getWxShui()
            "丑" -> AppColors.getWxTu()
            "寅" -> AppColors.getWxMu()
            "卯" -> AppColors.getWxMu()
            "辰" -> AppColors.getWxTu()
            "巳" -> AppColors.getWxHuo()
            "午" -> AppColors.getWxHuo()
            "未" -> AppColors.getWxTu()
            "申" -> AppColors.getWxJin()
            "酉" -> AppColors.getWxJin()
            "戌" -> AppColors.getWxTu()
            "亥" -> AppColors.getWxShui()

            else -> AppColors.getWxInk()
        }
    ) {
        return this
    }
}
