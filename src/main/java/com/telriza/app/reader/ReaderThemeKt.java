/*
 * Builds the reader's color set for a theme index, paired with a font weight.
 */
package com.telriza.app.reader;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import java.util.List;

public final class ReaderThemeKt {
    /** The themes' names, by index, as the reader's theme row (book/ThemeSettingRow) labels them. */
    public static final List<String> names = List.of("纸色", "夜间", "护眼");

    /**
     * Theme 1 and theme 2 return fixed colors, theme 2 with medium weight; every other index,
     * including 0 or an out-of-range value like 5, puts the two caller colors in the last two
     * slots with normal weight.
     */
    public static final ReaderColors createTheme(int theme, long customColor, long customContentColor) {
        if (theme != 1) {
            if (theme != 2) {
                return ReaderBridgeKt.readerColorsOf(ColorKt.Color(4294966776L), ColorKt.Color(4280688924L), customColor, customContentColor, FontWeight.Companion.getNormal());
            }
            return ReaderBridgeKt.readerColorsOf(ColorKt.Color(4294099968L), ColorKt.Color(4279373312L), ColorKt.Color(4293440512L), ColorKt.Color(4279373312L), FontWeight.Companion.getMedium());
        }
        return ReaderBridgeKt.readerColorsOf(ColorKt.Color(4279176202L), ColorKt.Color(4292396720L), ColorKt.Color(4279702288L), ColorKt.Color(4292396720L), FontWeight.Companion.getNormal());
    }
}
