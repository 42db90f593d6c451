/*
 * Turns the reader's numeric settings into styles. fontSizeFor and lineSpacingFor map an index to
 * a size, and themeFor builds a ReadColors set from AppPalette. Two four-entry label lists are
 * exposed alongside them.
 */
package com.telriza.app.dianji;

import com.telriza.app.screens.AppPalette;

import java.util.List;

public final class DianjiStyles {
   private static final List<String> djPaperLabels = v4.m_2.N(new String[]{"宣纸", "米黄", "护眼", "夜间"});

   private static final List<String> djFontLabels = v4.m_2.N(new String[]{"小", "中", "大", "特大"});

   public static final long fontSizeFor(int index) {
      // The index passes through N4.e_2.B with 0 and 3; results 0 to 2 pick 13.5, 15 and 16.5, and
      // any other result picks 18.5.
      switch (N4.e_2.B(index, 0, 3)) {
       case 0:
         return A1.u_2.n(13.5);

       case 1:
         return A1.u_2.o(15);

       case 2:
         return A1.u_2.n(16.5);


       default:
         return A1.u_2.n(18.5);

      }
   }

   public static final List<String> getFontLabels() {
      return djFontLabels;
   }

   public static final List<String> getPaperLabels() {
      return djPaperLabels;
   }

   public static final long lineSpacingFor(int index) {
      // Follows the same pattern as fontSizeFor: 12, 13, 14.5, else 16, so spacing rises with the
      // same index as text size.
      switch (N4.e_2.B(index, 0, 3)) {
       case 0:
         return A1.u_2.o(12);

       case 1:
         return A1.u_2.o(13);

       case 2:
         return A1.u_2.n(14.5);


       default:
         return A1.u_2.o(16);

      }
   }

   public static final ReadColors themeFor(int paper) {
      ReadColors colors;
      // Paper is not bounded first, so 0, negative values and values above 3 all take the default.
      // Cases 1 and 2 differ from the default only in surface and main text colour, and only case
      // 3 passes true as the last argument.
      switch(paper) {
      default:
         colors = new ReadColors(AppPalette.getBg(), AppPalette.getSurface(), AppPalette.getInk(), AppPalette.getInk2(), AppPalette.getInk3(), AppPalette.getHair(), AppPalette.getSurface2(), false);
         break;
      case 1:
         colors = new ReadColors(AppPalette.getBg(), AppPalette.getReadCream(), AppPalette.getReadInk(), AppPalette.getInk2(), AppPalette.getInk3(), AppPalette.getHair(), AppPalette.getSurface2(), false);
         break;
      case 2:
         colors = new ReadColors(AppPalette.getBg(), AppPalette.getReadGreen(), AppPalette.getReadInk(), AppPalette.getInk2(), AppPalette.getInk3(), AppPalette.getHair(), AppPalette.getSurface2(), false);
         break;
      case 3:
         // Night paper: every text shade is the accent colour at a lower alpha.
         colors = new ReadColors(AppPalette.getReadNightBg(), AppPalette.getReadNight(), AppPalette.getReadAccent(), N0.C_2.c(0.78F, AppPalette.getReadAccent()), N0.C_2.c(0.52F, AppPalette.getReadAccent()), N0.C_2.c(0.14F, AppPalette.getReadAccent()), N0.C_2.c(0.07F, AppPalette.getReadAccent()), true);
      }

      return colors;
   }
}
