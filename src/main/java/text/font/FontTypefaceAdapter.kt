/*
 * Adds synthetic bold or italic to a loaded Typeface when the request differs from what the loaded
 * result reports. Input that is not a Typeface passes through unchanged. Otherwise two flags
 * decide whether to rebuild the typeface, and the rebuild uses a different API below and from API
 * 28.
 */
package text.font

import android.graphics.Typeface
import android.os.Build
import text.font.B_2
import text.font.w_2
import text.font.x_2

object FontTypefaceAdapter {

    //对默认加载的字体进行风格化处理
    @JvmStatic
    fun applySyntheticStyle(
        inStyle: Int, defaultAndroidTypeface: Any, result: AlmanacResult, resolveWeight: B_2,
        resolveStyle: Int
    ): Any {
        if (defaultAndroidTypeface !is Typeface) {
            return defaultAndroidTypeface
        }

        // Fake bold is used only when four things hold: x_2.a holds for inStyle with 1 or 2,
        // result.c() differs from resolveWeight, resolveWeight reaches B_2.d, and result.c().a is
        // below B_2.d.a.
        val needsWorkaroundFakeBold =
            if ((x_2.a(inStyle, 1) || x_2.a(
                    inStyle,
                    2
                ))
                && result.c() != resolveWeight
            ) {
                //如果原始字体已经足够粗，则不要使用假粗
                resolveWeight >= B_2.d && result.c().a < B_2.d.a

            } else {
                false
            }

        val needsWorkaroundFakeItalic =
            (x_2.a(inStyle, 1)
                    || x_2.a(inStyle, 3))
                    && !(w_2.a(resolveStyle, result.a()))

        // When neither flag is set, the original instance is returned as is.
        return if (!needsWorkaroundFakeItalic && !needsWorkaroundFakeBold) {
            defaultAndroidTypeface
        } else {
            if (Build.VERSION.SDK_INT < 28) {
                val needsWorkaroundFakeItalicSdkLT28 =
                    needsWorkaroundFakeItalic && w_2.a(resolveStyle, 1)
                val needsWorkaroundFakeBoldSdkLT28 = needsWorkaroundFakeBold
                // Typeface.create takes style constants: 3 BOLD_ITALIC, 1 BOLD, 2 ITALIC, 0
                // NORMAL. For example, fake bold alone yields 1.
                val style = if (needsWorkaroundFakeItalicSdkLT28 && needsWorkaroundFakeBoldSdkLT28) {
                    3
                } else if (needsWorkaroundFakeBoldSdkLT28) {
                    1
                } else if (needsWorkaroundFakeItalicSdkLT28) {
                    2
                } else {
                    0
                }
                Typeface.create(defaultAndroidTypeface as Typeface, style)
            } else {
                // Weight and italic come from the request when they are faked, and from the loaded
                // result otherwise.
                val effectiveFontWeight = if (needsWorkaroundFakeBold) resolveWeight.a else result.c().a
                val effectiveFontStyleIsItalic = if (needsWorkaroundFakeItalic)
                    w_2.a(resolveStyle, 1) else w_2.a(result.a(), 1)
                TypefaceHelper.impl.create(
                    defaultAndroidTypeface,
                    effectiveFontWeight,
                    effectiveFontStyleIsItalic
                )
            }

        }
    }
}
