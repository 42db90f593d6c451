/*
 * Builds a ReaderTheme from a mode. Modes 1 and 2 feed fixed values through A0.c_2.c into all four
 * slots, and any other mode uses fixed values for the first two and the caller's pair for the
 * rest.
 */
package com.telriza.app.reader;

import s1.B_2;

public final class ReaderThemes {

	public static ReaderTheme createTheme(int mode, long secondaryColor, long onSecondaryColor) {
		ReaderTheme readerTheme;
		if (mode != 1) {
			long buttonText = 4280688924L;
			long pageLight = 4294966776L;
			// Mode 2 is the only branch that passes B_2.f; mode 1 and the default pass B_2.e.
			if (mode == 2) {
				readerTheme = new ReaderTheme(A0.c_2.c(4294099968L), A0.c_2.c(4279373312L), A0.c_2.c(4293440512L), A0.c_2.c(4279373312L), B_2.f);
			} else {
				readerTheme = new ReaderTheme(A0.c_2.c(pageLight), A0.c_2.c(buttonText), secondaryColor, onSecondaryColor, B_2.e);
			}
		} else {
			readerTheme = new ReaderTheme(A0.c_2.c(4279176202L), A0.c_2.c(4292396720L), A0.c_2.c(4279702288L), A0.c_2.c(4292396720L), B_2.e);
		}
		return readerTheme;
	}
}
