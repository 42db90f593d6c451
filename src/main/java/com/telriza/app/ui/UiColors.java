/*
 * Provides shared constants: three page address strings and four color values. Each color is
 * computed once through A1.h_2.c when the class loads and is then returned unchanged by its static
 * getter.
 */
package com.telriza.app.ui;

public final class UiColors {
   public static final int $stable = 0;
   public static final String KEFU_IMAGE_URL = "https://media.example/kefu/kefu.jpg";
   public static final String PRIVACY_URL = "https://portal.example/luopanapi/legal/privacy";
   public static final String USER_AGREEMENT_URL = "https://portal.example/luopanapi/legal/agreement";
   public static final UiColors INSTANCE = new UiColors();
   /**
    * The getters return these cached results, so A1.h_2.c runs once per color.
    */
   private static final long Main = A1.h_2.c(4290725954L);
   private static final long GrayField = A1.h_2.c(4294111986L);
   private static final long GrayHint = A1.h_2.c(4289440683L);
   private static final long GrayText = A1.h_2.c(4287137928L);

   public static long getMain() {
      return Main;
   }

   public static long getGrayField() {
      return GrayField;
   }

   public static long getGrayText() {
      return GrayText;
   }

   public static long getGrayHint() {
      return GrayHint;
   }
}
