package com.telriza.app.reader;

import text.font.B_2;

public final class ReaderThemeKt {
    /**
     * Themes 1 and 2 use fixed colors in all four slots. Any other value keeps two fixed colors
     * and uses the caller's custom pair for the last two slots.
     */
    public static final ReaderColors createTheme(int theme, long customColor, long customContentColor) {
        if (theme != 1) {
            if (theme != 2) {
                return new ReaderColors(A1.h_2.c(4294966776L), A1.h_2.c(4280688924L), customColor, customContentColor, B_2.e);
            }
            return new ReaderColors(A1.h_2.c(4294099968L), A1.h_2.c(4279373312L), A1.h_2.c(4293440512L), A1.h_2.c(4279373312L), B_2.f);
        }
        return new ReaderColors(A1.h_2.c(4279176202L), A1.h_2.c(4292396720L), A1.h_2.c(4279702288L), A1.h_2.c(4292396720L), B_2.e);
    }
}
